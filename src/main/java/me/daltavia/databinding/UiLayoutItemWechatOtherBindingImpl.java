/*
 * Binding of the layout ui_layout_item_wechat_other for the tag "layout/ui_layout_item_wechat_other_0": finds the views by id (and the included
 * layouts by their tags) and hands them to UiLayoutItemWechatOtherBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding for the tag "layout/ui_layout_item_wechat_other_0": one include, one view with
 * an id, no variables.
 */
public class UiLayoutItemWechatOtherBindingImpl extends UiLayoutItemWechatOtherBinding {
    /**
     * Sized 3 to match the binding count given to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The include sits inside the root at slot 0, and its binding lands in slot 1.
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time"}, new int[]{1},
                new int[]{R.layout.ui_part_layout_date_time});
        // layout_apply_head goes to slot 2, so the array reads root, include, layout_apply_head.
        sViewsWithIds.put(R.id.layout_apply_head, 2);
    }

    /**
     * -1L has every bit set, so the binding reads as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public UiLayoutItemWechatOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root tree once and returns an Object[3].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Clears the root's layout tag after mapping, links the include, tags the root with this
     * binding and schedules the first pass.
     */
    private UiLayoutItemWechatOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
                , (com.daltavia.ui.message.view.MsgButtonCardView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        // The include's rebind requests are routed through this binding from here on.
        setContainedBinding(includeDateTime);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // The include is marked dirty as well, so one pass refreshes both.
        includeDateTime.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the include has work.
        if (includeDateTime.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the include.
        includeDateTime.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, nothing here causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared under the lock first, so a later invalidateAll stays pending.
            mDirtyFlags = 0;
        }
        // Runs the include's bindings in the same pass.
        executeBindingsOn(includeDateTime);
    }
}
