// Stand-in for Facebook's bolts TaskCompletionSource: how a task ended.
package com.facebook.bolts;

public class TaskCompletionSource<T> {
    public T result;
    public Exception error;
    public boolean cancelled;

    public void setResult(T value) {
        // Overwrites freely; bolts throws once already completed.
        result = value;
    }

    public void setError(Exception e) {
        error = e;
    }

    public void setCancelled() {
        cancelled = true;
    }
}
