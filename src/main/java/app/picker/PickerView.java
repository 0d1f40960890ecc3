/*
 * A plain View with only the Context constructor, so it cannot be inflated from XML.
 */
package app.picker;

import android.content.Context;
import android.view.View;

/** The picker's wheel view. */
public class PickerView extends View {
    public PickerView(Context context) {
        super(context);
    }
}
