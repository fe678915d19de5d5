/*
 * Binding of the layout video_item_send_gift for the tag "layout/video_item_send_gift_0": finds the views by id (and the included
 * layouts by their tags) and hands them to VideoItemSendGiftBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Casts the seven mapped views into the parent's fields and keeps a dirty flag; with no variables,
 * a rebind pass changes no view.
 */
public class VideoItemSendGiftBindingImpl extends VideoItemSendGiftBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled once in the static block; it maps each id to the array slot that the constructor
     * reads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 through 7 follow the parent's parameter order, starting with
        // send_gift_item_base_ll as the FrameLayout argument.
        sViewsWithIds.put(R.id.send_gift_item_base_ll, 1);
        sViewsWithIds.put(R.id.send_gift_item_content_ll, 2);
        sViewsWithIds.put(R.id.send_gift_item_icon_iv, 3);
        sViewsWithIds.put(R.id.send_gift_item_name_tv, 4);
        sViewsWithIds.put(R.id.send_gift_item_price_tv, 5);
        // Both blank views are cast to plain View, so their concrete class does not matter.
        sViewsWithIds.put(R.id.send_gift_item_left_blank, 6);
        sViewsWithIds.put(R.id.send_gift_item_right_blank, 7);
    }

    /**
     * Initial -1 keeps the binding pending until the first pass resets it.
     */
    private long mDirtyFlags = -1L;

    public VideoItemSendGiftBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 8 allows for the seven ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private VideoItemSendGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A slot holding a view of the wrong class fails its cast with ClassCastException, for
        // instance slot 3 if send_gift_item_icon_iv is not an ImageView.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[2],
                (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[5], (View) bindings[6], (View) bindings[7]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root now that the root's layout tag has been cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single flag bit under the lock; requestRebind is called after the lock is
            // released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The pending check treats any nonzero value as due, including the initial -1.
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
        // Always false, because the layout has no variables to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, since no observable field is registered and so no field change can
        // request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pass; nothing else is bound.
            mDirtyFlags = 0;
        }
    }
}
