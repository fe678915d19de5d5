/*
 * Binds the avatar-upload screen's layout. The root view is resolved into an eight-slot array:
 * seven of its children go into the parent binding's fields, and the root ConstraintLayout is kept
 * here. The layout has no binding variables, so executeBindings only clears the dirty flag that
 * invalidateAll sets. The constructor calls invalidateAll, so hasPendingBindings is true from
 * construction until the first executeBindings.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;

public class YuanhuaVestFragmentUploadAvatarBindingImpl extends YuanhuaVestFragmentUploadAvatarBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so
        // the ids take slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.upload_avatar_title, 2);
        sViewsWithIds.put(R.id.upload_avatar_desc, 3);
        sViewsWithIds.put(R.id.upload_avatar_image, 4);
        sViewsWithIds.put(R.id.upload_avatar_submit, 5);
        sViewsWithIds.put(R.id.upload_avatar_change, 6);
        sViewsWithIds.put(R.id.upload_avatar_loading, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public YuanhuaVestFragmentUploadAvatarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 sizes the array for slots 0 to 7, so it must stay above the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public YuanhuaVestFragmentUploadAvatarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing is observed. The casts follow the parent
        // constructor's parameter order, not slot order: slot 6, upload_avatar_change, is the
        // second view argument.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.daltavia.view.common.Loading) bindings[7]
            , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so later lookups on the same view can find it.
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as handled, although there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flags: 0x1 = invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
