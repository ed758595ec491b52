/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): the plain view
 * that a shown ad puts on screen. It shows the ad id, which reports a click when tapped, and one
 * control ("Close" or "Skip") that takes the view off the screen and then runs its action.
 */
package com.xiaomi.ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class StandInAdView extends LinearLayout {
    public static final int ERROR_NO_PLACE = -2;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Button control;
    private Runnable action;

    public StandInAdView(Context context, String adId, Runnable onClick) {
        super(context);
        TextView label = new TextView(context);
        label.setText(adId);
        label.setOnClickListener(v -> onClick.run());
        addView(label);
        control = new Button(context);
        control.setOnClickListener(v -> {
            remove();
            action.run();
        });
        addView(control);
    }

    public void setControl(String text, Runnable action) {
        control.setText(text);
        this.action = action;
    }

    public void placeOver(Activity activity) {
        activity.<ViewGroup>findViewById(android.R.id.content).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void remove() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public static void postOnMain(Runnable task) {
        MAIN.post(task);
    }

    public static void postOnMainDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void cancelOnMain(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
