package org.cocos2dx.javascript.util;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

/**
 * Per-instance holder for a full-screen interstitial ad object.
 */
public class XMFullInsert {
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;

    public void init() {

    }
}
