/*
 * Passes text changes to the callback only when the new text differs from the string held in the
 * shared ref, storing it there first. Text equal to the stored value is dropped, so setting the
 * field to an already synced value does not call the callback again.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import app.inputs.TextChangedHandler
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class TextChangeWatcher(
    val holder: Ref.ObjectRef<String?>,
    callback: TextChangedHandler,
) : TextWatcher {

    val callback: Function1<String, *> = callback

    override fun afterTextChanged(editable: Editable?) = Unit

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        val incoming = sequence.toString()
        if (incoming == holder.element) return

        holder.element = incoming
        callback.invoke(incoming)
    }
}
