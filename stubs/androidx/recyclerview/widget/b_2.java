// Stand-in for a library state holder: its handler (c), newest id (f) and the id delivered (g).
package androidx.recyclerview.widget;

import java.util.function.Consumer;

public class b_2 implements Consumer<Object> {
    public Object c;
    public Object f;
    public Object g;

    public b_2(Object c) {
        this.c = c;
    }

    @Override
    public void accept(Object value) {
        g = value;
    }
}
