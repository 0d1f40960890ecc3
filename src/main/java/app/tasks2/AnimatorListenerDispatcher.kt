/*
 * Reacts to animator start, end and cancel callbacks in a way chosen by the kind given at
 * construction, casting the stored target to the type that kind expects. Kinds 2 and 4 handle
 * cancel as well as end and clear the same running-state fields in both, so a cancelled animation
 * leaves no stale flag behind. Since Android also calls onAnimationEnd after a cancel, those kinds
 * run their end logic too. Kind 3 applies tints at both start and end, and the remaining kinds act
 * only on end.
 */
package app.tasks2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorListenerDispatcher(val target: Any, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                val fadeHolder = target as FadeHolder
                fadeHolder.refreshIconState()
                // The icon state is refreshed before the fade-in starts, so the view fades in
                // already showing its updated state.
                fadeHolder.fadeInAnimator.start()
            }
            1 -> {
                val action = target as actions.DismissibleAction
                action.finish()
                // The listener detaches itself, so reusing the same animator cannot finish the
                // action a second time.
                animation.removeListener(this)
            }
            2 -> {
                val panelHolder = target as overlay.AnimatedPanelHolder
                panelHolder.animating = false
                panelHolder.panelView().finishAnimation()
            }
            3 -> {
                val tintableView = target as drawables.TintableView
                // The loop works over a snapshot copy, so changes to tintedItems made during it do
                // not disturb the iteration; items without a tint list are skipped.
                val items = ArrayList(tintableView.tintedItems)
                for (item in items) {
                    val tintList = (item as tints.TintedItem).state.tintList
                    if (tintList != null) {
                        tintableView.setTintList(tintList)
                    }
                }
            }
            4 -> {
                val overlayLayout = target as androidx.appcompat.widget.ActionBarOverlayLayout
                // Dropping the animator reference together with the fling flag marks that no top
                // animation is running any more.
                overlayLayout.mCurrentActionBarTopAnimator = null
                overlayLayout.mAnimatingForFling = false
            }
            5 -> {
                val behavior = target as com.google.android.material.behavior.HideBottomViewOnScrollBehavior
                behavior.currentAnimator = null
            }
            else -> {
                val behavior = target as com.google.android.material.behavior.HideViewOnScrollBehavior
                behavior.currentAnimator = null
            }
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        when (kind) {
            2 -> {
                val panelHolder = target as overlay.AnimatedPanelHolder
                panelHolder.animating = false
            }
            4 -> {
                val overlayLayout = target as androidx.appcompat.widget.ActionBarOverlayLayout
                overlayLayout.mCurrentActionBarTopAnimator = null
                overlayLayout.mAnimatingForFling = false
            }
            else -> super.onAnimationCancel(animation)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            2 -> {
                val panelHolder = target as overlay.AnimatedPanelHolder
                panelHolder.animating = true
            }
            3 -> {
                val tintableView = target as drawables.TintableView
                val items = ArrayList(tintableView.tintedItems)
                for (item in items) {
                    val state = (item as tints.TintedItem).state
                    val tintList = state.tintList
                    if (tintList != null) {
                        // At start each item gets a concrete colour for its own state set, falling
                        // back to the list's default colour when no state in that set matches.
                        tintableView.setTint(tintList.getColorForState(state.stateSet, tintList.defaultColor))
                    }
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
