/*
 * Binding of the layout item_me_img_view for the tag "layout/item_me_img_view_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ItemMeImgViewBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Fills the superclass fields in two steps. The public constructor has mapBindings walk the root
 * once and fill a five-slot array: the root in slot 0 and the four id-mapped views in slots 1 to
 * 4. The private constructor then casts each slot to its field type. The layout declares no
 * variables and observes nothing, so a single dirty bit is the only state, and executeBindings
 * just clears it.
 */
public class ItemMeImgViewBindingImpl extends ItemMeImgViewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; me_img_item_iv, for example, goes to
     * slot 3, which the constructor casts to ImageView and passes as meImgItemIv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.me_img_item_bg, 1);
        sViewsWithIds.put(R.id.me_img_item_bt, 2);
        sViewsWithIds.put(R.id.me_img_item_iv, 3);
        sViewsWithIds.put(R.id.me_img_item_root, 4);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ItemMeImgViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array length 5 is the root at index 0 plus the four ids mapped to 1 through 4;
        // sIncludes is null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMeImgViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.obrovan.core.uikit.view.stateview.StateTextView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.FrameLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // The root's layout tag string is cleared just above, and setRootTag then ties the root to
        // this binding, so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Scheduling happens after the lock is released, so the lock is held only for the flag
        // write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, so both the initial -1 and the 1 from
            // invalidateAll report true.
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
        // No variables are declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the same lock as invalidateAll lets hasPendingBindings
            // report false after a pass; no view is touched.
            mDirtyFlags = 0;
        }
    }
}
