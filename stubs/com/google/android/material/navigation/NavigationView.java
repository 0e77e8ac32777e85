// Stand-in for Material Components' NavigationView (com.google.android.material), under the names the app's code uses.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A vertical drawer panel whose entries are its child views; the checked entry is activated.
 */
public class NavigationView extends LinearLayout {
    public a_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setNavigationItemSelectedListener(a_2 listener) {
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
    public interface a_2 {
    }
}
