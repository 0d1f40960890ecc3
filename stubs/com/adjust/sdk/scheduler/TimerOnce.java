// Stand-in for the Adjust SDK's one-shot timer: its name, logger, command and the task waiting to fire.
package com.adjust.sdk.scheduler;

import com.adjust.sdk.Logger;
import java.util.concurrent.Future;

public class TimerOnce {
    public final Logger logger = new Logger();
    public final String name;
    public final Runnable command;
    public Future<?> waitingTask;

    public TimerOnce(Runnable command, String name) {
        this.command = command;
        this.name = name;
    }
}
