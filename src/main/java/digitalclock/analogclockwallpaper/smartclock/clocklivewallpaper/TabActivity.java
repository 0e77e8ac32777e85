/*
 * Shows a tab strip over a pager of four clock categories, putting first the one named by the
 * static ClockItem.category that MainActivity sets before starting it. The TabLayout is linked to
 * the ViewPager, the category picks the order in which fragments are added to a
 * ClockTabPagerAdapter, and that adapter is attached last.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import compat.BaseActivity;

import fragments.AnimalFragment;
import fragments.LoveFragment;
import fragments.ModrenFragment;
import fragments.NeonFragment;

import model.ClockItem;

import app.quarirel.ClockTabPagerAdapter;

public class TabActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);


        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.pageviwer);
        tabLayout.setupWithViewPager(viewPager);
        ClockTabPagerAdapter tabmanager = new ClockTabPagerAdapter(this.getSupportFragmentManager());

        // ClockItem.category must be non-null here or equalsIgnoreCase throws; matching ignores
        // case, and the chosen category's fragment is added first, so "love" gives Love, Animals,
        // Neon, Modren with Love as the first page.
        if (ClockItem.category.equalsIgnoreCase("animal")) {
            tabmanager.addFragment( new AnimalFragment(), "Animals" );
            tabmanager.addFragment( new LoveFragment(), "Love" );
            tabmanager.addFragment( new NeonFragment(), "Neon" );
            tabmanager.addFragment( new ModrenFragment(), "Modren" );


        } else if (ClockItem.category.equalsIgnoreCase("love")) {

            tabmanager.addFragment( new LoveFragment(), "Love" );
            tabmanager.addFragment( new AnimalFragment(), "Animals" );
            tabmanager.addFragment( new NeonFragment(), "Neon" );
            tabmanager.addFragment( new ModrenFragment(), "Modren" );
        }
        else if (ClockItem.category.equalsIgnoreCase("neon")) {


            tabmanager.addFragment( new NeonFragment(), "Neon" );

            tabmanager.addFragment( new AnimalFragment(), "Animal" );
            tabmanager.addFragment( new LoveFragment(), "Love" );
            tabmanager.addFragment( new ModrenFragment(), "modren" );

        }
        else if (ClockItem.category.equalsIgnoreCase("modren")) {
            tabmanager.addFragment( new ModrenFragment(), "modren" );
            tabmanager.addFragment( new AnimalFragment(), "Animal" );
            tabmanager.addFragment( new LoveFragment(), "Love" );
            tabmanager.addFragment( new NeonFragment(), "Neon" );

        }
        else {
            // unknown category: leave the pager without an adapter
            return;
        }




        // The adapter is set only after all four fragments are added, so the pager and tabs see
        // the full list.
        viewPager.setAdapter(tabmanager);


    }

    /**
     * Starts a fresh MainActivity and finishes this one, so this screen is not left on the back
     * stack.
     */
    public void goback(View view) {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

}
