// Stand-in for React Native's MessageQueueThreadImpl: hands a thread's looper or a call's result to a future.
package com.facebook.react.bridge.queue;

import android.os.Looper;
import com.facebook.react.common.futures.SimpleSettableFuture;
import java.util.concurrent.Callable;

public class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    public static <T> void a(SimpleSettableFuture<? super T> future, Callable<? extends T> callable) {
        try {
            future.set(callable.call());
        } catch (Exception e) {
            future.setException(e);
        }
    }

    public static final class Companion {
        /** Prepares the current thread's looper and hands it to the future. */
        public void a(SimpleSettableFuture<Looper> future) {
            if (Looper.myLooper() == null) Looper.prepare();
            future.set(Looper.myLooper());
        }
    }
}
