/*
 * Immutable value for a selection change in the focused input: the target view, the start and end
 * coordinates, and the start and end offsets. equals checks every field, using Double.compare for
 * the coordinates, so NaN matches NaN and 0.0 differs from -0.0. hashCode uses the same fields in
 * the same order, which keeps equal values hashing alike.
 */
package app.focus.events;

import com.applovin.impl.O_2;

public final class FocusedInputSelectionChangedEventData {
    public final int end;
    public final double endX;
    public final double endY;
    public final double startX;
    public final double startY;
    public final int start;
    public final int target;

    /**
     * target comes first here, unlike the layout event, and the three int arguments can be swapped
     * without a compile error.
     */
    public FocusedInputSelectionChangedEventData(int target, double startX, double startY, double endX, double endY, int start, int end) {
        this.target = target;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusedInputSelectionChangedEventData)) {
            return false;
        }
        FocusedInputSelectionChangedEventData focusedInputSelectionChangedEventData = (FocusedInputSelectionChangedEventData) obj;
        // Double.compare gives bitwise-style equality for the coordinates instead of numeric ==.
        if (this.target != focusedInputSelectionChangedEventData.target || Double.compare(this.startX, focusedInputSelectionChangedEventData.startX) != 0 || Double.compare(this.startY, focusedInputSelectionChangedEventData.startY) != 0 || Double.compare(this.endX, focusedInputSelectionChangedEventData.endX) != 0 || Double.compare(this.endY, focusedInputSelectionChangedEventData.endY) != 0 || this.start != focusedInputSelectionChangedEventData.start || this.end != focusedInputSelectionChangedEventData.end) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from target times 31, folds in the coordinates and start in order
        // through O_2 with multiplier 31, and adds the hash of end last.
        return Integer.hashCode(this.end) + O_2.b(this.start, O_2.a(this.endY, O_2.a(this.endX, O_2.a(this.startY, O_2.a(this.startX, Integer.hashCode(this.target) * 31, 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "FocusedInputSelectionChangedEventData(target=" + this.target + ", startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
