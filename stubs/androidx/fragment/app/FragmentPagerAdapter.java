// Stand-in for AndroidX FragmentPagerAdapter (androidx.fragment).
package androidx.fragment.app;

/**
 * The pages of a pager, one fragment each.
 */
public abstract class FragmentPagerAdapter {
    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract Fragment getItem(int position);

    /**
     * Abstract here; PagerAdapter's default returns null.
     */
    public abstract CharSequence getPageTitle(int position);
}
