/*
 * Serves as the home screen: a side drawer with a navigation view, and buttons wired from the
 * layout to methods that open clock screens. onCreate must run first, since it builds the
 * confirmation dialog that godigital shows and registers a DrawerToggle on the drawer, then syncs
 * the toggle's indicator with whether the start drawer is open. The category methods store a name
 * in the static ClockItem.category before starting TabActivity, which reads that field to order
 * its tabs.
 */
package digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import digitalclock.analogclockwallpaper.smartclock.clocklivewallpaper.CustomAnalogClock.CustomAnalogClockActivity;

import compat.BaseActivity;
import compat.DrawerToggle;

import model.ClockItem;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    public DrawerLayout drawerLayout;
    public Dialog dialog;
    public NavigationView navigationView;


    /**
     * Shows the dialog built in onCreate; its Yes button opens DigitalClockActivity and Cancel
     * just closes it.
     */
    public void godigital(View view) {

        dialog.show();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        drawerLayout = findViewById(R.id.my_drawer_layout);
        navigationView = findViewById(R.id.sidemenu);
        Rect displayRectangle = new Rect();
        // The visible frame of the window sets the minimum width of the dialog content below, so a
        // 1080 px wide frame gives a 1080 px minimum.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(displayRectangle);

        dialog = new Dialog(this);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MainActivity.this, R.style.CustomAlertDialog);
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.digital_dialog, null);
        viewInflated.setMinimumWidth((int) (displayRectangle.width() * 1f));
        // use the inflated layout as the dialog's content view
        builder.P.mView = viewInflated;

        Button yes=viewInflated.findViewById(R.id.yes);
        // The click listeners read the dialog field when clicked, so they act on the AlertDialog
        // assigned from the builder below, not on the plain Dialog made above.
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                startActivity(new Intent(MainActivity.this, DigitalClockActivity.class));
                dialog.cancel();
            }
        });
        Button cancel=viewInflated.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                dialog.cancel();
            }
        });





        dialog = builder.create();

        ImageView sidebar=findViewById(R.id.sidebar);
        sidebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer();
            }
        });

        navigationView.bringToFront();
        DrawerToggle actionBarDrawerToggle = new DrawerToggle(this, drawerLayout);
        DrawerLayout layout = this.drawerLayout;
        // The drawer's listener list may not exist yet, so it is created before the toggle is
        // added to it.
        if (layout.mListeners == null) {
            layout.mListeners = new ArrayList<>();
        }
        layout.mListeners.add(actionBarDrawerToggle);

        // sync the toggle's indicator with the current state of the start drawer
        DrawerLayout toggleLayout = actionBarDrawerToggle.drawerLayout;
        View startDrawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // Position is 1.0 only when a view is found and isDrawerOpen() holds for it; otherwise it is 0.0.
        actionBarDrawerToggle.setPosition((startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer)) ? 1.0F : 0.0F);
        View drawer = toggleLayout.findDrawerWithGravity(Gravity.START);
        // An open drawer picks the close description and a closed one picks the open description,
        // matching the 1.0 or 0.0 position set above.
        int contentDescRes = (drawer != null && DrawerLayout.isDrawerOpen(drawer))
                ? actionBarDrawerToggle.closeDrawerContentDescRes
                : actionBarDrawerToggle.openDrawerContentDescRes;
        DrawerToggle.Delegate delegate = actionBarDrawerToggle.activityImpl;
        // The warned flag limits this warning to one log per toggle while the navigation icon is
        // hidden.
        if (!actionBarDrawerToggle.warnedForDisplayHomeAsUp && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            actionBarDrawerToggle.warnedForDisplayHomeAsUp = true;
        }
        delegate.setActionBarUpIndicator(actionBarDrawerToggle.slider, contentDescRes);

        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.sidebar);
    }

    public void customanalog(View view){
        startActivity(new Intent(getApplicationContext(), CustomAnalogClockActivity.class));

    }


    /**
     * TabActivity chooses its tabs from the static ClockItem.category, not from this extra, so the
     * field must be set before the activity starts.
     */
    public void gomodren(View view) {
        ClockItem.category="modren";

        Intent i = new Intent(MainActivity.this, TabActivity.class);
        i.putExtra("modren", "modren");
        startActivity(i);

    }

    /**
     * Same flow as gomodren with the neon category; the extra's key and value are both the
     * category name.
     */
    public void goneon(View view) {
        ClockItem.category="neon";

        Intent i = new Intent(getApplicationContext(), TabActivity.class);
        i.putExtra("neon", "neon");
        startActivity(i);
    }

    public void golove(View view) {
        ClockItem.category="love";

        Intent i = new Intent(getApplicationContext(), TabActivity.class);
        i.putExtra("love", "love");
        startActivity(i);
    }

    public void goanimal(View view) {
        ClockItem.category="animal";

        Intent i = new Intent(MainActivity.this, TabActivity.class);
        i.putExtra("animal", "animal");
        startActivity(i);
    }

}
