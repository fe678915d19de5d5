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

public abstract class ViewSweetheartsSuperEffectBinding extends ViewDataBinding {
    public final android.view.View bottomStar;
    public final android.widget.ImageView cardBg;
    public final android.widget.FrameLayout effectLayout;
    public final android.view.View flowerEffectView;
    public final android.widget.ImageView heartImg;
    public final android.widget.ImageView leftAvatar;
    public final android.view.View leftStar1;
    public final android.view.View leftStar2;
    public final android.view.View leftStar3;
    public final android.widget.TextView nameText;
    public final android.view.View pinkFlowerEffectView;
    public final android.widget.ImageView rightAvatar;
    public final android.view.View rightStar1;
    public final android.view.View rightStar2;
    public final android.widget.ImageView rosesHeartImg;
    public final android.widget.ImageView textImg;
    public final android.view.View topStar;

    protected ViewSweetheartsSuperEffectBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View bottomStar,
            android.widget.ImageView cardBg,
            android.widget.FrameLayout effectLayout,
            android.view.View flowerEffectView,
            android.widget.ImageView heartImg,
            android.widget.ImageView leftAvatar,
            android.view.View leftStar1,
            android.view.View leftStar2,
            android.view.View leftStar3,
            android.widget.TextView nameText,
            android.view.View pinkFlowerEffectView,
            android.widget.ImageView rightAvatar,
            android.view.View rightStar1,
            android.view.View rightStar2,
            android.widget.ImageView rosesHeartImg,
            android.widget.ImageView textImg,
            android.view.View topStar) {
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
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_sweethearts_super_effect, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ViewSweetheartsSuperEffectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewSweetheartsSuperEffectBinding bind(View view) {
        return (ViewSweetheartsSuperEffectBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.view_sweethearts_super_effect);
    }
}
