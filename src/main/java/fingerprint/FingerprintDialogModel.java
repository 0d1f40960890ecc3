/*
 * A plain holder: the setters store any value, null included, and the fields can also be written
 * directly.
 */
package fingerprint;

/** The fingerprint dialog's state and help message. */
public class FingerprintDialogModel {
    public int dialogState;
    public String helpMessage;

    public void setDialogState(int state) {
        dialogState = state;
    }

    public void setHelpMessage(String message) {
        helpMessage = message;
    }
}
