/*
 * Shows a stack of sliding cards, one status per card, with favorite, copy, share and send
 * buttons. bindView reads the type and the tapped position from the arguments, copies the shared
 * Util.mStatuses list into dataList starting at that position, and pads it to at least three
 * entries. It then hands the stack to the ContainerView, which calls initCard to fill each card
 * and exChangeCard, which moves the first entry to the end. The card's buttons act on dataList
 * entry 0. Banner and interstitial ads are requested one second after the view is created, through
 * a Handler that onDestroyView clears.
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
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.telmeria.parastatus.R;
import com.telmeria.parastatus.db.DatabaseHelper;
import com.telmeria.parastatus.db.Util;
import com.telmeria.parastatus.model.Status;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.mxn.soul.slidingcard_core.ContainerView;
import com.mxn.soul.slidingcard_core.SlidingCard;

import java.io.IOException;
import java.util.ArrayList;

public class CardFragment extends Fragment implements ContainerView.ContainerInterface {
    private ContainerView contentView;
    private View rootView;
    private Context mContext;
    private ArrayList<Status> dataList;
    private int position;
    private int type;
    /**
     * Reassigned in every initCard call, so it holds the favorite icon of the card set up most
     * recently; favorite() changes the image on that view.
     */
    ImageView favriteImageView;
    private AdView mAdView;
    private InterstitialAd interstitialAd;
    private View backgroundView;
    private Handler handler = new Handler();

    public CardFragment() {
        // Required empty public constructor
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_card, container, false);

        bindView();

        return rootView;

    }

    public void bindView(){
        mContext = getContext();
        // Ads are set up a second later, by which time onCreateView has returned and rootView is
        // in place; onDestroyView drops them if the screen is left before then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initlizeAddMob();
            }
        }, 1000);

        // A missing argument gives 0, so type 0 makes favorite() do nothing and position 0 starts
        // at the first status; getArguments() must not return null here.
        type = getArguments().getInt("type", 0);
        position = getArguments().getInt("position", 0);

        // An IOException from createDataBase is only logged; the cards are still built, because
        // they come from Util.mStatuses and not from this helper.
        DatabaseHelper dbHeplper = new DatabaseHelper(mContext);
        try {
            dbHeplper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // data for contentview which fills the cards.
        dataList = new ArrayList<Status>();

        // Util.mStatuses must be set before this screen opens: a null list fails at size(), and an
        // empty one leaves dataList empty.
        ArrayList<Status> statuses = Util.mStatuses;

        // Copies the whole list, starting at the tapped position and going round, so the first card
        // is the chosen status.
        for(int i= 0;i<statuses.size();i++){

            // For example, with five statuses and position 3 the order is 3, 4, 0, 1, 2.
            Status status = statuses.get((position + i) % statuses.size());

            dataList.add(status);
        }
        // The stack holds three cards, so a shorter list goes round again until they are filled.
        while (dataList.size() > 0 && dataList.size() < 3) {
            // The list doubles on each pass: one status becomes 2 and then 4 entries, and two
            // statuses become 4, so repeated statuses appear as separate cards.
            dataList.addAll(new ArrayList<Status>(dataList));
        }

        contentView = rootView.findViewById(R.id.contentview);

        // initData throws only for an empty list; the exception is caught here, so the card view is
        // just left empty.
        try {
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * init contentview's data
     *
     * @throws Exception
     */
    private void initData() throws Exception {
        if (dataList == null || dataList.size() < 3) {
            throw new Exception("list'size must be more than 3");
        }

        // This fragment is passed as the ContainerInterface, so the container calls its initCard
        // and exChangeCard; card_rowfile is the card layout and sliding_card_content_view is the
        // view inside it.
        contentView.initCardView(this, R.layout.card_rowfile,
                R.id.sliding_card_content_view);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initCard(SlidingCard card, int position) {
        // card_rowfile must contain user_text, favorite, copy, share and whatsapp, since each is
        // used without a null check.
        TextView mTextView = card.findViewById(R.id.user_text);
        favriteImageView = card.findViewById(R.id.favorite);
        // The favorite icon is hidden on every card, though its image and click listener are still
        // set below.
        favriteImageView.setVisibility(View.GONE);

        // The text comes from the card's own position, while the icon and every button below read
        // entry 0.
        if (dataList.get(position) != null)
            mTextView.setText(dataList.get(position).getStatus());

        if (dataList.get(0).getIsFavorite()==0){
            favriteImageView.setImageResource(R.drawable.icon_unfavourit);

        }else {
            favriteImageView.setImageResource(R.drawable.icon_favourit);
        }
        favriteImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favorite(0);

            }
        });

        ImageView copyImageView = card.findViewById(R.id.copy);
        copyImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                copy(dataList.get(0).getStatus());
            }
        });

        ImageView shareImageView = card.findViewById(R.id.share);
        shareImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(dataList.get(0).getStatus());
            }
        });

        ImageView sendImageView = card.findViewById(R.id.whatsapp);
        sendImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The package is checked first, so a missing WhatsApp shows the toast without
                // starting an intent; send() also catches a failed start.
                if (appInstalledOrNot("com.whatsapp")){
                    send(dataList.get(0).getStatus());
                }else {
                    Toast.makeText(mContext,R.string.whatsAppNotInstalled,Toast.LENGTH_SHORT).show();
                }

            }
        });


    }
    @Override
    public void exChangeCard() {

        // Rotates the list by one: entries A, B, C become B, C, A, so the next entry becomes index
        // 0 for the buttons.
        Status item = dataList.get(0);
        dataList.remove(0);
        dataList.add(item);
    }

    public void favorite(int position){
        // The flag is saved before the toggle below and passed to addToFavorite as the state
        // before the change.
        int isFavorite = dataList.get(position).getIsFavorite();
        DatabaseHelper databaseHelper = new DatabaseHelper(mContext);
        // With type 0 nothing happens; types 1, 2 and 3 each pick a table name, and for any other
        // type only the in-memory flag is toggled.
        if(type != 0 ) {
            String message;
            ContentValues val = new ContentValues();
            val.put("cat_id", dataList.get(position).getCatId());
            val.put("status_id", dataList.get(position).getId());
            val.put("status", dataList.get(position).getStatus());
            // The in-memory flag is flipped before the database call, so it stays flipped even if
            // addToFavorite returns false.
            if (dataList.get(position).getIsFavorite() == 0) {
                val.put("favourite", 1);
                message = "Status is favorite";
                dataList.get(position).setIsFavorite(1);
            } else {
                message = "Status is unfavorite";
                dataList.get(position).setIsFavorite(0);
                val.put("favourite", 0);
            }


            // On success for type 1, the entry is set to 1 whatever the toggle chose, and the list
            // is rotated with exChangeCard.
            if (type == 1) {
                val.put("tableName", "Hindistatus");
                if (databaseHelper.addToFavorite(dataList.get(position).getId(), "Hindistatus", val, isFavorite)) {
                    dataList.get(position).setIsFavorite(1);
                    exChangeCard();
                    Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                }

            } else if (type == 2) {
                val.put("tableName", "Englishstatus");

                if (databaseHelper.addToFavorite(dataList.get(position).getId(), "Englishstatus", val, isFavorite)) {
                    // On success, the filled icon is shown on the card initialised most recently
                    // and the message is toasted.
                    favriteImageView.setImageResource(R.drawable.icon_favourit);
                    Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();
                }

            } else if (type == 3) {
                val.put("tableName", "sheroshayari_shayari");

                // This branch reads the id from entry 0 rather than from the position argument;
                // this class only calls favorite() with 0.
                if (databaseHelper.addToFavorite(dataList.get(0).getId(), "sheroshayari_shayari", val, isFavorite)) {
                    favriteImageView.setImageResource(R.drawable.icon_favourit);
                    Toast.makeText(mContext,message,Toast.LENGTH_SHORT).show();

                }

            }
        }
    }

    public void copy(String status){
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("status", status);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mContext,"Status copied",Toast.LENGTH_SHORT).show();
    }

    public void share(String status){
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, status);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, "Share Status to.."));
    }

    public void send(String status){
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, status);
            sendIntent.setType("text/plain");
            // Restricting the intent to the WhatsApp package means only that app can receive it;
            // if it can't be started, the exception is caught and the not-installed toast is
            // shown.
            sendIntent.setPackage("com.whatsapp");
            startActivity(sendIntent);
        }catch (Exception e){
            Toast.makeText(mContext,R.string.whatsAppNotInstalled,Toast.LENGTH_SHORT).show();
        }
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that isn't installed,
            // which is how false is returned.
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Runs from the runnable that bindView posts with a delay; it needs rootView for adView and
     * starts both a banner load and an interstitial load.
     */
    public void initlizeAddMob() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("C08814DA08415DC30AACF0FE1DE40FBF")
                .build();
        mAdView = rootView.findViewById(R.id.adView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {


            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

            }

            @Override
            public void onAdLeftApplication() {

            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();

            }

            @Override
            public void onAdClosed() {

            }
        });
        mAdView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                // The interstitial is shown as soon as it finishes loading.
                super.onAdLoaded();
                showAdd();
            }
        });
        loadAdd();
    }

    public  void showAdd() {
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

            // An exception from the load request is logged and otherwise ignored, so no
            // interstitial appears.
            interstitialAd.loadAd(adRequest);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
