/*
 * Typed binding of the layout view_sweethearts_super_effect. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewSweetheartsSuperEffectBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the views of view_sweethearts_super_effect, which adds a second flower view and a set of
 * star images to the views found in the plain sweethearts effect layout.
 */
public abstract class ViewSweetheartsSuperEffectBinding extends ViewDataBinding {
    /**
     * All seventeen view fields are final and assigned once in the constructor; callers read them
     * directly.
     */
    public final android.widget.ImageView bottomStar;
    public final android.widget.ImageView cardBg;
    public final android.widget.FrameLayout effectLayout;
    public final com.daltavia.ui.gift.widget.FlowerEffectView flowerEffectView;
    public final android.widget.ImageView heartImg;
    public final com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar;
    /**
     * The stars are separate fields, three on the left and two on the right, plus topStar and
     * bottomStar, rather than an array, so code that walks them has to name each one.
     */
    public final android.widget.ImageView leftStar1;
    public final android.widget.ImageView leftStar2;
    public final android.widget.ImageView leftStar3;
    public final android.widget.TextView nameText;
    public final com.daltavia.ui.gift.widget.FlowerEffectView pinkFlowerEffectView;
    public final com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar;
    public final android.widget.ImageView rightStar1;
    public final android.widget.ImageView rightStar2;
    public final android.widget.ImageView rosesHeartImg;
    public final android.widget.ImageView textImg;
    public final android.widget.ImageView topStar;

    /**
     * Parameters are taken in alphabetical order of field name, and the subclass passes
     * bindings[1] through bindings[17] in that same order, so adding or reordering a view means
     * changing both lists together.
     */
    protected ViewSweetheartsSuperEffectBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView bottomStar,
            android.widget.ImageView cardBg,
            android.widget.FrameLayout effectLayout,
            com.daltavia.ui.gift.widget.FlowerEffectView flowerEffectView,
            android.widget.ImageView heartImg,
            com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar,
            android.widget.ImageView leftStar1,
            android.widget.ImageView leftStar2,
            android.widget.ImageView leftStar3,
            android.widget.TextView nameText,
            com.daltavia.ui.gift.widget.FlowerEffectView pinkFlowerEffectView,
            com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar,
            android.widget.ImageView rightStar1,
            android.widget.ImageView rightStar2,
            android.widget.ImageView rosesHeartImg,
            android.widget.ImageView textImg,
            android.widget.ImageView topStar) {
        // localFieldCount is forwarded unchanged; the subclass passes 0 since the layout observes
        // no fields.
        super(bindingComponent, root, localFieldCount);
        this.bottomStar = bottomStar;
        this.cardBg = cardBg;
        this.effectLayout = effectLayout;
        this.flowerEffectView = flowerEffectView;
        this.heartImg = heartImg;
        this.leftAvatar = leftAvatar;
        this.leftStar1 = leftStar1;
        this.leftStar2 = leftStar2;
        this.leftStar3 = leftStar3;
        this.nameText = nameText;
        this.pinkFlowerEffectView = pinkFlowerEffectView;
        this.rightAvatar = rightAvatar;
        this.rightStar1 = rightStar1;
        this.rightStar2 = rightStar2;
        this.rosesHeartImg = rosesHeartImg;
        this.textImg = textImg;
        this.topStar = topStar;
    }

    public static ViewSweetheartsSuperEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates R.layout.view_sweethearts_super_effect with the default binding component; with
        // attachToRoot false the result is not added to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sweethearts_super_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ViewSweetheartsSuperEffectBinding inflate(LayoutInflater inflater) {
        // Passes no parent and false, leaving the inflated root detached until the caller adds
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    public static ViewSweetheartsSuperEffectBinding bind(View view) {
        // Binds an existing view of this layout; the cast relies on the layout id resolving to
        // ViewSweetheartsSuperEffectBindingImpl.
        return (ViewSweetheartsSuperEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sweethearts_super_effect);
    }
}
