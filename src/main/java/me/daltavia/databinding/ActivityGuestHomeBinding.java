/*
 * Typed binding of the layout activity_guest_home. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityGuestHomeBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract so that callers hold this type while the Impl subclass finds the views. Each view field
 * is final and set once by the constructor, so a view the layout lacks stays null for the
 * binding's whole life.
 */
public abstract class ActivityGuestHomeBinding extends ViewDataBinding {
    public final com.daltavia.ui.guest.view.HomeTabLayout tabLayout;
    public final androidx.viewpager2.widget.ViewPager2 fragmentPager;
    public final android.widget.TextView registerBtn;

    protected ActivityGuestHomeBinding(Object bindingComponent, View root, int localFieldCount,
            com.daltavia.ui.guest.view.HomeTabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 fragmentPager, android.widget.TextView registerBtn) {
        // The superclass keeps the root and the component. localFieldCount is the number of
        // observable slots it watches; the Impl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.fragmentPager = fragmentPager;
        this.registerBtn = registerBtn;
    }

    /**
     * With a non-null root and attachToRoot false, the parent only supplies layout params, and the
     * returned root is not added to it.
     */
    public static ActivityGuestHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_guest_home, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGuestHomeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached root that the caller must add to
        // the screen itself.
        return inflate(inflater, null, false);
    }

    public static ActivityGuestHomeBinding bind(View view) {
        // The cast holds only when the view's tag names activity_guest_home.
        return (ActivityGuestHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_guest_home);
    }
}
