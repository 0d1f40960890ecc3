// Stand-in for kotlinx.coroutines' ExecutorCoroutineDispatcher: its context key's element lookup.
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public abstract class ExecutorCoroutineDispatcher extends CoroutineDispatcher {
    public static final class Key {
        private Key() {}

        /** The element's key. */
        public static CoroutineContext.Key<?> a(CoroutineContext.Element element) {
            return element.getKey();
        }
    }
}
