// Stand-in for an AppLovin request queue: keeps the task of each request.
package com.applovin.impl;

import java.util.HashMap;
import java.util.Map;

public class r1_2 {
    public final Map<b_2, g4> tasks = new HashMap<>();

    public static void o(r1_2 queue, b_2 request, g4 task) {
        queue.tasks.put(request, task);
    }
}
