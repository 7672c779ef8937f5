/*
 * Shows one list of status texts in a RecyclerView and handles the actions on each row: open,
 * favorite, copy, share and send. The integer argument "type" selects the source table: 1, 2 and 3
 * are category tables that also take a "category" title and a "catId" filter, and 4 is the
 * favourite table. The loaded list mStatus feeds both the adapter and the row callbacks, which
 * index it by adapter position. Opening a row places that list in Util.mStatuses for a
 * CardFragment. An interstitial ad is requested one second after the view is built.
 */
package com.telmeria.parastatus.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.adapter.StatusAdapter;
import com.telmeria.parastatus.db.DatabaseHelper;
import com.telmeria.parastatus.db.Util;
import com.telmeria.parastatus.model.Status;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;

public class StatusFragment extends Fragment implements StatusAdapter.OnItemClick {

    /**
     * Codes for the "type" argument; NO_TYPE is the value used when the argument is absent.
     */
    private static final String TYPE = "type";
    private static final int NO_TYPE = 0;
    private static final int HINDI = 1;
    private static final int ENGLISH = 2;
    private static final int SHAYARI = 3;
    private static final int FAVORITES = 4;

    private View parentView;
    private RecyclerView mRecyclerView;
    private ArrayList<Status> mStatus;
    private Context mContext;
    private StatusAdapter mStatusAdapter;
    private TextView titleTextView;
    private String category, message;
    private int type, catID;
    private InterstitialAd interstitialAd;
    private TextView messgeTextView;
    /**
     * Holds the delayed ad request so that onDestroyView can cancel it.
     */
    private Handler handler = new Handler();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_category, container, false);
        bindActivity();
        return parentView;
    }

    public void bindActivity() {
        // The title view belongs to the activity's toolbar, not to this fragment's layout, so each
        // list sets the shared title.
        titleTextView = getActivity().findViewById(R.id.toolbar_title);
        messgeTextView = parentView.findViewById(R.id.txt_message);
        mContext = getContext();
        // getArguments() must not be null, because every path here reads "type" from it.
        type = getArguments().getInt(TYPE, NO_TYPE);
        if (type != NO_TYPE && type != FAVORITES) {
            // Category title and id are read only for types 1 to 3; favorites and unknown types
            // leave category null and catID 0.
            category = getArguments().getString("category");
            catID = getArguments().getInt("catId", 0);
        }
        mRecyclerView = parentView.findViewById(R.id.categoryrecycler);
        mStatus = new ArrayList<>();
        DatabaseHelper db = new DatabaseHelper(mContext);
        try {
            // Runs before any query. An IOException is only printed, and loading goes on with
            // whatever database is already present.
            db.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (type != NO_TYPE) {

            if (type == FAVORITES) {
                titleTextView.setText(R.string.favorite);
            } else {
                titleTextView.setText(category);
            }
            if (type == HINDI) {
                // Rows are filtered by catID within the table chosen for this type.
                mStatus = db.getStatus("Hindistatus", catID);
            } else if (type == ENGLISH) {
                mStatus = db.getStatus("Englishstatus", catID);
            }  else if (type == SHAYARI) {
                mStatus = db.getStatus("sheroshayari_shayari", catID);
            } else {
                // unknown type: leave the list without an adapter
                if (type != FAVORITES) {
                    return;
                }
                // The favourite table is read with no category filter. An empty result shows the
                // "no items" message view, and the adapter is still attached.
                mStatus = db.getStatus("favourite");
                if (mStatus != null && mStatus.size() == 0) {
                    messgeTextView.setVisibility(View.VISIBLE);
                }
            }
        }
        // The fragment passes itself as the row-callback target, so the adapter's row events
        // arrive at the onXxx methods below.
        mStatusAdapter = new StatusAdapter(mContext, mStatus, this, R.layout.row_status);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mStatusAdapter);
        // The ad is requested one second after the view is bound, unless the view is gone by then,
        // and is shown as soon as it finishes loading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initlizeAddMob();
            }
        }, 1000);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending runnable and message on this handler, including the
        // delayed ad request.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onViewClick(int selectedPosition) {
        // CardFragment is given the list through this static field and the index through
        // "position", so the two must refer to the same list.
        Util.mStatuses = mStatus;
        CardFragment cardFragment = new CardFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("type", type);
        mBundle.putInt("position", selectedPosition);
        cardFragment.setArguments(mBundle);
        // Added to the back stack, so back returns to this list. MainActivity's clearFragments
        // pops it when the menu changes section.
        getFragmentManager().beginTransaction().replace(R.id.main_fragment, cardFragment, "lastFragment").addToBackStack(null).commit();
    }

    @Override
    public void onFavorite(int position) {
        favorite(position);
    }

    @Override
    public void onCopy(int position) {
        copy(mStatus.get(position).getStatus());
    }

    @Override
    public void onShare(int position) {
        share(mStatus.get(position).getStatus());
    }

    @Override
    public void onSend(int position) {
        // The explicit package in send() would make startActivity fail if that app were absent, so
        // presence is checked first.
        if (appInstalledOrNot("com.whatsapp")) {
            send(mStatus.get(position).getStatus());
        } else {
            Toast.makeText(mContext, R.string.whatsAppNotInstalled, Toast.LENGTH_SHORT).show();
        }
    }



    public void favorite(int position) {
        // Holds the flag before it is toggled; addToFavorite receives this old value, while the
        // ContentValues carry the new one.
        int isFavorite = mStatus.get(position).getIsFavorite();
        DatabaseHelper mDatabaseHelper = new DatabaseHelper(mContext);

        // Rows from a list built with NO_TYPE are never favorited.
        if (type != NO_TYPE) {
            ContentValues favouritestatus = new ContentValues();
            favouritestatus.put("cat_id", mStatus.get(position).getCatId());
            favouritestatus.put("status_id", mStatus.get(position).getId());
            favouritestatus.put("status", mStatus.get(position).getStatus());

            // Example: a row with flag 0 in a type 2 list gets favourite=1 and tableName
            // "Englishstatus", then addToFavorite(id, "Englishstatus", values, 0) runs. If it
            // returns true, that row is redrawn and "added" is shown.
            if (mStatus.get(position).getIsFavorite() == 0) {
                favouritestatus.put("favourite", 1);
                message = "Status is added to favorite";
                mStatus.get(position).setIsFavorite(1);
            } else {
                message = "Status is remove from favorite";
                mStatus.get(position).setIsFavorite(0);
                favouritestatus.put("favourite", 0);
            }
            if (type == HINDI) {
                favouritestatus.put("tableName", "Hindistatus");
                if (mDatabaseHelper.addToFavorite(mStatus.get(position).getId(), "Hindistatus", favouritestatus, isFavorite)) {
                    mStatusAdapter.notifyItemChanged(position);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            } else if (type == ENGLISH) {
                favouritestatus.put("tableName", "Englishstatus");
                if (mDatabaseHelper.addToFavorite(mStatus.get(position).getId(), "Englishstatus", favouritestatus, isFavorite)) {
                    mStatusAdapter.notifyItemChanged(position);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }  else if (type == SHAYARI) {
                favouritestatus.put("tableName", "sheroshayari_shayari");
                if (mDatabaseHelper.addToFavorite(mStatus.get(position).getId(), "sheroshayari_shayari", favouritestatus, isFavorite)) {
                    mStatusAdapter.notifyItemChanged(position);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            } else if (type == FAVORITES) {
                // A favorites row names its own source table, and no tableName is put in the
                // values here. On success the row is removed from the list and the adapter, so
                // positions after it shift down by one.
                if (mDatabaseHelper.addToFavorite(mStatus.get(position).getId(), mStatus.get(position).getTableName(), favouritestatus, isFavorite)) {
                    mStatus.remove(position);
                    mStatusAdapter.notifyItemRemoved(position);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    if (mStatus.size() == 0 && mStatus != null) {
                        messgeTextView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void copy(String msg) {
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Puts the text on the clipboard as plain text with the label "status".
        ClipData clip = ClipData.newPlainText("status", msg);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mContext, "Status copied", Toast.LENGTH_SHORT).show();
    }

    public void share(String msg) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // The chooser lists every app that accepts a text/plain ACTION_SEND.
        startActivity(Intent.createChooser(sendIntent, "Share Status to.."));
    }

    public void send(String msg) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
        sendIntent.setType("text/plain");
        // Fixing the package sends the intent straight to that app with no chooser.
        sendIntent.setPackage("com.whatsapp");
        startActivity(sendIntent);
    }

    private boolean appInstalledOrNot(String url) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            // Only the success or failure of this lookup matters: NameNotFoundException means the
            // package is not installed, and the returned info is discarded.
            packageManager.getPackageInfo(url, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public void initlizeAddMob() {
        // Each call builds a new InterstitialAd with a new listener. The ad is shown from
        // onAdLoaded, so it appears as soon as loading ends.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                showAdd();
            }
        });
        loadAdd();
    }

    public void showAdd() {
        // show() is called only once the ad reports that it is loaded.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void loadAdd() {
        try {
            // Marks the emulator as a test device for this request. Any exception while building
            // or loading is printed and swallowed, so the list works without an ad.
            AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
