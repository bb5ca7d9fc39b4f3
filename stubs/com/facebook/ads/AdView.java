/*
 * Stand-in for Facebook Audience Network (an ad service: not rebuilt here, see README).
 * It never fills an ad: every request reports that it failed.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

/** A banner that stays empty. */
public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        listener.onError(this, new AdError("No ad: Audience Network is not available here"));
    }
}
