/*
 * Loads and shows ads through a lazily created single instance. Each call builds a new ad object
 * from a unit id held in string resources, so the instance keeps no state between calls. Banner
 * and native ads hand their container to ContainerListener, which shows it once the ad loads and
 * hides it on error. The interstitial is shown as soon as it loads, and its callback runs after it
 * is closed or after a load error. Either way the caller's next step always runs.
 */
package com.peldevo.AutoCutPaste.backgrounderaser.backgroundchanger.background.remover;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

/**
 * Audience Network ads: a banner, a native ad and an interstitial. A container is shown only
 * once its ad has loaded.
 */
public class FbGeneral {

    private static FbGeneral instance;

    public static FbGeneral getInstance() {
        // Created on the first call; after that every caller gets the same object.
        if (instance == null) {
            instance = new FbGeneral();
        }
        return instance;
    }

    public void loadFbBanner(Activity activity, LinearLayout container) {
        AdView adView = new AdView(activity, activity.getString(R.string.fb_banner_id), AdSize.BANNER_HEIGHT_50);
        // The banner goes into the container before loading; the container's visibility then
        // follows the load result.
        container.addView(adView);
        adView.setAdListener(new ContainerListener(container));
        adView.loadAd();
    }

    public void loadFbNativeLarge(Activity activity, NativeAdLayout container) {
        NativeAd nativeAd = new NativeAd(activity, activity.getString(R.string.fb_native_id));
        // For the native ad, only the container's visibility is driven by the listener.
        nativeAd.setAdListener(new ContainerListener(container));
        nativeAd.loadAd();
    }

    /**
     * Shows an interstitial and calls back once it is closed, or at once when none could be
     * loaded.
     */
    public void displayFBInterstitial(Activity activity, final FbCallback callback) {
        final InterstitialAd interstitialAd = new InterstitialAd(activity, activity.getString(R.string.fb_interstitial_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                callback.callbackCall();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("FbGeneral", "interstitial: " + adError.getErrorMessage());
                // On error the callback still runs, so the caller's flow goes on without an ad.
                callback.callbackCall();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown right when it loads; the callback waits for
                // onInterstitialDismissed.
                interstitialAd.show();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * Shared by banner and native ads; visibility is its only effect on the container.
     */
    private static class ContainerListener implements AdListener {
        private final View container;

        ContainerListener(View container) {
            this.container = container;
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            Log.e("FbGeneral", "ad: " + adError.getErrorMessage());
            container.setVisibility(View.GONE);
        }

        @Override
        public void onAdLoaded(Ad ad) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public interface FbCallback {
        void callbackCall();
    }
}
