/*
 * Turns the eleven-slot array from mapBindings into the create binding's fields and keeps the root
 * ConstraintLayout in its own field. Because the layout binds no variables, the rest of the class
 * only manages a dirty bit: invalidateAll sets it and asks for a rebind, executeBindings clears
 * it, and hasPendingBindings reads it, all while holding the object's lock.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;

public class YouxianVestFragmentCreateBindingImpl extends YouxianVestFragmentCreateBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids occupy slots 1 to 10 and the root occupies slot 0, so the array size is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_invite_code, 1);
        sViewsWithIds.put(R.id.vest_create_nickname_tv, 2);
        sViewsWithIds.put(R.id.vest_create_nickname_delete, 3);
        sViewsWithIds.put(R.id.image_sex_male, 4);
        sViewsWithIds.put(R.id.image_sex_female, 5);
        sViewsWithIds.put(R.id.vest_create_age_tv, 6);
        sViewsWithIds.put(R.id.vest_create_age_delete, 7);
        sViewsWithIds.put(R.id.daltavia_infos_block_list, 8);
        sViewsWithIds.put(R.id.daltavia_infos_btn_save, 9);
        sViewsWithIds.put(R.id.daltavia_infos_loading, 10);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public YouxianVestFragmentCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public YouxianVestFragmentCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the table, not the argument position. For example, imageSexFemale is
        // bindings[5], imageSexMale is bindings[4] and tvInviteCode is bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.daltavia.ui.login.view.BaseInfoBlockListView) bindings[8]
            , (android.widget.Button) bindings[9]
            , (com.daltavia.view.common.Loading) bindings[10]
            );
        // The root is not in the id table and has no field in the parent, so slot 0 is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting dirtyFlags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until executeBindings has run once.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to hold, so every variableId is accepted and dropped.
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
            // Clearing the flag is the whole rebind, because no expression writes to a view.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
