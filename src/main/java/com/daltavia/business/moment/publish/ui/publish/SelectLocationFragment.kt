/*
 * Shows a full-height bottom sheet listing nearby places. The caller passes in the city, the place
 * list, the listener and the currently chosen city through setDataAndListener, and initDataAndView
 * then builds the view from those fields, so that call must come first. A non-empty list shows the
 * cancel row, the city row and the list, while a null or empty list shows only the empty view.
 * Every exit route calls one listener method and dismisses the sheet.
 */
package com.daltavia.business.moment.publish.ui.publish

import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.moment.ResDrawable
import com.obrovan.base.location.model.LocationPoi
import com.daltavia.business.moment.publish.ui.publish.adapter.LocationAdapter
import com.daltavia.business.moment.publish.ui.publish.base.BaseFullBottomSheetFragment
import com.daltavia.business.moment.publish.databinding.SelectLocationBinding

class SelectLocationFragment : BaseFullBottomSheetFragment() {
    /**
     * Inflated on first access; onCreateContentView returns its root, and initRecyclerView works
     * on the same instance.
     */
    private val mBinding by lazy { SelectLocationBinding.inflate(layoutInflater) }
    private var list: List<LocationPoi>? = null
    private var city: String? = null
    /**
     * The city of the place already picked; an empty value means nothing is picked, which
     * highlights the default row instead of the city row.
     */
    private var cityCheck: String? = null
    private var lister: LocationSelectListener? = null

    // 选择地点过程中的状态
    interface LocationSelectListener {
        fun onCancel()
        fun onLocationPicked(poi: LocationPoi)
        fun onClear()
        fun onClose()
    }

    /*
    * 数据接收
    * */
    fun setDataAndListener(city: String?, list: List<LocationPoi>, lister: LocationSelectListener, cityCheck: String?) {
        this.lister = lister
        this.city = city
        this.list = list
        this.cityCheck = cityCheck
    }


    /**
     * 位置一览状态下的 RecyclerView 状态
     * */
    private var adapter: LocationAdapter? = null
    private fun initRecyclerView() {
        // A null list and an empty list both fall through to the empty-state branch.
        if (list != null && list!!.size > 0) {
            mBinding.cancelItem?.visibility = View.VISIBLE
            mBinding.cityItem?.visibility = View.VISIBLE
            mBinding.emptyView?.visibility = View.GONE
            mBinding.recyclerView?.visibility = View.VISIBLE
            if (TextUtils.isEmpty(city)) {
                mBinding.cityItem?.visibility = View.GONE
            }

            mBinding.cityText?.text = city

            // 判断已经选定的地点是否是当前城市，或者是否没有选定，展现默认状态样式
            if (TextUtils.isEmpty(cityCheck)) {
                // 当前选中地点为空，展现默认的样式，标题当前地点为黄色，下面的 checkImage 显示出来
                mBinding.defaultIcon?.setImageResource(ResDrawable.tab_location)
                mBinding.defaultText?.setTextColor(Color.parseColor("#F7B500"))
                mBinding.defaultCheckImage?.visibility = View.VISIBLE
            } else {
                // Compared by content: city "A" with cityCheck "A" highlights the city row, while
                // cityCheck "B" leaves both rows unhighlighted.
                if (city == cityCheck) {
                    mBinding.cityIcon?.setImageResource(ResDrawable.tab_location)
                    mBinding.cityText?.setTextColor(Color.parseColor("#F7B500"))
                    mBinding.cityCheckImage?.visibility = View.VISIBLE
                }
            }

            // Skipped when the fragment has no context, which leaves the list without an adapter.
            context?.let {
                adapter = LocationAdapter(it, list!!, 1)

                mBinding.recyclerView?.layoutManager = LinearLayoutManager(it)

                mBinding.recyclerView?.adapter = adapter
                adapter?.setOnLocationClickListener(object : LocationAdapter.OnLocationClickListener {
                    override fun onLocationClick(viewTypes: Int, poi: LocationPoi) {
                        // Picking a row reports the place and closes the sheet; this is the only
                        // path that calls onLocationPicked.
                        lister?.onLocationPicked(poi)  // 选中地点，点击事件处理
                        dismiss()
                    }
                })
            }
        } else {
            mBinding.recyclerView?.visibility = View.GONE
            mBinding.cityItem?.visibility = View.GONE
            mBinding.cancelItem?.visibility = View.GONE
            mBinding.emptyView?.visibility = View.VISIBLE
            mBinding.recyclerView?.visibility = View.GONE
        }
        // 关闭弹窗_取消
        mBinding.cancelItem?.setOnClickListener {
            // Unlike the clear and close handlers, this one dismisses the sheet before notifying
            // the listener.
            dismiss()
            lister?.onCancel()
        }

        // 关闭弹窗_清除
        mBinding.cityItem?.setOnClickListener {
            lister?.onClear()
            dismiss()
        }

        // 关闭弹窗，其他关闭位置
        mBinding.closeView?.setOnClickListener {
            lister?.onClose()
            dismiss()
        }
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?): View = mBinding.root

    override fun initDataAndView() {
        initRecyclerView()
    }
}
