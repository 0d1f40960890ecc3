// Stand-in for Material's hide-view-on-scroll behavior: its running animator.
package com.google.android.material.behavior;

import android.view.ViewPropertyAnimator;

public class HideViewOnScrollBehavior {
    public ViewPropertyAnimator currentAnimator;
}
