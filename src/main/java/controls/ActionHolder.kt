package controls

/** Holds the action a click runs. */
class ActionHolder(val action: () -> Unit)
