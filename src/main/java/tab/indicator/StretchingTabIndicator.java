/*
 * Slides a tab indicator between two tabs by moving its left and right edges at different rates,
 * so it stretches toward the destination and then shrinks onto it. Each edge's progress comes from
 * a quarter sine or cosine curve of positionOffset, and its position is interpolated between the
 * start and end tab's edges.
 */
package tab.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import anim.InterpolationUtils;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

public final class StretchingTabIndicator extends TabIndicatorInterpolator {
    @Override public final void updateIndicatorForOffset(TabLayout tabLayout, View startTitle, View endTitle, float positionOffset, Drawable indicator) {
        float leftFraction;
        float rightFraction;

        // Both target rectangles are computed up front, so the direction can be chosen by
        // comparing their left edges.
        RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);

        // When the left edges are equal, the else branch handles it as a move to the left.
        if (startIndicator.left < endIndicator.left) {
        /* Moving right */
            leftFraction = (float) (1.0 - Math.cos(positionOffset * Math.PI / 2d));
            rightFraction = (float) Math.sin(positionOffset * Math.PI / 2d);
        } else {
        /* Moving left */
            leftFraction = (float) Math.sin(positionOffset * Math.PI / 2d);
            rightFraction = (float) (1.0 - Math.cos(positionOffset * Math.PI / 2d));
        }

        // The rectangle edges are truncated to ints before interpolation, and the top and bottom
        // keep their current values.
        indicator.setBounds(
                InterpolationUtils.lerp(
                        leftFraction,
                        (int) startIndicator.left,
                        (int) endIndicator.left
                ),
                indicator.getBounds().top,
                InterpolationUtils.lerp(
                        rightFraction,
                        (int) startIndicator.right,
                        (int) endIndicator.right
                ),
                indicator.getBounds().bottom
        );
    }
}
