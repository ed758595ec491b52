/*
 * Checks the banner and interstitial calls the script makes, then reads the container or content
 * view and the bridge's log. Each load is answered through a post to the main looper, so every
 * show is followed by idle() before anything is asserted. Taps go through StartedApp.tap, which
 * idles again after the click.
 */
package org.cocos2dx.javascript;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.javascript.util.XMBanner;
import org.cocos2dx.javascript.util.XMInsert;
import org.junit.Test;

public class BannerInsertTest extends StartedApp {

    @Test
    public void bannerShowsAloneAndClosingItTellsTheScript() {
        XMBanner.showBanner();
        idle();
        // A second show while a banner is up must not stack another one, so the count below stays
        // at 1.
        XMBanner.showBanner();
        idle();
        assertEquals(1, AppActivity.mBannerContainer.getChildCount());
        tap(AppActivity.mBannerContainer, "Close");
        assertEquals(0, AppActivity.mBannerContainer.getChildCount());
        // Only the close is heard; the expected message keeps its leading space exactly as it is
        // logged.
        assertEquals(singletonList(" SDKMgr.Instance.showBannerAdSuc()"), heard());
    }

    @Test
    public void bannerWithNoContainerTellsTheScriptItFailed() {
        // With no container, MMBannerAd.show reports a render failure, and the script must hear
        // that as the fail message.
        AppActivity.mBannerContainer = null;
        XMBanner.showBanner();
        idle();
        assertEquals(singletonList(" SDKMgr.Instance.showBannerAdFail()"), heard());
    }

    @Test
    public void hideBannerEmptiesTheContainerAndIsHarmlessBeforeAnyBanner() throws Exception {
        // mBannerAd is static and outlives earlier tests, so it is cleared to reach the case where
        // no banner has been shown yet.
        setStatic(XMBanner.class, "mBannerAd", null);
        XMBanner.hideBanner();
        XMBanner.showBanner();
        idle();
        XMBanner.hideBanner();
        assertEquals(0, AppActivity.mBannerContainer.getChildCount());
        // Hiding is not a close, so the script hears nothing.
        assertTrue(heard().isEmpty());
    }

    @Test
    public void interstitialShowsAloneOverTheActivityAndClosingItTellsTheScript() {
        int before = content().getChildCount();
        XMInsert.showInteractionAd();
        idle();
        XMInsert.showInteractionAd();
        idle();
        assertEquals(before + 1, content().getChildCount());
        tap(content(), "Close");
        assertEquals(before, content().getChildCount());
        assertEquals(singletonList(" SDKMgr.Instance.showInteractionAdSuc()"), heard());
    }

    @Test
    public void interstitialWithNoActivityTellsTheScriptItFailed() {
        // MMInterstitialAd.show reports a render failure when the config has no insert activity.
        AppActivity.mActiveity = null;
        XMInsert.showInteractionAd();
        idle();
        assertEquals(singletonList(" SDKMgr.Instance.showInteractionAdFail()"), heard());
    }
}
