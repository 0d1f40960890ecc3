package com.jalderix.nitro.sound;

import android.media.MediaPlayer;

/** The player's prepared and completion steps. */
final class HybridSound$startPlayer$1 {
    private HybridSound$startPlayer$1() {}

    /** Playback ended: the timer stops, the listener gets the duration, the player is released. */
    static void c(HybridSound sound) {
        sound.handler.removeCallbacks(sound.playTimer);
        if (sound.player == null) return;
        if (sound.playBackListener != null) sound.playBackListener.invoke(sound.player.getDuration());
        sound.player.release();
        sound.player = null;
    }

    static void d(HybridSound sound, MediaPlayer player) {
        player.start();
        sound.startPlayTimer();
    }
}
