/*
 * Concrete binding for the vest-create layout. mapBindings walks the inflated tree and places each
 * of the twelve ids in sViewsWithIds at its slot in a 13-slot array, leaving slot 0 for the root
 * ConstraintLayout. The constructor casts and forwards the twelve views to the superclass, keeps
 * the root in rootLayout, and calls invalidateAll last. executeBindings then only clears the dirty
 * bit, because no variables or expressions are bound.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

public class FragmentSihuaVestCreateBindingImpl extends FragmentSihuaVestCreateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The ids take slots 1 to 12 with no gaps or repeats. The 13 given to mapBindings is the
        // highest index plus one, for the root at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_invite_code, 1);
        sViewsWithIds.put(R.id.image_sex_male, 2);
        sViewsWithIds.put(R.id.text_male_title, 3);
        sViewsWithIds.put(R.id.image_sex_female, 4);
        sViewsWithIds.put(R.id.text_female_title, 5);
        sViewsWithIds.put(R.id.vest_create_nickname_tv, 6);
        sViewsWithIds.put(R.id.vest_create_nickname_delete, 7);
        sViewsWithIds.put(R.id.vest_create_age_tv, 8);
        sViewsWithIds.put(R.id.vest_create_age_delete, 9);
        sViewsWithIds.put(R.id.daltavia_infos_block_list, 10);
        sViewsWithIds.put(R.id.daltavia_infos_btn_save, 11);
        sViewsWithIds.put(R.id.daltavia_infos_loading, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentSihuaVestCreateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public FragmentSihuaVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the indexes jump around: for
        // example, imageSexFemale takes bindings[4] and imageSexMale takes bindings[2]. A new view
        // needs a matching index both here and in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.daltavia.ui.login.view.BaseInfoBlockListView) bindings[10]
            , (android.widget.Button) bindings[11]
            , (com.daltavia.view.common.Loading) bindings[12]
            );
        // The cast requires the layout's root to be a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind never sees an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit, replacing the all-ones starting value.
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
        // Accepts any id and returns true while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no values are pushed to views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
