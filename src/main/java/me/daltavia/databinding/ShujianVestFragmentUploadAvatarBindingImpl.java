/*
 * Concrete binding for the avatar-upload layout. Eleven ids map to array slots, mapBindings fills
 * them from the inflated tree, and the constructor passes them to the parent in its own parameter
 * order. With no variables, binding work reduces to one dirty bit kept under the instance lock.
 * invalidateAll sets it during construction, executeBindings clears it, and hasPendingBindings
 * tests it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.view.common.Loading;

public class ShujianVestFragmentUploadAvatarBindingImpl extends ShujianVestFragmentUploadAvatarBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 11 follow this list, and slot 0 is the root. That gives the 12 entries passed
        // to mapBindings below.
        sViewsWithIds.put(me.daltavia.R.id.layout_avatar, 1);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_title_tv, 2);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_desc_tv, 3);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_example_iv, 4);
        sViewsWithIds.put(me.daltavia.R.id.text_example, 5);
        sViewsWithIds.put(me.daltavia.R.id.image_avatar_example, 6);
        sViewsWithIds.put(me.daltavia.R.id.layout_photo, 7);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_picture_bt, 8);
        sViewsWithIds.put(me.daltavia.R.id.layout_camera, 9);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_camera_bt, 10);
        sViewsWithIds.put(me.daltavia.R.id.upload_avatar_loading, 11);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ShujianVestFragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ShujianVestFragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: slot 6 (image_avatar_example) becomes the first field, slot 1
        // (layout_avatar) the second, and slot 2 (upload_avatar_title_tv) the last. A mismatch
        // here fails the cast or wires the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[1]
            , (StateLinearLayout) bindings[9]
            , (StateLinearLayout) bindings[7]
            , (TextView) bindings[5]
            , (StateTextView) bindings[10]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (Loading) bindings[11]
            , (StateTextView) bindings[8]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking the binding dirty here keeps hasPendingBindings true until the first scheduled
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
