/*
 * Supplies the modern category's grid: eight items, each linking a drawable resource with a clock
 * view class, placed in a ClockSelectionAdapter that the base fragment lays out in two columns.
 */
package fragments;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.clock.view.ClockFace10View;
import app.clock.view.ClockFace2View;
import app.clock.view.ClockFace3View;
import app.clock.view.ClockFace4View;
import app.clock.view.ClockFace6View;
import app.clock.view.ClockFace9View;
import app.clock.view.ModernClockFace1View;
import app.clock.view.NeonClockFace1View;

import app.quarirel.ClockSelectionAdapter;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

import model.ClockItem;

public class ModrenFragment extends ClockListFragment {

    @Override
    public RecyclerView.Adapter createAdapter(Context context) {
        ArrayList<ClockItem> items = new ArrayList<>();
        // Each item's place in the list fixes its cell and the position a tap reads back. The
        // wallpaper engine builds the class reflectively from its stored name through a Context
        // constructor.
        items.add(new ClockItem(R.drawable.modernclock1, ModernClockFace1View.class));
        items.add(new ClockItem(R.drawable.mclock2, ClockFace2View.class));
        items.add(new ClockItem(R.drawable.mclock3, ClockFace3View.class));
        items.add(new ClockItem(R.drawable.mclock4, ClockFace4View.class));
        items.add(new ClockItem(R.drawable.mclock6, ClockFace6View.class));
        items.add(new ClockItem(R.drawable.mclock9, ClockFace9View.class));
        items.add(new ClockItem(R.drawable.mclock10, ClockFace10View.class));
        items.add(new ClockItem(R.drawable.neonclock1, NeonClockFace1View.class));
        return new ClockSelectionAdapter(context, items);
    }
}
