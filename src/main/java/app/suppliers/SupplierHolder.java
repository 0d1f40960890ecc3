/*
 * Keeps a Kotlin Function0, so Java code can ask for the current gauge by calling invoke each
 * time.
 */
package app.suppliers;

import app.gauge.Gauge;
import kotlin.jvm.functions.Function0;

/** Supplies the current gauge, or null. */
public class SupplierHolder {
    public final Function0<Gauge> gaugeSupplier;

    public SupplierHolder(Function0<Gauge> gaugeSupplier) {
        this.gaugeSupplier = gaugeSupplier;
    }
}
