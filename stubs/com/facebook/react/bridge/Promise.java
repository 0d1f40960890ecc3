// Stand-in for React Native's Promise: how a module answers a JavaScript call.
package com.facebook.react.bridge;

public interface Promise {
    void resolve(Object value);

    void reject(String code, String message);

    void reject(String code, String message, Throwable throwable);

    /** Rejects with the one code as code and message. */
    default void reject(String code) {
        // React Native takes it as message only.
        reject(code, code);
    }
}
