/*
 * BannerPagerView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type.
 * setView gives it the banners (BannerModel): it shows one picture at a time with rounded corners,
 * hides itself when there are none, and a tap opens the shown banner's url through the router.
 * setAutoPlay turns to the next banner every few seconds until stopPlay.
 */
package com.daltavia.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltavia.model.config.BannerModel;
import com.daltavia.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import router.Router;

public class BannerPagerView extends FrameLayout {
    private static final long PLAY_INTERVAL_MS = 3000L;

    private final List<BannerModel> banners = new ArrayList<>();
    private ImageView imageView;
    private float radiusDp;
    private int current;
    private boolean playing;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (!playing || banners.size() < 2) return;
            show((current + 1) % banners.size());
            postDelayed(this, PLAY_INTERVAL_MS);
        }
    };

    public BannerPagerView(Context context) {
        super(context);
    }

    public BannerPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String comeFrom;

    /** The page that shows the banners. */
    public void setComeFrom(String comeFrom) {
        this.comeFrom = comeFrom;
    }

    public String getComeFrom() {
        return comeFrom;
    }

    /** Shows list from its first banner; a null or empty list hides the view. */
    public void setView(Context context, List<BannerModel> list, float radiusDp) {
        this.radiusDp = radiusDp;
        banners.clear();
        if (list != null) banners.addAll(list);
        if (banners.isEmpty()) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(v -> {
                if (current < banners.size()) Router.openUrl(banners.get(current).url, false);
            });
        }
        show(0);
    }

    public void setAutoPlay() {
        playing = true;
        removeCallbacks(turnPage);
        postDelayed(turnPage, PLAY_INTERVAL_MS);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(turnPage);
    }

    private void show(int index) {
        current = index;
        float radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        ImageLoader.getInstance().loadRound(getContext(), imageView, banners.get(index).image_url, radiusPx, 0);
    }
}
