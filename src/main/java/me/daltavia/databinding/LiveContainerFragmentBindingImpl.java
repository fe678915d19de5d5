/*
 * Binding of the layout live_container_fragment, which DataBinderMapperImpl builds for the tag "layout/live_container_fragment_0". The
 * first commit names this class only there; the layout binds the room area live_container and no
 * variables, so the binding keeps the root, that view and the rebind flags.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

public class LiveContainerFragmentBindingImpl extends LiveContainerFragmentBinding {
    private long mDirtyFlags = -1L;

    public LiveContainerFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (android.widget.FrameLayout) root.findViewById(me.daltavia.R.id.live_container));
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
