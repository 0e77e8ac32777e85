// Stand-in for Material Components' TabIndicatorInterpolator (com.google.android.material).
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves a tab layout's indicator between two tabs.
 */
public class TabIndicatorInterpolator {

    /**
     * The tab view's bounds.
     */
    public static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        // Always full tab bounds; Material gives an empty rect for a null tab and content bounds
        // when not full width.
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /**
     * Places the indicator at the given offset between the two tabs: straight across here.
     */
    public void updateIndicatorForOffset(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startTab);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endTab);
        indicator.setBounds(Math.round(start.left + (end.left - start.left) * offset), indicator.getBounds().top,
                Math.round(start.right + (end.right - start.right) * offset), indicator.getBounds().bottom);
    }
}
