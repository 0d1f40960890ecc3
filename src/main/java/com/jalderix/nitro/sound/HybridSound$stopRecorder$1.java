package com.jalderix.nitro.sound;

/** The last step of stopping the recorder. */
final class HybridSound$stopRecorder$1 {
    private HybridSound$stopRecorder$1() {}

    /** Stops the record timer and reports the recording's whole length. */
    static void a(HybridSound sound) {
        sound.handler.removeCallbacks(sound.recordTimer);
        if (sound.recordBackListener != null) sound.recordBackListener.invoke((int) sound.recordLength);
        sound.recordBackListener = null;
    }
}
