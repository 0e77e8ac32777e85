// Stand-in for AndroidX RecyclerView's GridLayoutManager (androidx.recyclerview).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays the items out in a grid of spanCount columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        // Context ignored; only column count kept.
        super(spanCount);
    }
}
