// Stand-in for React Native's view group: a plain frame that keeps the view last clicked on it.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class ReactViewGroup extends FrameLayout {
    public View clickedView;

    public ReactViewGroup(Context context) {
        super(context);
    }
}
