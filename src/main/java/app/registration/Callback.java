/*
 * A single-method interface, so a lambda can take the result.
 */
package app.registration;

/** Receives the result of a registration, or null when there is none. */
public interface Callback {
    void onResult(Object result);
}
