/*
 * Adds and removes named web message listeners on a WebView through b2.e_2; removal first passes
 * the l.e.b() check.
 */
package com.iab.omid.library.applovin.utils;

import android.webkit.WebView;

import c2.l;

import java.util.Set;

public class i_2 {
    public void a(WebView webView, String listenerName, Set<String> allowedOriginSet, b2.d_2 listener) {
        b2.e_2.a(webView, listenerName, allowedOriginSet, listener);
    }
    
    public void a(WebView webView, String listenerName) {
        // Throws when the WebView has no web message listener support.
        if (!l.e.b()) {
            throw l.a();
        }
        // Removal uses the listener name alone, on the a field of the object b2.e_2.c returns for
        // this WebView.
        b2.e_2.c(webView).a.removeWebMessageListener(listenerName);
    }
}
