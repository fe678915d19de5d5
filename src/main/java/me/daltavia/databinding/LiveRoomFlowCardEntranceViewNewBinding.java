/*
 * Typed binding of the layout live_room_flow_card_entrance_view_new: inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the LiveRoomFlowCardEntranceViewNewBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Exposes the four views of the new flow-card entrance layout as final fields. Its concrete
 * subclass supplies them after mapping the tree.
 */
public abstract class LiveRoomFlowCardEntranceViewNewBinding extends ViewDataBinding {
    /**
     * This field is declared as plain View, so any layout-specific calls need a cast.
     */
    public final android.view.View clayoutTrafficCard;
    public final android.widget.ProgressBar pbGetTrafficCard;
    public final android.widget.TextView tvCardNum;
    public final android.widget.TextView tvThreeCardName;

    /**
     * The subclass passes 0 for localFieldCount because it observes no fields.
     */
    protected LiveRoomFlowCardEntranceViewNewBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View clayoutTrafficCard,
            android.widget.ProgressBar pbGetTrafficCard,
            android.widget.TextView tvCardNum,
            android.widget.TextView tvThreeCardName) {
        super(bindingComponent, root, localFieldCount);
        this.clayoutTrafficCard = clayoutTrafficCard;
        this.pbGetTrafficCard = pbGetTrafficCard;
        this.tvCardNum = tvCardNum;
        this.tvThreeCardName = tvThreeCardName;
    }

    /**
     * Inflates this layout under the given parent. The inflated tree is attached to that parent
     * only if attachToRoot is true.
     */
    public static LiveRoomFlowCardEntranceViewNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.live_room_flow_card_entrance_view_new, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Uses no parent and no attaching, so the caller must add the returned root to a view tree
     * itself.
     */
    public static LiveRoomFlowCardEntranceViewNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an already inflated view. The cast holds only for a view that came from this layout.
     */
    public static LiveRoomFlowCardEntranceViewNewBinding bind(View view) {
        return (LiveRoomFlowCardEntranceViewNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.live_room_flow_card_entrance_view_new);
    }
}
