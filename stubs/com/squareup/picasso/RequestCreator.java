// Stand-in for Picasso's RequestCreator (com.squareup.picasso).
package com.squareup.picasso;

import android.net.Uri;
import android.widget.ImageView;

/**
 * One image request: where from, at what size, with what placeholder meanwhile.
 */
public class RequestCreator {
    public final Picasso picasso;
    public final Request.Builder data;
    public int placeholderResId;

    public RequestCreator(Picasso picasso, Uri uri) {
        this.picasso = picasso;
        this.data = new Request.Builder(uri);
    }

    public void into(ImageView target) {
        // Set even on a cache hit, which the library checks first.
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        picasso.dispatcher.dispatch(picasso.transformer.transformRequest(data), target);
    }
}
