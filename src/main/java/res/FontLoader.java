/*
 * Resolves a font resource id to a Typeface through a cache keyed by resource id that the whole
 * process shares. On a cache miss it loads from resources, unless the caller asked for cached
 * results only. Reads and writes of the cache synchronize on the cache itself, but the load runs
 * outside the lock, so two threads can both load the same font and the later put replaces the
 * earlier one. The result goes to the return value and also to an optional callback.
 */
package res;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

/**
 * Loads font resources and keeps each loaded typeface for later cached-only requests.
 */
public final class FontLoader {
    public static final SparseArray<Typeface> cache = new SparseArray<>();

    public static Typeface getFont(Context context, int resId) {
        return loadFont(context, resId, new TypedValue(), Typeface.NORMAL, null, false, false);
    }

    /**
     * The typeface, or null where it isn't loaded (cached only) or can't be; the callback hears
     * either. A missing resource throws Resources.NotFoundException.
     */
    public static Typeface loadFont(Context context, int resId, TypedValue value, int style, LoadCallback callback,
                                    boolean isRequestFromLayoutInflator, boolean isCachedOnly) {
        // Fills value with the resolved resource data. This call runs before the cache is checked,
        // so an unknown id throws even when nothing would be loaded.
        context.getResources().getValue(resId, value, true);
        Typeface typeface;
        synchronized (cache) {
            typeface = cache.get(resId);
        }
        if (typeface == null && !isCachedOnly) {
            try {
                typeface = context.getResources().getFont(resId);
            } catch (RuntimeException e) {
                typeface = null;
            }
            if (typeface != null) {
                synchronized (cache) {
                    cache.put(resId, typeface);
                }
            }
        }
        if (callback != null) {
            if (typeface != null) {
                callback.onLoaded(typeface);
            } else if (!isCachedOnly) {
                callback.dispatchFailure(-3);
            }
        }
        return typeface;
    }

    public abstract static class LoadCallback {
        public abstract void onFailed(int reason);

        public abstract void onLoaded(Typeface typeface);

        /**
         * This method is final, so every failure passes through onFailed with the reason
         * unchanged.
         */
        public final void dispatchFailure(int reason) {
            onFailed(reason);
        }
    }
}
