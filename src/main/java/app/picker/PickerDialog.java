/*
 * refresh requests a new layout pass and a redraw, both needed when the view's contents change
 * size.
 */
package app.picker;

/** A picker dialog; refresh() lays out and redraws its view. */
public class PickerDialog {
    public final PickerView view;

    public PickerDialog(PickerView view) {
        this.view = view;
    }

    public void refresh() {
        view.requestLayout();
        view.invalidate();
    }
}
