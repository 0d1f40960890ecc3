// Stand-in for the Adjust SDK's repeating timer: its name, logger and command.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.Logger;

public class TimerCycle {
    public final Logger logger = new Logger();
    public final String name;
    public final Runnable command;

    public TimerCycle(Runnable command, String name) {
        this.command = command;
        this.name = name;
    }
}
