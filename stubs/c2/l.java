// Stand-in for a WebView feature: supported when a WebView provider package is installed.
package c2;

import android.webkit.WebView;

public final class l {
    /** The web message listener feature. */
    public static final l e = new l("WEB_MESSAGE_LISTENER");

    public final String name;

    private l(String name) {
        this.name = name;
    }

    public boolean b() {
        return WebView.getCurrentWebViewPackage() != null;
    }

    public static UnsupportedOperationException a() {
        return new UnsupportedOperationException(
                "This method is not supported by the current version of the framework and the current WebView APK");
    }
}
