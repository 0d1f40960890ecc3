/*
 * Tracks which settings row it shows; owner is the set of controls it belongs to.
 */
package app.focus.warnings

/** A row of the settings list; its position is -1 while it is bound to no row. */
class OptionViewHolder(val owner: SettingsControls) {
    var bindingAdapterPosition = -1
}
