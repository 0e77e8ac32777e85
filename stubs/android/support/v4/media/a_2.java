// Stand-in for the font-fetch callback of the Android support library, under the names the app's code uses.
package android.support.v4.media;

import android.graphics.Typeface;

public abstract class a_2 {

    /**
     * The typeface is ready; completed says whether the request is over.
     */
    public abstract void p(Typeface typeface, boolean completed);

    /**
     * The font could not be had, for the reason given.
     */
    public abstract void o(int reason);
}
