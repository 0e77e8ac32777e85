package compat;

import android.app.Activity;

import androidx.fragment.app.y_2;

/**
 * The app's screens with fragments: hands out the fragment manager the pager adapters take.
 */
public class BaseActivity extends Activity {

    public y_2 getSupportFragmentManager() {
        return new y_2(getFragmentManager());
    }
}
