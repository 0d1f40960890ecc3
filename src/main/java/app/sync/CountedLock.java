/*
 * Shares lock between the thread that finishes and the threads that wait: completePending sets
 * completed under lock and calls notifyAll, so a thread in lock.wait() wakes and can read the
 * flag.
 */
package app.sync;

/** Counts pending work under lock; the work completes when the count falls to 0. */
public class CountedLock {
    public final Object lock = new Object();
    public long pendingCount;
    public boolean shutDown;
    public Throwable pendingError;
    public boolean completed;

    public CountedLock(long pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void completePending() {
        synchronized (lock) {
            completed = true;
            lock.notifyAll();
        }
    }
}
