// Stand-in for Picasso's Dispatcher (com.squareup.picasso).
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Runs requests: a cached bitmap is shown at once; otherwise the executor loads and resizes it
 * and the handler hands it to the view, unless the view has been given another request since.
 */
public class Dispatcher {
    public final Context context;
    public final ExecutorService service;
    public final Handler handler;
    public final OkHttp3Downloader downloader;
    public final LruCache cache;
    public final Stats stats;
    public final Map<ImageView, String> targets = new WeakHashMap<>();

    public Dispatcher(Context context, ExecutorService service, Handler handler, OkHttp3Downloader downloader, LruCache cache, Stats stats) {
        this.context = context;
        this.service = service;
        this.handler = handler;
        this.downloader = downloader;
        this.cache = cache;
        this.stats = stats;
    }

    public void dispatch(final Request.Builder request, final ImageView target) {
        final String key = request.key();
        Bitmap cached = cache.get(key);
        if (cached != null) {
            stats.hits++;
            targets.remove(target);
            target.setImageBitmap(cached);
            return;
        }
        stats.misses++;
        targets.put(target, key);
        // Each miss loads on its own; the library joins requests for the same key into one load.
        service.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(request);
                // A failed load is dropped silently and the placeholder stays; the library would
                // show its error image and call the error callback.
                if (bitmap == null) {
                    return;
                }
                cache.put(key, bitmap);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(targets.get(target))) {
                            targets.remove(target);
                            target.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    public Bitmap load(Request.Builder request) {
        try (InputStream in = downloader.load(request.uri)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null && request.targetWidth > 0 && request.targetHeight > 0) {
                bitmap = Bitmap.createScaledBitmap(bitmap, request.targetWidth, request.targetHeight, true);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
