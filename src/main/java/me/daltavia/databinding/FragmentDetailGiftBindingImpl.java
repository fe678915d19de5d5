/*
 * Binding of the layout fragment_detail_gift for the tag "layout/fragment_detail_gift_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentDetailGiftBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the binding for fragment_detail_gift by mapping a ComposeView and a ViewStub into slots 1
 * and 2 of a bindings array. The stub is wrapped in a ViewStubProxy, which is linked back to this
 * binding right after the parent constructor runs. As in the other layouts, a single dirty flag
 * only records whether a rebind is pending. No variables are bound, so executeBindings just clears
 * that flag.
 */
public class FragmentDetailGiftBindingImpl extends FragmentDetailGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two child ids to their array slots, with slot 0 reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 and slot 2 must match the indexes read by the private constructor.
        sViewsWithIds.put(R.id.compose_content, 1);
        sViewsWithIds.put(R.id.view_stub_gift, 2);
    }

    /**
     * Set to 1 by the constructor and cleared to 0 by executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentDetailGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root, the ComposeView and the stub.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentDetailGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The raw ViewStub is wrapped before it reaches the parent, so the field holds the proxy
        // and not the stub.
        super(bindingComponent, root, 0
                , (androidx.compose.ui.platform.ComposeView) bindings[1]
                , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]));
        // Links the proxy to this binding so that, when the stub inflates, its content is bound
        // with this binding's component; this must follow super because the field is assigned
        // there.
        this.viewStubGift.setContainingBinding(this);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can be fetched from that view.
        setRootTag(root);
        // Triggers an initial rebind pass for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the binding's lock so flag updates from different threads are not lost.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while the flag is nonzero, as it is right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Delegates unchanged; the layout has no LiveData to observe.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every variable id is unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so no change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views, so resetting the flag ends the rebind.
            mDirtyFlags = 0;
        }
    }
}
