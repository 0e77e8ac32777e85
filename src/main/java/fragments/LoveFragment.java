/*
 * Supplies the love category's grid: eight clock items, each pairing a preview drawable with the
 * view class the wallpaper will instantiate, placed in a ClockPreviewAdapter for the two-column
 * grid the base fragment builds.
 */
package fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import analogclock.views.LoveClockView1;
import analogclock.views.LoveClockView2;
import analogclock.views.LoveClockView3;
import analogclock.views.LoveClockView4;
import analogclock.views.LoveClockView5;
import analogclock.views.LoveClockView7;
import analogclock.views.LoveClockView8;
import analogclock.views.ModernClockView;

import app.quarirel.ClockPreviewAdapter;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import model.ClockItem;

public class LoveFragment extends ClockListFragment {

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        ArrayList<ClockItem> items = new ArrayList<>();
        // Index order here is both the grid order and the position a tap resolves. Each class is
        // stored by name and later built through its Context constructor, so it must have one.
        items.add(new ClockItem(R.drawable.loveclock1, LoveClockView1.class));
        items.add(new ClockItem(R.drawable.loveclock2, LoveClockView2.class));
        items.add(new ClockItem(R.drawable.loveclock3, LoveClockView3.class));
        items.add(new ClockItem(R.drawable.loveclock4, LoveClockView4.class));
        items.add(new ClockItem(R.drawable.loveclock5, LoveClockView5.class));
        items.add(new ClockItem(R.drawable.loveclock7, LoveClockView7.class));
        items.add(new ClockItem(R.drawable.loveclock7, LoveClockView8.class));
        items.add(new ClockItem(R.drawable.loveclock10, ModernClockView.class));
        return new ClockPreviewAdapter(context, items);
    }
}
