/*
 * Filters broadcasts by action. Only ACTION_AUDIO_BECOMING_NOISY goes on, and it is posted to the
 * handler as a TaggedRunnable of kind 6, so the work runs on the handler's thread and not inside
 * onReceive.
 */
package app.tasks3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import app.dispatch.TaggedRunnable
import app.player.PlayerCallbacks
import app.util.HandlerWrapper

/**
 * Receives the becoming-noisy broadcast for state (a MixedHelper whose released flag tells that the
 * receiver is registered) and lets the handler's thread pause the player through owner.
 */
class ReceiverHolder(
    @JvmField val state: MixedHelper,
    private val handler: HandlerWrapper,
    @JvmField val owner: PlayerCallbacks?,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Any other action does nothing, and the intent's extras are not read.
        if (intent.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) handler.post(TaggedRunnable(this, 6))
    }
}
