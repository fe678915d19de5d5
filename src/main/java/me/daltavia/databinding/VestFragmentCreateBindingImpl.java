/*
 * Builds the vest creation binding by mapping the layout's views into an eleven-slot array and
 * casting each slot into the parent's fields. The root ConstraintLayout is held separately in
 * mRootLayout. Construction ends in invalidateAll, which sets the single dirty bit and requests a
 * rebind. The rebind's executeBindings only clears that bit, since there are no variables or
 * observables to apply.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import me.daltavia.R;

public class VestFragmentCreateBindingImpl extends VestFragmentCreateBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so ids start at 1. For example, daltavia_infos_loading takes slot 10,
        // the highest, which is why the array size is 11.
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

    /**
     * Starts with every bit set, so work is reported as pending before the first pass.
     */
    public long mDirtyFlags = -1L;
    /**
     * Holds slot 0, the root ConstraintLayout, which the parent class does not store.
     */
    public final ConstraintLayout mRootLayout;

    public VestFragmentCreateBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // Array size 11: ten mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public VestFragmentCreateBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The casts follow the parent's parameter order. For example, slot 5 (image_sex_female)
        // comes first and slot 4 (image_sex_male) second.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[5],
                (android.widget.ImageView) bindings[4],
                (android.widget.TextView) bindings[1],
                (android.widget.ImageView) bindings[7],
                (android.widget.TextView) bindings[6],
                (android.widget.ImageView) bindings[3],
                (android.widget.TextView) bindings[2],
                (com.daltavia.ui.login.view.BaseInfoBlockListView) bindings[8],
                (android.widget.Button) bindings[9],
                (com.daltavia.view.common.Loading) bindings[10]);
        // Set after super because a final field can only be assigned once the parent constructor
        // has run.
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping, then attaches this binding to the root view.
        this.mRootLayout.setTag(null);
        setRootTag(root);

        // Last step, so the requested pass sees mRootLayout and all parent fields already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the flag reads and resets in the other two
        // methods.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and stores nothing, since none are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never schedule a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // The pass only resets the flag; the views' content is left to caller code.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
