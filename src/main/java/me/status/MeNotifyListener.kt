/*
 * Callbacks through which a data source tells its screen that something changed: member data,
 * tips, prompt bubbles, banners, score, task, charm level or badges.
 */
package me.status

import com.daltavia.ui.me.bean.CharmDetailBean
import com.daltavia.ui.me.bean.DailyTaskBean
import com.daltavia.ui.me.bean.MemberAchieveResponse

/**
 * @function: 通知变更事件
 */
interface MeNotifyListener {

    /** 通知更新视图数据 */
    fun notifyViewWithDataChanged()

    /** 通知Tips显示状态变化 */
    fun notifyTipsWithStatusChanged()

    /** 通知更新头像上传气泡弹框状态 */
    fun showUploadAvatarPromptBubble()

    /** 通知更新完善资料弹框状态 */
    fun showPerfectInfosPromptBubble()

    fun notifyMyScore(score: Int)

    /** 通知更新Banner数据 */
    fun notifyBannerWithDataGot()

    fun notifyRemoveCPPay(isPay: Boolean)

    /**
     * A null task is forwarded unchanged, and the implementer decides how to show it.
     */
    fun notifyDailyTask(task: DailyTaskBean?)

    fun notifyCharmLevel(charmDetail: CharmDetailBean?)

    /** 通知成就徽章信息更新 */
    fun notifyMemberAchieve(memberAchieve: MemberAchieveResponse?)
}
