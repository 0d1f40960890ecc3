// Stand-in for an AppLovin task: hands its result to the listener.
package com.applovin.impl;

public class d5_2 {
    public static void e(d5_2 task, r4_2 result, q4_2.a_2 listener) {
        listener.a(result);
    }
}
