// Stand-in for an AppLovin task whose listener b_2 runs on the given executor.
package com.applovin.impl;

import java.util.concurrent.Executor;

public class g4 {
    public interface b_2 {
        void a(g4 task);
    }

    public static void a(g4 task, Executor executor, b_2 listener) {
        executor.execute(() -> listener.a(task));
    }
}
