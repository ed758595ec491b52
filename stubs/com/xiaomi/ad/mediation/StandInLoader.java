/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): what its ad
 * loaders share. A load is answered on the main thread, with an error for an empty ad id and
 * otherwise with an ad made from the id and the request's config.
 */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;

import java.util.function.Consumer;

public abstract class StandInLoader {
    public static final int ERROR_EMPTY_AD_ID = -1;

    protected final Context context;
    protected final String adId;

    protected StandInLoader(Context context, String adId) {
        this.context = context;
        this.adId = adId;
    }

    public void onCreate() {
    }

    protected void answer(Consumer<MMAdError> onError, Runnable onLoaded) {
        StandInAdView.postOnMain(() -> {
            if (TextUtils.isEmpty(adId)) {
                onError.accept(new MMAdError(ERROR_EMPTY_AD_ID, "empty ad id"));
            } else {
                onLoaded.run();
            }
        });
    }
}
