// Stand-in for the emoji metadata table type: a table in a flat buffer, read through its vtable.
package androidx.core.view;

import java.nio.ByteBuffer;

public class N {
    /** Position of the table in the buffer. */
    public int a;
    public ByteBuffer d;

    public N(ByteBuffer buffer, int position) {
        d = buffer;
        a = position;
    }

    /** Offset of the field at vtableOffset from the table's start, or 0 when the table lacks it. */
    public int a(int vtableOffset) {
        int vtable = a - d.getInt(a);
        return vtableOffset < d.getShort(vtable) ? d.getShort(vtable + vtableOffset) : 0;
    }
}
