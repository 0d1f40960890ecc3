// Stand-in for the biometric library's prompt callback: success (F), error (D) and failed attempt (E).
package a;

import s.j_2;

public abstract class a_2 {
    public final int kind;

    protected a_2(int kind) {
        this.kind = kind;
    }

    public abstract void F(j_2 result);

    public abstract void D(int errorCode, CharSequence errString);

    public abstract void E();
}
