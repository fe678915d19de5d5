/*
 * Typed binding of the layout dialog_first_pay_fixed. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogFirstPayFixedBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Abstract base with nine final view fields: one FrameLayout, four ImageViews, two RecyclerViews,
 * a href text view and one TextView, each set once by the constructor.
 */
public abstract class DialogFirstPayFixedBinding extends ViewDataBinding {
    public final android.widget.FrameLayout containerSuccessCase;
    public final android.widget.ImageView ivFixPayButton;
    public final android.widget.ImageView ivFixedPayBackground;
    public final android.widget.ImageView ivPayClose;
    public final android.widget.ImageView ivPayTip;
    public final androidx.recyclerview.widget.RecyclerView rvFixFlipper;
    public final androidx.recyclerview.widget.RecyclerView rvFixPayList;
    public final com.obrovan.core.uikit.view.UiKitHrefTextView tvAgreement;
    public final android.widget.TextView tvFixPayButton;

    /**
     * The parameter order must match the Impl's casts of bindings[1] to bindings[9]:
     * containerSuccessCase comes first, so bindings[1] must be the FrameLayout.
     */
    protected DialogFirstPayFixedBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout containerSuccessCase,
            android.widget.ImageView ivFixPayButton,
            android.widget.ImageView ivFixedPayBackground,
            android.widget.ImageView ivPayClose,
            android.widget.ImageView ivPayTip,
            androidx.recyclerview.widget.RecyclerView rvFixFlipper,
            androidx.recyclerview.widget.RecyclerView rvFixPayList,
            com.obrovan.core.uikit.view.UiKitHrefTextView tvAgreement,
            android.widget.TextView tvFixPayButton) {
        // The Impl passes 0 here, the same count it relies on when onFieldChange reports nothing.
        super(bindingComponent, root, localFieldCount);
        this.containerSuccessCase = containerSuccessCase;
        this.ivFixPayButton = ivFixPayButton;
        this.ivFixedPayBackground = ivFixedPayBackground;
        this.ivPayClose = ivPayClose;
        this.ivPayTip = ivPayTip;
        this.rvFixFlipper = rvFixFlipper;
        this.rvFixPayList = rvFixPayList;
        this.tvAgreement = tvAgreement;
        this.tvFixPayButton = tvFixPayButton;
    }

    /**
     * Inflates dialog_first_pay_fixed and has the runtime build its binding; when attachToRoot is
     * true the view is added to root.
     */
    public static DialogFirstPayFixedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_first_pay_fixed, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form with a null parent and attachToRoot false, so the caller
     * must place the returned root view.
     */
    public static DialogFirstPayFixedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * For a view inflated from dialog_first_pay_fixed; the cast holds because the mapper builds
     * DialogFirstPayFixedBindingImpl for that layout.
     */
    public static DialogFirstPayFixedBinding bind(View view) {
        return (DialogFirstPayFixedBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_first_pay_fixed);
    }
}
