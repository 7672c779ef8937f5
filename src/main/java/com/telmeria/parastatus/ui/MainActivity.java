/*
 * Hosts the app's one screen: a toolbar, a side menu from the ResideMenu library and a single
 * fragment container whose content the menu switches. onCreate writes type 2 under the preference
 * key "type", builds the menu and shows a CategoryFragment. Three left-menu items each write their
 * own type to that preference and show a new CategoryFragment, while the favorites item passes
 * type 4 to a StatusFragment as an argument. A menu listener keeps isMenuOpen current, so the back
 * button first closes the menu, then pops the fragment back stack, and otherwise asks for a second
 * press within a second before leaving.
 */
package com.telmeria.parastatus.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.utils.PreferenceManager;
import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    Bundle bundle;
    private MainActivity mContext;
    private Toolbar mToolbar;
    private PreferenceManager preferenceManager;

    private ResideMenu resideMenu;
    private ResideMenuItem itemEnglish;
    private ResideMenuItem itemFavorite;
    private ResideMenuItem itemHindi;
    private ResideMenuItem itemShayari;
    /**
     * Set by the first back press on the root screen and cleared by a runnable one second later; a
     * back press while it is true leaves the activity.
     */
    private boolean isBackPressed = false;
    private int previousPosition = -1;
    /**
     * Written only by menuListener and read by onBackPressed.
     */
    boolean isMenuOpen = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        mContext = this;
        bundle = new Bundle();
        preferenceManager = new PreferenceManager(mContext);
        // Makes type 2, the value the first menu item writes, the starting choice before the first
        // CategoryFragment is created.
        preferenceManager.setIntPreference("type", 2);
        setUpMenu();
        changeFragment(new CategoryFragment());
    }

    private void setUpMenu() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        // attach to current activity;
        resideMenu = new ResideMenu(this);
        resideMenu.setBackground(R.drawable.menu_background);
        resideMenu.attachToActivity(this);
        // The listener set here is what keeps isMenuOpen in step with the menu, including opens
        // and closes made by swiping.
        resideMenu.setMenuListener(menuListener);
        resideMenu.setScaleValue(0.6f);

        // create menu items;
        itemEnglish = new ResideMenuItem(this, "English");
        itemHindi = new ResideMenuItem(this, "Portugais");
        itemShayari = new ResideMenuItem(this, "");
        itemFavorite = new ResideMenuItem(this, "Favorite");

        itemEnglish.setOnClickListener(this);
        itemHindi.setOnClickListener(this);
        itemShayari.setOnClickListener(this);
        itemFavorite.setOnClickListener(this);

        resideMenu.addMenuItem(itemEnglish, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemHindi, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemShayari, ResideMenu.DIRECTION_LEFT);
        resideMenu.addMenuItem(itemFavorite, ResideMenu.DIRECTION_LEFT);
        // disable swiping in the right menu
        resideMenu.setSwipeDirectionDisable(ResideMenu.DIRECTION_RIGHT);
        findViewById(R.id.title_bar_left_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resideMenu.openMenu(ResideMenu.DIRECTION_LEFT);
            }
        });


        findViewById(R.id.title_bar_right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resideMenu.openMenu(ResideMenu.DIRECTION_RIGHT);
            }
        });
    }

    /**
     * Mirrors the menu's open state into isMenuOpen, since onBackPressed has no other way to know
     * it.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
            isMenuOpen = true;
        }

        @Override
        public void closeMenu() {
            isMenuOpen = false;
        }
    };


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch on the activity goes to the menu first, and the activity returns whatever
        // the menu returns.
        return resideMenu.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Emptying the back stack first keeps a CardFragment pushed from a status list from coming
        // back after the section changes.
        clearFragments();

        resideMenu.closeMenu();
        if (view == itemEnglish) {
            bundle.putInt("type", 2);
            preferenceManager.setIntPreference("type", 2);
            changeFragment(new CategoryFragment());
        } else if (view == itemHindi) {
            bundle.putInt("type", 1);
            preferenceManager.setIntPreference("type", 1);
            changeFragment(new CategoryFragment());
        } else if (view == itemShayari) {
            bundle.putInt("type", 3);
            preferenceManager.setIntPreference("type", 3);
            changeFragment(new CategoryFragment());
        }  else if (view == itemFavorite) {
            // Favorites take their type from fragment arguments rather than the preference; type 4
            // tells StatusFragment to skip reading a category and to load the favourite table.
            StatusFragment statusFragment = new StatusFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            statusFragment.setArguments(bundle);
            changeFragment(statusFragment);
        }
    }

    private void changeFragment(Fragment targetFragment) {
        // Drops views that were registered with the menu as ignored, so entries left by the
        // outgoing fragment's views do not carry over.
        resideMenu.clearIgnoredViewList();
        // Uses replace without addToBackStack, so back from any of these section screens goes
        // straight to the exit logic in onBackPressed.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "fragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    public ResideMenu getResideMenu() {
        return resideMenu;
    }

    @Override
    public void onBackPressed() {

        if (isMenuOpen) {
            resideMenu.closeMenu();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        }
        else {
            // Trace: the first press finds isBackPressed false, sets it and shows the toast, and
            // the runnable clears it one second later. A second press within that second calls
            // super.onBackPressed and leaves.
            if (isBackPressed) {
                super.onBackPressed();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isBackPressed = false;
                }
            }, 1000);
            if (!isBackPressed) {
                isBackPressed = true;
                Toast.makeText(mContext, "Press again to Exit", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void clearFragments() {
        // Calls popBackStack once for each entry counted on the back stack.
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            getSupportFragmentManager().popBackStack();
        }
    }

}
