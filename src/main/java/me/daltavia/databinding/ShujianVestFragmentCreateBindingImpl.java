/*
 * Concrete binding for the vest-create layout. Twelve ids map to array slots, mapBindings fills
 * those slots from the inflated tree, and the constructor hands the views to the parent in its
 * parameter order. With no variables, rebinding comes down to one dirty bit kept under the
 * instance lock. invalidateAll sets it during construction, executeBindings clears it, and
 * hasPendingBindings tests it in between.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

public class ShujianVestFragmentCreateBindingImpl extends ShujianVestFragmentCreateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow this list starting at 1, because slot 0 holds the root. Twelve ids plus the
        // root give the 13 slots requested from mapBindings below.
        sViewsWithIds.put(me.daltavia.R.id.tv_invite_code, 1);
        sViewsWithIds.put(me.daltavia.R.id.image_sex_male, 2);
        sViewsWithIds.put(me.daltavia.R.id.text_male_title, 3);
        sViewsWithIds.put(me.daltavia.R.id.image_sex_female, 4);
        sViewsWithIds.put(me.daltavia.R.id.text_female_title, 5);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_nickname_tv, 6);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_nickname_delete, 7);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_loading, 8);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_age_tv, 9);
        sViewsWithIds.put(me.daltavia.R.id.vest_create_age_delete, 10);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_block_list, 11);
        sViewsWithIds.put(me.daltavia.R.id.daltavia_infos_btn_save, 12);
    }
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ShujianVestFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ShujianVestFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array is reordered here to match the parent's alphabetical list. For example, slot 4
        // (image_sex_female) goes first and slot 1 (tv_invite_code) goes fifth. Adding a view
        // means updating both the id map and this list.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (ImageView) bindings[10]
            , (TextView) bindings[9]
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (BaseInfoBlockListView) bindings[11]
            , (Button) bindings[12]
            , (Loading) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's layout tag is no longer needed once the root is collected. It is cleared
        // before setRootTag stores this binding on the root.
        this.rootLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so the value is dropped and true is returned whatever the
            // id.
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
}
