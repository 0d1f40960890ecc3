// Stand-in for androidx's transition effect; o says whether it pops.
package androidx.fragment.app;

public class p_2 {
    public boolean o;
}
