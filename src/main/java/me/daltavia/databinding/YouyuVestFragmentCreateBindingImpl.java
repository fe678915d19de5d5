/*
 * Finds the sixteen identified views of the create layout plus its ConstraintLayout root, passes
 * them to the abstract base in its parameter order, and keeps the root in mboundView0. The layout
 * has no variables or expressions, so binding work reduces to one dirty bit that invalidateAll
 * sets and executeBindings clears.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class YouyuVestFragmentCreateBindingImpl extends YouyuVestFragmentCreateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs are numbered 1 to 16. Slot 0 belongs to the root, which mapBindings finds by its
        // layout tag rather than by ID.
        sViewsWithIds.put(me.daltavia.R.id.daltavia_btn_back, 1);
        sViewsWithIds.put(me.daltavia.R.id.tv_invite_code, 2);
        sViewsWithIds.put(me.daltavia.R.id.tv_title, 3);
        sViewsWithIds.put(me.daltavia.R.id.tv_desc, 4);
        sViewsWithIds.put(me.daltavia.R.id.image_sex_female, 5);
        sViewsWithIds.put(me.daltavia.R.id.tv_sex_female, 6);
        sViewsWithIds.put(me.daltavia.R.id.image_sex_male, 7);
        sViewsWithIds.put(me.daltavia.R.id.tv_sex_male, 8);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_nickname_tv, 9);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_nickname_delete, 10);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_age_tv, 11);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_age_delete, 12);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_age_arrow, 13);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_block_list, 14);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_btn_save, 15);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_loading, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public YouyuVestFragmentCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots hold the root at 0 and the sixteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public YouyuVestFragmentCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. bindings[5], image_sex_female, comes first
        // because the base sorts by field name, while bindings[1], the back ImageButton, is the
        // thirteenth argument.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (com.daltavia.ui.login.view.BaseInfoBlockListView) bindings[14]
            , (android.widget.Button) bindings[15]
            , (com.daltavia.view.common.Loading) bindings[16]
            );
        // The root has no ID entry, so it comes from slot 0 and is kept in its own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the layout tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves mDirtyFlags from its all-ones start to 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings has not run since the last invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable ID is accepted and ignored, and the method never returns false.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag under the lock; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
