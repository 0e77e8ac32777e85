// Stand-in for Picasso's Request (com.squareup.picasso): what its builder gathers.
package com.squareup.picasso;

import android.net.Uri;

public class Request {

    public static class Builder {
        public final Uri uri;
        public int targetWidth;
        public int targetHeight;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        /**
         * Unlike the library, negative or both-zero sizes are not rejected.
         */
        public Builder resize(int targetWidth, int targetHeight) {
            this.targetWidth = targetWidth;
            this.targetHeight = targetHeight;
            return this;
        }

        public String key() {
            return uri + "\n" + targetWidth + "x" + targetHeight;
        }
    }
}
