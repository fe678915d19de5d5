/*
 * Binding of the layout daltavia_item_msg_input for the tag "layout/daltavia_item_msg_input_0": finds the views by id (and the included
 * layouts by their tags) and hands them to DaltaviaItemMsgInputBinding.
 */
package me.daltavia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import me.daltavia.R;

/**
 * Builds the msg-input binding from an inflated root: a static table maps each view id to a slot,
 * mapBindings walks the view tree once to fill a 16-slot array, and the private constructor casts
 * slots 1 to 15 into the parent's view fields. The layout declares no variables and no observed
 * fields, so the only state is mDirtyFlags, which invalidateAll raises and executeBindings clears.
 * A rebind therefore changes nothing on screen; it only resets the pending flag that
 * hasPendingBindings reports.
 */
public class DaltaviaItemMsgInputBindingImpl extends DaltaviaItemMsgInputBinding {
    /**
     * With no included layouts, mapBindings matches views only by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number must match the bindings[] index the private constructor reads; slot 0
        // is kept for the root, so the ids start at 1.
        sViewsWithIds.put(R.id.emoji_hint_view, 1);
        sViewsWithIds.put(R.id.input_audio_button, 2);
        sViewsWithIds.put(R.id.input_edit_text, 3);
        sViewsWithIds.put(R.id.input_emoji, 4);
        sViewsWithIds.put(R.id.input_send_button_new, 5);
        sViewsWithIds.put(R.id.layout_call_schedule, 6);
        sViewsWithIds.put(R.id.layout_edit, 7);
        sViewsWithIds.put(R.id.msg_input_layout, 8);
        sViewsWithIds.put(R.id.msg_input_type_panel_fl, 9);
        sViewsWithIds.put(R.id.msg_small_btn_layout, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.top_recycler_view, 12);
        sViewsWithIds.put(R.id.tv_call_name, 13);
        sViewsWithIds.put(R.id.tv_msg_input_bt_refer, 14);
        sViewsWithIds.put(R.id.tv_msg_input_top_line, 15);
    }

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll narrows the flags to 1.
     */
    private long mDirtyFlags = -1L;

    public DaltaviaItemMsgInputBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 16 is the root slot plus the fifteen id slots; an id that is absent from the
        // inflated tree leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private DaltaviaItemMsgInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must agree with the view class in the layout, or a ClassCastException is
        // thrown while the binding is built; localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.view.View) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.FrameLayout) bindings[9]
                , (android.widget.FrameLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.view.View) bindings[14]
                , (android.view.View) bindings[15]);
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag has been cleared, this records the binding on the root view
        // so the library can find it from that view again.
        setRootTag(root);
        // Schedules the first rebind, which here only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock because requestRebind runs
        // executeBindings later, while other calls may change the flags meanwhile.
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
        // Only forwards to ViewDataBinding; nothing in this binding observes lifecycle-aware data,
        // so the owner changes no bound value.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole bind, since no view takes a value from data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
