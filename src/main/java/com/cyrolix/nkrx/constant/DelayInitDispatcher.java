package com.cyrolix.nkrx.constant;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs start-up tasks on the main thread once it is idle, one task each idle pass, in the order
 * they were added, so that the first frame is not held up by them.
 */
public class DelayInitDispatcher {

    private final Queue<Runnable> tasks = new LinkedList<>();

    private final MessageQueue.IdleHandler idleHandler = () -> {
        Runnable task = tasks.poll();
        if (task != null) {
            task.run();
        }
        return !tasks.isEmpty();
    };

    public DelayInitDispatcher addTask(Runnable task) {
        tasks.add(task);
        return this;
    }

    public void start() {
        Looper.getMainLooper().getQueue().addIdleHandler(idleHandler);
    }
}
