// Stand-in for AndroidX FragmentPagerAdapter (androidx.fragment), under the names the app's code uses.
package androidx.fragment.app;

/**
 * The pages of a pager, one fragment each.
 */
public abstract class c0_2 {
    public final y_2 fragmentManager;

    public c0_2(y_2 fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * The page count.
     */
    public abstract int b();

    public abstract n_2 getItem(int position);

    public abstract CharSequence getPageTitle(int position);
}
