// Stand-in for AndroidX RecyclerView's GridLayoutManager (androidx.recyclerview).
package androidx.recyclerview.widget;

/**
 * Lays the items out in a grid of two columns.
 */
public class GridLayoutManager extends RecyclerView.LayoutManager {

    public GridLayoutManager() {
        super(2);
    }
}
