package app.ui

/** Callback of an emoji input state; kind tells which of its events it serves. */
class EmojiCallback(val state: EmojiInputState, val kind: Int)
