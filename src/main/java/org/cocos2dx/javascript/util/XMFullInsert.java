/*
 * Creates a full-screen interstitial loader on the application context and calls its onCreate;
 * nothing in this class loads or shows an ad.
 */
package org.cocos2dx.javascript.util;

import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;

import org.cocos2dx.javascript.MyApplication;

public class XMFullInsert {
    private MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;

    public void init() {
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(MyApplication.mApp, "YOUR_FULL_SCREEN_INTERSTITIAL_AD_ID");
        mVerFullScreenInterstitialAd.onCreate();
    }
}
