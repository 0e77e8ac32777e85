/*
 * Pairs a clock face drawable with the View subclass that draws it. A single static slot, shared
 * by every instance, holds the category most recently opened from home.
 */
package model;

import android.view.View;

/**
 * One clock of a category list: its face drawable and the view that draws it as a wallpaper.
 */
public final class ClockItem {
    /**
     * The category the home screen opened last; TabActivity puts its tab first.
     */
    public static String category;
    public final int imageRes;
    public final Class<? extends View> viewClass;

    public ClockItem(int imageRes, Class<? extends View> viewClass) {
        this.imageRes = imageRes;
        this.viewClass = viewClass;
    }
}
