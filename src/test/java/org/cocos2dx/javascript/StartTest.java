/*
 * Checks what launching the app sets up: the static app, activity and container fields, and that
 * the full-screen interstitial's init creates its ad.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.cocos2dx.javascript.util.XMFullInsert;
import org.junit.Test;

import java.lang.reflect.Field;

public class StartTest extends StartedApp {

    @Test
    public void startSetsTheAppAndItsContainers() {
        assertSame(activity.getApplication(), MyApplication.mApp);
        assertSame(activity, AppActivity.mContext);
        assertSame(activity, AppActivity.mActiveity);
        // setContentView makes AppActivity's root FrameLayout the first child of the content view,
        // and both containers must sit directly under it.
        View root = content().getChildAt(0);
        assertSame(root, AppActivity.mBannerContainer.getParent());
        assertSame(root, AppActivity.mNativeContainer.getParent());
        assertTrue(AppActivity.mBannerContainer.isShown());
        assertTrue(AppActivity.mNativeContainer.isShown());
    }

    @Test
    public void fullScreenInterstitialInitCreatesItsAd() throws Exception {
        XMFullInsert fullInsert = new XMFullInsert();
        fullInsert.init();
        // The ad is a private instance field, so it is read by reflection.
        Field ad = XMFullInsert.class.getDeclaredField("mVerFullScreenInterstitialAd");
        ad.setAccessible(true);
        assertNotNull(ad.get(fullInsert));
    }
}
