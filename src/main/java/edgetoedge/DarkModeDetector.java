/*
 * A stateless shared Function1, so Kotlin can pass it wherever a (Resources) -> Boolean is
 * expected, such as SystemBarStyle's detector.
 */
package edgetoedge;

import android.content.res.Configuration;
import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

/** Tells from the resources' configuration whether the UI is in night mode. */
public final class DarkModeDetector implements Function1<Resources, Boolean> {
    public static final DarkModeDetector INSTANCE = new DarkModeDetector();

    private DarkModeDetector() {}

    @Override
    public Boolean invoke(Resources resources) {
        // Masking drops the mode-type bits held in uiMode, and an undefined night value counts as
        // not dark.
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
            == Configuration.UI_MODE_NIGHT_YES;
    }
}
