// Stand-in for Material Components' TabIndicatorInterpolator (com.google.android.material), under the names the app's code uses.
package com.google.android.material.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Moves a tab layout's indicator between two tabs.
 */
public class a_2 {

    /**
     * The tab view's bounds.
     */
    public RectF a(TabLayout tabLayout, View tab) {
        return new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
    }

    /**
     * Places the indicator at the given offset between the two tabs: straight across here.
     */
    public void b(TabLayout tabLayout, View startTab, View endTab, float offset, Drawable indicator) {
        RectF start = a(tabLayout, startTab);
        RectF end = a(tabLayout, endTab);
        indicator.setBounds(Math.round(start.left + (end.left - start.left) * offset), indicator.getBounds().top,
                Math.round(start.right + (end.right - start.right) * offset), indicator.getBounds().bottom);
    }
}
