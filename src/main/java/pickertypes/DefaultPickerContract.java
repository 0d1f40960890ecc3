/*
 * A stateless singleton whose private constructor makes INSTANCE the only object.
 */
package pickertypes;

/** The picker's default contract: the system photo picker. */
public final class DefaultPickerContract {
    public static final DefaultPickerContract INSTANCE = new DefaultPickerContract();

    private DefaultPickerContract() {}
}
