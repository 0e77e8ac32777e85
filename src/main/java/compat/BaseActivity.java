/*
 * Wraps the platform fragment manager in a new FragmentManager on every call, so callers get a
 * different instance each time.
 */
package compat;

import android.app.Activity;

import androidx.fragment.app.FragmentManager;

/**
 * The app's screens with fragments: hands out the fragment manager the pager adapters take.
 */
public class BaseActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
