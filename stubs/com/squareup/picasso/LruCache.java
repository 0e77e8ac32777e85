// Stand-in for Picasso's LruCache (com.squareup.picasso): a memory cache of bitmaps, sized by bytes.
package com.squareup.picasso;

import android.content.Context;
import android.graphics.Bitmap;

public class LruCache {
    public final android.util.LruCache<String, Bitmap> map;

    public LruCache(Context context) {
        // The library divides the memory class, not maxMemory, by seven.
        int maxBytes = (int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 7);
        map = new android.util.LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return map.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        map.put(key, bitmap);
    }
}
