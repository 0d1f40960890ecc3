package app.ui

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.N
import app.emoji.EmojiEntry
import app.inputs.TextChangedHandler
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun watcherPassesEachNewTextOnceAndSkipsTheHoldersText() {
    val seen = mutableListOf<String>()
    val holder = Ref.ObjectRef<String?>()
    val input = EditText(context)
    input.addTextChangedListener(TextChangeWatcher(holder, object : TextChangedHandler {
      override fun invoke(p1: String) { seen += p1 }
    }))
    input.setText("a")
    input.setText("a")
    holder.element = "b"
    input.setText("b")
    input.setText("c")
    assertEquals(listOf("a", "c"), seen)
  }

  @Test
  fun insetsAreRequestedOnTheFirstAttachOnly() {
    var requests = 0
    val view = object : View(context) {
      override fun requestApplyInsets() { requests++; super.requestApplyInsets() }
    }
    val root = FrameLayout(context)
    Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(root)
    view.addOnAttachStateChangeListener(AttachInsetsListener(0))
    root.addView(view)
    root.removeView(view)
    root.addView(view)
    assertEquals(1, requests)
  }

  class Ping(view: Int) : Event<Ping>(3, view) {
    override fun getEventName() = "topPing"
    public override fun getEventData(): WritableMap = Arguments.createMap()
  }

  @Test
  fun eventsReachTheViewsDispatcherAndDeviceEmitterOnlyWithAContext() {
    val app = ReactApplicationContext(context)
    val payload = Arguments.createMap()
    val event = Ping(7)
    EventDispatchUtils.dispatchEvent(ThemedReactContext(app, context), 7, event)
    EventDispatchUtils.emitDeviceEvent(ThemedReactContext(app, context), "ping", payload)
    assertEquals(listOf(listOf("receiveEvent", 3, 7, "topPing", event.eventData), listOf("emit", "ping", payload)),
        app.jsCalls.map { it.toList() })

    val bare = ThemedReactContext(null, context)
    EventDispatchUtils.dispatchEvent(bare, 7, event)
    EventDispatchUtils.emitDeviceEvent(bare, "ping", payload)
    EventDispatchUtils.emitDeviceEvent(null, "ping", payload)
    assertEquals(2, app.jsCalls.size)
    assertTrue(bare.jsCalls.isEmpty())
  }

  /** A table at 8 whose vtable at 0 has field 1 (vtable offset 6) at 4, when present. */
  private fun emoji(metadataByte: Int, hasField: Boolean, codePoint: Int): Boolean {
    val buffer = ByteBuffer.allocate(16)
    buffer.putShort(0, if (hasField) 8 else 6).putShort(4, 0).putShort(6, 4).putInt(8, 8).put(12, metadataByte.toByte())
    val state = EmojiInputState(EmojiEntry(EmojiEntry.Metadata(N(buffer, 8))))
    state.lastCodePoint = codePoint
    return state.isEmojiPresentation()
  }

  @Test
  fun emojiPresentationComesFromTheMetadataByteOrCodePoint65039() {
    assertTrue(emoji(1, true, 0))
    assertTrue(emoji(0, true, 65039))
    assertTrue(emoji(1, false, 65039))
    assertFalse(emoji(0, true, 65038))
    assertFalse(emoji(1, false, 0))
  }
}
