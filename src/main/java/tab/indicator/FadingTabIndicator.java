/*
 * Moves a tab indicator by fading it out at the start tab and fading it back in at the end tab,
 * instead of sliding it. The indicator jumps to the destination tab's horizontal bounds at the
 * halfway point.
 */
package tab.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import anim.InterpolationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class FadingTabIndicator extends TabIndicatorInterpolator {
    @Override public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        // While positionOffset is below 0.5 the start tab's bounds are used, and from 0.5 onward
        // the end tab's bounds are used.
        RectF targetIndicator = calculateIndicatorWidthForTab(tabLayout, positionOffset < 0.5f ? startTitle : endTitle);
        float alpha = (positionOffset < 0.5f ?
                InterpolationUtils.lerpInRange(1f, 0f, 0f, 0.5f, positionOffset) :
                InterpolationUtils.lerpInRange(0f, 1f, 0.5f, 1f, positionOffset));
        // Only the left and right edges move; the top and bottom keep their current values.
        indicator.setBounds((int) targetIndicator.left, indicator.getBounds().top, (int) targetIndicator.right, indicator.getBounds().bottom);
        // The 0–1 alpha is scaled to the 0–255 range setAlpha expects, so 0.5 gives 127.
        indicator.setAlpha((int) (alpha * 255));
    }
}
