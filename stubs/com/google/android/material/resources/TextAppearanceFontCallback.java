// Stand-in for Material Components' TextAppearanceFontCallback (com.google.android.material): the font-fetch callback.
package com.google.android.material.resources;

import android.graphics.Typeface;

public abstract class TextAppearanceFontCallback {

    /**
     * The typeface is ready; completed says whether the request is over.
     */
    public abstract void onFontRetrieved(Typeface typeface, boolean completed);

    /**
     * The font could not be had, for the reason given.
     */
    public abstract void onFontRetrievalFailed(int reason);
}
