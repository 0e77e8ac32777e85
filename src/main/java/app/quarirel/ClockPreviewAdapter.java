/*
 * Shows model.ClockItem entries as image rows in a RecyclerView using the clock_items layout. Each
 * holder caches its clock ImageView. On every bind, Glide loads the entry's imageRes into that
 * view and a PreviewClickListener is attached with this adapter and the bound position.
 */
package app.quarirel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

public final class ClockPreviewAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The passed list is kept as is, so later changes to it change getItemCount; every element is
     * read as model.ClockItem.
     */
    public final ArrayList items;

    public ClockPreviewAdapter(Context context, ArrayList<model.ClockItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is not attached here; RecyclerView adds it to the parent itself.
        return new PreviewViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_items, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to PreviewViewHolder holds because onCreateViewHolder is the only source of
        // holders. Each bind sets a new listener carrying this position, replacing one left from a
        // holder's earlier use.
        Glide.with(this.context).load(((model.ClockItem) this.items.get(position)).imageRes).into(((PreviewViewHolder) holder).thumbnail);
        ((PreviewViewHolder) holder).thumbnail.setOnClickListener(new PreviewClickListener(this, position));
    }

    public final class PreviewViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public PreviewViewHolder(View view) {
            super(view);
            // findViewById runs once per holder rather than on every bind.
            this.thumbnail = view.findViewById(R.id.clock);
        }
    }
}
