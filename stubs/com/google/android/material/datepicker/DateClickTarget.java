// Stand-in for a click target of Material's date picker: runs its click action.
package com.google.android.material.datepicker;

public class DateClickTarget {
    private final Runnable action;

    public DateClickTarget(Runnable action) {
        this.action = action;
    }

    public void performClickAction() {
        action.run();
    }
}
