/*
 * Handles a tap on one background item in the list shown by BackgroundActivity. It saves two
 * integer preferences in the app's private shared preferences file, which is named after the
 * package, and then opens SetWallpaperActivity. The adapter gives access to the activity and its
 * preferences context. The view holder supplies the item's list position, which is read when the
 * click happens rather than when the row is bound.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.DigitalClock;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundItemClickListener implements View.OnClickListener {
    public final BackgroundActivity.BackgroundAdapter adapter;
    public final BackgroundActivity.BackgroundAdapter.BackgroundViewHolder viewHolder;

    public BackgroundItemClickListener(BackgroundActivity.BackgroundAdapter adapter, BackgroundActivity.BackgroundAdapter.BackgroundViewHolder backgroundViewHolder) {
        this.adapter = adapter;
        this.viewHolder = backgroundViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        BackgroundActivity.BackgroundAdapter backgroundAdapter = this.adapter;
        Context context = backgroundAdapter.outer.preferences.context;
        // Both writes use apply(), so they are queued and return at once. background_pref gets 2
        // whichever item is tapped; only the second write depends on the item.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("background_pref", 2).apply();
        BackgroundActivity backgroundActivity = backgroundAdapter.outer;
        RecyclerView.ViewHolder backgroundViewHolder = this.viewHolder;
        RecyclerView recyclerView = backgroundViewHolder.mOwnerRecyclerView;
        // -1 is stored when the holder's mOwnerRecyclerView is null.
        int position = recyclerView == null ? -1 : recyclerView.getAdapterPositionInRecyclerView(backgroundViewHolder);
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putInt("wallpaper_background_pref", position).apply();
        backgroundActivity.activity.startActivity(new Intent(backgroundActivity, SetWallpaperActivity.class));
    }
}
