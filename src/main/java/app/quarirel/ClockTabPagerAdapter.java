package app.quarirel;

import androidx.fragment.app.c0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;

import java.util.ArrayList;

public final class ClockTabPagerAdapter extends c0_2 {
    /**
     * Fragments and titles are parallel lists. addFragment appends to both together, so a fragment
     * and its title share an index.
     */
    public final ArrayList<n_2> fragments;
    public final ArrayList<String> titles;

    public ClockTabPagerAdapter(y_2 fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final int b() {
        return this.fragments.size();
    }

    @Override
    public final n_2 getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    public final void addFragment(n_2 fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
