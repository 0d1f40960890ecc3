package com.jalderix.nitro.sound;

public final class SoundStep implements Runnable {
    public final int step;
    public final HybridSound sound;

    public SoundStep(HybridSound sound, int step) {
        this.step = step;
        this.sound = sound;
    }

    @Override
    public final void run() {
        // Each step maps to one HybridSound callback run on whichever thread executes this
        // Runnable; steps 0 to 5 are fixed, anything else runs the play timer's tick.
        switch (this.step) {
            case 0:
                HybridSound.onPlaybackComplete(this.sound);
                return;
            case 1:
                HybridSound.recordTick(this.sound);
                return;
            case 2:
                HybridSound.stopPlayback(this.sound);
                return;
            case 3:
                HybridSound.releasePlayer(this.sound);
                return;
            case 4:
                HybridSound.reportRecordLength(this.sound);
                return;
            case 5:
                HybridSound.releaseAll(this.sound);
                return;
            default:
                HybridSound.playTick(this.sound);
                return;
        }
    }
}
