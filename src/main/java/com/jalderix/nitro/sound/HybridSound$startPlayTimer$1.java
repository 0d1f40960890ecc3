package com.jalderix.nitro.sound;

/** One tick of the play timer. */
final class HybridSound$startPlayTimer$1 {
    private HybridSound$startPlayTimer$1() {}

    /** Reports the player's position and comes back after the subscription interval. */
    static void a(HybridSound sound) {
        if (sound.player == null) return;
        if (sound.playBackListener != null) sound.playBackListener.invoke(sound.player.getCurrentPosition());
        sound.handler.postDelayed(sound.playTimer, sound.subscriptionMs);
    }
}
