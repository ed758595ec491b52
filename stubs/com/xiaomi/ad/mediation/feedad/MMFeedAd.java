/*
 * Stand-in for the ad mediation service (an ad service that can't be had here): a loaded feed ad,
 * which the app renders itself. Its texts are made from the ad id. When the config asks for an image
 * size, its one image is a PNG of that size, written to the app's cache folder and named by a file
 * URL; otherwise it has no image.
 */
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.StandInAdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.Collections;
import java.util.List;

public class MMFeedAd {
    private final String adId;
    private final List<Image> images;

    MMFeedAd(Context context, String adId, MMAdConfig config) {
        this.adId = adId;
        if (config.imageWidth <= 0 || config.imageHeight <= 0) {
            images = Collections.emptyList();
            return;
        }
        File file = new File(context.getCacheDir(), adId + ".png");
        Bitmap bitmap = Bitmap.createBitmap(config.imageWidth, config.imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0x33, 0x99, 0xff));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images = Collections.singletonList(new Image(Uri.fromFile(file).toString()));
    }

    public String getTitle() {
        return "Title of " + adId;
    }

    public String getDescription() {
        return "Description of " + adId;
    }

    public String getBrand() {
        return "Brand of " + adId;
    }

    public String getCTAText() {
        return "Open " + adId;
    }

    public Image getIcon() {
        return null;
    }

    public List<Image> getImageList() {
        return images;
    }

    /**
     * Taps on the click views report clicks; the ad counts as shown once it is registered in a
     * container.
     */
    public void registerView(Context context, ViewGroup container, View view, List<View> clickViews,
                             List<View> ctaViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        if (container == null) {
            listener.onAdError(this, new MMAdError(StandInAdView.ERROR_NO_PLACE, "no container to show in"));
            return;
        }
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> listener.onAdClicked(this));
        }
        StandInAdView.postOnMain(() -> listener.onAdShown(this));
    }

    public static class Image {
        private final String url;

        Image(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdShown(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);
    }
}
