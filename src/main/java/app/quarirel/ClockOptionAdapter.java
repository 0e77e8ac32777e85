/*
 * Supplies rows for an AdapterView over a list of model.BackgroundItem entries, with one row style
 * fixed for the whole adapter by the viewType given at construction. getCount and getItem read
 * straight from the stored list. getView inflates the row and applies the entry's resourceId to
 * it.
 */
package app.quarirel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock.CustomAnalogClockActivity;
import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.R;

import java.util.ArrayList;

/**
 * The row layout depends on viewType. 1 decodes a downsampled bitmap into bg_list_item, 2 uses
 * color_list_item, and any other value uses clock_list_item. Each row shows the entry's
 * resourceId.
 */
public final class ClockOptionAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<model.BackgroundItem> items;
    public final int viewType;

    /**
     * The raw list is stored unchecked, and getView reads each element as model.BackgroundItem, so
     * any other element type fails there with ClassCastException. The activity serves as the
     * context for inflation and resources.
     */
    public ClockOptionAdapter(ArrayList arrayList, int viewType, CustomAnalogClockActivity activity) {
        this.items = arrayList;
        this.context = activity;
        this.viewType = viewType;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so rows can only be told apart by position.
        return 0L;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View itemView;
        ArrayList<model.BackgroundItem> arrayList = this.items;
        Context context = this.context;
        int type = this.viewType;
        if (type == 1) {
            itemView = LayoutInflater.from(context).inflate(R.layout.bg_list_item, viewGroup, false);
            ImageView imageView = itemView.findViewById(R.id.image);
            Resources resources = context.getResources();
            int resId = arrayList.get(position).resourceId;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode pass only fills outWidth and outHeight in options and allocates no
            // pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(resources, resId, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int sampleSize = 1;
            // Images no larger than 80 on either side keep sampleSize 1. Otherwise sampleSize
            // doubles while both halved sides divided by it are still at least 80. For a 400x300
            // image the halves are 200 and 150: at sampleSize 1 both are at least 80, so it
            // becomes 2, then 100 and 75 stop the loop, and the bitmap decodes at 200x150.
            if (height > 80 || width > 80) {
                int halfHeight = height / 2;
                int halfWidth = width / 2;
                while (halfHeight / sampleSize >= 80 && halfWidth / sampleSize >= 80) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            // inJustDecodeBounds must be cleared, or the second decodeResource would again return
            // no bitmap.
            options.inJustDecodeBounds = false;
            imageView.setImageBitmap(BitmapFactory.decodeResource(resources, resId, options));
        } else {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (type == 2) {
                // The color view is cast to LinearLayout, so the layout's view with that id must
                // be one.
                itemView = inflater.inflate(R.layout.color_list_item, viewGroup, false);
                ((LinearLayout) itemView.findViewById(R.id.color)).setBackgroundResource(arrayList.get(position).resourceId);
            } else {
                itemView = inflater.inflate(R.layout.clock_list_item, viewGroup, false);
                ((LinearLayout) itemView.findViewById(R.id.clock)).setBackgroundResource(arrayList.get(position).resourceId);
            }
        }
        return itemView;
    }
}
