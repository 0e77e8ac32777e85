// Stand-in for AndroidX RecyclerView's LinearLayoutManager (androidx.recyclerview).
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Lays the items out one per row; the app asks for a vertical, unreversed list only.
 */
public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // Orientation and reverseLayout are ignored: always one vertical column.
        super(1);
    }
}
