// Stand-in for kotlinx.coroutines' Play-services task bridge: cancels the task's source when the coroutine ends.
package kotlinx.coroutines.tasks;

import com.google.android.gms.tasks.CancellationTokenSource;
import kotlin.Unit;

public final class TasksKt {
    private TasksKt() {}

    public static Unit c(CancellationTokenSource source, Throwable cause) {
        source.cancel();
        return Unit.INSTANCE;
    }
}
