/*
 * Shows the applications that are still under review (审核中) and keeps that list current.
 * fetchApplyList supplies each page of ApplyModel items, and the base-class handlers apply the
 * results to the shared list. When an activity started with request code 215 returns RESULT_OK,
 * its apply_model_id extra is compared with the row the adapter recorded as clicked. If they
 * match, that row is removed from the list.
 */
package com.daltavia.ui.wallet.fragment

import adapter.RewardViewModel
import android.app.Activity
import android.content.Intent
import app.api.ApiResultHandler
import com.daltavia.ui.wallet.model.ApplyModel
import com.daltavia.utils.LogUtils2
import network.Call2
import network.Callback2
import network.Response2

/**
 * 审核中
 */
class ApplyingFragment : BaseApplyFragment() {

    override fun initView() {
        // Set model before super.initView(), because the base initView builds the adapter from the
        // current model value.
        model = RewardViewModel.defaultModel()
        super.initView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils2.info(TAG, "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode, data = $data")
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                215 -> {
                    // If the extra is missing, the id falls back to "0", so only a row whose id is
                    // "0" could then be removed.
                    val applyModelId = data?.getStringExtra("apply_model_id") ?: "0"
                    LogUtils2.info(TAG, "onActivityResult :: applyModelId = $applyModelId")
                    notifyApplyingSetApproved(applyModelId)
                }
            }
        }
    }

    override fun getDataFromService(page: Int, showLoading: Boolean) {
        if (!requestEnd)
            return
        // This flag is cleared here and set back to true only by doResponseResult or
        // doFailureResult, so a load-more that fires while a request is still running is ignored.
        requestEnd = false
        if (showLoading)
            binding.loadingView.show()
        ApiResultHandler.getService().getCupidCheckingList(page).enqueue(object : Callback2<List<ApplyModel>> {
            override fun onFailure(call: Call2<List<ApplyModel>>?, t: Throwable?) {
                doFailureResult(t!!)
            }

            override fun onResponse(call: Call2<List<ApplyModel>>?, response: Response2<List<ApplyModel>>?) {
                doResponseResult(response!!)
            }

        })
    }

    private fun notifyApplyingSetApproved(applyModelId: String) {
        val clickedApprovePosition = mAdapter?.clickedApprovePosition ?: -1
        LogUtils2.info(TAG, "notifyApplyingSetApproved :: clickedApprovePosition = $clickedApprovePosition")
        // A row is removed only when the recorded position is inside the list and still holds the
        // same id. With the default -1, the range check fails and nothing changes.
        if (clickedApprovePosition in 0 until list.size && list[clickedApprovePosition].id == applyModelId) {
            list.removeAt(clickedApprovePosition)
            mAdapter!!.notifyDataSetChanged()
        }
    }


}
