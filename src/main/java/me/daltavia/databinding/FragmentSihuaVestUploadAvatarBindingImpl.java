/*
 * Concrete binding for the vest upload-avatar layout. mapBindings fills an 11-slot array using
 * sViewsWithIds, with the root ConstraintLayout in slot 0. The constructor passes the other ten
 * views to the superclass and keeps the root in its own rootLayout. No variables are bound, so
 * invalidateAll and executeBindings only set and clear the one dirty bit.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentSihuaVestUploadAvatarBindingImpl extends FragmentSihuaVestUploadAvatarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ten ids take slots 1 to 10. With slot 0 for the root, the array given to mapBindings
        // needs 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_avatar, 1);
        sViewsWithIds.put(R.id.upload_avatar_title_tv, 2);
        sViewsWithIds.put(R.id.upload_avatar_desc_tv, 3);
        sViewsWithIds.put(R.id.upload_avatar_example_iv, 4);
        sViewsWithIds.put(R.id.layout_photo, 5);
        sViewsWithIds.put(R.id.upload_avatar_picture_bt, 6);
        sViewsWithIds.put(R.id.layout_camera, 7);
        sViewsWithIds.put(R.id.upload_avatar_camera_bt, 8);
        sViewsWithIds.put(R.id.image_avatar_example, 9);
        sViewsWithIds.put(R.id.upload_avatar_loading, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSihuaVestUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public FragmentSihuaVestUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not index order. For example, layoutCamera
        // takes bindings[7], layoutPhoto takes bindings[5] and uploadAvatarCameraBt takes
        // bindings[8].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateLinearLayout) bindings[5]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.daltavia.view.common.Loading) bindings[10]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the first rebind happens with all views in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit in use.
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
        // Always returns true and drops the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
