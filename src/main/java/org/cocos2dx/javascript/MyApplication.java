package org.cocos2dx.javascript;

import android.app.Application;

/**
 * The app's Application. The ad classes build their loaders with mApp.
 */
public class MyApplication extends Application {
    public static MyApplication mApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApp = this;
    }
}
