/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): a loaded
 * interstitial. It shows over the config's insert activity until its Close is tapped or it is
 * destroyed.
 */
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMInterstitialAd {
    private final String adId;
    private final MMAdConfig config;
    private StandInAdView view;

    MMInterstitialAd(String adId, MMAdConfig config) {
        this.adId = adId;
        this.config = config;
    }

    public void show(AdInsertActionListener listener) {
        Activity activity = config.getInsertActivity();
        if (activity == null) {
            listener.onAdRenderFail(StandInAdView.ERROR_NO_PLACE, "no activity to show over");
            return;
        }
        view = new StandInAdView(activity, adId, listener::onAdClicked);
        view.setControl("Close", listener::onAdDismissed);
        view.placeOver(activity);
        listener.onAdShow();
    }

    public void onDestroy() {
        if (view != null) {
            view.remove();
        }
    }

    public interface AdInsertActionListener {
        void onAdRenderFail(int errCode, String errMsg);

        void onAdShow();

        void onAdDismissed();

        void onAdClicked();
    }
}
