// Stand-in for androidx's fragment operation: its fragment c and the effects it waits for.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class G0_2 {
    public final Fragment c;
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    public G0_2(Fragment fragment) {
        c = fragment;
    }

    /** Completes an effect; the operation completes with its last effect. */
    public void c(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) completed = true;
    }
}
