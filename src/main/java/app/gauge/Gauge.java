/*
 * setValue treats a null animated flag as false, so only an explicit true animates.
 */
package app.gauge;

/** A value shown while the gauge is active; animated tells whether a change should animate. */
public class Gauge {
    public boolean active = true;
    public double value;
    public boolean animated;

    public void setValue(double value, Boolean animated) {
        this.value = value;
        this.animated = Boolean.TRUE.equals(animated);
    }
}
