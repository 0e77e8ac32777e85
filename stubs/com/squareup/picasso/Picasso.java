// Stand-in for Picasso (com.squareup.picasso).
package com.squareup.picasso;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads images into views: from the memory cache at once, else on the executor, delivered on
 * the main thread.
 */
public class Picasso {
    public static volatile Picasso singleton;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public final Context context;
    public final Dispatcher dispatcher;
    public final LruCache cache;
    public final RequestTransformer transformer;
    public final Stats stats;

    public Picasso(Context context, Dispatcher dispatcher, LruCache cache, RequestTransformer transformer, Stats stats) {
        this.context = context;
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
        this.stats = stats;
    }

    /**
     * Changes a request before it is run.
     */
    public interface RequestTransformer {
        RequestTransformer IDENTITY = new RequestTransformer() {
            @Override
            public Request.Builder transformRequest(Request.Builder request) {
                return request;
            }
        };

        Request.Builder transformRequest(Request.Builder request);
    }
}
