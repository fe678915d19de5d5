/*
 * Data binding mapper of the module com.obrovan.core.effect.file. The app's mapper (me.daltavia.DataBinderMapperImpl) lists it
 * among its dependencies; none of this module's data-bound layouts is in this source tree, so it
 * binds nothing and names only the "_all" variable.
 */
package com.obrovan.core.effect.file;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
