/*
 * Stand-in for the Cocos2d-x engine's helper (the engine is a host that can't be had here). There
 * is no GL thread without the engine, so a task meant for it runs at once on the caller's thread.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {

    public static void runOnGLThread(Runnable task) {
        task.run();
    }
}
