/*
 * Typed binding of the layout fragment_cp_room_list. inflate and bind go through DataBindingUtil, which asks
 * DataBinderMapperImpl for the FragmentCpRoomListBindingImpl that the layout's tag names.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;

public abstract class FragmentCpRoomListBinding extends ViewDataBinding {
    public final android.view.View cpRefresh;
    public final android.widget.FrameLayout emptyLayout;
    public final android.view.View loading;

    protected FragmentCpRoomListBinding(Object bindingComponent, View root, int localFieldCount,
            android.view.View cpRefresh,
            android.widget.FrameLayout emptyLayout,
            android.view.View loading) {
        super(bindingComponent, root, localFieldCount);
        this.cpRefresh = cpRefresh;
        this.emptyLayout = emptyLayout;
        this.loading = loading;
    }

    public static FragmentCpRoomListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cp_room_list, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FragmentCpRoomListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCpRoomListBinding bind(View view) {
        return (FragmentCpRoomListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_cp_room_list);
    }
}
