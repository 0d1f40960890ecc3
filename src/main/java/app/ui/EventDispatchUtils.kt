/*
 * Sends React Native events in two ways: to the event dispatcher found for a view's tag, or by
 * name through the JavaScript device-event emitter. Each helper silently does nothing when the
 * dispatcher, the context or the emitter is null.
 */
package app.ui

import com.facebook.react.bridge.WritableMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.events.Event

object EventDispatchUtils {
    fun dispatchEvent(context: ThemedReactContext, viewId: Int, event: Event<*>) {
        UIManagerHelper.getEventDispatcherForReactTag(context, viewId)?.dispatchEvent(event)
    }

    fun emitDeviceEvent(context: ThemedReactContext?, eventName: String, payload: WritableMap) {
        val reactContext = context?.reactApplicationContext ?: return
        val emitter =
            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
        emitter?.emit(eventName, payload)
    }
}
