/*
 * Binding of the layout item_online_member for the tag "layout/item_online_member_0": the root row
 * and its avatar, nickname, info, select button and divider.
 */
package com.daltavia.feature.live.familyroom.base.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.daltavia.feature.live.familyroom.base.R;

public class ItemOnlineMemberBindingImpl extends ItemOnlineMemberBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, hence
     * 6 slots for the root plus five views. For example, R.id.info goes to bindings[4], which the
     * constructor casts to TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.btn_selected, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.info, 4);
        sViewsWithIds.put(R.id.nickname, 5);
    }
    /**
     * -1 sets every bit, so hasPendingBindings reports true from the start until executeBindings
     * clears it to 0.
     */
    private long mDirtyFlags = -1L;

    public ItemOnlineMemberBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * bindings[0] is the root row; its layout tag is dropped once mapping is done, and setRootTag
     * then ties the root view to this binding.
     */
    private ItemOnlineMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.ImageView) bindings[2],
                (View) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, so a rebind request and
        // executeBindings cannot interleave.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is turned down with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no variables or observed fields, a rebind only clears the dirty flag; the views
        // keep whatever the adapter sets on them directly.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
