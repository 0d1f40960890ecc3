// Stand-in for appcompat's SearchView: its query field shows the keyboard once when g is set.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

public class SearchView extends LinearLayout {
    public SearchView(Context context) {
        super(context);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {
        public boolean g;

        public SearchAutoComplete(Context context) {
            super(context);
        }
    }
}
