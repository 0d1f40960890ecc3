/*
 * unregister removes only the first equal listener and leaves holders untouched, for their owner
 * to manage.
 */
package app.registration;

import java.util.ArrayList;
import java.util.List;

/** Keeps registered listeners and the holders that registered them. */
public class Registrar {
    public final List<Object> listeners = new ArrayList<>();
    public final List<RegistrationHolder> holders = new ArrayList<>();

    public void unregister(Object listener) {
        listeners.remove(listener);
    }
}
