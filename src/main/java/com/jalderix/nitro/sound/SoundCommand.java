/*
 * Wraps one HybridSound action as a Kotlin Function0, so it can be passed where a no-argument
 * lambda is expected. invoke returns whatever the chosen HybridSound static method returns.
 */
package com.jalderix.nitro.sound;

import kotlin.jvm.functions.Function0;

public final class SoundCommand implements Function0 {
    public final int a;
    /**
     * The instance every branch hands to HybridSound. It is final, so one command always acts on
     * the same object.
     */
    public final HybridSound b;

    public SoundCommand(HybridSound hybridSound, int i) {
        this.a = i;
        this.b = hybridSound;
    }

    @Override
    public final Object invoke() {
        // The int fixed at construction picks which HybridSound action runs; any value other than
        // 0, 1 or 2 takes the last branch.
        switch (this.a) {
            case 0:
                return HybridSound.pause(this.b);
            case 1:
                return HybridSound.resume(this.b);
            case 2:
                return HybridSound.stop(this.b);
            default:
                return HybridSound.finishRecording(this.b);
        }
    }
}
