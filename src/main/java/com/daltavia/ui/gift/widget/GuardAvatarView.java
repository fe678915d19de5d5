/*
 * A round avatar on a background frame with a guard badge at its foot, as the sweetheart effects
 * show the two members. The setters return the view so that they can be chained.
 */
package com.daltavia.ui.gift.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import image.ImageLoader;

public class GuardAvatarView extends FrameLayout {

    private final ImageView avatar;
    private final ImageView guardIcon;

    public GuardAvatarView(Context context) {
        this(context, null);
    }

    public GuardAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatar = new ImageView(context);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        guardIcon = new ImageView(context);
        addView(guardIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public GuardAvatarView setAvatarBackground(int resId) {
        setBackgroundResource(resId);
        return this;
    }

    /** Loads the avatar at url, cropped to a circle. */
    public GuardAvatarView setAvatar(String url) {
        ImageLoader.loadImage(avatar, url, true, false);
        return this;
    }

    public GuardAvatarView setGuardIcon(int resId) {
        guardIcon.setImageResource(resId);
        return this;
    }
}
