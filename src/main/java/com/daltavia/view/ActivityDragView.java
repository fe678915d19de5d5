/*
 * ActivityDragView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base. The conversation list shows an
 * activity banner or the profile-fill entry in it: an image that opens its link when tapped. The me
 * tab shows its complete-info icon here, with a close button (closesView) that it reveals after a tap.
 */
package com.daltavia.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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
    private ImageView image;
    /** Whether the view keeps to the nearest side edge. */
    private boolean adsorption;

    /** The close button over the top end corner, hidden until the holder shows it. */
    public final TextView closesView;

    {
        closesView = new TextView(getContext());
        closesView.setText("×");
        closesView.setVisibility(View.GONE);
        addView(closesView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    /** Shows the icon; the holder sets what a tap does. */
    public void showView(Activity activity, String iconUrl) {
        show(iconUrl, null);
    }

    public void setAdsorption(boolean adsorption) {
        this.adsorption = adsorption;
    }

    public boolean isAdsorption() {
        return adsorption;
    }

    public void setOnClickCloseListener(View.OnClickListener listener) {
        closesView.setOnClickListener(listener);
    }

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
        if (image == null) {
            image = new ImageView(getContext());
            addView(image, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        ImageLoader.loadImage(image, imageUrl);
        setOnClickListener(v -> Router.openUrl(jumpUrl));
        setVisibility(View.VISIBLE);
    }
}
