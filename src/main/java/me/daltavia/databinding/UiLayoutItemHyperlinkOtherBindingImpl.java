/*
 * Maps the inflated hyperlink item into typed fields and drives two included bindings, date-time
 * and head, alongside it. The constructor fills a twelve-slot array from the static tables, casts
 * the slots into the base fields, then invalidates. Invalidation, execution, the pending check and
 * lifecycle owner changes all run over both included bindings, always in date-time then head
 * order.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * An implementation of {@link UiLayoutItemHyperlinkOtherBinding}
 */
public class UiLayoutItemHyperlinkOtherBindingImpl extends UiLayoutItemHyperlinkOtherBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(12);

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 go to the date-time and head includes under the root at slot 0, matching
        // the casts below.
        sIncludes.setIncludes(0, new String[]{"ui_part_layout_date_time", "ui_part_layout_head_other"},
                new int[]{1, 2}, new int[]{R.layout.ui_part_layout_date_time, R.layout.ui_part_layout_head_other});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier_time, 3);
        sViewsWithIds.put(R.id.layout_card, 4);
        sViewsWithIds.put(R.id.tv_card_desc, 5);
        sViewsWithIds.put(R.id.iv_card_image, 6);
        sViewsWithIds.put(R.id.tv_card_title, 7);
        sViewsWithIds.put(R.id.layout_avatar, 8);
        sViewsWithIds.put(R.id.iv_card_avatar2, 9);
        sViewsWithIds.put(R.id.iv_card_avatar1, 10);
        // Ids fill slots 3 to 11 out of field order; for example, avatar1 is slot 10 and avatar2
        // is slot 9, so the constructor casts by index, not by position.
        sViewsWithIds.put(R.id.tv_card_info, 11);
    }

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;
    public UiLayoutItemHyperlinkOtherBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: 1 root, 2 includes and 9 identified views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public UiLayoutItemHyperlinkOtherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (me.daltavia.databinding.UiPartLayoutDateTimeBinding) bindings[1]
            , (me.daltavia.databinding.UiPartLayoutHeadOtherBinding) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            );
        // Marks both includes as contained in this binding before invalidateAll forwards to them.
        setContainedBinding(includeDateTime);
        setContainedBinding(includeHead);

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared first, so an invalidation during the included runs leaves this binding
        // pending again.
        executeBindingsOn(includeDateTime);
        executeBindingsOn(includeHead);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending if either include has work, even when this binding's own flags are
        // clear.
        if (includeDateTime.hasPendingBindings()) {
            return true;
        }
        if (includeHead.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The two local fields occupy bits 0 and 1, so the invalidation bit is 1 << 2 = 4.
            mDirtyFlags = 4;
        }
        includeDateTime.invalidateAll();
        includeHead.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeDateTime.setLifecycleOwner(lifecycleOwner);
        includeHead.setLifecycleOwner(lifecycleOwner);
    }
}
