// Stand-in for TwoWayGridView (com.mhmtk.twowaygrid): a grid of the adapter's items.
package com.mhmtk.twowaygrid;

import android.content.Context;
import android.util.AttributeSet;

public class TwoWayGridView extends TwoWayAdapterView {

    public TwoWayGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
