/*
 * Checks the reward video's two-call flow: the @Before call only loads, and the next call shows
 * the video over the activity's content view. Playback runs on the main looper's clock, so the
 * tests advance it by MMRewardVideoAd.PLAY_TIME_MS, 15000 ms, to finish the video, or tap Skip
 * first to cancel the pending end.
 */
package org.cocos2dx.javascript;

import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import org.cocos2dx.javascript.util.XMReward;
import org.junit.Before;
import org.junit.Test;

import java.time.Duration;

public class RewardTest extends StartedApp {
    /**
     * Child count of the content view before any ad, used to tell whether a video is on screen.
     */
    private int before;

    /** The first call only loads: nothing shows and the script hears nothing. */
    @Before
    public void loadFirst() throws Exception {
        // isHasAD is static and can stay true from an earlier test, so it is reset to make this
        // first call a load.
        setStatic(XMReward.class, "isHasAD", false);
        before = content().getChildCount();
        XMReward.showRewardAd();
        idle();
        assertEquals(before, content().getChildCount());
        assertTrue(heard().isEmpty());
    }

    @Test
    public void watchedVideoTellsTheScriptOfTheReward() {
        XMReward.showRewardAd();
        idle();
        assertEquals(before + 1, content().getChildCount());
        // Advancing 15000 ms runs the delayed end: onAdReward, then onAdVideoComplete, and then
        // the control becomes Close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.PLAY_TIME_MS));
        assertEquals(singletonList(" SDKMgr.Instance.RewardAdSuccess()"), heard());
        tap(content(), "Close");
        assertEquals(before, content().getChildCount());
        // Closing after the reward must not add a second message.
        assertEquals(1, heard().size());
    }

    @Test
    public void skippedVideoTellsTheScriptItFailed() {
        XMReward.showRewardAd();
        idle();
        // Skip removes the view and cancels the pending end, so advancing the clock afterwards
        // earns no reward.
        tap(content(), "Skip");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MMRewardVideoAd.PLAY_TIME_MS));
        assertEquals(before, content().getChildCount());
        assertEquals(singletonList(" SDKMgr.Instance.RewardAdFailed()"), heard());
    }

    @Test
    public void afterAShowTheNextCallLoadsAgain() {
        XMReward.showRewardAd();
        idle();
        tap(content(), "Skip");
        // The call after a show loads again instead of showing, so no video appears until the
        // third call.
        XMReward.showRewardAd();
        idle();
        assertEquals(before, content().getChildCount());
        XMReward.showRewardAd();
        idle();
        assertEquals(before + 1, content().getChildCount());
    }
}
