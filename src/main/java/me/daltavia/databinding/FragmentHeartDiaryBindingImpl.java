/*
 * Maps the heart-diary layout's stub into a ViewStubProxy and forwards rebinds to whatever binding
 * the stub later inflates. The constructor maps two slots, wraps slot 1 in the proxy and links the
 * proxy to this binding. It then registers on the FrameLayout root and requests a first rebind.
 * executeBindings clears the local flag. If the stub has produced a binding, it also runs that
 * binding's pending work.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import me.daltavia.R;

public class FragmentHeartDiaryBindingImpl extends FragmentHeartDiaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Only the stub id is mapped. The root takes slot 0.
     */
    @Nullable
        public static final SparseIntArray viewIdIndexes;
    static {
        includedLayouts = null;
        viewIdIndexes = new SparseIntArray();
        viewIdIndexes.put(R.id.view_stub_intimacy_effect, 1);
    }
    /**
     * Fully dirty at the start, so the first check reports pending work.
     */
    public long dirtyFlags = -1L;
        @NonNull
        public final FrameLayout rootLayout;

    public FragmentHeartDiaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the FrameLayout root and the ViewStub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdIndexes));
    }
    public FragmentHeartDiaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The stub is wrapped here, so the field always holds a proxy even before inflation.
        super(bindingComponent, root, 0
            , new ViewStubProxy((ViewStub) bindings[1])
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the proxy lets a binding created when the stub inflates be associated with this
        // binding. The link must be made before the stub can inflate.
        this.viewStubIntimacyEffect.setContainingBinding(this);
        setRootTag(root);
        // Sets flag 1 and schedules the first execution.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0L;
        }
        // getBinding is null before inflation, or when the inflated content has no binding, and in
        // that case nothing is forwarded. Once it is present, its pending work runs as part of
        // this rebind.
        if (viewStubIntimacyEffect.getBinding() != null) {
            executeBindingsOn(viewStubIntimacyEffect.getBinding());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flag is checked here.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Requested outside the lock.
        requestRebind();
    }

    /**
     * No variables exist, so the value is discarded and true is returned for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
