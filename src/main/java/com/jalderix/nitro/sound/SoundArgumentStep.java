package com.jalderix.nitro.sound;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class SoundArgumentStep implements Runnable {
    public final Object argument;
    public final int step;
    public final HybridSound sound;

    public SoundArgumentStep(HybridSound sound, Object argument, int step) {
        this.step = step;
        this.sound = sound;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The cast of the argument depends on the step: 0 needs a MediaPlayer, any other value a
        // Function1, else run throws ClassCastException.
        switch (this.step) {
            case 0:
                HybridSound.onPrepared(this.sound, (MediaPlayer) this.argument);
                return;
            default:
                HybridSound.setPlayBackListener(this.sound, (Function1) this.argument);
                return;
        }
    }
}
