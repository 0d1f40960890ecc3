// Stand-in for React Native's ReactHostImpl: the member that sends frame timings to the inspector.
package com.facebook.react.runtime;

import com.facebook.react.devsupport.inspector.FrameTimingSequence;
import kotlin.Unit;

public final class ReactHostImpl {
    private ReactHostImpl() {}

    public static Unit E(ReactHostInspectorTarget target, FrameTimingSequence sequence) {
        target.frameTimings.add(sequence);
        return Unit.INSTANCE;
    }
}
