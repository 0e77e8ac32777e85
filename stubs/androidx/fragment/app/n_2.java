// Stand-in for AndroidX Fragment (androidx.fragment), under the names the app's code uses; the platform's Fragment does the work.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

public class n_2 extends Fragment {
    /**
     * Set when a lifecycle method has run its super call.
     */
    public boolean F;

    /**
     * onCreate.
     */
    public void v(Bundle savedInstanceState) {
    }

    /**
     * onResume.
     */
    public void C() {
    }

    /**
     * onActivityResult.
     */
    public void t(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        v(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        t(requestCode, resultCode, data);
    }

    /**
     * The activity it is attached to.
     */
    public Activity g() {
        return getActivity();
    }

    /**
     * Whether it is added to an activity.
     */
    public boolean s() {
        return isAdded();
    }

    public void U(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
