/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): the interstitial
 * loader. Each load is answered with one interstitial made from the ad id and the config.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends StandInLoader {

    public MMAdInterstitial(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        answer(listener::onInsertAdLoadError,
                () -> listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd(adId, config))));
    }

    public interface InsertAdListener {
        void onInsertAdLoadError(MMAdError error);

        void onInsertAdLoaded(List<MMInterstitialAd> ads);
    }
}
