/*
 * Data binding mapper of the module com.daltavia.feature.live.familyroom.top. The app's mapper (me.daltavia.DataBinderMapperImpl) lists it
 * among its dependencies; it binds the top bar's avatar cell (item_top_online_member_avatar) and
 * names only the "_all" variable.
 */
package com.daltavia.feature.live.familyroom.top;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.live.familyroom.top.databinding.ItemTopOnlineMemberAvatarBindingImpl;

import me.daltavia.R;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_top_online_member_avatar) {
            Object tag = view.getTag();
            if ("layout/item_top_online_member_avatar_0".equals(tag)) {
                return new ItemTopOnlineMemberAvatarBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_top_online_member_avatar is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_top_online_member_avatar_0".equals(tag) ? R.layout.item_top_online_member_avatar : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
