/*
 * Binding of the layout dialog_first_pay_fixed_b for the tag "layout/dialog_first_pay_fixed_b_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogFirstPayFixedBBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding: the public constructor maps views into an array, the private one casts them
 * into the base fields, then the binding marks itself dirty.
 */
public class DialogFirstPayFixedBBindingImpl extends DialogFirstPayFixedBBinding {
    /**
     * Null means the layout has no include entries for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so the ids start
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the indices cast in the private constructor: iv_fix_pay_button
        // goes to slot 1, read back as the ImageView for ivFixPayButton.
        sViewsWithIds.put(R.id.iv_fix_pay_button, 1);
        sViewsWithIds.put(R.id.iv_fixed_pay_background, 2);
        sViewsWithIds.put(R.id.iv_pay_close, 3);
        sViewsWithIds.put(R.id.iv_pay_tip, 4);
        sViewsWithIds.put(R.id.rv_gift_list, 5);
        sViewsWithIds.put(R.id.rv_prices, 6);
        sViewsWithIds.put(R.id.tv_agreement, 7);
        sViewsWithIds.put(R.id.tv_fix_pay_button, 8);
        sViewsWithIds.put(R.id.tv_limit_buy, 9);
        sViewsWithIds.put(R.id.tv_origin_price, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_price_desc, 12);
    }

    /**
     * Starts at -1L, all bits set, so the binding counts as pending before invalidateAll runs; any
     * nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public DialogFirstPayFixedBBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size, the root at slot 0 plus slots 1 to 12 from sViewsWithIds; a
        // smaller count would leave slot 12 out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private DialogFirstPayFixedBBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (com.obrovan.core.uikit.view.UiKitHrefTextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]);
        ((View) bindings[0]).setTag(null);
        // Runs after the root's layout tag is cleared and stores this binding on the root, so the
        // binding can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once for the
        // fresh views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // mDirtyFlags is only read and written under the instance lock, so a rebind request on
            // one thread and executeBindings on another see one value; requestRebind itself runs
            // outside the lock.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings sets the flags to 0;
            // no child bindings are checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates; with no observed fields the owner has nothing to drive in this binding.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The binding accepts no variables, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view values are written; clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
