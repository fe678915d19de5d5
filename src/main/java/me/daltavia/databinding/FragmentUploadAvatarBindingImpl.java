/*
 * Binding of the layout fragment_upload_avatar for the tag "layout/fragment_upload_avatar_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentUploadAvatarBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * The layout declares no variables and no expressions, so a rebind here only moves mDirtyFlags
 * from set to clear and never writes to a view.
 */
public class FragmentUploadAvatarBindingImpl extends FragmentUploadAvatarBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings has no include tags to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 stays free for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.upload_avatar_camera_bt, 1);
        sViewsWithIds.put(R.id.upload_avatar_desc_tv, 2);
        sViewsWithIds.put(R.id.upload_avatar_example_iv, 3);
        sViewsWithIds.put(R.id.upload_avatar_loading, 4);
        sViewsWithIds.put(R.id.upload_avatar_picture_bt, 5);
        sViewsWithIds.put(R.id.upload_avatar_title_tv, 6);
    }

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public FragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 7 is the array size: the root in slot 0 plus the six ids above in slots 1 to 6,
        // which the private constructor casts in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private FragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.view.View) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag was cleared on the line above; this stores the binding itself on
        // the root so it can be found from the view again.
        setRootTag(root);
        // Sets the dirty flag and asks the base class to schedule the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is written under the lock, but requestRebind is called after the lock is
            // released.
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
        // No variables exist, so every id is refused with false whatever the value.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
}
