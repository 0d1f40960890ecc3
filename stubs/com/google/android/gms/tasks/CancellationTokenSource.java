// Stand-in for Play services' CancellationTokenSource: a cancel flag.
package com.google.android.gms.tasks;

public final class CancellationTokenSource {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancellationRequested() {
        return cancelled;
    }
}
