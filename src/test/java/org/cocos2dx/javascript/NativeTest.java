/*
 * Checks the native feed ad that XMNative renders into AppActivity.mNativeContainer as three
 * views: an image, a brand label and a close button. The loader's answer and onAdShown both arrive
 * by main-looper posts, so each showNative is followed by idle(). The image comes later still, so
 * waitForImage polls for it. Closing keeps the three views but empties them and hides the button;
 * a tap on that button tells the script, while clodeNative does not.
 */
package org.cocos2dx.javascript;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;

import org.cocos2dx.javascript.util.XMNative;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class NativeTest extends StartedApp {

    @Before
    public void freshNativeAd() throws Exception {
        // mmAdFeed is static, so each test starts without the loader an earlier test left,
        // including the one the no-image test swaps in.
        setStatic(XMNative.class, "mmAdFeed", null);
    }

    /**
     * These helpers rely on the child order image, label, close button; adding the views in
     * another order breaks the casts.
     */
    private ImageView image() {
        return (ImageView) AppActivity.mNativeContainer.getChildAt(0);
    }

    private TextView label() {
        return (TextView) AppActivity.mNativeContainer.getChildAt(1);
    }

    private View closeButton() {
        return AppActivity.mNativeContainer.getChildAt(2);
    }

    /** Glide decodes on its own threads and hands the image back through the main looper. */
    private void waitForImage() throws InterruptedException {
        // At most 100 polls, 20 ms apart, so it gives up after about 2 seconds and leaves the
        // following assertNotNull to fail.
        for (int i = 0; i < 100 && image().getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void nativeAdShowsItsImageAndBrandAndClosingItTellsTheScript() throws Exception {
        XMNative.showNative();
        idle();
        assertEquals(3, AppActivity.mNativeContainer.getChildCount());
        waitForImage();
        assertNotNull(image().getDrawable());
        // MMFeedAd.getBrand returns "Brand of " plus the ad id, so this also checks which id the
        // loader was built with.
        assertEquals("Brand of YOUR_FEED_AD_ID", label().getText().toString());
        assertEquals(View.VISIBLE, closeButton().getVisibility());

        // The tap is what reports success; the three views stay in place for the next ad.
        closeButton().performClick();
        assertNull(image().getDrawable());
        assertEquals("", label().getText().toString());
        assertEquals(View.GONE, closeButton().getVisibility());
        assertEquals(singletonList(" SDKMgr.Instance.showNativeAdSuc()"), heard());

        // A second show after a close must refill the same three views rather than add more.
        XMNative.showNative();
        idle();
        assertEquals(3, AppActivity.mNativeContainer.getChildCount());
        waitForImage();
        assertNotNull(image().getDrawable());
        assertEquals(View.VISIBLE, closeButton().getVisibility());
    }

    @Test
    public void feedAdWithNoImageStillShowsItsBrandAndCloseButton() throws Exception {
        XMNative.showNative();
        idle();
        // The swapped loader sets imageWidth to 0 before loading, and MMFeedAd builds an image
        // only when both sides are above zero, so this ad has an empty image list.
        setStatic(XMNative.class, "mmAdFeed", new MMAdFeed(MyApplication.mApp, "YOUR_FEED_AD_ID") {
            @Override
            public void load(MMAdConfig config, FeedAdListener listener) {
                config.imageWidth = 0;
                super.load(config, listener);
            }
        });
        // The next show is expected to load through the swapped loader; the brand and close button
        // must appear even with no image.
        XMNative.clodeNative();
        XMNative.showNative();
        idle();
        assertEquals("Brand of YOUR_FEED_AD_ID", label().getText().toString());
        assertEquals(View.VISIBLE, closeButton().getVisibility());
    }

    @Test
    public void closeNativeClearsTheAdAndKeepsItsViews() throws Exception {
        XMNative.showNative();
        idle();
        waitForImage();
        XMNative.clodeNative();
        // Closing from code keeps the views for reuse and tells the script nothing.
        assertEquals(3, AppActivity.mNativeContainer.getChildCount());
        assertNull(image().getDrawable());
        assertEquals("", label().getText().toString());
        assertEquals(View.GONE, closeButton().getVisibility());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void nativeAdErrorIsLoggedWithTheErrorMessage() {
        XMNative.showNative();
        idle();
        // With the container gone, registerView is called with a null container and reports
        // onAdError with "no container to show in", which must end a log line under tag qcp.
        AppActivity.mNativeContainer = null;
        XMNative.showNative();
        idle();
        assertTrue(ShadowLog.getLogsForTag("qcp").stream()
                .anyMatch(log -> log.msg.endsWith("Ad error: no container to show in")));
    }
}
