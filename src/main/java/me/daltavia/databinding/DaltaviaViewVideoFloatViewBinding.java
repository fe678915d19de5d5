/*
 * Typed binding of the layout daltavia_view_video_float_view. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DaltaviaViewVideoFloatViewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds one final reference per view of the layout, so callers reach each view directly without
 * looking it up by id; a subclass supplies them all through the constructor.
 */
public abstract class DaltaviaViewVideoFloatViewBinding extends ViewDataBinding {
    public final androidx.viewpager2.widget.ViewPager2 bannerPager;
    public final com.obrovan.core.uikit.view.stateview.StateConstraintLayout baseLayout;
    public final android.widget.TextView contentText;
    public final android.widget.ImageView coverImage;
    public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout infoLayout;
    public final com.daltavia.view.common.LiveVideoSvgView liveSvgView;
    public final android.widget.TextView liveText;
    public final com.daltavia.view.common.MarqueeView marqueeView;
    public final androidx.constraintlayout.widget.Group statusGroup;
    public final com.obrovan.core.uikit.view.stateview.StateTextView statusText;

    /**
     * The views arrive in the same order as the fields, and each is stored once and can't be
     * replaced later because the fields are final.
     */
    protected DaltaviaViewVideoFloatViewBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.viewpager2.widget.ViewPager2 bannerPager,
            com.obrovan.core.uikit.view.stateview.StateConstraintLayout baseLayout,
            android.widget.TextView contentText,
            android.widget.ImageView coverImage,
            androidx.constraintlayout.widget.ConstraintLayout detailLayout,
            androidx.constraintlayout.widget.ConstraintLayout infoLayout,
            com.daltavia.view.common.LiveVideoSvgView liveSvgView,
            android.widget.TextView liveText,
            com.daltavia.view.common.MarqueeView marqueeView,
            androidx.constraintlayout.widget.Group statusGroup,
            com.obrovan.core.uikit.view.stateview.StateTextView statusText) {
        // The base class is set up first, with the root and the count of observed local fields,
        // before any view reference is assigned.
        super(bindingComponent, root, localFieldCount);
        this.bannerPager = bannerPager;
        this.baseLayout = baseLayout;
        this.contentText = contentText;
        this.coverImage = coverImage;
        this.detailLayout = detailLayout;
        this.infoLayout = infoLayout;
        this.liveSvgView = liveSvgView;
        this.liveText = liveText;
        this.marqueeView = marqueeView;
        this.statusGroup = statusGroup;
        this.statusText = statusText;
    }

    /**
     * The parent is only used for the root's layout parameters unless attachToRoot is true, in
     * which case the inflated root is added to it; the default component is always used here.
     */
    public static DaltaviaViewVideoFloatViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.daltavia_view_video_float_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * With a null parent and false, the returned root is detached and no parent-derived layout
     * parameters are applied to it.
     */
    public static DaltaviaViewVideoFloatViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The result is cast to this type, so a view whose binding is of another type throws
     * ClassCastException here.
     */
    public static DaltaviaViewVideoFloatViewBinding bind(View view) {
        return (DaltaviaViewVideoFloatViewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.daltavia_view_video_float_view);
    }
}
