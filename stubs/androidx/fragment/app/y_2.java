// Stand-in for AndroidX FragmentManager (androidx.fragment), under the names the app's code uses; the platform's FragmentManager does the work.
package androidx.fragment.app;

import android.app.FragmentManager;

public class y_2 {
    public final FragmentManager manager;

    public y_2(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Shows the fragment in the container with that id, in place of what was there.
     */
    public void show(int containerId, n_2 fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
    }
}
