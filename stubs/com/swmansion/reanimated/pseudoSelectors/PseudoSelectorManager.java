// Stand-in for Reanimated's PseudoSelectorManager: keeps the pseudo styles active on each view.
package com.swmansion.reanimated.pseudoSelectors;

import android.view.View;
import app.styles.PseudoStyle;
import com.swmansion.reanimated.nativeProxy.PseudoSelectorCallback;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class PseudoSelectorManager {
    public static final Map<View, Set<PseudoStyle>> active = new WeakHashMap<>();
    public final Map<View, PseudoSelectorCallback> callbacks = new WeakHashMap<>();

    /** The style's selector now matches the view. */
    public static void i(View view, PseudoStyle style) {
        active.computeIfAbsent(view, v -> new HashSet<>()).add(style);
    }

    /** The style's selector no longer matches the view. */
    public static void c(View view, PseudoStyle style) {
        Set<PseudoStyle> styles = active.get(view);
        if (styles != null) styles.remove(style);
    }

    /** Registers the view's callback with the manager. */
    public static void a(PseudoSelectorManager manager, View view, PseudoSelectorCallback callback) {
        manager.callbacks.put(view, callback);
    }
}
