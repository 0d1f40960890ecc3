package app.focus.warnings

/** The "auto" option of a track list in the settings window. */
class SheetOption(val owner: SettingsControls)
