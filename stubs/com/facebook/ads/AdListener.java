/*
 * Stand-in for Facebook Audience Network (an ad service: not rebuilt here, see README).
 * It never fills an ad: every request reports that it failed.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
