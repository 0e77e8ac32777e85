// Stand-in for AndroidX AppCompat's AlertController (androidx.appcompat): the parameters an AlertDialog's builder gathers.
package androidx.appcompat.app;

import android.view.View;

/**
 * Only mView here, unlike AppCompat's AlertParams, which has many more fields.
 */
public class AlertController {

    public static class AlertParams {
        /**
         * The content view.
         */
        public View mView;
    }
}
