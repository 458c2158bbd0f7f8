/*
 * Downloads a URL into a file in parallel: start runs a thread that reads the size with a HEAD
 * request and sizes the file, then starts threadCount workers that each fetch one byte range and
 * write it at its offset. Workers add to the shared downloaded counter and post PROGRESS, and the
 * receiver reads getDownloaded and getTotal for the numbers.
 */
package com.selnodor.eco.download;

import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads a URL to a file on its own threads, each taking one part of the file, and tells the
 * handler: 1 started (the size is known), 2 progress, 3 done, 4 failed.
 */
public class DownloadTask {
    public static final int STARTED = 1;
    public static final int PROGRESS = 2;
    public static final int DONE = 3;
    public static final int FAILED = 4;

    private final String url;
    private final Handler handler;
    private final int threadCount;
    private final String path;
    private final AtomicLong downloaded = new AtomicLong();
    private volatile long total;

    public DownloadTask(String url, Handler handler, int threadCount, String path) {
        this.url = url;
        this.handler = handler;
        this.threadCount = Math.max(1, threadCount);
        this.path = path;
    }

    public long getDownloaded() {
        return downloaded.get();
    }

    public long getTotal() {
        return total;
    }

    public void start() {
        new Thread(this::run, "download").start();
    }

    private void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("HEAD");
            // A non-200 answer, or a length that is unknown or zero, ends in FAILED before the
            // file is touched.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK || connection.getContentLengthLong() <= 0) {
                throw new IOException("cannot download " + url + ": " + connection.getResponseCode());
            }
            total = connection.getContentLengthLong();
            connection.disconnect();
            try (RandomAccessFile file = new RandomAccessFile(path, "rw")) {
                // Pre-sizes the file so each worker can seek to its own offset and write
                // independently.
                file.setLength(total);
            }
            handler.sendEmptyMessage(STARTED);
            // Ceiling division: a total of 10 over 3 threads gives part 4 and the ranges 0-3, 4-7
            // and 8-9, the last one cut short by the min below.
            long part = (total + threadCount - 1) / threadCount;
            AtomicInteger running = new AtomicInteger(threadCount);
            for (int i = 0; i < threadCount; i++) {
                long from = i * part;
                long to = Math.min(total, from + part) - 1;
                new Thread(() -> {
                    try {
                        downloadPart(from, to);
                        if (running.decrementAndGet() == 0) {
                            // The last part to finish sends the final message, and it is DONE only
                            // when every byte was counted.
                            handler.sendEmptyMessage(downloaded.get() == total ? DONE : FAILED);
                        }
                    } catch (IOException e) {
                        // Pushing the counter to minus threadCount keeps the parts still running
                        // from ever bringing it to zero, so no DONE follows a failure.
                        running.set(-threadCount);
                        handler.sendEmptyMessage(FAILED);
                    }
                }, "download-" + i).start();
            }
        } catch (IOException e) {
            handler.sendEmptyMessage(FAILED);
        }
    }

    private void downloadPart(long from, long to) throws IOException {
        // More threads than bytes leaves empty ranges: a total of 3 over 4 threads gives part 1,
        // and the fourth range runs from 3 to 2, so nothing is fetched for it.
        if (from > to) {
            return;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestProperty("Range", "bytes=" + from + "-" + to);
        try (InputStream in = connection.getInputStream(); RandomAccessFile file = new RandomAccessFile(path, "rw")) {
            // A 200 instead of 206 means the server sent the whole file, so the bytes before this
            // part are skipped.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK && from > 0) {
                in.skip(from);
            }
            file.seek(from);
            byte[] buffer = new byte[8192];
            long left = to - from + 1;
            int read;
            // Each read is capped at the bytes still owed, so a whole-file answer cannot write
            // past this part's end.
            while (left > 0 && (read = in.read(buffer, 0, (int) Math.min(buffer.length, left))) != -1) {
                file.write(buffer, 0, read);
                left -= read;
                downloaded.addAndGet(read);
                handler.sendEmptyMessage(PROGRESS);
            }
            if (left > 0) {
                throw new IOException("download of " + url + " ended early");
            }
        } finally {
            connection.disconnect();
        }
    }
}
