/*
 * Concrete binding for R.layout.u2, which has no variables to bind. The constructor maps the view
 * tree once into a 7-slot array, casts the slots into the parent's fields, keeps the root as
 * rootLayout and requests a first rebind, which only clears the flag. mDirtyFlags, accessed under
 * synchronized(this), is the only state: it starts with every bit set, invalidateAll sets it to 1,
 * and executeBindings resets it to 0. hasPendingBindings reports exactly that.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestFragmentUploadAvatarBindingImpl extends VestFragmentUploadAvatarBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to its index in the array that mapBindings returns, with slot 0 reserved
        // for the root. For example, R.id.upload_avatar_title_tv goes to slot 1, which the constructor casts to
        // uploadAvatarTitleTv, and R.id.upload_avatar_loading goes to slot 6, uploadAvatarLoading.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upload_avatar_title_tv, 1);
        sViewsWithIds.put(R.id.upload_avatar_desc_tv, 2);
        sViewsWithIds.put(R.id.upload_avatar_example_iv, 3);
        sViewsWithIds.put(R.id.upload_avatar_picture_bt, 4);
        sViewsWithIds.put(R.id.upload_avatar_camera_bt, 5);
        sViewsWithIds.put(R.id.upload_avatar_loading, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VestFragmentUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public VestFragmentUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 5 becomes uploadAvatarCameraBt
        // and slot 4 becomes uploadAvatarPictureBt. The 0 means there are no observed local
        // fields.
        super(bindingComponent, root, 0
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.view.common.Loading) bindings[6]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, after the line above cleared the root's own tag.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set after construction; any nonzero value counts as pending.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Stores nothing and reports success for every variableId.
            return variableSet;
    }

    // No bound variables, so binding only clears the dirty flags.
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
