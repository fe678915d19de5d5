/*
 * The wallet's withdrawal rules, read from a withdrawal (CashPreview): its payout state (in review,
 * paying, finished), whether an Alipay account may be bound or changed, and whether a new binding
 * may be submitted (a toast says why not); formatAmount shows fen as yuan.
 */
package alipay

import android.content.Context
import com.daltavia.ui.wallet.model.CashPreview
import money.MoneyFormatter
import toast.ToastUtil

object AliPayRepository {

    @JvmStatic
    fun formatAmount(fen: Int): String = MoneyFormatter.format(fen)

    @JvmStatic
    fun isReviewing(preview: CashPreview?): Boolean = preview?.status == "reviewing"

    @JvmStatic
    fun isPaying(preview: CashPreview?): Boolean = preview?.status == "paying"

    @JvmStatic
    fun isFinished(preview: CashPreview?): Boolean = preview?.status == "finished"

    /** An account is already bound to this withdrawal. */
    @JvmStatic
    fun canBind(preview: CashPreview?): Boolean = !preview?.real_name_certification?.alipay_login.isNullOrEmpty()

    /** The bound account may not change while the payout is in review or being paid, or once the server locks it. */
    @JvmStatic
    fun isBindLocked(preview: CashPreview?): Boolean =
        isReviewing(preview) || isPaying(preview) || preview?.real_name_certification?.locked == true

    @JvmStatic
    fun canSubmit(context: Context?, preview: CashPreview?): Boolean {
        val reason = when {
            isPaying(preview) -> "提现打款中，暂不能修改"
            isReviewing(preview) -> "提现审核中，暂不能修改"
            preview?.real_name_certification?.locked == true -> "支付宝账号已绑定，不能修改"
            else -> return true
        }
        ToastUtil.show(reason)
        return false
    }
}
