package com.iab.omid.library.applovin.utils

import android.content.pm.PackageInfo
import android.webkit.WebView
import b2.d_2
import b2.e_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowWebView

@RunWith(RobolectricTestRunner::class)
class WebMessageListenerTest {
  @Test
  fun listenerIsAddedAndRemovedByNameAndRemoveThrowsWithoutTheFeature() {
    val webView = WebView(RuntimeEnvironment.getApplication())
    val helper = i_2()
    val listener = object : d_2 {}
    val listeners = e_2.c(webView).a
    ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview" })
    helper.a(webView, "bridge", setOf("https://example.com"), listener)
    assertSame(listener, listeners.listeners["bridge"])
    assertEquals(setOf("https://example.com"), listeners.allowedOrigins["bridge"])
    helper.a(webView, "bridge")
    assertEquals(emptyMap<String, d_2>(), listeners.listeners)

    helper.a(webView, "bridge", setOf("https://example.com"), listener)
    ShadowWebView.setCurrentWebViewPackage(null)
    assertThrows(UnsupportedOperationException::class.java) { helper.a(webView, "bridge") }
    assertSame(listener, listeners.listeners["bridge"])
  }
}
