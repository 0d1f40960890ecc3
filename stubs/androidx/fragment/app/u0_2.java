// Stand-in for androidx's FragmentTransition: a is the transition implementation.
package androidx.fragment.app;

public class u0_2 {
    public static final B0_2 a = new B0_2();
}
