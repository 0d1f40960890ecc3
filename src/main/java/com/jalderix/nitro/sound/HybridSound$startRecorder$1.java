package com.jalderix.nitro.sound;

import android.os.SystemClock;

/** One tick of the record timer. */
final class HybridSound$startRecorder$1 {
    private HybridSound$startRecorder$1() {}

    /** Reports the time recorded so far and comes back after the subscription interval. */
    static void a(HybridSound sound) {
        if (sound.recorder == null) return;
        if (sound.recordBackListener != null) {
            sound.recordBackListener.invoke((int) (SystemClock.elapsedRealtime() - sound.recordStart));
        }
        sound.handler.postDelayed(sound.recordTimer, sound.subscriptionMs);
    }
}
