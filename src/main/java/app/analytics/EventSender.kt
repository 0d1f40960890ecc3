/*
 * Opens a MediaMetricsManager playback session at construction; the !! throws if the device
 * returns no such service.
 */
package app.analytics

import android.content.Context
import android.media.metrics.MediaMetricsManager

/** Reports playback to the platform's media metrics through its own [session]. */
class EventSender(context: Context) {
    val session = context.getSystemService(MediaMetricsManager::class.java)!!.createPlaybackSession()
}
