// Stand-in for the WebView provider's side of a WebView: keeps its web message listeners.
package b2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class WebViewAdapter {
    public final Listeners a = new Listeners();

    public static final class Listeners {
        public final Map<String, d_2> listeners = new LinkedHashMap<>();
        public final Map<String, Set<String>> allowedOrigins = new LinkedHashMap<>();

        /**
         * Origin rules are stored unchecked, unlike WebViewCompat, which throws
         * IllegalArgumentException for invalid ones.
         */
        public void addWebMessageListener(String name, Set<String> origins, d_2 listener) {
            listeners.put(name, listener);
            allowedOrigins.put(name, Set.copyOf(origins));
        }

        public void removeWebMessageListener(String name) {
            listeners.remove(name);
            allowedOrigins.remove(name);
        }
    }
}
