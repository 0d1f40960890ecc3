// Stand-in for kotlinx.coroutines' debug probes: the member that reads a coroutine owner's state.
package kotlinx.coroutines.debug.internal;

public final class DebugProbesImpl {
    private DebugProbesImpl() {}

    public static String b(CoroutineOwner owner) {
        return owner.state;
    }

    public static final class CoroutineOwner {
        public final String state;

        public CoroutineOwner(String state) {
            this.state = state;
        }
    }
}
