/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry serves here: holds a ViewStub of a bound layout and, once the stub inflates, the
 * binding of the inflated layout.
 */
package androidx.databinding;

import android.view.View;
import android.view.ViewStub;

/**
 * Wraps a ViewStub and takes over its inflate listener: on inflation it keeps the root, binds it,
 * drops the stub, runs any caller listener once, then rebinds the containing binding.
 */
public class ViewStubProxy {
    private ViewStub viewStub;
    private ViewDataBinding viewDataBinding;
    private View root;
    private ViewStub.OnInflateListener onInflateListener;
    private ViewDataBinding containingBinding;

    private final ViewStub.OnInflateListener proxyListener = new ViewStub.OnInflateListener() {
        @Override
        public void onInflate(ViewStub stub, View inflated) {
            root = inflated;
            viewDataBinding = DataBindingUtil.bind(containingBinding == null ? null
                    : containingBinding.mBindingComponent, inflated, stub.getLayoutResource());
            viewStub = null;
            if (onInflateListener != null) {
                onInflateListener.onInflate(stub, inflated);
                onInflateListener = null;
            }
            if (containingBinding != null) {
                containingBinding.invalidateAll();
                containingBinding.forceExecuteBindings();
            }
        }
    };

    public ViewStubProxy(ViewStub viewStub) {
        this.viewStub = viewStub;
        this.viewStub.setOnInflateListener(proxyListener);
    }

    public void setContainingBinding(ViewDataBinding containingBinding) {
        this.containingBinding = containingBinding;
    }

    public boolean isInflated() {
        return root != null;
    }

    public View getRoot() {
        return root;
    }

    public ViewDataBinding getBinding() {
        return viewDataBinding;
    }

    public ViewStub getViewStub() {
        return viewStub;
    }

    public void setOnInflateListener(ViewStub.OnInflateListener listener) {
        if (viewStub != null) {
            onInflateListener = listener;
        }
    }
}
