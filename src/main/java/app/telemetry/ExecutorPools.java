/*
 * Lazily creates and shares two thread pools, one with five fixed threads and one with a single
 * thread, each built on its first request and reused afterwards. Both getters are synchronized on
 * the class, so concurrent first calls still create only one pool of each kind.
 */
package app.telemetry;

import util.StringDecoder;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorPools {
    public static final String logTag = StringDecoder.decode("");
    /**
     * Set once by getMultiThreadExecutor and never reset in this class.
     */
    public static volatile ThreadPoolExecutor multiThreadPool = null;
    public static volatile ThreadPoolExecutor singleThreadPool = null;

    static {
        new Handler(Looper.getMainLooper());
    }

    public ExecutorPools() {
    }

    public static synchronized ExecutorService getMultiThreadExecutor() {
        if (multiThreadPool == null) {
            int pid = android.os.Process.myPid();
            int thread = android.os.Process.myTid();
            // Logs the process and thread ids of the caller whose request creates the pool.
            StringDecoder.log(logTag, new Object[]{StringDecoder.decode("") + pid +
                    StringDecoder.decode("") + thread + StringDecoder.decode("")});
            // Core and maximum size are both 5 over an unbounded queue, so extra tasks wait in the
            // queue rather than starting more threads, and the zero keep-alive never applies.
            multiThreadPool = new ThreadPoolExecutor(5, 5, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue());
        }
        return multiThreadPool;
    }

    public static synchronized ExecutorService getSingleThreadExecutor() {
        if (singleThreadPool == null) {
            int pid = android.os.Process.myPid();
            int thread = android.os.Process.myTid();
            StringDecoder.log(logTag, new Object[]{StringDecoder.decode("") + pid +
                    StringDecoder.decode("") + thread + StringDecoder.decode("")});
            // One worker over an unbounded queue runs tasks one at a time in submission order.
            singleThreadPool = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue());
        }
        return singleThreadPool;
    }
}
