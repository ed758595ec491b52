/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): a loaded reward
 * video. Shown over an activity, it plays for PLAY_TIME_MS on the main looper's clock, then earns
 * its reward and offers Close; Skip ends it before that, with no reward.
 */
package com.xiaomi.ad.mediation.rewardvideoad;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInAdView;

public class MMRewardVideoAd {
    public static final long PLAY_TIME_MS = 15000;

    private final String adId;
    private final MMAdConfig config;
    private RewardVideoAdInteractionListener listener;

    MMRewardVideoAd(String adId, MMAdConfig config) {
        this.adId = adId;
        this.config = config;
    }

    public void setInteractionListener(RewardVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity activity) {
        if (activity == null) {
            listener.onAdError(this, new MMAdError(StandInAdView.ERROR_NO_PLACE, "no activity to show over"));
            return;
        }
        StandInAdView view = new StandInAdView(activity, adId, () -> listener.onAdClicked(this));
        Runnable end = () -> {
            listener.onAdReward(this, new MMAdReward(config.rewardName, config.rewardCount));
            listener.onAdVideoComplete(this);
            view.setControl("Close", () -> listener.onAdClosed(this));
        };
        view.setControl("Skip", () -> {
            StandInAdView.cancelOnMain(end);
            listener.onAdVideoSkipped(this);
            listener.onAdClosed(this);
        });
        view.placeOver(activity);
        listener.onAdShown(this);
        StandInAdView.postOnMainDelayed(end, PLAY_TIME_MS);
    }

    public interface RewardVideoAdInteractionListener {
        void onAdShown(MMRewardVideoAd ad);

        void onAdClicked(MMRewardVideoAd ad);

        void onAdVideoSkipped(MMRewardVideoAd ad);

        void onAdVideoComplete(MMRewardVideoAd ad);

        void onAdClosed(MMRewardVideoAd ad);

        void onAdReward(MMRewardVideoAd ad, MMAdReward reward);

        void onAdError(MMRewardVideoAd ad, MMAdError error);
    }
}
