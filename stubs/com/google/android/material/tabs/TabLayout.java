// Stand-in for Material Components' TabLayout (com.google.android.material).
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * A row with one tab per pager page, titled by the page; a tap shows that page.
 */
public class TabLayout extends LinearLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Tabs follow only setAdapter and setCurrentItem; Material also observes the adapter's data
     * changes.
     */
    public void setupWithViewPager(ViewPager pager) {
        pager.tabLayout = this;
        populate(pager);
    }

    public void populate(final ViewPager pager) {
        removeAllViews();
        if (pager.adapter == null) {
            return;
        }
        for (int i = 0; i < pager.adapter.getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 24, 0, 24);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        select(pager.currentItem);
    }

    public void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
            // Alpha marks selection here; Material changes text colour and moves an indicator.
            getChildAt(i).setAlpha(i == position ? 1f : 0.6f);
        }
    }
}
