/*
 * Holds server-side app configuration as a BaseModel, with mostly nullable fields that stay null
 * or at their defaults until assigned. room_notice rewrites the text each time it is read. The two
 * report-option getters turn category maps into ReportOptions lists. Extra settings sit under
 * more_configs.
 */
package com.daltavia.model.config

import base.BaseModel
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.ui.live.video.bean.LiveCommentTitleTag
import com.daltavia.ui.message.bean.SuperLikeDialogConfig
import com.daltavia.ui.report_center.bean.ReportOptions
import com.daltavia.ui.webview.entity.CommonWebEntity

class ConfigurationAdded : BaseModel() {
    var activity_config: ActivityConfig? = null

    // 观众评论
    var audience_comment: LiveCommentTitleTag? = null

    // 检查会员信息设置
    var check_member_info: List<Int>? = null

    var common_comment: LiveCommentTitleTag? = null

    // （通用）举报类型文案
    var common_report_category: Map<String, String>? = null

    // 红娘房举报类型文案
    var cupid_report_category: Map<String, String>? = null
    var force_close_room = 0

    var gift_msg_of_price = 0

    var is_show_foot_flag = false

    // web页
    var home_act_url: CommonWebEntity? = null

    // 动态更多
    var live_moment_more: String? = null

    var live_share_title: ArrayList<String>? = null

    /**
     * This nested ConfigurationMore block stays null unless it is assigned, so callers must
     * null-check it before reading app_exit or video_live_exit.
     */
    var more_configs: ConfigurationMore? = null

    var msg_service_switch = 0

    var non_singleton_limit_dialog = false

    var only_local_music = 0

    var private_pay_rose_time = 0

    var room_mode_order: ArrayList<String>? = null

    // 读取时将文案中的应用名替换为当前应用名
    var room_notice: List<String>? = null
        get() = field
            ?.map { it.replace("示例应用", AppContextHolder.appName) }
            ?.toMutableList()

    var super_like_alert_config: SuperLikeDialogConfig? = null

    var trust_url: ArrayList<String>? = null

    var warn_dialog_residence: Long = 0

    var min_male_give_gift_duration = 3

    var enter_app_dialog_limit = 30

    var recommend_dialog_type = 1

    /**
     * 后台配置实名认证文案设置
     */
    var send_image_realname_desc = ""

    var nearby_times = 20
    var ktv_switch = 1

    /**
     * The getter builds a new list on every read, with one ReportOptions per map entry, passing
     * the key and then the value, in the map's iteration order. A null map gives an empty list,
     * never null.
     */
    val commonReportOptions: List<ReportOptions>
        get() {
            val reportOptionsList = ArrayList<ReportOptions>()
            common_report_category?.forEach {
                reportOptionsList.add(ReportOptions(it.key, it.value))
            }
            return reportOptionsList
        }

    /**
     * This does the same conversion from cupid_report_category. For example, a map with two
     * entries gives two ReportOptions, and a null map gives an empty list.
     */
    val cupidReportOptions: List<ReportOptions>
        get() {
            val reportOptionsList = ArrayList<ReportOptions>()
            cupid_report_category?.forEach {
                reportOptionsList.add(ReportOptions(it.key, it.value))
            }
            return reportOptionsList
        }
}
