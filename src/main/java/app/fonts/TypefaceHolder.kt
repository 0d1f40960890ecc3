/*
 * Setting the typeface makes the TextView lay out and draw again with the loaded font.
 */
package app.fonts

import android.graphics.Typeface
import android.widget.TextView

/** Holds the text view that a loaded font goes to. */
class TypefaceHolder(val view: TextView) {
    fun applyTypeface(typeface: Typeface) {
        view.typeface = typeface
    }
}
