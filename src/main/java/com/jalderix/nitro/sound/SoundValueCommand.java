package com.jalderix.nitro.sound;

import kotlin.jvm.functions.Function0;

public final class SoundValueCommand implements Function0 {
    public final int action;
    public final HybridSound sound;
    public final double value;

    /**
     * This constructor always selects branch 0.
     */
    public SoundValueCommand(double value, HybridSound sound) {
        this.action = 0;
        this.value = value;
        this.sound = sound;
    }

    public SoundValueCommand(HybridSound sound, double value, int action) {
        this.action = action;
        this.sound = sound;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // The action picks what runs, the value is passed through unchanged; any action other than
        // 0 or 1 takes the last branch.
        switch (this.action) {
            case 0:
                return HybridSound.seekTo(this.value, this.sound);
            case 1:
                return HybridSound.applyVolume(this.value, this.sound);
            default:
                return HybridSound.applySubscriptionDuration(this.value, this.sound);
        }
    }
}
