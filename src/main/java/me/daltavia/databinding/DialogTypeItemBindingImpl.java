/*
 * Binding of the layout dialog_type_item for the tag "layout/dialog_type_item_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DialogTypeItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Concrete binding with no variables and no observed fields: its only work is mapping views at
 * construction and clearing a single dirty bit.
 */
public class DialogTypeItemBindingImpl extends DialogTypeItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so the
     * ids take slots 1 to 13.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.agreement_layout, 1);
        sViewsWithIds.put(R.id.ali_icon, 2);
        sViewsWithIds.put(R.id.ali_pay_tip, 3);
        sViewsWithIds.put(R.id.cb_agreement, 4);
        sViewsWithIds.put(R.id.charge_agreement_tv, 5);
        sViewsWithIds.put(R.id.iv_close, 6);
        sViewsWithIds.put(R.id.leave_ali, 7);
        sViewsWithIds.put(R.id.leave_wechat, 8);
        sViewsWithIds.put(R.id.pay_methods_buy, 9);
        sViewsWithIds.put(R.id.rl_ail, 10);
        sViewsWithIds.put(R.id.rl_wechat, 11);
        sViewsWithIds.put(R.id.tv_pay, 12);
        sViewsWithIds.put(R.id.wechat_icon, 13);
    }

    private long mDirtyFlags = -1L;

    public DialogTypeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an array of 14 slots, the root plus 13
        // ids; an id absent from the layout leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogTypeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example slot 4 (cb_agreement) must
        // be a CheckBox, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.CheckBox) bindings[4]
                , (com.obrovan.core.uikit.view.UiKitHrefTextView) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.ImageView) bindings[13]);
        ((View) bindings[0]).setTag(null);
        // setRootTag links the root view back to this binding so it can be found from the view
        // later; invalidateAll then schedules the first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1L is the only dirty bit; it replaces the initial -1L, so hasPendingBindings stays
            // true until executeBindings runs.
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
        // This layout declares no variables, so every variable id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since no view receives bound values.
            mDirtyFlags = 0;
        }
    }
}
