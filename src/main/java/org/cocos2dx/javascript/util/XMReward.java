/*
 * Runs a reward video in two steps, driven by repeated showRewardAd calls. When isHasAD is false,
 * the call only starts a load; the listener stores the ad in mAd and sets isHasAD once the load
 * succeeds. The next call shows that ad and clears the flag, so the call after that loads again.
 * Finishing the video evaluates RewardAdSuccess, while a skip or a playback error evaluates
 * RewardAdFailed. Load errors are only stored in mAdError, so the script gets no reply to a call
 * that only loads.
 */
package org.cocos2dx.javascript.util;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XMReward {
    private static final String TAG = "qcp";

    private static MutableLiveData<MMRewardVideoAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();

    /**
     * Built when the class is initialised from MyApplication.mApp, which must be set before first
     * use.
     */
    private static MMAdRewardVideo mAdRewardVideo = new MMAdRewardVideo(MyApplication.mApp, "YOUR_REWARD_VIDEO_AD_ID");

    /**
     * True only between a successful load and the next showAd.
     */
    private static boolean isHasAD = false;

    public static void initReward() {
        mAdRewardVideo.onCreate();
        // The flag is cleared before loading, so a showRewardAd call made while a load is still
        // running starts another load instead of showing.
        isHasAD = false;

        //广告参数设置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 1080;
        adConfig.imageHeight = 1920;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        // The reward count, reward name and user id are passed to the SDK with the request.
        adConfig.rewardCount = 5;
        adConfig.rewardName = "金币";
        adConfig.userId = "test1234";
        adConfig.setRewardVideoActivity(AppActivity.mActiveity);

        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);
    }

    private static MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {

        @Override
        public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
            // A null ad counts as error -100 and leaves isHasAD false, so the next call loads
            // again.
            boolean isSuc = false;
            if (rewardVideoAd != null) {
                mAd.setValue(rewardVideoAd);
                isSuc = true;
            } else {
                mAdError.setValue(new MMAdError(-100));
            }
            isHasAD = isSuc;
        }

        @Override
        public void onRewardVideoAdLoadError(MMAdError error) {
            mAdError.setValue(error);
        }
    };


    private static void showAd() {
        // The listener is set before showAd so that it receives every playback event.
        mAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {

                Log.d(TAG, "激励广告展示");
                // mAd is cleared once the ad is shown. isHasAD is already false by then, so no
                // later call reads the cleared value.
                mAd.setValue(null);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励广告点击");
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励广告跳过");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.RewardAdFailed()");
                    }
                });
            }

            // Completion is the only success signal; onAdReward and onAdClosed only write to the
            // log.
            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励广告播放完成");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.RewardAdSuccess()");
                    }
                });
            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                Log.d(TAG, "激励广告播放关闭");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                Log.d(TAG, "激励广告获取奖励");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError error) {
                Log.d(TAG, "激励广告错误" + error);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.RewardAdFailed()");
                    }
                });
            }
        });
        mAd.getValue().showAd(AppActivity.mActiveity);

        // Clearing the flag makes the next showRewardAd load a fresh ad. For example: call 1
        // loads, call 2 shows, call 3 loads again.
        isHasAD = false;
    }


    /**
     * Shows the stored ad if one is ready, and otherwise starts a load and returns without showing
     * anything.
     */
    public static void showRewardAd() {
        if (isHasAD) {
            showAd();
        } else {
            initReward();
        }
    }
}
