/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): the feed ad
 * loader. Each load is answered with one feed ad made from the ad id and the config.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.StandInLoader;

import java.util.Collections;
import java.util.List;

public class MMAdFeed extends StandInLoader {

    public MMAdFeed(Context context, String adId) {
        super(context, adId);
    }

    public void load(MMAdConfig config, FeedAdListener listener) {
        answer(listener::onFeedAdLoadError,
                () -> listener.onFeedAdLoaded(Collections.singletonList(new MMFeedAd(context, adId, config))));
    }

    public interface FeedAdListener {
        void onFeedAdLoadError(MMAdError error);

        void onFeedAdLoaded(List<MMFeedAd> ads);
    }
}
