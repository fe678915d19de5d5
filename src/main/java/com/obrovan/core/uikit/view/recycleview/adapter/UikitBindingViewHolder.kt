/*
 * A UI kit row holder whose row is a data-binding layout: mBinding is the row's binding, found
 * from the row's view.
 */
package com.obrovan.core.uikit.view.recycleview.adapter

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

open class UikitBindingViewHolder<B : ViewDataBinding>(view: View) : UiKitBaseViewHolder(view) {
    val mBinding: B? = DataBindingUtil.bind(view)
}
