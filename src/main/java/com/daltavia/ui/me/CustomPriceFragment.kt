/*
 * Builds a price settings screen from a CustomPriceData passed in the fragment arguments, which is
 * handed to the GiftSendOptions view model. The view model's flows drive the screen: one gives the
 * RecyclerView list, others send partial list refreshes, the description text and a signal to
 * close the picker. Tapping a list item opens either the beauty preview screen or a picker dialog
 * filled with that group's price options. The picked position goes back to the view model, and its
 * item flows then refresh the adapter. onViewCreated sets up the collectors before it supplies the
 * data, and the collectors run only once the lifecycle has reached STARTED.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltavia.ui.me.adapter.CustomPriceAdapter
import com.daltavia.ui.me.bean.CustomPriceData
import com.daltavia.ui.me.bean.CustomPriceItemBean
import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.view.PickerViewDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import me.daltavia.databinding.FragmentCustomPriceBinding
import common.NetworkUtils
import viewmodel.GiftSendOptions

/**
 * @description 收费设置页
 */
@AndroidEntryPoint
class CustomPriceFragment : Hilt_CustomPriceFragment() {

    companion object {
        /**
         * Argument key whose value must be a serialized CustomPriceData; a missing value or one of
         * another type reaches the view model as null.
         */
        const val BUNDLE_CUSTOM_PRICE_DATA = "custom_price_data"
    }

    /**
     * The binding is inflated only once and reused, so a later onCreateView returns the same root
     * view.
     */
    internal var mBinding: FragmentCustomPriceBinding? = null
    private var mAdapter: CustomPriceAdapter? = null
    private val mViewModel: GiftSendOptions by viewModels()
    /**
     * Holds the most recently opened picker so the dismiss flow can close it; each new picker
     * replaces it.
     */
    private var mSelectPriceDialog: PickerViewDialog? = null

    private fun dismissSelectPriceDialog() {
        if (mSelectPriceDialog?.isShowing == true) {
            mSelectPriceDialog?.dismiss()
        }
    }

    private fun initData() {
        mViewModel.setCustomPriceData(arguments?.getSerializable(BUNDLE_CUSTOM_PRICE_DATA) as? CustomPriceData)
    }

    private fun initListener() {
        mBinding?.customPriceTitleRl?.leftImg?.setOnClickListener {
            activity?.finish()
        }
    }

    internal fun initRecyclerView(itemBeans: List<CustomPriceItemBean>) {
        mBinding?.customPriceRecyclerView?.let { recyclerView ->
            if (mAdapter == null) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // The callback receives the group index, the child index and the item's current
                // value, which becomes the picker's preselected entry.
                mAdapter = CustomPriceAdapter(recyclerView.context, mClickItemCallback = { groupIndex, childIndex, curSelectItemValue ->
                    if (groupIndex == 4) {
                        // 打开美颜预览设置
                        BeautyPreviewSetFragment.start(recyclerView.context)
                    } else {
                        showSelectPriceDialog(groupIndex, childIndex, curSelectItemValue ?: "")
                    }
                })
                recyclerView.adapter = mAdapter
            }
            // A full list emission passes -1 as the first argument instead of a group index.
            mAdapter?.updateItems(-1, itemBeans)
        }
    }

    private fun initTitleView() {
        mBinding?.customPriceTitleRl?.setMiddleTitle("收费设置")
    }

    private fun initView() {
        initViewModel()
        initTitleView()
        initListener()
    }

    private fun initViewModel() {
        // Each flow is collected in its own child coroutine, because collect suspends and would
        // otherwise block the collectors after it.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            launch {
                mViewModel.getItemListFlow().collect { initRecyclerView(it) }
            }
            launch {
                mViewModel.getSendRoseItemFlow().collect { sendRoseItemBean ->
                    if (mViewModel.getItemList() != null) {
                        // The first value of the emitted pair is passed as the index, and the list
                        // is read from the view model at that moment; emissions that arrive while
                        // no list exists are skipped.
                        mAdapter?.updateItems(sendRoseItemBean.first, mViewModel.getItemList())
                    }
                }
            }
            launch {
                mViewModel.getVideoChatItemFlow().collect { videoChatItemBean ->
                    if (mViewModel.getItemList() != null) {
                        mAdapter?.updateItems(videoChatItemBean.first, mViewModel.getItemList())
                    }
                }
            }
            launch {
                mViewModel.getVoiceChatItemFlow().collect { voiceChatItemBean ->
                    if (mViewModel.getItemList() != null) {
                        mAdapter?.updateItems(voiceChatItemBean.first, mViewModel.getItemList())
                    }
                }
            }
            launch {
                mViewModel.getExtraRuleFlow().collect { extraRule ->
                    mBinding?.customPriceDescTv?.text = extraRule ?: ""
                }
            }
            launch {
                mViewModel.getDismissDialogFlow().collect {
                    dismissSelectPriceDialog()
                }
            }
        }
    }

    private fun showSelectPriceDialog(groupIndex: Int, childIndex: Int, defContent: String) {
        // No picker opens without a network connection or an attached context, or when the options
        // are empty or are not an ArrayList of strings.
        if (NetworkUtils.isNetworkConnected(this) && context != null) {
            val dataList = mViewModel.getPriceOptions(groupIndex) as? ArrayList<String>
            if (dataList?.isNotEmpty() == true) {
                val dialog = PickerViewDialog(requireContext())
                mSelectPriceDialog = dialog
                dialog.apply {
                    this.setIsAddNotSelect(false)
                    this.setData(dataList)
                    this.setSelectData(defContent)
                    this.show()
                    this.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener {
                        override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
                            // Only the first wheel's position is used, together with the group and
                            // child captured when the item was tapped.
                            mViewModel.onPriceSelected(groupIndex, childIndex, oneItem.position)
                        }
                    })
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = FragmentCustomPriceBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs first so the collectors are registered before initData passes the
        // arguments to the view model.
        initView()
        initData()
    }

    override fun onDestroyView() {
        dismissSelectPriceDialog()
        mSelectPriceDialog = null
        super.onDestroyView()
    }

}
