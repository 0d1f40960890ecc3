/*
 * Looks up the platform AudioManager from a context; the cast throws if the service lookup returns
 * null.
 */
package app.audio

import android.content.Context
import android.media.AudioManager

object AudioManagers {
    @JvmStatic
    fun getAudioManager(context: Context): AudioManager =
        context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
}
