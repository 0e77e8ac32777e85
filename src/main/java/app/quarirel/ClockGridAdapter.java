/*
 * Shows a list of model.ClockItem entries as image rows in a RecyclerView. onCreateViewHolder
 * inflates clock_items and finds its clock ImageView once per holder. onBindViewHolder then loads
 * the entry's imageRes into that view with Glide and attaches a GridClickListener built from this
 * adapter and the bound position.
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

public final class ClockGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list itself is stored, not a copy, so its size drives getItemCount. Each
     * element must be a model.ClockItem, or the cast in onBindViewHolder fails.
     */
    public final ArrayList items;

    public ClockGridAdapter(Context context, ArrayList<model.ClockItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent's context applies its theme, and attachToRoot is false because
        // RecyclerView adds the row itself.
        return new GridViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_items, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast to GridViewHolder holds only while onCreateViewHolder builds that type. The
        // listener keeps the position from this bind and is replaced on rebind.
        Glide.with(this.context).load(((model.ClockItem) this.items.get(position)).imageRes).into(((GridViewHolder) holder).thumbnail);
        ((GridViewHolder) holder).thumbnail.setOnClickListener(new GridClickListener(this, position));
    }

    public final class GridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public GridViewHolder(View view) {
            super(view);
            // The ImageView is looked up once here, so a rebind reuses it without another
            // findViewById.
            this.thumbnail = view.findViewById(R.id.clock);
        }
    }
}
