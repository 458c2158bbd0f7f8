// Stand-in for Universal Image Loader's QueueProcessingType under the shrunk name the app uses.
package com.b.a.b.a;

public enum b_2 { FIFO, LIFO }
