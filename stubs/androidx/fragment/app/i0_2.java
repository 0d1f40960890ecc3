// Stand-in for androidx's FragmentManager: keeps the fragments shown, by tag.
package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

public class i0_2 {
    public final Map<String, Object> fragments = new LinkedHashMap<>();

    public void add(Object fragment, String tag) {
        fragments.put(tag, fragment);
    }
}
