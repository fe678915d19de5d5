/*
 * Binds the Qianyu upload-avatar layout to typed view fields. mapBindings collects the views into
 * an array indexed by sViewsWithIds. The constructor casts six of those views and passes them to
 * the superclass, and keeps the root ConstraintLayout in its own rootLayout field. No variables
 * are bound, so the only state is mDirtyFlags: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reports whether it is nonzero.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentQianyuVestUploadAvatarBindingImpl extends FragmentQianyuVestUploadAvatarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view id a slot from 1 to 6. Slot 0 is left for the root, so the array that
        // mapBindings fills needs 7 entries.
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

    public FragmentQianyuVestUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must be the highest index in sViewsWithIds plus one. A new id placed at index 7
        // would fall outside the array unless this count is raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentQianyuVestUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so nothing is watched for changes. The
        // casts pick slots by index: for example, bindings[5] holds upload_avatar_camera_bt and is
        // passed as the first view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.daltavia.view.common.Loading) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root. invalidateAll is
        // called last, so the first rebind is requested only after every field is assigned.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this binding uses. It replaces the all-ones value set
                // by the field initializer, which has already run before the constructor body.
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
        // Accepts any variable id and always returns true without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are pushed to views, so a rebind only clears the bit. hasPendingBindings
            // then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
