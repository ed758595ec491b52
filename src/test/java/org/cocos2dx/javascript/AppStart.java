package org.cocos2dx.javascript;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app and plays the game script's part: each public static no-argument method of
 * org.cocos2dx.javascript.util named in -Dcalls (such as XMBanner.showBanner,XMReward.showRewardAd)
 * is called in turn, and the log, with what the script hears, goes to standard output.
 * Run with: mvn -q test -Dtest=AppStart -Dcalls=...
 */
public class AppStart extends StartedApp {

    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        for (String call : System.getProperty("calls", "").split(",")) {
            if (call.isEmpty()) {
                continue;
            }
            String[] classAndMethod = call.trim().split("\\.");
            Class.forName("org.cocos2dx.javascript.util." + classAndMethod[0]).getMethod(classAndMethod[1]).invoke(null);
            idle();
        }
    }
}
