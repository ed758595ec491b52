/*
 * Loads a banner through the ad mediation SDK into AppActivity.mBannerContainer and tells the
 * script layer how it went. showBanner creates a fresh MMAdBanner and config on each call, empties
 * the container and starts a load. The load listener keeps the first returned ad in mBannerAd,
 * destroying any earlier one, and then calls showBannerr. Load errors and render failures evaluate
 * showBannerAdFail on the GL thread, and dismissal evaluates showBannerAdSuc. hideBanner destroys
 * the held ad and empties the container, but mBannerAd keeps its reference.
 */
package org.cocos2dx.javascript.util;

import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Static helper that loads one banner into AppActivity.mBannerContainer and reports its load
 * failure and render outcome to the script layer through SDKMgr.Instance.
 */
public class XMBanner {

    private static MMAdBanner mAdBanner;
    private static MMBannerAd mBannerAd;
    private static ViewGroup mContainer;

    private static int heightTemp = 220;
    private static int heightTempNoAllScren = 1080;
    private static int heightTempAllScren = 2160;


    /**
     * Destroys the current banner and removes its views, and each step is skipped when its target
     * is null. mBannerAd is not reset, so showBannerr can still be called with the destroyed ad.
     */
    public static void hideBanner() {
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }

        if (null != AppActivity.mBannerContainer) {
            AppActivity.mBannerContainer.removeAllViews();
        }
    }

    public static void showBanner() {

        // A new banner loader is built on every call and replaces the one in mAdBanner.
        mAdBanner = new MMAdBanner(AppActivity.mContext, "YOUR_BANNER_AD_ID");
        mAdBanner.onCreate();
        // The container is emptied before loading, so the view of an earlier banner is not left
        // beside the new one.
        if (null != AppActivity.mBannerContainer) {
            AppActivity.mBannerContainer.removeAllViews();
        }
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        // The image is requested at 640x320 and the view at 600x90.
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;

        // These settings tell the SDK which container the banner goes into and which activity it
        // belongs to.
        adConfig.setBannerContainer(AppActivity.mBannerContainer);
        adConfig.setBannerActivity(AppActivity.mActiveity);
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {

            @Override
            public void onBannerAdLoadError(MMAdError mmAdError) {
                Log.d("qcp", "banner广告拉取失败" + mmAdError.errorCode);
                Log.d("qcp", "banner广告拉取失败" + mmAdError.errorMessage);
                // SDK callbacks are moved to the GL thread through runOnGLThread, because
                // evalString has to run on the thread that owns the script engine.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showBannerAdFail()");
                    }
                });
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> list) {
                Log.d("qcp", "banner广告拉取成功");
                // Only the first banner is used, in place of the previous one, which is destroyed.
                // A null or empty list logs success but shows nothing and sends nothing to the
                // script.
                if (list != null && list.size() > 0) {
                    if (null != mBannerAd) {
                        mBannerAd.destroy();
                    }
                    mBannerAd = list.get(0);
                    showBannerr();
                }
            }
        });
    }

    /**
     * Shows whatever ad mBannerAd holds and returns silently when it holds none, so a call before
     * any load reports nothing to the script.
     */
    public static void showBannerr() {
        if (mBannerAd == null) {
            return;
        }

        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {

            @Override
            public void onAdClicked() {
                Log.d("qcp", "banner onAdClicked");
            }

            @Override
            public void onAdShow() {
                Log.d("qcp", "banner onAdShow");
            }

            @Override
            public void onAdRenderFail(int errCode, String errMsg) {
                Log.d("qcp", "banner onAdRenderFail");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showBannerAdFail()");
                    }
                });
            }

            // Dismissal is the only event reported as success. onAdShow and onAdClicked only write
            // to the log.
            @Override
            public void onAdDismissed() {
                Log.d("qcp", "banner onAdDismissed");

                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showBannerAdSuc()");
                    }
                });
            }
        });
    }
}
