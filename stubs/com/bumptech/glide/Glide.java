// Stand-in for Glide (com.bumptech.glide): loads a drawable resource into an ImageView.
package com.bumptech.glide;

import android.content.Context;
import android.widget.ImageView;

public final class Glide {
    public final Context context;
    public int resourceId;

    public Glide(Context context) {
        this.context = context;
    }

    public static Glide with(Context context) {
        return new Glide(context);
    }

    public Glide load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public void into(ImageView view) {
        // Sets it synchronously, without Glide's background loading or caching.
        view.setImageDrawable(context.getDrawable(resourceId));
    }
}
