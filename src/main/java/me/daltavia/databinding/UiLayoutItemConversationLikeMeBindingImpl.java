/*
 * Binding of the layout ui_layout_item_conversation_like_me for the tag "layout/ui_layout_item_conversation_like_me_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemConversationLikeMeBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class UiLayoutItemConversationLikeMeBindingImpl extends UiLayoutItemConversationLikeMeBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.svg_head, 1);
        sViewsWithIds.put(R.id.tv_beliked_num, 2);
        sViewsWithIds.put(R.id.tv_preview, 3);
    }

    /**
     * All bits are set at the start, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public UiLayoutItemConversationLikeMeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree into an array of 4: the root at 0, then the three ids at 1 to
        // 3, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UiLayoutItemConversationLikeMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.daltavia.ui.base.view.CustomSVGAImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so a later lookup of that view finds this binding
        // instead of building a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough because there are no variables; requestRebind then schedules
            // executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable field is watched and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to copy into the views; the pass only clears the flag so
            // hasPendingBindings turns false.
            mDirtyFlags = 0;
        }
    }
}
