package app.util

import android.media.AudioManager

object Constants {
    /** Asks the platform to generate a new audio session id. */
    const val AUDIO_SESSION_ID = AudioManager.AUDIO_SESSION_ID_GENERATE
}
