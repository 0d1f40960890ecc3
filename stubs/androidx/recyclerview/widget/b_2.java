// Stand-in for an AndroidX helper that a player keeps its audio session in: a handler and the id.
package androidx.recyclerview.widget;

public class b_2 {
    public Object c;
    public Object f;
}
