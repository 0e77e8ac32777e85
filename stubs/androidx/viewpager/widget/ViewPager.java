// Stand-in for AndroidX ViewPager (androidx.viewpager).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows the current page's fragment; its tab layout, if any, gets a tab for each page.
 */
public class ViewPager extends FrameLayout {
    public FragmentPagerAdapter adapter;
    public int currentItem;
    public TabLayout tabLayout;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(FragmentPagerAdapter adapter) {
        this.adapter = adapter;
        if (tabLayout != null) {
            tabLayout.populate(this);
        }
        setCurrentItem(0);
    }

    public void setCurrentItem(int item) {
        currentItem = item;
        // Out-of-range items are stored unclamped; ViewPager clamps them to the page range.
        if (adapter != null && item < adapter.getCount()) {
            adapter.fragmentManager.show(getId(), adapter.getItem(item));
            if (tabLayout != null) {
                tabLayout.select(item);
            }
        }
    }
}
