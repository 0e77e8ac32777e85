/*
 * Presents model.ClockItem entries as clock_items rows in a RecyclerView. onCreateViewHolder
 * builds a SelectionViewHolder that finds the clock ImageView once. onBindViewHolder has Glide
 * load the entry's imageRes into it and attaches a SelectionClickListener made from this adapter
 * and the position being bound.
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

public final class ClockSelectionAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The list reference from the constructor is used directly. Its size is the item count, and
     * each element must be a model.ClockItem for the bind cast to succeed.
     */
    public final ArrayList items;

    public ClockSelectionAdapter(Context context, ArrayList<model.ClockItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot leaves adding the row to RecyclerView.
        return new SelectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_items, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only SelectionViewHolder instances come from onCreateViewHolder, which keeps the cast
        // valid. A fresh listener with this bind's position replaces any earlier one on a reused
        // holder.
        Glide.with(this.context).load(((model.ClockItem) this.items.get(position)).imageRes).into(((SelectionViewHolder) holder).thumbnail);
        ((SelectionViewHolder) holder).thumbnail.setOnClickListener(new SelectionClickListener(this, position));
    }

    public final class SelectionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public SelectionViewHolder(View view) {
            super(view);
            // Caching the ImageView in the holder spares a lookup on each rebind.
            this.thumbnail = view.findViewById(R.id.clock);
        }
    }
}
