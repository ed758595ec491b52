/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): a loaded template
 * ad. It renders into the config's template container until its Close is tapped.
 */
package com.xiaomi.ad.mediation.template;

import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMTemplateAd {
    private final String adId;
    private final MMAdConfig config;

    MMTemplateAd(String adId, MMAdConfig config) {
        this.adId = adId;
        this.config = config;
    }

    public void showAd(TemplateAdInteractionListener listener) {
        ViewGroup container = config.getTemplateContainer();
        if (container == null) {
            listener.onAdRenderFailed();
            return;
        }
        StandInAdView view = new StandInAdView(container.getContext(), adId, listener::onAdClicked);
        view.setControl("Close", listener::onAdDismissed);
        container.addView(view);
        listener.onAdLoaded();
        listener.onAdShow();
    }

    public interface TemplateAdInteractionListener {
        void onAdShow();

        void onAdLoaded();

        void onAdClicked();

        void onAdDismissed();

        void onError(MMAdError error);

        void onAdRenderFailed();
    }
}
