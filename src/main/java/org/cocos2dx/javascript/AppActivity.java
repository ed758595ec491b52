package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The game's launcher activity. It holds the activity and the two containers that the ad classes
 * show their ads in: the native feed ad over the whole screen, the banner along the bottom.
 */
public class AppActivity extends Activity {
    public static Context mContext;
    public static Activity mActiveity;
    public static FrameLayout mBannerContainer;
    public static FrameLayout mNativeContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActiveity = this;
        FrameLayout root = new FrameLayout(this);
        mNativeContainer = new FrameLayout(this);
        root.addView(mNativeContainer);
        mBannerContainer = new FrameLayout(this);
        root.addView(mBannerContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }
}
