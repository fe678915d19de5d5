/*
 * ActivityDragView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base until its own callers need more. The conversation list shows an
 * activity banner or the profile-fill entry in it: an image that opens its link when tapped.
 */
package com.daltavia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.daltavia.ui.live.video.bean.VideoBannerModel;

import image.ImageLoader;
import router.Router;

public class ActivityDragView extends FrameLayout {
    public ActivityDragView(Context context) {
        super(context);
    }

    public ActivityDragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private String jumpUrl;

    /** The link a tap opens, or null. */
    public String getJumpUrl() {
        return jumpUrl;
    }

    /** Shows the activity banner: its image, opening its link when tapped. */
    public void setViewShow(Context context, VideoBannerModel.DataBean banner) {
        show(banner.img_url, banner.jump_url);
    }

    /** Shows the profile-fill entry for a female member: its icon, opening its page when tapped. */
    public void showFemaleCompleteInfo(Activity activity, String iconUrl, String jumpUrl) {
        show(iconUrl, jumpUrl);
    }

    private void show(String imageUrl, String url) {
        jumpUrl = url;
        ImageView image;
        if (getChildCount() > 0 && getChildAt(0) instanceof ImageView) {
            image = (ImageView) getChildAt(0);
        } else {
            image = new ImageView(getContext());
            addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ImageLoader.loadImage(image, imageUrl);
        setOnClickListener(v -> Router.openUrl(jumpUrl));
        setVisibility(View.VISIBLE);
    }
}
