/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): a loaded banner.
 * It shows in the config's banner container until its Close is tapped or it is destroyed.
 */
package com.xiaomi.ad.mediation.bannermimo;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMBannerAd {
    private final String adId;
    private final MMAdConfig config;
    private StandInAdView view;

    MMBannerAd(String adId, MMAdConfig config) {
        this.adId = adId;
        this.config = config;
    }

    public void show(AdBannerActionListener listener) {
        ViewGroup container = config.getBannerContainer();
        if (container == null) {
            listener.onAdRenderFail(StandInAdView.ERROR_NO_PLACE, "no banner container");
            return;
        }
        view = new StandInAdView(container.getContext(), adId, listener::onAdClicked);
        view.setControl("Close", listener::onAdDismissed);
        container.addView(view);
        listener.onAdShow();
    }

    public void destroy() {
        if (view != null) {
            view.remove();
        }
    }

    public interface AdBannerActionListener {
        void onAdClicked();

        void onAdShow();

        void onAdRenderFail(int errCode, String errMsg);

        void onAdDismissed();
    }
}
