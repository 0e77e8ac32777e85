// Stand-in for TwoWayGridView's adapter-view base (com.mhmtk.twowaygrid); the platform's GridView does the work.
package com.mhmtk.twowaygrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class TwoWayAdapterView extends GridView {

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(position);
            }
        });
    }

    /**
     * Gets only the position, unlike the library's, which also gets parent, view and id.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
