package com.jalderix.nitro.sound;

public final class f_2 implements Runnable {
    public final int a;
    public final HybridSound b;

    public f_2(HybridSound hybridSound, int i) {
        this.a = i;
        this.b = hybridSound;
    }

    @Override
    public final void run() {
        // Each selector value maps to one HybridSound callback run on whichever thread executes
        // this Runnable; values 0 to 5 are fixed, anything else runs the startPlayTimer callback.
        switch (this.a) {
            case 0:
                HybridSound$startPlayer$1.c(this.b);
                return;
            case 1:
                HybridSound$startRecorder$1.a(this.b);
                return;
            case 2:
                HybridSound$stopPlayer$1.a(this.b);
                return;
            case 3:
                HybridSound$stopPlayer$1.b(this.b);
                return;
            case 4:
                HybridSound$stopRecorder$1.a(this.b);
                return;
            case 5:
                HybridSound.e(this.b);
                return;
            default:
                HybridSound$startPlayTimer$1.a(this.b);
                return;
        }
    }
}
