/*
 * Shows the category list for the language type saved in preferences and opens a StatusFragment
 * for the tapped category. bindActivity sets the toolbar title, reads type, loads categories from
 * the table chosen by type, and attaches a CategoryAdapter whose taps come back to onViewClick.
 * onViewClick passes the category's id and name, along with the same type, to the next fragment in
 * its arguments. The interstitial methods follow the same load-then-show pattern as CardFragment.
 */
package com.telmeria.parastatus.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.adapter.CategoryAdapter;
import com.telmeria.parastatus.db.DatabaseHelper;
import com.telmeria.parastatus.model.Category;
import com.telmeria.parastatus.utils.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class CategoryFragment extends Fragment implements CategoryAdapter.OnItemClick {
    private ArrayList<Category> mCategories;
    private RecyclerView mRecyclerView;
    private Context mContext;
    private View parentView;
    private CategoryAdapter mCategoryAdapter;
    private int type;
    private PreferenceManager preferenceManager;
    private InterstitialAd interstitialAd;

    public CategoryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_category, container, false);

        bindActivity();
        return parentView;
    }

    public void bindActivity() {

        ((TextView)getActivity().findViewById(R.id.toolbar_title)).setText(R.string.category);

        // The application context, not the activity, is kept and used for preferences, the
        // database and the adapter.
        mContext = getActivity().getApplicationContext();
        preferenceManager = new PreferenceManager(mContext);
        // Types 1, 2 and 3 select the tables named "Hindi", "English" and "sheroshayari_cat"; type
        // 0 keeps the empty list, so the adapter shows no rows.
        type = preferenceManager.getIntPreference("type");
        mRecyclerView = parentView.findViewById(R.id.categoryrecycler);
        mCategories = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(mContext);
        try {
            databaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(type != 0) {
            if (type == 1) {
                mCategories = databaseHelper.getCategory("Hindi");
            } else if (type == 2) {
                mCategories = databaseHelper.getCategory("English");
            } else if (type == 3) {
                mCategories = databaseHelper.getCategory("sheroshayari_cat");
            } else {
                // Any other type returns before an adapter is set, so the RecyclerView is left
                // without one.
                return;
            }
        }

        mCategoryAdapter = new CategoryAdapter(mContext, mCategories, this, R.layout.row_category);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mCategoryAdapter);
    }

    @Override
    public void onViewClick(int position) {

        StatusFragment statusFragment = new StatusFragment();
        Bundle bundle = new Bundle();
        // The position must be a valid index into the adapter's list; a NO_POSITION value from the
        // holder would make get() throw.
        Category mCategory = mCategoryAdapter.getItem(position);
        bundle.putInt("catId", mCategory.getId());
        bundle.putString("category", mCategory.getCategory());
        bundle.putInt("type", type);
        statusFragment.setArguments(bundle);
        // Adding the replace to the back stack lets Back return to this list.
        getFragmentManager()
                .beginTransaction().replace(R.id.main_fragment, statusFragment, "subFragment").addToBackStack(null).commit();

    }

    private void changeFragment(Fragment targetFragment){
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_fragment, targetFragment, "subFragment")
                .setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // The category list is saved under "key", but onCreateView reloads from the database and
        // does not read it back.
        outState.putSerializable("key", mCategories);
        super.onSaveInstanceState(outState);
    }


    public void initlizeAddMob() {
        // The interstitial is created with the application context, and onAdLoaded shows it as
        // soon as loading finishes.
        interstitialAd = new InterstitialAd(getActivity().getApplicationContext());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdd();
            }
        });
        loadAdd();
    }

    public  void showAdd() {
        // show() runs only after isLoaded reports true.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public  void loadAdd() {

        try
        {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                    .build();

            // Exceptions from the request are logged and not rethrown.
            interstitialAd.loadAd(adRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
