package app.styles

/** A style that applies while its pseudo selector (such as ":active") matches. */
class PseudoStyle(val selector: String)
