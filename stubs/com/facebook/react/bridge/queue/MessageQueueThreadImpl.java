// Stand-in for React Native's MessageQueueThreadImpl: the steps it runs on its queue's thread.
package com.facebook.react.bridge.queue;

import android.os.Looper;
import com.facebook.react.common.futures.SimpleSettableFuture;
import java.util.concurrent.Callable;

public class MessageQueueThreadImpl {
    public static final Companion Companion = new Companion();

    /** Calls the callable and settles the future with its result or its error. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void a(SimpleSettableFuture future, Callable callable) {
        try {
            future.set(callable.call());
        } catch (Exception e) {
            future.setException(e);
        }
    }

    public static final class Companion {
        /** Gives the future this thread's looper, preparing one when the thread has none. */
        @SuppressWarnings("unchecked")
        public void a(SimpleSettableFuture future) {
            if (Looper.myLooper() == null) Looper.prepare();
            future.set(Looper.myLooper());
        }
    }
}
