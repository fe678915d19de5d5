/*
 * Exposes the two views of fragment_moment_parent, a FrameLayout container and a RecyclerView, as
 * final fields. The static bind and inflate methods resolve a component, using the default when
 * none is passed, and let ViewDataBinding bind or inflate the fixed layout id. They then cast the
 * result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import me.daltavia.R;

public abstract class FragmentMomentParentBinding extends ViewDataBinding {
    public final FrameLayout layoutFragmentContainer;
    public final RecyclerView recyclerView;

    /**
     * The parameter order is container first, then recyclerView, matching the field declarations.
     */
    public FragmentMomentParentBinding(Object component, View view, int localFieldCount,
            FrameLayout layoutFragmentContainer, RecyclerView recyclerView) {
        super(component, view, localFieldCount);
        this.layoutFragmentContainer = layoutFragmentContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * The cast downstream assumes the view is this layout's root.
     */
    public static FragmentMomentParentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree is attached to viewGroup only when attachToParent is true.
     */
    public static FragmentMomentParentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMomentParentBinding bind(View view, Object component) {
        // All bind paths end here.
        return (FragmentMomentParentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_moment_parent);
    }

    @Deprecated
    public static FragmentMomentParentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent, Object component) {
        // The parent-taking inflate overloads end here.
        return (FragmentMomentParentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_moment_parent, viewGroup, attachToParent, component);
    }

    /**
     * With no parent, the caller must add the returned root to a container.
     */
    public static FragmentMomentParentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMomentParentBinding inflate(LayoutInflater layoutInflater, Object component) {
        // The root stays detached until the caller attaches it.
        return (FragmentMomentParentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.fragment_moment_parent, null, false, component);
    }
}
