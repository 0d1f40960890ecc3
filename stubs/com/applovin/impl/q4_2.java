// Stand-in for an AppLovin task manager; a_2 hears a task's result.
package com.applovin.impl;

public class q4_2 {
    public interface a_2 {
        void a(r4_2 result);
    }
}
