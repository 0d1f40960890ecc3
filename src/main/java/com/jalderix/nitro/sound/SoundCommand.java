package com.jalderix.nitro.sound;

import kotlin.jvm.functions.Function0;

public final class SoundCommand implements Function0 {
    public final int action;
    public final HybridSound sound;

    public SoundCommand(HybridSound sound, int action) {
        this.action = action;
        this.sound = sound;
    }

    @Override
    public final Object invoke() {
        // The int fixed at construction picks which HybridSound action runs; any value other than
        // 0, 1 or 2 takes the last branch.
        switch (this.action) {
            case 0:
                return HybridSound.pause(this.sound);
            case 1:
                return HybridSound.resume(this.sound);
            case 2:
                return HybridSound.stop(this.sound);
            default:
                return HybridSound.finishRecording(this.sound);
        }
    }
}
