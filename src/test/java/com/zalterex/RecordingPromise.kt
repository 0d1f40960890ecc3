/*
 * Test double for React Native's Promise: every resolve or reject is appended to settlements, and
 * a reject also keeps its code and message for the test to check.
 */
package com.zalterex

import com.facebook.react.bridge.Promise

/** A promise as JavaScript holds it: keeps each settlement it gets. */
class RecordingPromise : Promise {
  val settlements = mutableListOf<Any?>()
  var rejectCode: String? = null
  var rejectMessage: String? = null

  /**
   * single() throws unless there is exactly one settlement, so reading value also checks that the
   * promise was settled once.
   */
  val value: Any? get() = settlements.single()

  override fun resolve(value: Any?) {
    settlements += value
  }

  override fun reject(code: String, message: String) = reject(code, message, null)

  override fun reject(code: String, message: String, throwable: Throwable?) {
    rejectCode = code
    rejectMessage = message
    settlements += throwable ?: message
  }
}
