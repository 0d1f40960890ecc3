// Stand-in for kotlinx.coroutines' future bridge: fails a future with a coroutine's error.
package kotlinx.coroutines.future;

import java.util.concurrent.CompletableFuture;

public final class FutureKt {
    private FutureKt() {}

    public static boolean a(CompletableFuture<?> future, Throwable error) {
        return future.completeExceptionally(error);
    }
}
