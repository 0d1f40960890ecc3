// Stand-in for React Native's text input view; JS focus requests are counted, then focus is taken.
package com.facebook.react.views.textinput;

import android.content.Context;
import android.widget.EditText;

public class ReactEditText extends EditText {
    public int jsFocusRequests;

    public ReactEditText(Context context) {
        super(context);
    }

    public void requestFocusFromJS() {
        jsFocusRequests++;
        requestFocus();
    }
}
