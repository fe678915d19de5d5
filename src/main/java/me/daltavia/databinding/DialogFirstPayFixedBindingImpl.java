/*
 * Binding of the layout dialog_first_pay_fixed for the tag "layout/dialog_first_pay_fixed_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogFirstPayFixedBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding for the nine-view dialog, built in the same two steps: map the views to slots,
 * then cast the slots into the base fields.
 */
public class DialogFirstPayFixedBindingImpl extends DialogFirstPayFixedBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block below and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // container_success_case takes slot 1, which the constructor casts to FrameLayout;
        // renumbering a slot here needs the same change in the casts below.
        sViewsWithIds.put(R.id.container_success_case, 1);
        sViewsWithIds.put(R.id.iv_fix_pay_button, 2);
        sViewsWithIds.put(R.id.iv_fixed_pay_background, 3);
        sViewsWithIds.put(R.id.iv_pay_close, 4);
        sViewsWithIds.put(R.id.iv_pay_tip, 5);
        sViewsWithIds.put(R.id.rv_fix_flipper, 6);
        sViewsWithIds.put(R.id.rv_fix_pay_list, 7);
        sViewsWithIds.put(R.id.tv_agreement, 8);
        sViewsWithIds.put(R.id.tv_fix_pay_button, 9);
    }

    /**
     * -1L keeps the binding pending from the moment it exists.
     */
    private long mDirtyFlags = -1L;

    public DialogFirstPayFixedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and nine views at 1 to 9, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DialogFirstPayFixedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its field's type; a view of another type fails with
        // ClassCastException here, and an id absent from the layout leaves its slot null, so its
        // field is null too.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.obrovan.core.uikit.view.UiKitHrefTextView) bindings[8]
                , (android.widget.TextView) bindings[9]);
        ((View) bindings[0]).setTag(null);
        // Stores the binding on the root after its layout tag has been cleared.
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once even though
        // nothing was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only flag the binding uses; any nonzero value counts as pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Pure delegation to the base; no LiveData is bound here.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 ends the pending state; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
