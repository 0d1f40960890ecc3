package screens

/** Where a screen stands in its stack. */
enum class ActivityState { INACTIVE, TRANSITIONING_OR_BELOW_TOP, ON_TOP }
