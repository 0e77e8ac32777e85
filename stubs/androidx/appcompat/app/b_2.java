// Stand-in for AndroidX AppCompat's AlertDialog and its Builder (androidx.appcompat), under the names the app's code uses.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

/**
 * A themed dialog showing the content view its builder was given.
 */
public class b_2 extends Dialog {

    public b_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 {
        public final Context context;
        public final int theme;
        public final Params a = new Params();

        public a_2(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        /**
         * Builds the dialog.
         */
        public b_2 a() {
            b_2 dialog = new b_2(context, theme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (a.i != null) {
                dialog.setContentView(a.i);
            }
            return dialog;
        }
    }

    public static class Params {
        /**
         * The content view.
         */
        public View i;
    }
}
