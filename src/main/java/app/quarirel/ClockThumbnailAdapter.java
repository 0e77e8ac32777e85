/*
 * Binds model.ClockItem entries to clock_items rows in a RecyclerView. Each ThumbnailViewHolder
 * keeps the row's clock ImageView. On bind, Glide loads the entry's imageRes into it, and a
 * ThumbnailClickListener holding this adapter and the bound position is set as its click listener.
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

public final class ClockThumbnailAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The constructor's list is held by reference. getItemCount follows its size, and
     * onBindViewHolder casts each element to model.ClockItem.
     */
    public final ArrayList items;

    public ClockThumbnailAdapter(Context context, ArrayList<model.ClockItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches the inflated row, hence attachToRoot false; the parent's context
        // supplies the theme.
        return new ThumbnailViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.clock_items, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder cast depends on onCreateViewHolder creating only ThumbnailViewHolder. The
        // click listener captures this bind's position and is replaced whenever the holder is
        // bound again.
        Glide.with(this.context).load(((model.ClockItem) this.items.get(position)).imageRes).into(((ThumbnailViewHolder) holder).thumbnail);
        ((ThumbnailViewHolder) holder).thumbnail.setOnClickListener(new ThumbnailClickListener(this, position));
    }

    public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            // The ImageView is found once when the holder is built and reused across binds.
            this.thumbnail = view.findViewById(R.id.clock);
        }
    }
}
