// Stand-in for the Google Mobile Ads SDK's interstitial, which no registry here serves: it loads nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The SDK throws if no ad unit ID was set before loadAd, but this stub never checks.
     */
    public void loadAd(AdRequest request) {
    }
}
