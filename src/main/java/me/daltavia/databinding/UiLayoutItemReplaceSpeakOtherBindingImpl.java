/*
 * Binding of the layout ui_layout_item_replace_speak_other for the tag "layout/ui_layout_item_replace_speak_other_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemReplaceSpeakOtherBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Maps five slots and, unlike the quest-card bindings, drives the included binding's bind pass
 * from its own.
 */
public class UiLayoutItemReplaceSpeakOtherBindingImpl extends UiLayoutItemReplaceSpeakOtherBinding {
    /**
     * Sized for five slots: 0 root, 1 button, 2 include, 3 image, 4 title.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits under bindings[0], the root, and fills slot 2, between the id-mapped
        // button and image.
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time"}, new int[]{2}, new int[]{R.layout.ui_part_layout_date_time});
        // Id-mapped slots 1, 3 and 4 leave slot 2 to the include; any new slot needs the count 5
        // raised in both places.
        sViewsWithIds.put(R.id.btn_medal_get, 1);
        sViewsWithIds.put(R.id.iv_medal_gift, 3);
        sViewsWithIds.put(R.id.tv_medal_title, 4);
    }

    /**
     * All bits set at start, so the binding is pending before invalidateAll narrows the flags to
     * 1.
     */
    private long mDirtyFlags = -1L;

    public UiLayoutItemReplaceSpeakOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the root once and returns a 5-element array whose indexes match the slots
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private UiLayoutItemReplaceSpeakOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (UiPartLayoutDateTimeBinding) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        // Lets the included date-time binding route its rebind requests through this binding.
        setContainedBinding(includeDateTime);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so a later lookup on that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit; requestRebind defers executeBindings to a later pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings clears the flags to 0.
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
        // The layout has no variables, so every id is declined.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Count 0 means no observed fields, so no change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included layout in this same pass, after this binding's
        // own flags are cleared.
        executeBindingsOn(includeDateTime);
    }
}
