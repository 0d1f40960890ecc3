// Stand-in for androidx's LiveData: a value posted from any thread (f) and set on the main one (h).
package androidx.lifecycle;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    /** Sets the value. */
    public void h(Object v) {
        value = v;
    }
}
