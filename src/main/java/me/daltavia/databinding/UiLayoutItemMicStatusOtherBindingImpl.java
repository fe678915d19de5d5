/*
 * Binding of the layout ui_layout_item_mic_status_other, which DataBinderMapperImpl builds for the tag "layout/ui_layout_item_mic_status_other_0". The
 * first commit names this class only there; the layout binds no views and no variables, so the
 * binding keeps the root and the rebind flags.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UiLayoutItemMicStatusOtherBindingImpl extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public UiLayoutItemMicStatusOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
