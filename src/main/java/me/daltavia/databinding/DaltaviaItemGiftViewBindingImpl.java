/*
 * Binding of the layout daltavia_item_gift_view for the tag "layout/daltavia_item_gift_view_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemGiftViewBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the gift row binding. mapBindings walks the inflated tree once, putting the root in slot
 * 0 and each view listed in sViewsWithIds into its slot, and the private constructor casts slots 1
 * to 10 into the inherited fields. The binding takes no variables and observes no fields, so a
 * rebind changes no view; the dirty flags, read and written under this object's lock, are its only
 * state.
 */
public class DaltaviaItemGiftViewBindingImpl extends DaltaviaItemGiftViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids with slots 1 to 10, in the same order as the superclass constructor's parameters; the
     * cast at a slot fails if the view under that id has another type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.daltavia_item_exclusive_gift_desc, 1);
        sViewsWithIds.put(R.id.daltavia_item_gift_desc, 2);
        sViewsWithIds.put(R.id.daltavia_item_gift_img, 3);
        sViewsWithIds.put(R.id.daltavia_item_gift_layout, 4);
        sViewsWithIds.put(R.id.daltavia_item_gift_number, 5);
        sViewsWithIds.put(R.id.image_bottom_tag, 6);
        sViewsWithIds.put(R.id.item_nameplate, 7);
        sViewsWithIds.put(R.id.repeat_click_view, 8);
        sViewsWithIds.put(R.id.svga_view, 9);
        sViewsWithIds.put(R.id.text_bottom_tag, 10);
    }

    /**
     * Starts with all bits set, so the binding reports pending work before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public DaltaviaItemGiftViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root plus the ten mapped ids; this count must grow with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemGiftViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                , (com.daltavia.ui.gift.widget.ShapeableTextView) bindings[7]
                , (com.daltavia.ui.gift.widget.RepeatClickView) bindings[8]
                , (com.daltavia.view.common.LiveVideoSvgView) bindings[9]
                , (com.daltavia.view.stateview.StateTextView) bindings[10]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Resets the flags to 0x1 and asks for a rebind, and that pass clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so a caller that sets a variable by id gets false and nothing
        // changes.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A rebind only resets the flags; hasPendingBindings then returns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
