// Stand-in for AndroidX FragmentManager (androidx.fragment); the platform's FragmentManager does the work.
package androidx.fragment.app;

/**
 * Wraps the platform manager, unlike AndroidX's own implementation.
 */
public class FragmentManager {
    public final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Shows the fragment in the container with that id, in place of what was there.
     */
    public void show(int containerId, Fragment fragment) {
        manager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
    }
}
