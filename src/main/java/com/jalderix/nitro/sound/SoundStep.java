/*
 * Packages one HybridSound callback as a Runnable for whichever thread or queue runs it. The
 * selector and the instance fixed at construction decide which static HybridSound method is
 * called, and with what. Both fields are final, so running one instance again repeats the same
 * callback on the same HybridSound.
 */
package com.jalderix.nitro.sound;

public final class SoundStep implements Runnable {
    public final int a;
    /**
     * Passed unchanged to the chosen callback as its only argument.
     */
    public final HybridSound b;

    public SoundStep(HybridSound hybridSound, int i) {
        this.a = i;
        this.b = hybridSound;
    }

    @Override
    public final void run() {
        // Each selector value maps to one HybridSound callback run on whichever thread executes
        // this Runnable; values 0 to 5 are fixed, anything else runs the play timer's tick.
        switch (this.a) {
            case 0:
                HybridSound.onPlaybackComplete(this.b);
                return;
            case 1:
                HybridSound.recordTick(this.b);
                return;
            case 2:
                HybridSound.stopPlayback(this.b);
                return;
            case 3:
                HybridSound.releasePlayer(this.b);
                return;
            case 4:
                HybridSound.reportRecordLength(this.b);
                return;
            case 5:
                HybridSound.releaseAll(this.b);
                return;
            default:
                HybridSound.playTick(this.b);
                return;
        }
    }
}
