/*
 * Fills in the xianban vest binding from a ConstraintLayout root and ten views looked up by id.
 * mapBindings fills an 11-slot array: the root sits at slot 0 and each id sits at its viewIdMap
 * slot, which the second constructor casts into the superclass. With no variables or observable
 * fields, the only state is dirtyFlags. invalidateAll sets that flag at the end of construction,
 * and executeBindings clears it.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class DaltaviaFragmentXianbanVestCreateBindingImpl extends DaltaviaFragmentXianbanVestCreateBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;

    static {
        // Keys are view ids and values are array slots; each slot must stay below the 11 passed to
        // mapBindings, with 0 kept for the root.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_invite_code, 1);
        viewIdMap.put(R.id.image_sex_male, 2);
        viewIdMap.put(R.id.image_sex_female, 3);
        viewIdMap.put(R.id.vest_create_nickname_tv, 4);
        viewIdMap.put(R.id.vest_create_nickname_delete, 5);
        viewIdMap.put(R.id.vest_create_age_tv, 6);
        viewIdMap.put(R.id.vest_create_age_delete, 7);
        viewIdMap.put(R.id.daltavia_infos_block_list, 8);
        viewIdMap.put(R.id.daltavia_infos_btn_save, 9);
        viewIdMap.put(R.id.daltavia_infos_loading, 10);
    }

    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public DaltaviaFragmentXianbanVestCreateBindingImpl(DataBindingComponent options, @NonNull View root) {
        this(options, root, mapBindings(options, root, 11, includes, viewIdMap));
    }

    public DaltaviaFragmentXianbanVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is image_sex_female and becomes imageSexFemale, and slot 1 is tv_invite_code and
        // becomes tvInviteCode. The 0 means no observable fields.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[6], (ImageView) bindings[5],
                (TextView) bindings[4], (BaseInfoBlockListView) bindings[8],
                (Button) bindings[9], (Loading) bindings[10]);
        // Set to all bits, then overwritten to 0x1 by invalidateAll at the end of this
        // constructor.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0:
            return false;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view depends on data, so clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
