/*
 * Stand-in for the Cocos2d-x engine's script bridge (the engine is a host that can't be had here).
 * There is no script engine to run a script, so each one is logged under this class's tag: a run
 * shows what the game's script would hear.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
