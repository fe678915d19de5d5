/*
 * Binding of the layout live_room_flow_card_entrance_view_new, which DataBinderMapperImpl builds for the tag "layout/live_room_flow_card_entrance_view_new_0". The
 * first commit names this class only there; it finds the flow-card tool's views by id and hands
 * them to the typed binding.
 */
package me.daltavia.databinding;

import android.view.View;

import android.util.SparseIntArray;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Maps the views of the new entrance layout once, when it is constructed. A rebind has no
 * expressions to evaluate and only resets the dirty flag.
 */
public class LiveRoomFlowCardEntranceViewNewBindingImpl extends LiveRoomFlowCardEntranceViewNewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-index table. Indexes 1 to 4 are used because index 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.clayout_traffic_card, 1);
        sViewsWithIds.put(R.id.pb_get_traffic_card, 2);
        sViewsWithIds.put(R.id.tv_card_num, 3);
        sViewsWithIds.put(R.id.tv_three_card_name, 4);
    }

    /**
     * All bits are set at first, so the binding counts as pending until its first executeBindings
     * call.
     */
    private long mDirtyFlags = -1L;

    public LiveRoomFlowCardEntranceViewNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Size 5 is the root plus four ids. It must be larger than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LiveRoomFlowCardEntranceViewNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[1]
                , (android.widget.ProgressBar) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]);
        root.setTag(null);
        // Records this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which executeBindings clears.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag here is all a rebind does, and it makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
