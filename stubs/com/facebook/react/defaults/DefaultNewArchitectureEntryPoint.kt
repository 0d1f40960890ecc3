// Stand-in for React Native's new-architecture switches.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
  /**
   * Fixed true here, whereas React Native's is false until load() turns it on.
   */
  val fabricEnabled: Boolean = true
}
