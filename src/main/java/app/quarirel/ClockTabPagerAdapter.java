/*
 * Backs a FragmentPagerAdapter with two parallel lists, one of fragments and one of page titles,
 * filled in step by addFragment.
 */
package app.quarirel;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class ClockTabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    /**
     * Both lists start empty, so getCount is 0 until addFragment is called.
     */
    public ClockTabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Position indexes titles exactly as getItem indexes fragments.
        return this.titles.get(position);
    }

    /**
     * Appending to both lists in one call keeps each title at the same index as its fragment.
     */
    public final void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
