/*
 * Stand-in for Facebook Audience Network (an ad service: not rebuilt here, see README).
 * It never fills an ad: every request reports that it failed.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
