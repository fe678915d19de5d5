/*
 * Decides which dialog follows an auto-renewal status request for AutoRenewalManagerActivity. A
 * failure, an unsuccessful response or any canRetain other than 1 goes straight to the activity's
 * confirm dialog. When canRetain is 1, VipAutoRenewalTipDialog opens with the response body. Its
 * cancel and confirm actions call the companion helpers.
 */
package com.daltavia.ui.pay

import androidx.fragment.app.FragmentManager
import com.daltavia.ui.base.view.vip.VipAutoRenewalTipDialog
import com.daltavia.ui.pay.bean.AutoRenewalStatusX
import util.ContextUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RenewalStatusCallback(private val activity: AutoRenewalManagerActivity): Callback<AutoRenewalStatusX> {

    companion object {

        /**
         * Cancel path: it passes 2 to autoRenewal and shows no further dialog.
         */
        fun disableAutoRenewal(activity: AutoRenewalManagerActivity) {
            activity.autoRenewal(2)
        }

        /**
         * Confirm path: it calls autoRenewal(1) first, then shows the confirm dialog.
         */
        fun enableAutoRenewal(activity: AutoRenewalManagerActivity) {
            activity.autoRenewal(1)
            activity.showConfirmDialog()
        }

    }

    override fun onFailure(call: Call<AutoRenewalStatusX>, t: Throwable) {
        // The response can arrive after the activity has gone, so this check keeps a dead
        // activity's UI from being touched.
        if (!ContextUtils.isActivityAlive(activity)) return
        activity.showConfirmDialog()
    }

    override fun onResponse(
        call: Call<AutoRenewalStatusX>,
        response: Response<AutoRenewalStatusX>?
    ) {
        if (!ContextUtils.isActivityAlive(activity)) return
        if (response == null || !response.isSuccessful) {
            activity.showConfirmDialog()
        } else {
            val body = response.body()
            // A null body gives a null canRetain, which falls to the else branch.
            val retainSuccessx = body?.canRetain
            when (retainSuccessx) {
                1 -> VipAutoRenewalTipDialog.showDialog(activity.supportFragmentManager,
                    body,
                    keepAutoRenewal = { enableAutoRenewal(activity) },
                    turnOffAutoRenewal = { disableAutoRenewal(activity) }
                )
                else -> activity.showConfirmDialog()
            }
        }
    }
}
