/*
 * Handles view clicks by running the action chosen by the kind given at construction, casting the
 * stored target to the type that kind expects. Several branches edit text fields or toggle dialogs
 * and animators. Two of them rebuild the player's track selection parameters from the current
 * ones, apply the result and close the settings window. Any kind from 19 upward runs the holder's
 * stored action.
 */
package app.tasks2

import android.text.method.PasswordTransformationMethod
import android.view.View

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val holder = target as ClearableEditHolder
                val editText = holder.editText
                // A null edit text makes the click do nothing, not even the icon refresh.
                if (editText != null) {
                    editText.text?.clear()
                    holder.refreshIconState()
                }
            }
            1 -> {
                val fadeHolder = target as FadeHolder
                fadeHolder.toggleDropdown()
            }
            2 -> {
                // Toggles password masking and keeps the cursor position
                val holder = target as PasswordToggleHolder
                if (holder.editText != null) {
                    // The cursor position is read before the transformation changes and restored
                    // afterwards, and a negative value means there is no selection to restore.
                    val start = holder.editText!!.selectionEnd
                    // A masked field is unmasked; a null or any other transformation method is
                    // replaced with password masking.
                    if (holder.editText != null && holder.editText!!.transformationMethod is PasswordTransformationMethod) {
                        holder.editText!!.transformationMethod = null
                    } else {
                        holder.editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0) {
                        holder.editText!!.setSelection(start)
                    }
                    holder.refreshIconState()
                }
            }
            3 -> {
                val dialog = target as app.focus.warnings.PickerDialog
                dialog.setFullscreen(!dialog.fullscreen)
            }
            4 -> {
                val sheetOption = target as app.focus.warnings.SheetOption
                val controls = sheetOption.owner
                // Without a player, or when that command is reported unavailable, the click does
                // nothing and the settings window stays open.
                if (controls.player != null && (controls.player as playback.CommandAvailability).isCommandAvailable(29)) {
                    val trackSelectionParameters = (controls.player as app.tasks3.PlayerHolder).currentTrackParameters()
                    // The builder starts from the player's current parameters, so only the
                    // settings changed below differ in the applied result.
                    val builder = trackselection.TrackSelectionParametersBuilder(trackSelectionParameters)
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val newParameters = builder.build()
                    (controls.player as app.tasks3.PlayerHolder).applyTrackParameters(newParameters)
                    // The settings row at index 1 has its sub-text replaced with a string resource
                    // before the window closes.
                    sheetOption.owner.settingsAdapter.subTexts[1] = controls.resources.getString(2131951840)
                    sheetOption.owner.settingsWindow.dismiss()
                }
            }
            5 -> {
                val viewHolder = target as app.focus.warnings.OptionViewHolder
                val holder = viewHolder.owner
                val index = viewHolder.bindingAdapterPosition
                val selectedOpt = holder.settingsButton
                // Row 0 opens the speed list and row 1 the track list; any other position,
                // including -1 for an unbound holder, just dismisses the window.
                if (index == 0) {
                    holder.showSettingsWindow(holder.speedAdapter, selectedOpt)
                } else if (index == 1) {
                    holder.showSettingsWindow(holder.trackAdapter, selectedOpt)
                } else {
                    holder.settingsWindow.dismiss()
                }
            }
            6 -> {
                val sheetOption = target as app.focus.warnings.SheetOption
                val controls = sheetOption.owner
                if (controls.player != null && (controls.player as playback.CommandAvailability).isCommandAvailable(29)) {
                    val trackSelectionParameters = (controls.player as app.tasks3.PlayerHolder).currentTrackParameters()
                    val builder = trackselection.TrackSelectionParametersBuilder(trackSelectionParameters)
                    // Unlike kind 4, this path resets the text language, role and selection-flag
                    // preferences as well, and leaves the settings sub-text untouched.
                    builder.clearOverridesOfType(3)
                    builder.resetTextLanguages()
                    builder.resetTextRoles()
                    builder.ignoreTextSelectionFlags()
                    val newParameters = builder.build()
                    (controls.player as app.tasks3.PlayerHolder).applyTrackParameters(newParameters)
                    sheetOption.owner.settingsWindow.dismiss()
                }
            }
            7 -> {
                val loadingAnimator = target as app.focus.warnings.LoadingAnimator
                // The hide timer is reset on every click, even when the view id matches neither
                // animator.
                loadingAnimator.resetHideTimer()
                if (v.id == 2131362090) {
                    loadingAnimator.showAnimator.start()
                } else if (v.id == 2131362089) {
                    loadingAnimator.hideAnimator.start()
                }
            }
            8 -> {
                val toolbarHolder = target as screens.ToolbarHolder
                val listener = toolbarHolder.clickListener
                // The tracker is notified even when no click listener is set.
                listener?.onClick(v)
                toolbarHolder.clickTracker.onClicked()
            }
            9 -> {
                screens.ReactRootHelper.handleClick(target as screens.ReactRootHelper)
            }
            10 -> {
                screens.ReactScreenHelper.handleClick(target as screens.ReactScreenHelper)
            }
            11 -> {
                val screen = target as screens.SheetScreen
                // When the sheet is not configured to close on outside touches, the click is
                // ignored.
                if (screen.sheetClosesOnTouchOutside) {
                    (screen.fragment as screens.ActiveStateEvent).dismissSheet()
                }
            }
            12 -> {
                com.applovin.mediation.nativeAds.MaxNativeAdView.b(target as com.applovin.mediation.nativeAds.MaxNativeAd, v)
            }
            13 -> {
                com.facebook.internal.WebDialog.c(target as com.facebook.internal.WebDialog, v)
            }
            14 -> {
                com.facebook.login.DeviceAuthDialog.k(target as com.facebook.login.DeviceAuthDialog, v)
            }
            15 -> {
                com.facebook.login.widget.ToolTipPopup.b(target as com.facebook.login.widget.ToolTipPopup, v)
            }
            16 -> {
                com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayView.b(target as com.facebook.react.devsupport.perfmonitor.PerfMonitorOverlayView, v)
            }
            17 -> {
                com.facebook.react.views.view.ReactViewManager.a(target as com.facebook.react.views.view.ReactViewGroup, v)
            }
            18 -> {
                val clickTarget = target as com.google.android.material.datepicker.DateClickTarget
                clickTarget.performClickAction()
            }
            else -> {
                // Reached by every kind from 19 upward and by any negative kind.
                val actionHolder = target as controls.ActionHolder
                actionHolder.action.invoke()
            }
        }
    }
}
