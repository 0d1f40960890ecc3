// Stand-in for React Native's SimpleSettableFuture: a future that is set once, with a value or an error.
package com.facebook.react.common.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SimpleSettableFuture<T> implements Future<T> {
    private final CountDownLatch done = new CountDownLatch(1);
    private T result;
    private Exception exception;

    /**
     * A second set or setException here overwrites the first result, whereas React Native's class
     * throws once a result has been set.
     */
    public void set(T value) {
        result = value;
        done.countDown();
    }

    public void setException(Exception e) {
        exception = e;
        done.countDown();
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return done.getCount() == 0;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        done.await();
        if (exception != null) throw new ExecutionException(exception);
        return result;
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!done.await(timeout, unit)) throw new TimeoutException();
        return get();
    }
}
