// Stand-in for Material Components' NavigationView (com.google.android.material).
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical drawer panel whose entries are its child views; the checked entry is activated.
 */
public class NavigationView extends LinearLayout {
    public OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        // Only stored; no tap here calls it, unlike Material's, which calls it on item selection.
        this.listener = listener;
    }

    public void setCheckedItem(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(getChildAt(i).getId() == id);
        }
    }

    /**
     * The item-selected listener.
     */
    public interface OnNavigationItemSelectedListener {
    }
}
