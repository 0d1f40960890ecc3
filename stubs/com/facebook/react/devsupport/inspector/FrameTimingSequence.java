// Stand-in for React Native's FrameTimingSequence: one frame's timings for the inspector.
package com.facebook.react.devsupport.inspector;

public final class FrameTimingSequence {
    public final int id;
    public final long beginNanos;
    public final long endNanos;

    public FrameTimingSequence(int id, long beginNanos, long endNanos) {
        this.id = id;
        this.beginNanos = beginNanos;
        this.endNanos = endNanos;
    }
}
