package app.keyboard

/** The keyboard action that an emoji input starts from. */
class KeyboardAction
