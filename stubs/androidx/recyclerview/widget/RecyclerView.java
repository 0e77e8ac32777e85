// Stand-in for AndroidX RecyclerView (androidx.recyclerview); the platform's GridView does the work.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

/**
 * A scrolling list or grid of the adapter's items; the layout manager sets the column count.
 * Holders are made by the adapter, kept on their item views and bound again on reuse.
 */
public class RecyclerView extends GridView {
    public DefaultItemAnimator itemAnimator;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the column count is taken; AndroidX hands layout and scrolling to the manager.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        setNumColumns(layoutManager.columns);
    }

    public void setItemAnimator(DefaultItemAnimator itemAnimator) {
        // Only stored; nothing here runs it, unlike AndroidX, where it animates item changes.
        this.itemAnimator = itemAnimator;
    }

    public void setAdapter(final Adapter adapter) {
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder = convertView == null ? null : (ViewHolder) convertView.getTag();
                if (holder == null) {
                    // View type is always 0 here; AndroidX passes the adapter's getItemViewType.
                    holder = adapter.onCreateViewHolder(RecyclerView.this, 0);
                    holder.mOwnerRecyclerView = RecyclerView.this;
                    holder.itemView.setTag(holder);
                }
                adapter.onBindViewHolder(holder, position);
                return holder.itemView;
            }
        });
    }

    /**
     * The holder's adapter position, or -1 where it isn't shown.
     */
    public int getAdapterPositionInRecyclerView(ViewHolder holder) {
        return getPositionForView(holder.itemView);
    }

    public static class LayoutManager {
        public final int columns;

        public LayoutManager(int columns) {
            this.columns = columns;
        }
    }

    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public static class ViewHolder {
        public final View itemView;
        /**
         * The RecyclerView that shows this holder.
         */
        public RecyclerView mOwnerRecyclerView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
