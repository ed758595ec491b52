/*
 * Loads one template ad from the mediation SDK into a caller-supplied container, shows it, and
 * reports the outcome to the game's JavaScript side. showTemplate builds an MMAdTemplate for the
 * ID at index and loads it with a config pointing at the container. The load callback stores the
 * first ad in mAd and calls showAd unless closedTemplate has run in the meantime. All state is
 * static, so a new showTemplate call replaces the container and template of the previous one.
 */
package org.cocos2dx.javascript.util;

import android.arch.lifecycle.MutableLiveData;
import android.util.Log;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XMTemplate {

    private static final String TAG = "qcp";
    private static String TEMPLATE_AD_1 = "YOUR_TEMPLATE_AD_ID_1";
    private static String TEMPLATE_AD_2 = "YOUR_TEMPLATE_AD_ID_2";
    private static String TEMPLATE_AD_3 = "YOUR_TEMPLATE_AD_ID_3";
    private static String TEMPLATE_AD_4 = "YOUR_TEMPLATE_AD_ID_4";
    private static String TEMPLATE_AD_5 = "YOUR_TEMPLATE_AD_ID_5";
    private static String TEMPLATE_AD_6 = "YOUR_TEMPLATE_AD_ID_6";

    private static List<String> templateIdList =  Arrays.asList(
            TEMPLATE_AD_1,
            TEMPLATE_AD_2,
            TEMPLATE_AD_3,
            TEMPLATE_AD_4,
            TEMPLATE_AD_5,
            TEMPLATE_AD_6
    );
    /**
     * Selects the ad ID from templateIdList; the value 4 picks the fifth entry, TEMPLATE_AD_5.
     */
    private static int index = 4;
    private static int AD_PADDING_SIZE_BIG = 0;
    private static int AD_PADDING_SIZE_MIDDLE = 50;
    private static int AD_PADDING_SIZE_SMALL = 100;
    private static List<Integer> adSizeList =  Arrays.asList(
            AD_PADDING_SIZE_BIG,
            AD_PADDING_SIZE_MIDDLE,
            AD_PADDING_SIZE_SMALL,
            AD_PADDING_SIZE_BIG,
            AD_PADDING_SIZE_BIG,
            AD_PADDING_SIZE_BIG
    );
    private static MutableLiveData<MMTemplateAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private static ViewGroup mTemplateContainer = null;
    private static MMAdTemplate mAdTemplate;

    /**
     * Set by closedTemplate and reset by showTemplate. It is checked only in the load callback, so
     * a close that arrives before loading finishes stops the ad from being shown.
     */
    private static boolean isClosed = false;

    /**
     * Empties the container so any ad already displayed disappears. The null check covers a call
     * made before any showTemplate.
     */
    public static void closedTemplate() {
        isClosed = true;
        if (mTemplateContainer != null)
        mTemplateContainer.removeAllViews();
    }

    public static void showAd() {

        // Requires an ad in mAd from a successful load. Because onAdShow clears mAd, each loaded
        // ad can be shown once, and another call needs a fresh load first.
        mAd.getValue().showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdShow() {
                mAd.setValue(null);
                Log.d(TAG, "原生展示");
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "原生onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                Log.d(TAG, "原生点击");
            }

            @Override
            public void onAdDismissed() {
                Log.d(TAG, "原生消失");
                // evalString is posted with runOnGLThread because SDK callbacks arrive off the
                // thread that runs the JavaScript engine.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showTemplateAdSuc()");
                    }
                });
            }

            @Override
            public void onError(MMAdError error) {
                Log.d(TAG, "code = " + error.errorCode + "msg = " + error.errorMessage);
                // Both onError and onAdRenderFailed report the same failure call to the script
                // side.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showTemplateAdFail()");
                    }
                });
            }

            @Override
            public void onAdRenderFailed() {
                Log.d(TAG, "原生展示失败");
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showTemplateAdFail()");
                    }
                });
            }
        });
    }


    public static void showTemplate(ViewGroup templateContainer) {
        isClosed = false;
        mTemplateContainer = templateContainer;
        // A new template object is created on every call, so each show starts its own load rather
        // than reusing an earlier one.
        mAdTemplate = new MMAdTemplate(MyApplication.mApp, templateIdList.get(index));
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        // Requests a portrait 1080 by 1920 image and tells the SDK to render into the stored
        // container.
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.setTemplateContainer(mTemplateContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            //模板加载回调
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> adList) {
                if (adList != null && !adList.isEmpty()) {
                    Log.d(TAG, "原生数据" + adList.get(0));
                    mAd.setValue(adList.get(0));
                    if (!isClosed) {
                        showAd();
                    }
                }else {
                    // An empty or null list is recorded as an error with code -100, the same way
                    // as a load error. Neither path sends a callback to the script side.
                    mAdError.setValue(new MMAdError(-100));
                }

            }

            //模板加载错误回调
            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                mAdError.setValue(error);
            }
        });
    }
}
