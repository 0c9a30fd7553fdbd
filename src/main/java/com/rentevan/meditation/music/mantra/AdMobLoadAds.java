/*
 * Adds a banner ad to a given container and routes a mantra tap to DetailActivity, showing an
 * interstitial ad first when one is ready. One shared instance keeps the interstitial between
 * calls, so whether it is loaded carries over from one tap to the next. A tap with no loaded ad
 * opens the detail screen at once and starts loading an ad. A tap with a loaded ad shows it, and
 * the close callback opens the detail screen and loads the next ad.
 */
package com.rentevan.meditation.music.mantra;

import android.app.Activity;
import android.content.Intent;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

/**
 * Puts the banner under the list and shows an interstitial ad, when one is loaded, before a
 * mantra's detail screen opens.
 */
public class AdMobLoadAds {

    private static final String BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    private static final String INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";

    /**
     * Created by the first getInstance call and shared by all later callers.
     */
    private static AdMobLoadAds instance;
    /**
     * Null until the first showInterstitialAd call; after that it holds the ad that the next call
     * may show.
     */
    private InterstitialAd interstitialAd;

    public static AdMobLoadAds getInstance() {
        if (instance == null) {
            instance = new AdMobLoadAds();
        }
        return instance;
    }

    public void loadBanner(Activity activity, LinearLayout adContainer) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(BANNER_ID);
        // Called on every resume: the new banner replaces the last one.
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * position indexes every list, and the lists go into the intent unchanged, so DetailActivity
     * reads the same index from each of them.
     */
    public void showInterstitialAd(final Activity activity, int position, ArrayList<String> titles,
                                   ArrayList<String> shortDescriptions, ArrayList<String> longDescriptions,
                                   ArrayList<Integer> images, ArrayList<Integer> mp3Files) {
        final Intent detail = new Intent(activity, DetailActivity.class)
                .putExtra(DetailActivity.POSITION, position)
                .putStringArrayListExtra(DetailActivity.TITLES, titles)
                .putStringArrayListExtra(DetailActivity.SHORT_DESCRIPTIONS, shortDescriptions)
                .putStringArrayListExtra(DetailActivity.LONG_DESCRIPTIONS, longDescriptions)
                .putIntegerArrayListExtra(DetailActivity.IMAGES, images)
                .putIntegerArrayListExtra(DetailActivity.MP3_FILES, mp3Files);
        // Example: on the first tap interstitialAd is null, so the detail screen opens at once and
        // a load starts; a later tap, once that load has finished, takes the show path below.
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            activity.startActivity(detail);
            // Each call that finds no loaded ad replaces the object with a new one built on the
            // current activity.
            interstitialAd = new InterstitialAd(activity);
            interstitialAd.setAdUnitId(INTERSTITIAL_ID);
            interstitialAd.loadAd(new AdRequest.Builder().build());
            return;
        }
        // The detail screen opens once the ad is closed, and the next ad is loaded.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                activity.startActivity(detail);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        // setAdListener replaces any earlier listener, so closing the ad starts only this tap's
        // detail intent.
        interstitialAd.show();
    }
}
