/*
 * Binding of the layout firstpay_dialog_first_pay_b_item for the tag "layout/firstpay_dialog_first_pay_b_item_0": finds the views by id (and the included
 * layouts by their tags) and hands them to FirstpayDialogFirstPayBItemBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the dialog item binding in two steps. The public constructor has mapBindings walk the
 * inflated tree and collect each view whose id appears in sViewsWithIds into an Object array. The
 * private constructor casts every slot into the parent's fields, clears the root's layout tag and
 * stores the binding on the root. The dirty flag is shared between invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. Since nothing is bound, a rebind
 * pass only resets it.
 */
public class FirstpayDialogFirstPayBItemBindingImpl extends FirstpayDialogFirstPayBItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id a slot from 1 to 45 in the alphabetical order of the ids, leaving slot 0 for
     * the root. The static block fills the map once at class load, and all instances read it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cl_view, 1);
        sViewsWithIds.put(R.id.four_check_content, 2);
        sViewsWithIds.put(R.id.four_check_title, 3);
        sViewsWithIds.put(R.id.four_content, 4);
        sViewsWithIds.put(R.id.four_ll, 5);
        sViewsWithIds.put(R.id.four_title, 6);
        sViewsWithIds.put(R.id.four_view_ll, 7);
        sViewsWithIds.put(R.id.iv_close, 8);
        sViewsWithIds.put(R.id.iv_dialog_bg, 9);
        sViewsWithIds.put(R.id.iv_rule, 10);
        sViewsWithIds.put(R.id.iv_sku_item_one, 11);
        sViewsWithIds.put(R.id.iv_title, 12);
        sViewsWithIds.put(R.id.ll_check_item, 13);
        sViewsWithIds.put(R.id.ll_select_item, 14);
        sViewsWithIds.put(R.id.ll_sku_one_item, 15);
        sViewsWithIds.put(R.id.one_check_content, 16);
        sViewsWithIds.put(R.id.one_check_title, 17);
        sViewsWithIds.put(R.id.one_content, 18);
        sViewsWithIds.put(R.id.one_ll, 19);
        sViewsWithIds.put(R.id.one_title, 20);
        sViewsWithIds.put(R.id.one_view_ll, 21);
        sViewsWithIds.put(R.id.three_check_content, 22);
        sViewsWithIds.put(R.id.three_check_title, 23);
        sViewsWithIds.put(R.id.three_content, 24);
        sViewsWithIds.put(R.id.three_ll, 25);
        sViewsWithIds.put(R.id.three_title, 26);
        sViewsWithIds.put(R.id.three_view_ll, 27);
        sViewsWithIds.put(R.id.tv_commit, 28);
        sViewsWithIds.put(R.id.tv_content_active, 29);
        sViewsWithIds.put(R.id.tv_content_hours, 30);
        sViewsWithIds.put(R.id.tv_content_minute, 31);
        sViewsWithIds.put(R.id.tv_content_second, 32);
        sViewsWithIds.put(R.id.tv_hours, 33);
        sViewsWithIds.put(R.id.tv_minute, 34);
        sViewsWithIds.put(R.id.tv_seconds, 35);
        sViewsWithIds.put(R.id.tv_sku_one_check_content, 36);
        sViewsWithIds.put(R.id.tv_sku_one_title, 37);
        sViewsWithIds.put(R.id.two_check_content, 38);
        sViewsWithIds.put(R.id.two_check_title, 39);
        sViewsWithIds.put(R.id.two_content, 40);
        sViewsWithIds.put(R.id.two_ll, 41);
        sViewsWithIds.put(R.id.two_title, 42);
        sViewsWithIds.put(R.id.two_view_ll, 43);
        sViewsWithIds.put(R.id.v_item_background, 44);
        sViewsWithIds.put(R.id.vp_view, 45);
    }

    /**
     * Starts at -1L, with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll sets it to 1L.
     */
    private long mDirtyFlags = -1L;

    public FirstpayDialogFirstPayBItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 46 slots, the root in slot 0 plus the 45 ids in slots 1 to 45. An id missing
        // from the inflated layout leaves its slot null, and the matching field ends up null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }

    /**
     * Slot numbers, casts and parent parameters must line up one to one. For example, slot 5 is
     * four_ll, cast to FrameLayout for fourLl, and slot 10 is iv_rule, cast only to View for
     * ivRule. A view of the wrong class under an id throws ClassCastException here.
     */
    private FirstpayDialogFirstPayBItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.FrameLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.FrameLayout) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.ImageView) bindings[12]
                , (android.view.View) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.FrameLayout) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (android.widget.FrameLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[24]
                , (android.widget.FrameLayout) bindings[25]
                , (android.widget.TextView) bindings[26]
                , (android.widget.FrameLayout) bindings[27]
                , (android.widget.TextView) bindings[28]
                , (android.widget.TextView) bindings[29]
                , (android.widget.TextView) bindings[30]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[33]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[37]
                , (android.widget.TextView) bindings[38]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[40]
                , (android.widget.FrameLayout) bindings[41]
                , (android.widget.TextView) bindings[42]
                , (android.widget.FrameLayout) bindings[43]
                , (android.view.View) bindings[44]
                , (androidx.viewpager2.widget.ViewPager2) bindings[45]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it. The layout
        // tag was cleared on the line above because mapBindings no longer needs it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        // Asks the base class to run executeBindings later rather than at once. The flag is
        // written under the same lock that hasPendingBindings and executeBindings use, so a call
        // from another thread is seen.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // There are no included bindings to consult, so the dirty flag alone decides the
            // answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only delegates. With no LiveData or observable fields, the owner only affects when the
        // base class lets a scheduled rebind run.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id, because the layout declares none. A false return tells the
        // caller the variable was not applied.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never reports a change, because the binding registers no observable fields
        // (localFieldCount is 0).
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag under the lock. There are no expressions to evaluate, so no view is
        // touched.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
