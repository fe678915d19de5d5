/*
 * Typed binding of the layout item_online_member (one row of the room's online member list).
 * DataBindingUtil asks this module's DataBinderMapperImpl for ItemOnlineMemberBindingImpl.
 */
package com.daltavia.feature.live.familyroom.base.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOnlineMemberBinding extends ViewDataBinding {
    public final ImageView avatar;
    public final ImageView btnSelected;
    public final View divider;
    public final TextView info;
    public final TextView nickname;

    protected ItemOnlineMemberBinding(Object bindingComponent, View root, int localFieldCount, ImageView avatar,
            ImageView btnSelected, View divider, TextView info, TextView nickname) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.btnSelected = btnSelected;
        this.divider = divider;
        this.info = info;
        this.nickname = nickname;
    }
}
