/*
 * Typed binding of the layout activity_bundling. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the ActivityBundlingBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * The six final fields are filled once by the subclass constructor. The Alipay entry, name and
 * save views are reached through them.
 */
public abstract class ActivityBundlingBinding extends ViewDataBinding {
    public final android.widget.EditText alipayId;
    public final android.widget.FrameLayout alipayLayout;
    public final android.widget.TextView idCardName;
    /**
     * progressBar is exposed only as View, so any progress-specific call needs a cast.
     */
    public final android.view.View progressBar;
    public final android.widget.FrameLayout saveLayout;
    public final android.widget.TextView saveState;

    /**
     * The view arguments follow the fields' order, from alipayId to saveState. localFieldCount is
     * the number of observed fields handed to ViewDataBinding.
     */
    protected ActivityBundlingBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.EditText alipayId,
            android.widget.FrameLayout alipayLayout,
            android.widget.TextView idCardName,
            android.view.View progressBar,
            android.widget.FrameLayout saveLayout,
            android.widget.TextView saveState) {
        super(bindingComponent, root, localFieldCount);
        this.alipayId = alipayId;
        this.alipayLayout = alipayLayout;
        this.idCardName = idCardName;
        this.progressBar = progressBar;
        this.saveLayout = saveLayout;
        this.saveState = saveState;
    }

    /**
     * Inflates activity_bundling and builds its binding through the default component.
     * attachToRoot decides whether the tree joins root.
     */
    public static ActivityBundlingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_bundling, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The tree is inflated without a parent and left detached.
     */
    public static ActivityBundlingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * view must be the root of an inflated activity_bundling layout. Its tag selects the binding
     * class that the cast expects.
     */
    public static ActivityBundlingBinding bind(View view) {
        return (ActivityBundlingBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_bundling);
    }
}
