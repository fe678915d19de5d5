/*
 * Declares typed references to the frame container, tab strip and view pager of the tab match
 * layout, and the static factories that produce its binding. Every inflate and bind overload ends
 * in ViewDataBinding with VestLayoutIds.vestTabMatchLayoutId. The match module's mapper answers
 * with DaltaviaFragmentsVestTabMatchBindingImpl, which passes the three views found in the inflated
 * tree to this constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.daltavia.feature.vest.vest.tab.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.obrovan.core.uikit.view.UiKitTabLayout;

import vestresources.VestLayoutIds;

public abstract class DaltaviaFragmentsVestTabMatchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout matchTabFl;

    @NonNull
    public final UiKitTabLayout matchTabLayout;

    @NonNull
    public final ViewPager matchTabVp;

    /**
     * The views are final and set only here. The parameter order is matchTabFl, matchTabLayout,
     * matchTabVp, and the subclass must follow it when reading its bindings array.
     */
    public DaltaviaFragmentsVestTabMatchBinding(Object _bindingComponent, View _root, int _localFieldCount,
          FrameLayout matchTabFl, UiKitTabLayout matchTabLayout, ViewPager matchTabVp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchTabFl = matchTabFl;
        this.matchTabLayout = matchTabLayout;
        this.matchTabVp = matchTabVp;
    }

    @NonNull
    public static DaltaviaFragmentsVestTabMatchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // Root may be null; the deprecated overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaltaviaFragmentsVestTabMatchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DaltaviaFragmentsVestTabMatchBinding>inflate(inflater, VestLayoutIds.vestTabMatchLayoutId, root, attachToRoot, component);
    }

    @NonNull
    public static DaltaviaFragmentsVestTabMatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DaltaviaFragmentsVestTabMatchBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent, so the root element's layout params are not applied and the
        // caller must attach the view.
        return ViewDataBinding.<DaltaviaFragmentsVestTabMatchBinding>inflate(inflater, VestLayoutIds.vestTabMatchLayoutId, null, false, component);
    }

    public static DaltaviaFragmentsVestTabMatchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DaltaviaFragmentsVestTabMatchBinding bind(@NonNull View view,
          @Nullable Object component) {
        // The mapper rejects any view whose tag is not "layout/daltavia_fragments_vest_tab_match_0".
        return (DaltaviaFragmentsVestTabMatchBinding)ViewDataBinding.bind(component, view, VestLayoutIds.vestTabMatchLayoutId);
    }
}
