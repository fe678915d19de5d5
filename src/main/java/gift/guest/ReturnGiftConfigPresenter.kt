/*
 * Decides whether the return-gift button and popup apply to the current member. Members are split
 * into odd and even groups by their decrypted integer id, and each group has its own flag in the
 * module config. The config and the id are read once at construction, so an existing instance
 * never sees later config changes. Every getter logs its inputs and its result.
 */
package gift.guest

import app.delegate.ActivityStateChecker
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import identity.IdentityHelper

class ReturnGiftConfigPresenter {

    /**
     * May be null; every group flag then fails the == 1 test, so both features report false.
     */
    private var moduleConfig = PreferenceUtils.getModuleConfig(ActivityStateChecker.getAppContext())
    private var userIntId = IdentityHelper.decryptIntId(
        ExtCurrentMember.uid(),
        IdentityHelper.IdentityType.MEMBER
    )

    init {
        LogUtils2.log(TAG, "userDecryptIntId = $userIntId")
    }

    /**
     * Uses != 0 so that negative odd ids also count as odd, since -3 % 2 is -1 in Kotlin.
     */
    private val isOddUser: Boolean
        get() = userIntId % 2 != 0

    private val isEvenUser: Boolean
        get() = userIntId % 2 == 0

    /**
     * Each member falls in exactly one group. For example, id 7 is odd and shows the button only
     * when gift_btn_odd_group is 1, while id 8 needs gift_btn_even_group to be 1.
     */
    val isReturnGiftBtnShown: Boolean
        get() = if (isOddUser) isReturnGiftOddBtn else isReturnGiftEvenBtn

    private val isReturnGiftEvenBtn: Boolean
        get() {
            val isConfigBtnEven = moduleConfig?.gift_interact_setting?.gift_btn_even_group
            LogUtils2.log(
                TAG, "returnGiftEvenBtn ,isConfigBtnEven = $isConfigBtnEven"
            )
            val isEvenUser = isEvenUser
            val result = isEvenUser && isConfigBtnEven == 1
            LogUtils2.log(
                TAG,
                "returnGiftEvenBtn ,result = $result ,evenUser = $isEvenUser ------"
            )
            return result
        }

    private val isReturnGiftOddBtn: Boolean
        get() {
            val isConfigBtnOdd = moduleConfig?.gift_interact_setting?.gift_btn_odd_group
            LogUtils2.log(
                TAG, "returnGiftOddBtn ,isConfigBtnOdd = $isConfigBtnOdd"
            )
            val isOddUser = isOddUser
            val result = isOddUser && isConfigBtnOdd == 1
            LogUtils2.log(
                TAG,
                "returnGiftOddBtn ,result = $result ,oddUser = $isOddUser ------"
            )
            return result
        }

    private val isReturnGiftWinEvenUser: Boolean
        get() {
            val isConfigWinEven = moduleConfig?.gift_interact_setting?.gift_win_even_group
            LogUtils2.log(
                TAG, "returnGiftWinEvenUser ,isConfigWinEven = $isConfigWinEven"
            )
            val isEvenUser = isEvenUser
            val result = isEvenUser && isConfigWinEven == 1
            LogUtils2.log(
                TAG,
                "returnGiftWinEvenUser ,result = $result ,evenUser = $isEvenUser ------"
            )
            return result
        }

    val returnGiftWinInterval: Int
        get() {
            // Falls back to 10 when the config or the setting is missing.
            val interval = moduleConfig?.gift_interact_setting?.gift_win_interval ?: 10
            LogUtils2.log(TAG, "returnGiftWinInterval ,interval  = $interval")
            return interval
        }

    private val isReturnGiftWinOddUser: Boolean
        get() {
            val isConfigWiOdd = moduleConfig?.gift_interact_setting?.gift_win_odd_group
            LogUtils2.log(
                TAG, "returnGiftWinOddUser ,isConfigWiOdd = $isConfigWiOdd"
            )
            val isOddUser = isOddUser
            val result = isOddUser && isConfigWiOdd == 1
            LogUtils2.log(
                TAG,
                "returnGiftWinOddUser ,result = $result ,oddUser = $isOddUser -----"
            )
            return result
        }

    /**
     * Uses the same parity split as the button, but checks the gift_win group flags.
     */
    val isReturnGiftWinShown: Boolean
        get() = if (isOddUser) isReturnGiftWinOddUser else isReturnGiftWinEvenUser

    companion object {
        private const val TAG = "ReturnGiftConfigPresenter"
    }
}
