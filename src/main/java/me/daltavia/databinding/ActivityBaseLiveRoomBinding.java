/*
 * Typed binding of the layout activity_base_live_room. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityBaseLiveRoomBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Each view field is final and set once by the constructor. The subclass decides which views fill
 * them, passing them in the order baseLayout, slideGuideBg, svgaVideoSlideGuide, viewpager.
 */
public abstract class ActivityBaseLiveRoomBinding extends ViewDataBinding {
    public final android.widget.FrameLayout baseLayout;
    public final android.widget.ImageView slideGuideBg;
    public final com.daltavia.ui.base.view.CustomSVGAImageView svgaVideoSlideGuide;
    public final androidx.viewpager2.widget.ViewPager2 viewpager;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observable fields it watches. The
     * four views follow in the same order as the fields.
     */
    protected ActivityBaseLiveRoomBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout baseLayout,
            android.widget.ImageView slideGuideBg,
            com.daltavia.ui.base.view.CustomSVGAImageView svgaVideoSlideGuide,
            androidx.viewpager2.widget.ViewPager2 viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.baseLayout = baseLayout;
        this.slideGuideBg = slideGuideBg;
        this.svgaVideoSlideGuide = svgaVideoSlideGuide;
        this.viewpager = viewpager;
    }

    /**
     * With attachToRoot true the inflated tree is added to root. Either way, root supplies the
     * layout params for the tree's top view.
     */
    public static ActivityBaseLiveRoomBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_base_live_room, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload inflates with no parent and does not attach, so the top view's layout params
     * are left for the caller to set.
     */
    public static ActivityBaseLiveRoomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated activity_base_live_room layout. Its tag is what selects
     * the binding class that the cast expects.
     */
    public static ActivityBaseLiveRoomBinding bind(View view) {
        return (ActivityBaseLiveRoomBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_base_live_room);
    }
}
