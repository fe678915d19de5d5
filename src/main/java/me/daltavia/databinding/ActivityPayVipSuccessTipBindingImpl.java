/*
 * Binding of the layout activity_pay_vip_success_tip for the tag "layout/activity_pay_vip_success_tip_0": finds the views by id (and the included
 * layouts by their tags) and hands them to ActivityPayVipSuccessTipBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Gets its views from one mapBindings walk over the root. It then keeps only a dirty flag, because
 * the layout has no variables or observed fields.
 */
public class ActivityPayVipSuccessTipBindingImpl extends ActivityPayVipSuccessTipBinding {
    /**
     * Null because the layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * View id to array slot. Slots 1 to 8 follow the order of the constructor's casts; slot 0 is
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.buy_vip_dialog_banner, 1);
        sViewsWithIds.put(R.id.iv_close_page, 2);
        sViewsWithIds.put(R.id.iv_contact_custom_service, 3);
        sViewsWithIds.put(R.id.iv_top_title, 4);
        sViewsWithIds.put(R.id.iv_user_avatar, 5);
        sViewsWithIds.put(R.id.tv_custom_service_phone, 6);
        sViewsWithIds.put(R.id.tv_sub_title, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
    }

    /**
     * -1L sets every bit, so the binding reads as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayVipSuccessTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 slots: 8 id'd views plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Each cast throws ClassCastException if the layout gives that id a view of another type.
     */
    private ActivityPayVipSuccessTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
                , (android.view.View) bindings[2]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The lock guards the flag, which the caller's thread and the rebind can both touch.
            mDirtyFlags = 1L;
        }
        // Only schedules the rebind; the flag stays 1 until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still pending; after construction this holds
            // until executeBindings runs.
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
        // No variables are declared, so every variableId is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields, no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole rebind, since no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
}
