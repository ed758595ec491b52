/*
 * Loads an interstitial and shows it as soon as it arrives, on each call to showInteractionAd.
 * That method first destroys the previously loaded ad, then calls onCreate on the shared loader
 * and loads with the shared listener. When a load succeeds, the first ad is stored in both mAd and
 * mLastLoadedAd and showAd displays it. Load errors and render failures evaluate
 * showInteractionAdFail on the GL thread, and dismissal evaluates showInteractionAdSuc. All state
 * is static and is shared by every call.
 */
package org.cocos2dx.javascript.util;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.interstitialad.MMAdInterstitial;
import com.xiaomi.ad.mediation.interstitialad.MMInterstitialAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XMInsert {
    private static final String TAG = "qcp";
    /**
     * Holds the ad that the next showInteractionAd destroys before it starts another load.
     */
    private static MMInterstitialAd mLastLoadedAd;

    /**
     * Built once, when the class is initialised, from MyApplication.mApp, so that field must
     * already be set the first time this class is used.
     */
    private static MMAdInterstitial mInterstitialAd = new MMAdInterstitial(MyApplication.mApp, "YOUR_INTERSTITIAL_AD_ID");

    private static MutableLiveData<MMInterstitialAd> mAd = new MutableLiveData<>();
    /**
     * Set on each load error; nothing in this class reads it.
     */
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    /**
     * A single listener serves every load. Because it calls LiveData.setValue, which throws when
     * it is not on the main thread, its callbacks must arrive on the main thread.
     */
    private static MMAdInterstitial.InsertAdListener mInsertAdListener = new MMAdInterstitial.InsertAdListener() {
        @Override
        public void onInsertAdLoadError(MMAdError error) {
            mAdError.setValue(error);
            Cocos2dxHelper.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showInteractionAdFail()");
                }
            });
        }

        @Override
        public void onInsertAdLoaded(List<MMInterstitialAd> list) {
            if (list != null && !list.isEmpty()) {
                mAd.setValue(list.get(0));
                mLastLoadedAd = list.get(0);
                showAd();
            } else {
                // A null or empty result is a load error with code -100 and nothing is shown.
                onInsertAdLoadError(new MMAdError(-100));
            }
        }
    };

    /**
     * Destroys the last loaded ad, held in mLastLoadedAd. mAd keeps its reference after destroy.
     */
    private static void closed(){
        if (mLastLoadedAd != null) {
            mLastLoadedAd.onDestroy();
        }
    }

    /**
     * Reads mAd, so it must run only after the load listener has stored an ad. Load errors are
     * sent to the script by the load listener.
     */
    private static void showAd() {
        mAd.getValue().show(new MMInterstitialAd.AdInsertActionListener() {

            @Override
            public void onAdRenderFail(int errCode, String errMsg) {
                Log.d(TAG, "插屏加载失败");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showInteractionAdFail()");
                    }
                });

            }

            @Override
            public void onAdShow() {
                Log.d(TAG, "插屏展示");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "插屏消失");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showInteractionAdSuc()");
                    }
                });
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "插屏点击");
            }
        });
    }


    public static void showInteractionAd() {
        // Releases the previous ad before mLastLoadedAd is overwritten by the next load.
        closed();

        // onCreate is called again on the same loader for each request.
        mInterstitialAd.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image is requested at 1080x1920 and the view at 300x300.
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;

        adConfig.viewWidth = 300;
        adConfig.viewHeight = 300;

        // The SDK is given the activity that the interstitial is shown over.
        adConfig.setInsertActivity(AppActivity.mActiveity);
        mInterstitialAd.load(adConfig, mInsertAdListener);
    }
}
