/*
 * Binding of the layout live_bottom_tools_fragment, which DataBinderMapperImpl builds for the tag "layout/live_bottom_tools_fragment_0". The
 * layout binds no variables; its two id'd views go to LiveBelneLiaFragmentBinding's fields, and the
 * binding keeps the root and the rebind flags.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LiveBelneLiaFragmentBindingImpl extends LiveBelneLiaFragmentBinding {
    private long mDirtyFlags = -1L;

    public LiveBelneLiaFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(me.daltavia.R.id.iv_guest_bg), root.findViewById(me.daltavia.R.id.live_input_ll));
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
