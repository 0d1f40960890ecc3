/*
 * Immutable value describing where the focused text input sits: its x and y, its width and height,
 * its absolute position, and two int view targets. equals compares all eight fields, using
 * Double.compare for the doubles, so NaN equals NaN while 0.0 and -0.0 differ. hashCode combines
 * every field, so equal values always give equal hashes. toString prints each field by name.
 */
package app.focus.events;

import com.applovin.impl.O_2;

public final class FocusedInputLayoutChangedEventData {
    public final double absoluteX;
    public final double absoluteY;
    public final double height;
    public final int parentScrollViewTarget;
    public final int target;
    public final double width;
    public final double x;
    public final double y;

    /**
     * Arguments come in a different order from the field declarations, and the two ints sit next
     * to each other, so swapping target and parentScrollViewTarget still compiles.
     */
    public FocusedInputLayoutChangedEventData(double x, double y, double width, double height, double absoluteX, double absoluteY, int target, int parentScrollViewTarget) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.absoluteX = absoluteX;
        this.absoluteY = absoluteY;
        this.target = target;
        this.parentScrollViewTarget = parentScrollViewTarget;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FocusedInputLayoutChangedEventData)) {
            return false;
        }
        FocusedInputLayoutChangedEventData focusedInputLayoutChangedEventData = (FocusedInputLayoutChangedEventData) obj;
        // Double.compare is used rather than ==, so two NaN coordinates count as equal and 0.0
        // does not equal -0.0.
        if (Double.compare(this.x, focusedInputLayoutChangedEventData.x) != 0 || Double.compare(this.y, focusedInputLayoutChangedEventData.y) != 0 || Double.compare(this.width, focusedInputLayoutChangedEventData.width) != 0 || Double.compare(this.height, focusedInputLayoutChangedEventData.height) != 0 || Double.compare(this.absoluteX, focusedInputLayoutChangedEventData.absoluteX) != 0 || Double.compare(this.absoluteY, focusedInputLayoutChangedEventData.absoluteY) != 0 || this.target != focusedInputLayoutChangedEventData.target || this.parentScrollViewTarget != focusedInputLayoutChangedEventData.parentScrollViewTarget) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from Double.hashCode(x) times 31, folds in the fields from y through
        // target with nested O_2 calls using multiplier 31, and adds the hash of
        // parentScrollViewTarget last.
        return Integer.hashCode(this.parentScrollViewTarget) + O_2.b(this.target, O_2.a(this.absoluteY, O_2.a(this.absoluteX, O_2.a(this.height, O_2.a(this.width, O_2.a(this.y, Double.hashCode(this.x) * 31, 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Fields appear in constructor order, not declaration order.
        return "FocusedInputLayoutChangedEventData(x=" + this.x + ", y=" + this.y + ", width=" + this.width + ", height=" + this.height + ", absoluteX=" + this.absoluteX + ", absoluteY=" + this.absoluteY + ", target=" + this.target + ", parentScrollViewTarget=" + this.parentScrollViewTarget + ")";
    }
}
