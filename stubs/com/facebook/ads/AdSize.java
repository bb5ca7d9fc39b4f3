/*
 * Stand-in for Facebook Audience Network (an ad service: not rebuilt here, see README).
 * It never fills an ad: every request reports that it failed.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
