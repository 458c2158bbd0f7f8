/*
 * start records a baseline of the app's received bytes and schedules measure on the handler;
 * measure reports the rate since the last sample and reschedules itself until stop sets running
 * false and removes the pending run.
 */
package com.selnodor.eco.utils;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * Measures the app's download rate every interval and sends it to the handler as message 1,
 * in kb/s (a float).
 */
public class BandwidthMonitor {
    public static final int RATE = 1;

    private final Handler handler;
    private final long intervalMs;
    private final int uid;
    /**
     * One Runnable instance, so removeCallbacks in stop matches what postDelayed queued.
     */
    private final Runnable measure = this::measure;
    private long lastBytes;
    private long lastTime;
    private boolean running;

    public BandwidthMonitor(Context context, Handler handler, int intervalMs) {
        this.handler = handler;
        this.intervalMs = intervalMs;
        this.uid = context.getApplicationInfo().uid;
    }

    public void start() {
        running = true;
        // getUidRxBytes gives a negative value when unsupported; clamping to 0 makes the rate read
        // 0.
        lastBytes = Math.max(0, TrafficStats.getUidRxBytes(uid));
        lastTime = SystemClock.elapsedRealtime();
        handler.postDelayed(measure, intervalMs);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(measure);
    }

    private void measure() {
        if (!running) {
            return;
        }
        long bytes = Math.max(0, TrafficStats.getUidRxBytes(uid));
        long now = SystemClock.elapsedRealtime();
        // Bytes times 1000 / 1024 over milliseconds: 512000 bytes in 1000 ms give 500 kB/s; the 1
        // ms floor avoids dividing by zero.
        float kbPerSecond = (bytes - lastBytes) * 1000f / 1024f / Math.max(1, now - lastTime);
        lastBytes = bytes;
        lastTime = now;
        handler.sendMessage(Message.obtain(handler, RATE, kbPerSecond));
        handler.postDelayed(measure, intervalMs);
    }
}
