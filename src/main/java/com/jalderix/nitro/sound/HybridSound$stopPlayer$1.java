package com.jalderix.nitro.sound;

/** The two steps of stopping the player. */
final class HybridSound$stopPlayer$1 {
    private HybridSound$stopPlayer$1() {}

    /** Stops the play timer and the playback. */
    static void a(HybridSound sound) {
        sound.handler.removeCallbacks(sound.playTimer);
        if (sound.player != null) sound.player.stop();
    }

    /** Releases the player. */
    static void b(HybridSound sound) {
        if (sound.player == null) return;
        sound.player.release();
        sound.player = null;
    }
}
