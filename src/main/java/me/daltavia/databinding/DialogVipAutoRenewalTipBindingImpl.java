/*
 * Binding of the layout dialog_vip_auto_renewal_tip for the tag "layout/dialog_vip_auto_renewal_tip_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogVipAutoRenewalTipBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

public class DialogVipAutoRenewalTipBindingImpl extends DialogVipAutoRenewalTipBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 of the bindings array is the root, so the four ids take slots 1 to 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.keep_auto_renewal, 1);
        sViewsWithIds.put(R.id.turn_off_auto_renewal, 2);
        sViewsWithIds.put(R.id.tv_subtitle, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    private long mDirtyFlags = -1L;

    public DialogVipAutoRenewalTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots, the root plus four TextViews; a missing id leaves its field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DialogVipAutoRenewalTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow slot order, so slot 1 (keep_auto_renewal) becomes keepAutoRenewal; a view
        // there that is not a TextView makes this throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view to this binding; invalidateAll then requests the first,
        // empty, binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, overwriting the -1L start value; requestRebind then
            // schedules a pass that runs executeBindings.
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
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since nothing is bound; hasPendingBindings then
            // returns false.
            mDirtyFlags = 0;
        }
    }
}
