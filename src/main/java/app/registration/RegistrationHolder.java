/*
 * Records which owner registered which listener with which registrar; owner and registrar may be
 * different registrars, and released starts false.
 */
package app.registration;

/** One listener's registration with a registrar, kept in its owner's holders until released. */
public class RegistrationHolder {
    public final Registrar owner;
    public final Registrar registrar;
    public final Object listener;
    public boolean released;

    public RegistrationHolder(Registrar owner, Registrar registrar, Object listener) {
        this.owner = owner;
        this.registrar = registrar;
        this.listener = listener;
    }
}
