/*
 * Immutable track settings plus a builder that copies them into mutable collections. The builder
 * applies chained changes and builds a new value, leaving the source unchanged.
 */
package trackselection

/**
 * Track choices handed to a player: overrides (chosen track indices) by track type, disabled
 * track types, and the preferred text languages, role flags and selection flags.
 */
data class TrackSelectionParameters(
    val overrides: Map<Int, List<Int>> = emptyMap(),
    val disabledTrackTypes: Set<Int> = emptySet(),
    val preferredTextLanguages: List<String> = emptyList(),
    val preferredTextRoleFlags: Int = 0,
    val preferredTextSelectionFlags: Int = 0,
)

/** Builds new parameters from existing ones. */
class TrackSelectionParametersBuilder(parameters: TrackSelectionParameters) {
    /**
     * Copied so that edits never reach the source parameters; build copies again so that later
     * edits never reach values already built.
     */
    private val overrides = parameters.overrides.toMutableMap()
    private val disabledTrackTypes = parameters.disabledTrackTypes.toMutableSet()
    private var textLanguages = parameters.preferredTextLanguages
    private var textRoleFlags = parameters.preferredTextRoleFlags
    private var textSelectionFlags = parameters.preferredTextSelectionFlags

    /**
     * Drops all overrides of that type and keeps the rest: clearing type 1 from {1: [0], 2: [3]}
     * leaves {2: [3]}.
     */
    fun clearOverridesOfType(trackType: Int) = apply { overrides.remove(trackType) }

    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) = apply {
        // Adding a type that is already disabled, or removing one that is not, changes nothing.
        if (disabled) disabledTrackTypes.add(trackType) else disabledTrackTypes.remove(trackType)
    }

    fun resetTextLanguages() = apply { textLanguages = emptyList() }

    fun resetTextRoles() = apply { textRoleFlags = 0 }

    /** No selection flag is preferred, so text tracks are chosen without regard to them. */
    fun ignoreTextSelectionFlags() = apply { textSelectionFlags = 0 }

    fun build() = TrackSelectionParameters(
        overrides.toMap(), disabledTrackTypes.toSet(), textLanguages, textRoleFlags, textSelectionFlags)
}
