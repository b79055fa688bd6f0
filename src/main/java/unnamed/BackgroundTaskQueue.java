/*
 * Runs queued tasks one at a time on a single daemon worker thread. getInstance creates and starts
 * the thread once; enqueue adds a task and wakes the worker, which polls under the queue's
 * monitor, waits when the queue is empty, and prints any runtime exception from a task so the loop
 * keeps going.
 */
package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class BackgroundTaskQueue extends Thread {
    private static volatile BackgroundTaskQueue instance;

    public interface Task {
        void run();
    }

    private ConcurrentLinkedQueue<Task> taskQueue = new ConcurrentLinkedQueue();
    private static Object LOCK = new Object();

    private BackgroundTaskQueue() {
    }

    @Override
    public final void run() {
        while (true) {
            synchronized (this.taskQueue) {
                if (this.taskQueue.isEmpty()) {
                    try {
                        // With no notify, the wait ends after 5000 ms and the loop checks the
                        // queue again; an interrupt is printed and the loop continues.
                        this.taskQueue.wait(5000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    Task task = taskQueue.poll();
                    if (task != null) {
                        try {
                            task.run();
                        } catch (RuntimeException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    public final void enqueue(Task task) {
        synchronized (this.taskQueue) {
            this.taskQueue.offer(task);
            this.taskQueue.notifyAll();
        }

        // For an instance from getInstance the thread is already started, so this start is
        // skipped.
        if (this.getState() == Thread.State.NEW) {
            this.start();
        }
    }

    public static BackgroundTaskQueue getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    BackgroundTaskQueue queue = new BackgroundTaskQueue();
                    queue.setDaemon(true);
                    queue.start();
                    instance = queue;
                }
            }
        }

        return instance;
    }

}
