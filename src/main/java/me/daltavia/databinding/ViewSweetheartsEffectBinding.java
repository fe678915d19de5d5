/*
 * Typed binding of the layout view_sweethearts_effect. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ViewSweetheartsEffectBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds the views of view_sweethearts_effect; the concrete subclass finds them and passes them to
 * the constructor, and the static methods return that subclass typed as this class.
 */
public abstract class ViewSweetheartsEffectBinding extends ViewDataBinding {
    /**
     * Each view field is final and set once in the constructor, so callers read the view directly
     * rather than looking it up by id.
     */
    public final android.widget.ImageView cardBg;
    public final android.widget.FrameLayout effectLayout;
    public final com.daltavia.ui.gift.widget.FlowerEffectView flowerEffectView;
    public final android.widget.ImageView heartImg;
    public final android.widget.ImageView leftAngelImg;
    public final com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar;
    public final android.widget.TextView nameText;
    public final android.widget.ImageView rightAngelImg;
    public final com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar;
    public final android.widget.ImageView rosesHeartImg;
    public final android.widget.ImageView textImg;

    /**
     * localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because this layout
     * observes no fields.
     */
    protected ViewSweetheartsEffectBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.ImageView cardBg,
            android.widget.FrameLayout effectLayout,
            com.daltavia.ui.gift.widget.FlowerEffectView flowerEffectView,
            android.widget.ImageView heartImg,
            android.widget.ImageView leftAngelImg,
            com.daltavia.ui.gift.widget.GuardAvatarView leftAvatar,
            android.widget.TextView nameText,
            android.widget.ImageView rightAngelImg,
            com.daltavia.ui.gift.widget.GuardAvatarView rightAvatar,
            android.widget.ImageView rosesHeartImg,
            android.widget.ImageView textImg) {
        super(bindingComponent, root, localFieldCount);
        this.cardBg = cardBg;
        this.effectLayout = effectLayout;
        this.flowerEffectView = flowerEffectView;
        this.heartImg = heartImg;
        this.leftAngelImg = leftAngelImg;
        this.leftAvatar = leftAvatar;
        this.nameText = nameText;
        this.rightAngelImg = rightAngelImg;
        this.rightAvatar = rightAvatar;
        this.rosesHeartImg = rosesHeartImg;
        this.textImg = textImg;
    }

    /**
     * Inflates R.layout.view_sweethearts_effect with the default binding component; with
     * attachToRoot true the new view is added to root, otherwise root only serves as the parent
     * for the inflated view's layout params.
     */
    public static ViewSweetheartsEffectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sweethearts_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ViewSweetheartsEffectBinding inflate(LayoutInflater inflater) {
        // A null parent and false leave the inflated root unattached, so the caller must add
        // getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    public static ViewSweetheartsEffectBinding bind(View view) {
        // Binds a view that is already inflated; the cast holds because this layout id resolves to
        // ViewSweetheartsEffectBindingImpl, a subclass of this class.
        return (ViewSweetheartsEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sweethearts_effect);
    }
}
