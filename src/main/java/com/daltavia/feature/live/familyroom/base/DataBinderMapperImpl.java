/*
 * Data binding mapper of the module com.daltavia.feature.live.familyroom.base. The app's mapper (me.daltavia.DataBinderMapperImpl) lists it
 * among its dependencies; it binds the online member row (item_online_member) and names only the
 * "_all" variable.
 */
package com.daltavia.feature.live.familyroom.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.feature.live.familyroom.base.databinding.ItemOnlineMemberBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.item_online_member) {
            Object tag = view.getTag();
            if ("layout/item_online_member_0".equals(tag)) {
                return new ItemOnlineMemberBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for item_online_member is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/item_online_member_0".equals(tag) ? R.layout.item_online_member : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
