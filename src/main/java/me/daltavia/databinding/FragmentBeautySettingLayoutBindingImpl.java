/*
 * Binding of the layout fragment_beauty_setting_layout for the tag "layout/fragment_beauty_setting_layout_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FragmentBeautySettingLayoutBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the binding for fragment_beauty_setting_layout by collecting the tagged root and thirteen
 * id'd views into one array and handing them to the parent constructor. The layout declares no
 * variables or observable fields, so the one dirty flag only records whether a rebind is still
 * pending. invalidateAll sets the flag and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. There is nothing to write to the views, so a rebind does no
 * visible work.
 */
public class FragmentBeautySettingLayoutBindingImpl extends FragmentBeautySettingLayoutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left for the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 13 must match the indexes the private constructor reads, in the same order as
        // the parent's parameters.
        sViewsWithIds.put(R.id.layout_filter, 1);
        sViewsWithIds.put(R.id.layout_layer_bg, 2);
        sViewsWithIds.put(R.id.layout_makeup, 3);
        sViewsWithIds.put(R.id.layout_progress, 4);
        sViewsWithIds.put(R.id.layout_reset, 5);
        sViewsWithIds.put(R.id.seekbar, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.text_filter, 8);
        sViewsWithIds.put(R.id.text_filter_logo, 9);
        sViewsWithIds.put(R.id.text_makeup, 10);
        sViewsWithIds.put(R.id.text_makeup_logo, 11);
        sViewsWithIds.put(R.id.text_progress, 12);
        sViewsWithIds.put(R.id.view_page, 13);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1, so a new
     * binding reports pending bindings until executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public FragmentBeautySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 14 is the thirteen id'd views plus the root; an id not found in the
        // inflated tree leaves its slot null, and that field stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FragmentBeautySettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its declared widget type, so a view of another class in the layout
        // throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[4]
                , (android.view.View) bindings[5]
                , (android.widget.SeekBar) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (androidx.viewpager.widget.ViewPager) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding in the root's tag so it can be found from the root view later.
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame runs executeBindings even though
        // no variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock, because invalidateAll and
        // executeBindings can run on different threads.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings for a later frame instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates to the base class; with no LiveData or observable fields in this layout,
        // the owner only affects when the base class runs rebinds.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with the given id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered (local field count 0), so there is never a change that
        // needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does here; after this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
