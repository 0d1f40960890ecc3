// Stand-in for an AndroidX helper that a player keeps its audio session in: a handler (c), the
// newest id (f) and the id last delivered to it on the handler's thread (g).
package androidx.recyclerview.widget;

import java.util.function.Consumer;

public class b_2 implements Consumer<Object> {
    public Object c;
    public Object f;
    public Object g;

    @Override
    public void accept(Object value) {
        g = value;
    }
}
