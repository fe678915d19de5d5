/*
 * Casts the timer layout's mapped views into the parent's fields and keeps one dirty bit in place
 * of real binding work, because the layout declares no variables. mapBindings fills a ten-slot
 * array using the static id table, and the second constructor hands each slot to the matching
 * parameter. invalidateAll, hasPendingBindings and executeBindings share dirtyFlags under the
 * object's lock.
 */
package me.daltavia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;

public class DaltaviaViewVideoTimerBindingImpl extends DaltaviaViewVideoTimerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: the root at 0 and these nine ids at 1 to 9, which matches the size
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hang_up_layout, 1);
        sViewsWithIds.put(R.id.time_text, 2);
        sViewsWithIds.put(R.id.my_rose_counts, 3);
        sViewsWithIds.put(R.id.private_pay_desc, 4);
        sViewsWithIds.put(R.id.new_male_reward, 5);
        sViewsWithIds.put(R.id.with_draw_msg, 6);
        sViewsWithIds.put(R.id.con_hut_up, 7);
        sViewsWithIds.put(R.id.hang_hut_up_btn, 8);
        sViewsWithIds.put(R.id.buy_hut_btn, 9);
    }

    public DaltaviaViewVideoTimerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public DaltaviaViewVideoTimerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows the table: hangUpLayout is bindings[1], timeText is bindings[2] and
        // buyHutBtn is bindings[9].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // rootLayout is the root itself, so its tag is cleared directly and no separate root field
        // is needed.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // dirtyFlags goes from its all-ones starting value to 0x1, and a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because with 0 local fields nothing is observed.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
