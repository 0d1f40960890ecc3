/*
 * Wraps a HybridSound action that takes a number as a Kotlin Function0. The number and the target
 * are bound at construction, so invoke needs no arguments and returns what the chosen static
 * method returns.
 */
package com.jalderix.nitro.sound;

import kotlin.jvm.functions.Function0;

public final class SoundValueCommand implements Function0 {
    public final int a;
    public final HybridSound b;
    public final double c;

    /**
     * This constructor always selects branch 0.
     */
    public SoundValueCommand(double d, HybridSound hybridSound) {
        this.a = 0;
        this.c = d;
        this.b = hybridSound;
    }

    /**
     * Lets the caller pick the branch. For example, selector 1 with d 0.5 makes invoke call
     * applyVolume(0.5, hybridSound).
     */
    public SoundValueCommand(HybridSound hybridSound, double d, int i) {
        this.a = i;
        this.b = hybridSound;
        this.c = d;
    }

    @Override
    public final Object invoke() {
        // Selector a picks the action, c is passed through unchanged; any value other than 0 or 1
        // takes the last branch.
        switch (this.a) {
            case 0:
                return HybridSound.seekTo(this.c, this.b);
            case 1:
                return HybridSound.applyVolume(this.c, this.b);
            default:
                return HybridSound.applySubscriptionDuration(this.c, this.b);
        }
    }
}
