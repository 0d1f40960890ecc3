/*
 * A View that records its tint as its background tint list. setTint wraps one colour in a
 * ColorStateList that uses that colour for every state.
 */
package drawables

import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import tints.TintedItem

/** A view whose background takes the tint of its tinted items. */
class TintableView(context: Context) : View(context) {
    val tintedItems = ArrayList<TintedItem>()

    fun setTintList(tintList: ColorStateList) {
        backgroundTintList = tintList
    }

    fun setTint(color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
    }
}
