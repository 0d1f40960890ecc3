// Stand-in for androidx's animation effect of a fragment operation (c.a_4).
package androidx.fragment.app;

public class f_2 {
    public final Info c;

    public f_2(G0_2 operation) {
        c = new Info(operation);
        operation.effects.add(this);
    }

    public static class Info {
        public final G0_2 a_4;

        Info(G0_2 operation) {
            a_4 = operation;
        }
    }
}
