/*
 * Binds a layout whose root is a ConstraintLayout to ten views found by id. It has no variables
 * and no observable fields, so a rebind only clears the dirty flag. The first constructor has
 * mapBindings fill an 11-slot array, with the root in slot 0 and each id in the slot viewIdMap
 * gives it. The second constructor casts those slots and hands them to the superclass.
 * Construction ends in invalidateAll, which marks the binding dirty and schedules executeBindings.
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

public class DaltaviaFragmentMoshuVestCreateBindingImpl extends DaltaviaFragmentMoshuVestCreateBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap;

    static {
        // Each value is the slot mapBindings fills for that id, and every value must stay below
        // the count of 11 passed in the first constructor. The casts in the second constructor
        // read these same slots; for example tv_invite_code lands in slot 1 and is cast to
        // TextView.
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

    public DaltaviaFragmentMoshuVestCreateBindingImpl(DataBindingComponent options, @NonNull View root) {
        this(options, root, mapBindings(options, root, 11, includes, viewIdMap));
    }

    public DaltaviaFragmentMoshuVestCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[2], (TextView) bindings[1],
                (ImageView) bindings[7], (TextView) bindings[6], (ImageView) bindings[5], (TextView) bindings[4],
                (BaseInfoBlockListView) bindings[8], (Button) bindings[9], (Loading) bindings[10]);
        // Starts with every bit set; invalidateAll at the end of this constructor replaces that
        // with 0x1 before the first rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag on the next line then stores this binding
        // as the root's tag.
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
            // No view depends on data, so clearing the flags is the whole rebind, after which
            // hasPendingBindings reports false.
            this.dirtyFlags = 0;
        }
    }
}
