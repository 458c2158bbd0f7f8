// Stand-in for Universal Image Loader's ImageLoaderConfiguration (and its Builder) under the shrunk
// names the app uses. The app only configures the loader; nothing loads images through it.
package com.b.a.b;

import android.content.Context;

public class d_2 {
    final int threadPriority;
    final boolean denyCacheImageMultipleSizesInMemory;
    final com.b.a.a.a.b.c_2 fileNameGenerator;
    final com.b.a.b.a.b_2 processingType;
    final boolean writeDebugLogs;

    d_2(a_2 builder) {
        threadPriority = builder.threadPriority;
        denyCacheImageMultipleSizesInMemory = builder.denyCacheImageMultipleSizesInMemory;
        fileNameGenerator = builder.fileNameGenerator;
        processingType = builder.processingType;
        writeDebugLogs = builder.writeDebugLogs;
    }

    public static class a_2 {
        private int threadPriority = Thread.NORM_PRIORITY;
        private boolean denyCacheImageMultipleSizesInMemory;
        private com.b.a.a.a.b.c_2 fileNameGenerator;
        private com.b.a.b.a.b_2 processingType = com.b.a.b.a.b_2.FIFO;
        private boolean writeDebugLogs;

        public a_2(Context context) {
        }

        /** threadPriority(int) */
        public a_2 a(int priority) {
            threadPriority = priority;
            return this;
        }

        /** denyCacheImageMultipleSizesInMemory() */
        public a_2 a() {
            denyCacheImageMultipleSizesInMemory = true;
            return this;
        }

        /** diskCacheFileNameGenerator(FileNameGenerator) */
        public a_2 a(com.b.a.a.a.b.c_2 generator) {
            fileNameGenerator = generator;
            return this;
        }

        /** tasksProcessingOrder(QueueProcessingType) */
        public a_2 a(com.b.a.b.a.b_2 type) {
            processingType = type;
            return this;
        }

        /** writeDebugLogs() */
        public a_2 b() {
            writeDebugLogs = true;
            return this;
        }

        /** build() */
        public d_2 c() {
            return new d_2(this);
        }
    }
}
