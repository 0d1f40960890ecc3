// Stand-in for androidx.biometric's BiometricPrompt, a device: it shows until the caller answers
// with a success, a failed attempt or an error code.
package androidx.biometric;

import a.a_2;
import s.j_2;

public class BiometricPrompt {
    private static volatile BiometricPrompt showing;
    private final a_2 callback;
    private String title;
    private int allowedAuthenticators;

    public BiometricPrompt(a_2 callback) {
        this.callback = callback;
    }

    /** The prompt on screen, or null. */
    public static BiometricPrompt showing() {
        return showing;
    }

    /**
     * Only records the title and authenticators and marks this prompt as showing, while androidx's
     * authenticate takes a PromptInfo and shows a dialog.
     */
    public void authenticate(String title, int allowedAuthenticators) {
        this.title = title;
        this.allowedAuthenticators = allowedAuthenticators;
        showing = this;
    }

    public String getTitle() {
        return title;
    }

    public int getAllowedAuthenticators() {
        return allowedAuthenticators;
    }

    public void succeed(int authenticationType) {
        showing = null;
        callback.F(new j_2(authenticationType));
    }

    /** A biometric that was not recognized; the prompt stays. */
    public void fail() {
        callback.E();
    }

    public void error(int errorCode, CharSequence errString) {
        showing = null;
        callback.D(errorCode, errString);
    }
}
