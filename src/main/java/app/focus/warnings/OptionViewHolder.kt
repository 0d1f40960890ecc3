package app.focus.warnings

import android.view.View

/** A row view of the settings list; its position is -1 while it is bound to no row. */
class OptionViewHolder(val owner: SettingsControls, val itemView: View) {
    var bindingAdapterPosition = -1
}
