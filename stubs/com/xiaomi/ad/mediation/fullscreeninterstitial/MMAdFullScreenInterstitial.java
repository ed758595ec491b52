/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): the full-screen
 * interstitial loader, of which the app only creates one.
 */
package com.xiaomi.ad.mediation.fullscreeninterstitial;

import android.content.Context;

import com.xiaomi.ad.mediation.StandInLoader;

public class MMAdFullScreenInterstitial extends StandInLoader {

    public MMAdFullScreenInterstitial(Context context, String adId) {
        super(context, adId);
    }
}
