/*
 * Concrete binding for the register upload-avatar layout. mapBindings collects eight views into an
 * array indexed by sViewsWithIds, with the root at slot 0. The constructor hands all eight, root
 * included, to the superclass. No variables are bound, so the only state is the mDirtyFlags bit,
 * which invalidateAll sets and executeBindings clears.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentRegisterUploadAvatarBindingImpl extends FragmentRegisterUploadAvatarBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The seven named views take slots 1 to 7 and the root takes slot 0, which is why
        // mapBindings is given a size of 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_upload_avatar_title, 1);
        sViewsWithIds.put(R.id.register_upload_avatar_ignore, 2);
        sViewsWithIds.put(R.id.image_vest_step, 3);
        sViewsWithIds.put(R.id.upload_avatar_progress_ll, 4);
        sViewsWithIds.put(R.id.view_step3_divider, 5);
        sViewsWithIds.put(R.id.text_step3, 6);
        sViewsWithIds.put(R.id.register_upload_avatar_fl, 7);
    }

    public FragmentRegisterUploadAvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentRegisterUploadAvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order. For example,
        // bindings[3] (image_vest_step) is passed first and bindings[0] (the root) fifth.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            );
        // rootLayout is the superclass field that was set just above from bindings[0]. Its tag is
        // cleared before setRootTag stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the single dirty bit, then asks for a rebind.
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
        // Returns true for every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
