// Stand-in for Picasso's PicassoExecutorService (com.squareup.picasso): the threads that load images.
package com.squareup.picasso;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PicassoExecutorService extends ThreadPoolExecutor {

    public PicassoExecutorService() {
        // Fixed at three threads in arrival order; the library's queue orders by priority.
        super(3, 3, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
