// Stand-in for AndroidX AppCompat's AlertDialog and its Builder (androidx.appcompat).
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/**
 * A themed dialog showing the content view its builder was given.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {
        public final Context context;
        public final int theme;
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * Applies only the content view; AppCompat also applies the title, buttons, cancelable
         * flag and listeners.
         */
        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (P.mView != null) {
                dialog.setContentView(P.mView);
            }
            return dialog;
        }
    }
}
