// Stand-in for Picasso's RequestCreator (com.squareup.picasso), in the package and under the names the app's code uses.
package picasso;

import android.net.Uri;
import android.widget.ImageView;

/**
 * One image request: where from, at what size, with what placeholder meanwhile.
 */
public class RequestCreator {
    public final Picasso picasso;
    public final Builder data;
    public int placeholderResId;

    public RequestCreator(Picasso picasso, Uri uri) {
        this.picasso = picasso;
        this.data = new Builder(uri);
    }

    public void into(ImageView target) {
        if (placeholderResId != 0) {
            target.setImageResource(placeholderResId);
        }
        picasso.dispatcher.dispatch(picasso.transformer.transformRequest(data), target);
    }

    public static class Builder {
        public final Uri uri;
        public int targetWidth;
        public int targetHeight;

        public Builder(Uri uri) {
            this.uri = uri;
        }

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
