/*
 * Player controls in a FrameLayout whose settings button sits next to a PopupWindow. The window
 * lists the rows of one OptionList at a time: the top-level settings, speed or tracks.
 */
package app.focus.warnings

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.SimpleAdapter
import playback.CommandAvailability

/** Rows of a settings list: each row's main text and the sub text shown under it. */
class OptionList(val mainTexts: List<String>) {
    /**
     * One sub text per row, matched to mainTexts by index; null until it is set.
     */
    val subTexts = arrayOfNulls<String>(mainTexts.size)
}

/**
 * Player controls with a settings button. The settings window lists the settings rows (speed,
 * tracks) or the options of one of them.
 */
class SettingsControls(
    context: Context,
    val settingsAdapter: OptionList,
    val speedAdapter: OptionList,
    val trackAdapter: OptionList,
) : FrameLayout(context) {
    var player: CommandAvailability? = null
    val settingsButton = ImageButton(context).also { addView(it) }
    private val optionsView = ListView(context)
    /**
     * The popup wraps the single ListView, so swapping its adapter changes what the same window
     * shows.
     */
    val settingsWindow = PopupWindow(optionsView, WRAP_CONTENT, WRAP_CONTENT)

    /**
     * Lists the given rows, each sub text under its main text, in the settings window, showing it
     * below anchor if it is not shown.
     */
    fun showSettingsWindow(list: OptionList, anchor: View) {
        // Rows become maps keyed main and sub; for mainTexts ["Speed"] and subTexts ["1x"], row 0
        // is main=Speed and sub=1x.
        val rows = list.mainTexts.mapIndexed { i, text -> mapOf("main" to text, "sub" to list.subTexts[i]) }
        // simple_list_item_2 provides text1 and text2, bound in order to the main and sub keys; a
        // null sub leaves text2 empty.
        optionsView.adapter = SimpleAdapter(context, rows, android.R.layout.simple_list_item_2,
            arrayOf("main", "sub"), intArrayOf(android.R.id.text1, android.R.id.text2))
        settingsWindow.showAsDropDown(anchor)
    }
}
