/*
 * A Runnable posted to HybridSound's main handler, carrying one argument. Selector 0 starts the
 * prepared MediaPlayer through onPrepared, and any other selector stores a play-back listener.
 * HybridSound posts selector 0 from the prepared callback and selector 1 from addPlayBackListener,
 * so both actions run on the main thread.
 */
package com.jalderix.nitro.sound;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function1;

public final class SoundArgumentStep implements Runnable {
    /**
     * a is the selector, b the HybridSound acted on, and c the argument whose type a decides.
     */
    public final Object c;
    public final int a;
    public final HybridSound b;

    public SoundArgumentStep(HybridSound hybridSound, Object obj, int i) {
        this.a = i;
        this.b = hybridSound;
        this.c = obj;
    }

    @Override
    public final void run() {
        // The cast of c depends on the selector: 0 needs a MediaPlayer, any other value a
        // Function1, else run throws ClassCastException.
        switch (this.a) {
            case 0:
                HybridSound.onPrepared(this.b, (MediaPlayer) this.c);
                return;
            default:
                HybridSound.setPlayBackListener(this.b, (Function1) this.c);
                return;
        }
    }
}
