/*
 * Binding of the layout item_top_online_member_avatar for the tag "layout/item_top_online_member_avatar_0":
 * the root is the avatar frame, its one child the avatar image.
 */
package com.daltavia.feature.live.familyroom.top.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public class ItemTopOnlineMemberAvatarBindingImpl extends ItemTopOnlineMemberAvatarBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, and the avatar image is put in slot 1. That is why
     * mapBindings is asked for two views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_avatar, 1);
    }
    /**
     * Starts with all bits set, so a binding that is not yet bound counts as pending.
     */
    private long mDirtyFlags = -1L;

    public ItemTopOnlineMemberAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemTopOnlineMemberAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.FrameLayout) bindings[0]);
        ((View) bindings[0]).setTag(null);
        // Keeps this binding on the root, so a later bind of the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // With no variables, the single bit 1 marks a pending rebind. The flag is only touched
        // under this lock.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does; afterwards hasPendingBindings reports false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
