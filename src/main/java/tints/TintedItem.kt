/*
 * Moves its tint list and state set into a mutable State, holding the array by reference rather
 * than copying it.
 */
package tints

import android.content.res.ColorStateList

/** An item tinted by a colour state list, in the drawable state it is drawn with. */
class TintedItem(tintList: ColorStateList?, stateSet: IntArray) {
    val state = State(tintList, stateSet)

    class State(var tintList: ColorStateList?, var stateSet: IntArray)
}
