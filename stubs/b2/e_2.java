// Stand-in for the WebView compat helpers: web message listeners on a WebView.
package b2;

import android.webkit.WebView;
import c2.l;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class e_2 {
    private static final Map<WebView, WebViewAdapter> ADAPTERS = new WeakHashMap<>();

    private e_2() {}

    /** Registers listener under name for the allowed origins; throws where the feature is missing. */
    public static void a(WebView webView, String name, Set<String> allowedOrigins, d_2 listener) {
        if (!l.e.b()) {
            throw l.a();
        }
        c(webView).a.addWebMessageListener(name, allowedOrigins, listener);
    }

    public static synchronized WebViewAdapter c(WebView webView) {
        return ADAPTERS.computeIfAbsent(webView, view -> new WebViewAdapter());
    }
}
