/*
 * Typed binding of the layout dialog_renewal_agreement. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the DialogRenewalAgreementBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Exposes the confirm button, close image and content text of the renewal-agreement dialog as
 * fields fixed at construction. Both inflate overloads and bind hand the layout id and the default
 * component to ViewDataBinding, which returns the concrete subclass typed as this class.
 */
public abstract class DialogRenewalAgreementBinding extends ViewDataBinding {
    public final android.view.View btConfirm;
    public final android.widget.ImageView closeImg;
    public final android.widget.TextView tvContent;

    /**
     * Called only by the subclass. btConfirm is a plain View, so a view of any class fits it.
     */
    protected DialogRenewalAgreementBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View btConfirm,
            android.widget.ImageView closeImg,
            android.widget.TextView tvContent) {
        super(bindingComponent, root, localFieldCount);
        this.btConfirm = btConfirm;
        this.closeImg = closeImg;
        this.tvContent = tvContent;
    }

    /**
     * With attachToRoot true, the inflated view is added to root.
     */
    public static DialogRenewalAgreementBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_renewal_agreement, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DialogRenewalAgreementBinding inflate(LayoutInflater inflater) {
        // With a null parent, the top view's XML layout parameters are dropped until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    public static DialogRenewalAgreementBinding bind(View view) {
        // For a view inflated elsewhere; the cast assumes its tag names this layout.
        return (DialogRenewalAgreementBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_renewal_agreement);
    }
}
