/*
 * Backs the charm dialog with MemberApi by reporting it shown, building a CharmDialogUiState from
 * the upgrade pop response and building CustomPriceData from the member price response. Both
 * loaders pass showErrorToast = false and never return null, falling back to a hidden or default
 * state.
 */
package me.repo

import com.daltavia.ui.me.bean.CharmDialogUiState
import com.daltavia.ui.me.bean.CustomPriceData
import util.StringUtils
import member.api.MemberApi

class GetCharmDialogInfoRepoImpl(private val mDataSource: MemberApi) : CharmDialogRepo {

     override suspend fun markShown() {
        mDataSource.postChatTicketAlert(1).await(showErrorToast = false)
    }

    override suspend fun getCharmDialogInfo(type: Int, popLevel: Int): CharmDialogUiState {
        val charmDialogBean =
            mDataSource.getCharmUpgradePop(type, popLevel)?.await(showErrorToast = false)?.takeIf { it.isSuccessful }?.body()
        // A failed call, a null body or an empty level_icon all give a hidden state; otherwise the
        // response's is_show decides visibility.
        return if (charmDialogBean == null || StringUtils.isEmpty(charmDialogBean.level_icon)) {
            CharmDialogUiState(false)
        } else {
            CharmDialogUiState(charmDialogBean.is_show, charmDialogBean)
        }
    }

    override suspend fun getCustomPriceData(): CustomPriceData {
        val response = mDataSource.getMemberPrice()?.await(showErrorToast = false)
        if (response?.isSuccessful == true) {
            val memberBean = response.body()
            memberBean?.let {
                // Price lists are passed on only when their show flags are set, with
                // is_show_1v1_price gating both the a_ and v_ 1v1 lists, while the rose count and
                // both prices are always copied.
                return CustomPriceData(
                    it.msg_rose_count,
                    it.a_1v1_price,
                    it.v_1v1_price,
                    if (it.is_show_msg_price) it.msg_rose_count_list else null,
                    if (it.is_show_1v1_price) it.a_1v1_price_list else null,
                    if (it.is_show_1v1_price) it.v_1v1_price_list else null,
                    it.android_rule
                )
            }
        }
        return CustomPriceData()
    }

}
