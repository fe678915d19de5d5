/*
 * Typed binding of the layout fragment_detail_gift. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentDetailGiftBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

/**
 * Holds a ComposeView and a proxy for a ViewStub from the fragment_detail_gift layout and offers
 * static factories for the binding. The stub is wrapped in ViewStubProxy, not stored directly, so
 * its inflated content can be reached and bound later. The subclass builds both references and
 * passes them to the protected constructor. inflate and bind both use DataBindingUtil's default
 * component.
 */
public abstract class FragmentDetailGiftBinding extends ViewDataBinding {
    public final androidx.compose.ui.platform.ComposeView composeContent;
    /**
     * Holds the stub before it inflates and the inflated view afterwards, so callers go through
     * the proxy instead of keeping the stub.
     */
    public final androidx.databinding.ViewStubProxy viewStubGift;

    protected FragmentDetailGiftBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.compose.ui.platform.ComposeView composeContent,
            androidx.databinding.ViewStubProxy viewStubGift) {
        // The base constructor runs first, after which each final field is assigned once.
        super(bindingComponent, root, localFieldCount);
        this.composeContent = composeContent;
        this.viewStubGift = viewStubGift;
    }

    public static FragmentDetailGiftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates this layout and returns its binding in one step, adding it to the parent only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_detail_gift, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDetailGiftBinding inflate(LayoutInflater inflater) {
        // The result has no parent, so the caller attaches it and supplies layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentDetailGiftBinding bind(View view) {
        // Narrows the base ViewDataBinding result; the view must be a root inflated from this
        // layout.
        return (FragmentDetailGiftBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_detail_gift);
    }
}
