/*
 * Runs queued f objects one at a time on its own background thread, which has a prepared Looper.
 * a(f) enqueues under a lock on the queue, a() starts the thread if it is not alive, and run()
 * blocks on take() and calls each item's c() in arrival order.
 */
package com.raizlabs.android.dbflow.e.a.a;

import android.os.Looper;
import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Description: Handles the {@link f}
 */
public class b_2 extends Thread implements d_2 {

    /**
     * If true, the {@link #run()} method will stop
     */
    private boolean b = false;

    /**
     * The synchronized queue that holds transactions
     */
    private final LinkedBlockingQueue<f> a = new LinkedBlockingQueue<>();

    public b_2(String name) {
        super(name);
    }

    @Override
    public void a() {
        // Locking on this makes the isAlive() check and start() one step, so two concurrent calls
        // cannot both reach start().
        synchronized (this) {
            if (!isAlive()) {
                try {
                    start();
                } catch (IllegalThreadStateException ise) {
                    // A thread that has already ended is not alive but cannot be restarted, so
                    // start() throws; the exception goes to e.a instead of propagating.
                    com.raizlabs.android.dbflow.config.e.a(com.raizlabs.android.dbflow.config.e.a_2.E, ise);
                }
            }
        }
    }

    @Override
    public void a(f transaction) {
        synchronized (a) {
            // The check and the add share the queue lock, so the same transaction object is not
            // queued twice.
            if (!a.contains(transaction)) {
                a.add(transaction);
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();

        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            f transaction;
            try {
                // Fetch a request and block until one is available
                transaction = a.take();
            } catch (InterruptedException e) {
                // Check condition and re-contest if necessary
                synchronized (this) {
                    if (b) {
                        synchronized (a) {
                            a.clear();
                        }
                        return;
                    }
                }
                continue;
            }

            if (!b) {
                transaction.c();
            }
        }
    }

}
