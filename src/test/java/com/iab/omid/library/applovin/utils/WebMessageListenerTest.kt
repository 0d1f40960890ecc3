/*
 * Calls the add and remove overloads of a on i_2 and checks the listener store that e_2.c returns
 * for the same WebView. Adding records origins and listeners by name, and removing by name deletes
 * only that entry.
 */
package com.iab.omid.library.applovin.utils

import android.content.pm.PackageInfo
import android.webkit.WebView
import b2.d_2
import b2.e_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebMessageListenerTest {
  @Test
  fun addsAndRemovesByNameAndRemoveThrowsWithoutTheFeature() {
    val webView = WebView(RuntimeEnvironment.getApplication())
    val helper = i_2()
    val listener = object : d_2 {}
    val listeners = e_2.c(webView).a
    val origins = setOf("https://example.com")
    // With a WebView package set both adds succeed; after it is cleared, the removal of other
    // throws and leaves other registered.
    ShadowWebView.setCurrentWebViewPackage(PackageInfo())
    helper.a(webView, "bridge", origins, listener)
    helper.a(webView, "other", origins, listener)
    assertEquals(origins, listeners.allowedOrigins["bridge"])
    helper.a(webView, "bridge")
    ShadowWebView.setCurrentWebViewPackage(null)
    assertThrows(UnsupportedOperationException::class.java) { helper.a(webView, "other") }
    assertEquals(mapOf("other" to listener), listeners.listeners)
  }
}
