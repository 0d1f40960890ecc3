/*
 * Robolectric tests drive ClickDispatcher, where the kind number picks the action a click performs
 * on its target. The actions covered are clearing a field, opening settings lists, loading
 * animators, toolbar and sheet dismissal, track-selection options, and password masking. The
 * controls helper attaches real settings controls to the activity's root, so popup windows and
 * adapters behave as on a device. A separate test shows that track options change player
 * parameters only while command 29 is available.
 */
package app.tasks2

import android.app.Activity
import android.os.Looper
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.*
import app.focus.warnings.*
import app.tasks3.PlayerHolder
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screens.*
import trackselection.TrackSelectionParameters

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val root = FrameLayout(activity).also { activity.setContentView(it) }

    /**
     * By default the click comes from root. Some kinds instead branch on the id of the clicked
     * view.
     */
    private fun click(target: Any, kind: Int, v: View = root) = ClickDispatcher(target, kind).onClick(v)
    private fun controls(player: PlayerHolder?) = SettingsControls(activity, OptionList(listOf("S", "A")),
        OptionList(listOf("0.5x")), OptionList(listOf("Auto"))).also { it.player = player; root.addView(it) }

    @Test
    fun eachKindActsOnItsTarget() {
        val clear = ClearableEditHolder(View(activity))
        // With no edit text attached, kind 0 does nothing and does not throw.
        click(clear, 0)
        clear.editText = EditText(activity).apply { setText("abc") }
        clear.iconShown = true
        click(clear, 0)
        assertTrue(clear.editText!!.text.isEmpty() && clear.iconView.visibility == View.GONE)

        val c = controls(null)
        val row = OptionViewHolder(c)
        // Position 0 opens the speed list, position 1 opens the track list, and any other position
        // leaves the window closed.
        for ((position, first) in listOf(0 to "0.5x", 1 to "Auto", -1 to null)) {
            row.bindingAdapterPosition = position
            click(row, 5)
            assertEquals(first != null, c.settingsWindow.isShowing)
            if (first != null) assertEquals(first, ((c.settingsWindow.contentView as ListView).adapter.getItem(0) as Map<*, *>)["main"])
        }

        val loading = LoadingAnimator(root, 1000)
        // A click from a view with this id starts the show animator.
        click(loading, 7, View(activity).apply { id = 2131362090 })
        assertTrue(loading.showAnimator.isStarted)
        val wait = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900)) }
        wait()
        // A click from root after the wait does not start the hide animator. Only the other id
        // does.
        click(loading, 7)
        wait()
        assertFalse(loading.hideAnimator.isStarted)
        click(loading, 7, View(activity).apply { id = 2131362089 })
        assertTrue(loading.hideAnimator.isStarted)

        val screen = SheetScreen(activity).also { root.addView(it) }
        screen.fragment = ActiveStateEvent(screen)
        val toolbar = ToolbarHolder(View(activity))
        click(toolbar, 8)
        ReactScreenHelper.handleToolbar(ReactScreenHelper(screen), toolbar)
        click(toolbar, 8)
        // Both toolbar clicks are counted, but only once handleToolbar has linked the toolbar to
        // the screen does a click also take the screen off its parent.
        assertEquals(2, toolbar.clickTracker.clicks)
        assertNull(screen.parent)
        root.addView(screen)
        // Kind 11 removes the sheet only when sheetClosesOnTouchOutside is set.
        click(screen, 11)
        assertSame(root, screen.parent)
        screen.sheetClosesOnTouchOutside = true
        click(screen, 11)
        assertNull(screen.parent)

        var ran = 0
        listOf(FadeHolder(AutoCompleteTextView(activity).also { root.addView(it) }, root), PickerDialog(activity), SheetOption(controls(null)),
            ReactRootHelper(root), com.applovin.mediation.nativeAds.MaxNativeAd(), com.facebook.internal.WebDialog(),
            com.facebook.login.DeviceAuthDialog(), com.facebook.login.widget.ToolTipPopup(),
            com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayView(), com.facebook.react.views.view.ReactViewGroup(activity),
            com.google.android.material.datepicker.DateClickTarget { ran++ }, controls.ActionHolder { ran++ })
            .zip(listOf(1, 3, 4, 9, 12, 13, 14, 15, 16, 17, 18, 19)).forEach { (target, kind) -> click(target, kind) }
        assertEquals(2, ran)
    }

    @Test
    fun trackChoicesChangeOnlyWhileCommand29IsAvailable() {
        val player = PlayerHolder()
        val c = controls(player)
        // The start parameters have overrides for types 1 and 3, both types disabled, "de" as the
        // language, and 4 and 2 as the last two values.
        val start = TrackSelectionParameters(mapOf(1 to listOf(2), 3 to listOf(0)), setOf(1, 3), listOf("de"), 4, 2)
        player.applyTrackParameters(start)
        c.showSettingsWindow(c.settingsAdapter, c.settingsButton)
        // Without command 29, neither option changes the parameters, the window stays open and no
        // subtext is set.
        click(SheetOption(c), 4)
        click(SheetOption(c), 6)
        assertSame(start, player.currentTrackParameters())
        assertTrue(c.settingsWindow.isShowing && c.settingsAdapter.subTexts[1] == null)

        player.availableCommands += 29
        click(SheetOption(c), 4)
        // Option 4 drops type 1's override and disabled entry and keeps everything else.
        assertEquals(TrackSelectionParameters(mapOf(3 to listOf(0)), setOf(3), listOf("de"), 4, 2), player.currentTrackParameters())
        assertEquals("Auto", c.settingsAdapter.subTexts[1])
        assertFalse(c.settingsWindow.isShowing)
        c.showSettingsWindow(c.settingsAdapter, c.settingsButton)
        val row = (c.settingsWindow.contentView as ListView).let { it.adapter.getView(1, null, it) }
        // The track row's two text views read "A" and then "Auto".
        assertEquals("A Auto", listOf(android.R.id.text1, android.R.id.text2).joinToString(" ") { row.findViewById<TextView>(it)!!.text })
        click(SheetOption(c), 6)
        // Option 6 goes back to default parameters with type 3 still disabled.
        assertEquals(TrackSelectionParameters(disabledTrackTypes = setOf(3)), player.currentTrackParameters())
        assertFalse(c.settingsWindow.isShowing)
    }

    @Test
    fun passwordToggleSwitchesMaskingAndKeepsTheCursor() {
        val toggle = PasswordToggleHolder(View(activity))
        val edit = EditText(activity).apply { setText("secret"); transformationMethod = PasswordTransformationMethod.getInstance() }
        edit.setSelection(3)
        toggle.editText = edit
        // Kind 2 toggles the mask and the icon's selected state while keeping the cursor at 3 both
        // ways.
        click(toggle, 2)
        assertNull(edit.transformationMethod)
        assertEquals(3, edit.selectionEnd)
        assertTrue(toggle.iconView.isSelected)
        click(toggle, 2)
        assertTrue(edit.transformationMethod is PasswordTransformationMethod)
        assertEquals(3, edit.selectionEnd)
        assertFalse(toggle.iconView.isSelected)
    }
}
