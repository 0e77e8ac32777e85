/*
 * Fills a RecyclerView with one row per clock style. Each row shows sample text in that style's
 * font asset, at a size scaled for that style. When a row is tapped, its style goes to a
 * ClockStyleClickListener built with this adapter's listener. The adapter reads the list it was
 * given on every count and every bind.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.WallpaperSelection;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;
import java.util.List;

public final class ClockStyleAdapter extends RecyclerView.Adapter {
    /**
     * Static, so all adapter instances share it, and each constructor overwrites it with the
     * application context. Binding uses it to reach the assets.
     */
    public static Context context;
    public final ClockSelectionListener listener;
    public final List<WallpaperSelection> styles;

    public static final class ClockStyleViewHolder extends RecyclerView.ViewHolder {
        public final TextView clockText;
        public final RelativeLayout clockLayout;
        public final float[] textScales;

        public ClockStyleViewHolder(View view) {
            super(view);
            // Twenty scale factors, looked up with a style's index minus one, so indices must run
            // from 1 to 20. For example, index 5 reads entry 4, 0.65, which gives 0.65 × 45 =
            // 29.25 sp.
            this.textScales = new float[]{1.0f, 1.0f, 0.9f, 0.95f, 0.65f, 0.85f, 0.7f, 0.7f, 0.75f, 0.95f, 0.95f, 0.65f, 0.6f, 0.75f, 1.2f, 0.8f, 0.55f, 0.85f, 0.85f, 0.8f};
            this.clockText = view.findViewById(R.id.txtClock);
            this.clockLayout = view.findViewById(R.id.layoutClock);
        }
    }

    public interface ClockSelectionListener {
    }

    /**
     * The ArrayList passed in becomes the style list itself, so later changes to it change what
     * the adapter counts and binds.
     */
    public ClockStyleAdapter(Context activityContext, ArrayList styles, ClockSelectionHandler handler) {
        context = activityContext.getApplicationContext();
        this.styles = styles;
        this.listener = handler;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClockStyleViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_clockstyle, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.styles.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ClockStyleViewHolder clockStyleViewHolder = (ClockStyleViewHolder) viewHolder;
        WallpaperSelection wallpaperSelection = this.styles.get(position);
        // The font is created from assets again on every bind, with nothing cached between rows.
        clockStyleViewHolder.clockText.setTypeface(Typeface.createFromAsset(context.getAssets(), "style/" + wallpaperSelection.photoUri + ".ttf"));
        // The base size is 45 sp, scaled per style.
        clockStyleViewHolder.clockText.setTextSize(TypedValue.COMPLEX_UNIT_SP, clockStyleViewHolder.textScales[wallpaperSelection.index - 1] * 45.0f);
        // A fresh listener is attached on each bind, so a recycled row always reports the style it
        // currently shows.
        clockStyleViewHolder.clockLayout.setOnClickListener(new ClockStyleClickListener(this.listener, wallpaperSelection));
    }
}
