// Stand-in for TwoWayGridView's adapter-view base (com.mhmtk.twowaygrid), under the names the app's code uses; the platform's GridView does the work.
package com.mhmtk.twowaygrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class b_2 extends GridView {

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(final c_2 listener) {
        super.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.a(position);
            }
        });
    }

    /**
     * The item-click listener: a(position).
     */
    public interface c_2 {
        void a(int position);
    }
}
