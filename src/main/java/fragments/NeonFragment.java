/*
 * Supplies the neon category's grid: ten items linking preview drawables to clock view classes,
 * handed to a ClockThumbnailAdapter. With the base fragment's two columns, the ten items fill five
 * rows.
 */
package fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.clock2.Neon8ClockView;
import app.clock2.Neon9ClockView;
import app.clock2.NeonClockView1;
import app.clock2.NeonClockView10;
import app.clock2.NeonClockView2;
import app.clock2.NeonClockView3;
import app.clock2.NeonClockView4;
import app.clock2.NeonClockView5;
import app.clock2.NeonClockView6;
import app.clock2.NeonClockView7;

import app.quarirel.ClockThumbnailAdapter;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import model.ClockItem;

public class NeonFragment extends ClockListFragment {

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        ArrayList<ClockItem> items = new ArrayList<>();
        // List position decides the cell and the index a tap resolves. The chosen class is stored
        // by name and later built reflectively with a Context, so it needs that constructor.
        items.add(new ClockItem(R.drawable.neonclock1, NeonClockView1.class));
        items.add(new ClockItem(R.drawable.neonclock2, NeonClockView2.class));
        items.add(new ClockItem(R.drawable.neonclock3, NeonClockView3.class));
        items.add(new ClockItem(R.drawable.neonclock4, NeonClockView4.class));
        items.add(new ClockItem(R.drawable.neonclock5, NeonClockView5.class));
        items.add(new ClockItem(R.drawable.neonclock6, NeonClockView6.class));
        items.add(new ClockItem(R.drawable.neonn7, NeonClockView7.class));
        items.add(new ClockItem(R.drawable.neon8clock, Neon8ClockView.class));
        items.add(new ClockItem(R.drawable.neonclock9, Neon9ClockView.class));
        items.add(new ClockItem(R.drawable.neonclock10, NeonClockView10.class));
        return new ClockThumbnailAdapter(context, items);
    }
}
