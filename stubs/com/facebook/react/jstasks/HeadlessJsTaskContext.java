// Stand-in for React Native's HeadlessJsTaskContext: keeps the headless JS tasks it runs, by id.
package com.facebook.react.jstasks;

import java.util.HashMap;
import java.util.Map;

public class HeadlessJsTaskContext {
    public final Map<Integer, HeadlessJsTaskConfig> activeTasks = new HashMap<>();

    public static void b(HeadlessJsTaskContext context, HeadlessJsTaskConfig config, int taskId) {
        context.activeTasks.put(taskId, config);
    }
}
