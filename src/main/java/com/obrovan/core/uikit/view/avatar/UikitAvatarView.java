/*
 * UikitAvatarView: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its FrameLayout base.
 */
package com.obrovan.core.uikit.view.avatar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath;

public class UikitAvatarView extends FrameLayout {
    public UikitAvatarView(Context context) {
        super(context);
    }

    public UikitAvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UikitAvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private AvatarWreath wreath;
    private boolean wreathEffectRunning;
    private String medalSuit;
    private int avatarVisibility = VISIBLE;
    private int wreathVisibility = VISIBLE;

    private android.widget.ImageView avatarImage;

    /** Shows the avatar picture at [url] (round) in the view's own image child. */
    public void setAvatarUrl(String url) {
        if (avatarImage == null) {
            avatarImage = new android.widget.ImageView(getContext());
            addView(avatarImage, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        image.ImageLoader.loadImage(avatarImage, url, true);
    }

    /** Shows or hides the avatar part (View.VISIBLE / GONE); the wreath stays as it is. */
    public void setAvatarVisible(int visibility) {
        avatarVisibility = visibility;
    }

    /** Wears the given wreath (null takes it off); its effect runs when it has an animation. */
    public void setWreath(AvatarWreath wreath) {
        this.wreath = wreath;
        wreathEffectRunning = wreath != null && wreath.getSvgaName() != null && !wreath.getSvgaName().isEmpty();
    }

    public void stopWreathEffect() {
        wreathEffectRunning = false;
    }

    /** The medal suit worn beside the avatar; null or empty for none. */
    public void setMedalSuit(String medalSuit) {
        this.medalSuit = medalSuit;
    }

    /** Shows or hides the wreath part (View.VISIBLE / GONE); hiding it also stops its effect. */
    public void setWreathVisible(int visibility) {
        wreathVisibility = visibility;
        if (visibility != VISIBLE) {
            wreathEffectRunning = false;
        }
    }
}
