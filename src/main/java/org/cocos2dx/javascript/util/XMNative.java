/*
 * Shows a self-rendered feed ad inside AppActivity.mNativeContainer. The first showNative call,
 * when mmAdFeed is still null, builds the loader and three views: an image, a brand label and a
 * hidden close button. Every call then requests one ad. A loaded ad is stored in mAd, logged and
 * rendered: Glide draws its first image, the brand fills the label, and registerView hands the
 * views to the SDK. When the ad is shown the close button appears, and tapping it clears the views
 * and evaluates showNativeAdSuc. Load errors are only stored in mAdError, and nothing is sent to
 * the script for them.
 */
package org.cocos2dx.javascript.util;

import android.arch.lifecycle.MutableLiveData;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.game4fun.mndwdj.mi.R;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.MyApplication;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class XMNative {

    private static MutableLiveData<MMFeedAd> mAd = new MutableLiveData<>();
    private static MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();


    /**
     * While this is null, onInit has not run yet; showNative checks it so the loader and views are
     * built only once.
     */
    private static MMAdFeed mmAdFeed = null;
    private static ImageView mAdContent;
    private static TextView mAdLogo;
    private static TextView mCTAView;
    private static ViewGroup mAdViewContainer;
    private static ImageView mCloseBtn;

    /**
     * Hides the close button and clears the image and brand text, but leaves all three views in
     * the container so the next ad reuses them. The view fields stay null until onInit runs, so
     * this must only be called after it.
     */
    public static void clodeNative(){
        mCloseBtn.setVisibility(View.GONE);
        mAdContent.setImageDrawable(null);
        mAdLogo.setText(null);
    }


    /**
     * Logs each field of the ad, or says that it is empty, then renders it.
     */
    private static void onAdLoaded(MMFeedAd mmFeedAd) {
        Log.d("qcp", mmFeedAd.getImageList().size() > 0 ? "广告主图:" + mmFeedAd.getImageList().get(0).getUrl() : "广告主图url为空");
        Log.d("qcp", mmFeedAd.getIcon() != null ? "广告图标:" + mmFeedAd.getIcon().getUrl() : "广告图标url为空");
        Log.d("qcp", mmFeedAd.getDescription() != null ? "广告描述:" + mmFeedAd.getDescription() : "广告描述为空");
        Log.d("qcp", mmFeedAd.getTitle() != null ? "广告标题:" + mmFeedAd.getTitle() : "广告标题为空");
        Log.d("qcp", mmFeedAd.getBrand() != null ? "广告标识:" + mmFeedAd.getBrand() : "广告标识为空");
        Log.d("qcp", mmFeedAd.getCTAText() != null ? "操作按钮文案:" + mmFeedAd.getCTAText() : "操作按钮文案为空");

        renderAd(mmFeedAd);
    }

    /**
     * The views are added in the order image, brand label, close button. A FrameLayout draws later
     * children on top, so the label and the button sit over the image.
     */
    private static void onInit() {

        mmAdFeed = new MMAdFeed(MyApplication.mApp, "YOUR_FEED_AD_ID");
        mmAdFeed.onCreate();
        mAdContent = new ImageView(AppActivity.mContext);
        FrameLayout.LayoutParams adContentParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The image spans the full width and is anchored to the bottom centre of the container.
        adContentParam.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mAdContent.setLayoutParams(adContentParam);
        AppActivity.mNativeContainer.addView(mAdContent);
        mAdLogo = new TextView(AppActivity.mContext);
        FrameLayout.LayoutParams adDescParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adDescParam.gravity = Gravity.TOP | Gravity.LEFT;
        mAdLogo.setBackgroundColor(AppActivity.mContext.getResources().getColor(R.color.color_adlogo));
        mAdLogo.setLayoutParams(adDescParam);
        AppActivity.mNativeContainer.addView(mAdLogo);
        mCloseBtn = new ImageView(AppActivity.mContext);
        // The button starts hidden and only becomes visible in onAdShown.
        mCloseBtn.setVisibility(View.GONE);
        mCloseBtn.setImageResource(R.drawable.btnclose);
        FrameLayout.LayoutParams closeParam = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParam.gravity = Gravity.TOP | Gravity.RIGHT;
        mCloseBtn.setLayoutParams(closeParam);
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View view) {
                                             clodeNative();

                                             Cocos2dxHelper.runOnGLThread(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     Cocos2dxJavascriptJavaBridge.evalString(" SDKMgr.Instance.showNativeAdSuc()");
                                                 }
                                             });
                                         }
                                     }
        );
        AppActivity.mNativeContainer.addView(mCloseBtn);
        Log.d("qcp", "mAdContent:" + (mAdContent == null));

    }

    /**
     * Only the first image is loaded, if the ad has one, and the image view is the only clickable
     * view. registerView reads mAd, which holds the same ad as feedAd when called from the load
     * listener.
     */
    private static void renderAd(MMFeedAd feedAd) {
        //加载图片
        if (feedAd.getImageList().size() > 0) {
            Glide.with(AppActivity.mContext).load(feedAd.getImageList().get(0).getUrl())
                    .into(mAdContent);
        }
        //广告logo处理
        if (!TextUtils.isEmpty(feedAd.getBrand())) {
            mAdLogo.setText(feedAd.getBrand());
            mAdLogo.setTextColor(Color.WHITE);
        }
        List<View> clickViews = new ArrayList<>();
        clickViews.add(mAdContent);
        // Layout params of 0x0 are passed to registerView together with the click views.
        FrameLayout.LayoutParams clickViewLayoutParams = new FrameLayout.LayoutParams(
                0, 0
        );

        mAd.getValue().registerView(AppActivity.mContext,
                AppActivity.mNativeContainer,
                mAdContent,
                clickViews,
                null,
                clickViewLayoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMFeedAd mmFeedAd) {
                        Log.d("qcp", "原生自渲染点击");
                    }

                    @Override
                    public void onAdShown(MMFeedAd mmFeedAd) {
                        Log.d("qcp","原生自渲染展示");
                        // The close button becomes visible only after the SDK reports that the ad
                        // was shown.
                        mCloseBtn.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdError(MMFeedAd mmFeedAd, MMAdError error) {
                        // Interaction errors are only logged and are not sent to the script.
                        Log.d("qcp","原生自渲染错误+"+mAdContent.getResources().getString(R.string.ad_load_error, error.errorMessage));

                    }
                }, null);
    }

    /**
     * Requests exactly one 240x240 ad. mmAdFeed must already exist, and showNative makes sure of
     * that by calling onInit first.
     */
    public static void requestAd() {
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeed.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdError.setValue(error);
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> adList) {
                // Only the first ad is used. A null or empty list is stored as error -100 and
                // nothing is rendered.
                if (adList != null && adList.size() != 0) {
                    mAd.setValue(adList.get(0));
                    if (mAd.getValue() != null) {
                        onAdLoaded(mAd.getValue());
                    }
                } else {
                    mAdError.setValue(new MMAdError(-100));

                }
            }
        });
    }


    /**
     * Each call fetches a new ad into the same reused views, so a newly loaded image replaces the
     * previous one.
     */
    public static void showNative(){
        if (mmAdFeed == null){
            onInit();
        }
        //请求广告
        requestAd();
    }

}
