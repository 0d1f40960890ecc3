/*
 * Checks four small UI helpers on Robolectric views. They are a text watcher that forwards changed
 * text unless it equals a held value, an attach listener that asks for insets once, and event
 * helpers that dispatch and emit through a React context. The fourth is the emoji-presentation
 * check of an input state built over a hand-made metadata buffer.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.core.view.N
import app.emoji.EmojiEntry
import app.inputs.TextChangedHandler
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.Event
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TextInputTest {
  private val context = RuntimeEnvironment.getApplication()

  @Test
  fun watcherPassesNewTextsOnceSkippingTheHolders() {
    val seen = mutableListOf<String>()
    val holder = Ref.ObjectRef<String?>()
    val input = EditText(context)
    input.addTextChangedListener(TextChangeWatcher(holder, object : TextChangedHandler {
      override fun invoke(p1: String) { seen += p1 }
    }))
    // Setting the same text twice reports a once. b is skipped because it equals the holder's
    // value, and c is reported.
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
      override fun requestApplyInsets() { requests++ }
    }
    val root = FrameLayout(context)
    Robolectric.setupActivity(Activity::class.java).setContentView(root)
    // Attaching, detaching and reattaching produce a single insets request, so the listener acts
    // only on the first attach.
    view.addOnAttachStateChangeListener(AttachInsetsListener(0))
    root.addView(view)
    root.removeView(view)
    root.addView(view)
    assertEquals(1, requests)
  }

  /**
   * Minimal event whose first constructor argument, 3, shows up next to the view id in the
   * dispatched call.
   */
  class Ping(view: Int) : Event<Ping>(3, view) {
    override fun getEventName() = "topPing"
    public override fun getEventData() = Arguments.createMap()
  }

  @Test
  fun eventsAreDispatchedAndEmittedOnlyWithAContext() {
    val app = ReactApplicationContext(context)
    val map = Arguments.createMap()
    val event = Ping(7)
    val bare = ThemedReactContext(null, context)
    // Only the context wrapping app records calls. The bare context has nothing to send through,
    // and null is accepted by emitDeviceEvent without effect; dispatchEvent is never given null.
    for (c in listOf(ThemedReactContext(app, context), bare, null)) {
      if (c != null) EventDispatchUtils.dispatchEvent(c, 7, event)
      EventDispatchUtils.emitDeviceEvent(c, "ping", map)
    }
    assertEquals(listOf(listOf("receiveEvent", 3, 7, "topPing", event.eventData), listOf("emit", "ping", map)),
        app.jsCalls.map { it.toList() })
    assertTrue(bare.jsCalls.isEmpty())
  }

  /** Table at 8, vtable at 0: field 1 at 4 when hasField. */
  private fun emoji(metadataByte: Int, hasField: Boolean, codePoint: Int): Boolean {
    val buffer = ByteBuffer.allocate(16)
    buffer.putShort(0, if (hasField) 8 else 6).putShort(4, 0).putShort(6, 4).putInt(8, 8).put(12, metadataByte.toByte())
    val state = EmojiInputState(EmojiEntry(EmojiEntry.Metadata(N(buffer, 8))))
    // lastCodePoint is consulted when the metadata byte does not already decide the answer.
    state.lastCodePoint = codePoint
    return state.isEmojiPresentation()
  }

  @Test
  fun emojiPresentationFromMetadataByteOrCodePoint65039() {
    // A metadata byte of 1 alone gives true; with 0, only code point 65039 does. Without the field
    // the byte is not read, so 1 then gives false.
    assertEquals(listOf(true, true, false, false),
        listOf(emoji(1, true, 0), emoji(0, true, 65039), emoji(0, true, 65038), emoji(1, false, 0)))
  }
}
