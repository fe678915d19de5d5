/*
 * Fills in the orange-meet vest binding from a ConstraintLayout root and ten views found by id,
 * with no variables to bind. mapBindings builds an 11-slot array that puts the root at slot 0 and
 * each id at the slot viewIdMap assigns. The second constructor casts those slots in the
 * superclass's parameter order. The constructor ends by calling invalidateAll, which sets a dirty
 * bit and requests a rebind, and executeBindings then only clears that bit.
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

public class DaltaviaFragmentOrangeMeetVestCreateBindingImpl extends DaltaviaFragmentOrangeMeetVestCreateBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;

    static {
        // Slots run from 1 to 10, and 11 is the total passed to mapBindings, counting the root.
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

    public DaltaviaFragmentOrangeMeetVestCreateBindingImpl(DataBindingComponent options, @NonNull View root) {
        this(options, root, mapBindings(options, root, 11, includes, viewIdMap));
    }

    public DaltaviaFragmentOrangeMeetVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced for one view: image_sex_female maps to slot 3, so bindings[3] is the first view
        // argument and becomes imageSexFemale. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2],
                (TextView) bindings[1], (ImageView) bindings[7],
                (TextView) bindings[6], (ImageView) bindings[5],
                (TextView) bindings[4], (BaseInfoBlockListView) bindings[8],
                (Button) bindings[9], (Loading) bindings[10]);
        // All bits are set first; invalidateAll below then narrows this to 0x1.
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
            // Clearing the flags makes hasPendingBindings false until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
