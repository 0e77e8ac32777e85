/*
 * Supplies the animal category's grid: eight clock items, each pairing a preview drawable with the
 * view class the wallpaper will build, wrapped in a ClockGridAdapter.
 */
package fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import analogclock.ClockView1;
import analogclock.ClockView2;
import analogclock.ClockView3;
import analogclock.ClockView4;
import analogclock.ClockView6;
import analogclock.ClockView7;
import analogclock.ClockView9;
import analogclock.NeonClockView;

import app.quarirel.ClockGridAdapter;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import model.ClockItem;

public class AnimalFragment extends ClockListFragment {

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        ArrayList<ClockItem> items = new ArrayList<>();
        // List order is the grid order and the index a tap resolves. With two columns, the eight
        // items fill four rows. ClockWallpaperService later builds each class by name, so each
        // needs a Context constructor.
        items.add(new ClockItem(R.drawable.animclock1, ClockView1.class));
        items.add(new ClockItem(R.drawable.animclock2, ClockView2.class));
        items.add(new ClockItem(R.drawable.animclock3, ClockView3.class));
        items.add(new ClockItem(R.drawable.animclock4, ClockView4.class));
        items.add(new ClockItem(R.drawable.animclock6, ClockView6.class));
        items.add(new ClockItem(R.drawable.anim7clock, ClockView7.class));
        items.add(new ClockItem(R.drawable.mclock9, ClockView9.class));
        items.add(new ClockItem(R.drawable.animclock5, NeonClockView.class));
        return new ClockGridAdapter(context, items);
    }
}
