/*
 * Fills in the base-info binding from a RelativeLayout root that holds sixteen id-tagged views and
 * one included mi_item_navibar layout. mapBindings builds an 18-slot array: slot 0 holds the root,
 * slot 1 the included binding, and slots 2 to 17 the views listed in viewIdMap. The second
 * constructor casts those slots into the superclass fields. The included binding is registered as
 * contained, so invalidation, pending checks, rebinds and lifecycle changes all pass through to
 * it. Nothing depends on variables, so a rebind only clears the flags and runs the included
 * binding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltavia.ui.login.view.BaseInfoBlockListView;
import com.daltavia.view.common.Loading;

import me.daltavia.R;

public class DaltaviaFragmentNewUiBaseInfoBindingImpl extends DaltaviaFragmentNewUiBaseInfoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // The size of 18 matches the count given to mapBindings. setIncludes on slot 0 says the
        // include tagged mi_item_navibar under the root gets its binding in slot 1, inflated from
        // R.layout.mi_item_navibar.
        includes = new ViewDataBinding.IncludedLayouts(18);
        includes.setIncludes(0, new String[]{"mi_item_navibar"}, new int[]{1}, new int[]{R.layout.mi_item_navibar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.daltavia_infos_progress, 2);
        viewIdMap.put(R.id.daltavia_infos_progress_1st_text, 3);
        viewIdMap.put(R.id.daltavia_infos_progress_1st_view, 4);
        viewIdMap.put(R.id.daltavia_infos_progress_2st_view, 5);
        viewIdMap.put(R.id.daltavia_infos_progress_2st_text, 6);
        viewIdMap.put(R.id.daltavia_infos_progress_3st_view, 7);
        viewIdMap.put(R.id.daltavia_infos_progress_right_view, 8);
        viewIdMap.put(R.id.daltavia_infos_progress_right_text, 9);
        viewIdMap.put(R.id.tv_invite_code, 10);
        viewIdMap.put(R.id.rl_sex_test, 11);
        viewIdMap.put(R.id.text_sex, 12);
        viewIdMap.put(R.id.image_sex_male, 13);
        viewIdMap.put(R.id.image_sex_female, 14);
        viewIdMap.put(R.id.daltavia_infos_block_list, 15);
        viewIdMap.put(R.id.daltavia_infos_btn_save, 16);
        viewIdMap.put(R.id.daltavia_infos_loading, 17);
    }

    @NonNull
    public final RelativeLayout rootLayout;

    public long dirtyFlags;

    public DaltaviaFragmentNewUiBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIdMap));
    }

    public DaltaviaFragmentNewUiBaseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slots in viewIdMap, not their order in the map. For example,
        // daltavia_infos_progress_2st_text is slot 6 and 2st_view is slot 5, so bindings[6] is passed
        // before bindings[5] to match the superclass parameters. The 1 is the local field count.
        super(bindingComponent, root, 1,
                (ImageView) bindings[14], (ImageView) bindings[13],
                (RelativeLayout) bindings[11], (TextView) bindings[12],
                (TextView) bindings[10], (BaseInfoBlockListView) bindings[15],
                (Button) bindings[16],
                (Loading) bindings[17], (MiItemNavibarBinding) bindings[1],
                (RelativeLayout) bindings[2], (TextView) bindings[3], (View) bindings[4]
                , (TextView) bindings[6], (View) bindings[5], (View) bindings[7],
                (TextView) bindings[9], (View) bindings[8]);
        this.dirtyFlags = -1L;
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the navibar binding as a child of this one. This must come after the super call,
        // which is what sets daltaviaInfosNavibar.
        setContainedBinding(this.daltaviaInfosNavibar);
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
        // Counts as pending if either this binding or the included one is dirty.
        if (daltaviaInfosNavibar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh reaches the navibar too.
        daltaviaInfosNavibar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included binding follows the same lifecycle as this one.
        daltaviaInfosNavibar.setLifecycleOwner(lifecycleOwner);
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
            this.dirtyFlags = 0;
        }
        // Runs the included binding's pending work after this binding's own flags are cleared.
        executeBindingsOn(daltaviaInfosNavibar);
    }
}
