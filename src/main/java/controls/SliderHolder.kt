/*
 * Keeps a slider's integer value, 0 at first, inside SliderState's ValueProperty. Only assign can
 * change the value, and it stores newValue while ignoring its other arguments.
 */
package controls

/** A slider and the state it draws from. */
class SliderHolder(val sliderState: SliderState = SliderState()) {
    class SliderState {
        val valueProperty = ValueProperty()
    }

    /** The slider's value; [assign] takes its owner, property and old value where the caller has them. */
    class ValueProperty {
        var value = 0
            private set

        fun assign(owner: Any?, property: Any?, old: Any?, newValue: Int) {
            value = newValue
        }
    }
}
