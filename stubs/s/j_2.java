// Stand-in for the biometric library's authentication result: b is the authentication type.
package s;

public final class j_2 {
    public final int b;

    public j_2(int authenticationType) {
        this.b = authenticationType;
    }
}
