/*
 * Reduces each registration-step outcome to a metric value string, logs it, then sends it through
 * ActionTracker under one module with optional tags. Both public reporters share the same value
 * rule. Each fills the tag map through a private helper called inside the tracker's builder
 * lambda. Exceptions from tracking are caught and logged, so they never reach the caller.
 */
package register.apm

import com.daltavia.utils.LogUtils2
import java.util.HashMap
import util.StringUtils
import tracker.ActionTracker

/**
 * 注册流程APM指标埋点。
 *
 * 所有数据均上报到指标 app_register。
 *
 * ## metricName = "avatar_upload_result"
 * metricValue = "0"（成功）或错误码 / "-1"（失败）；
 * tags：avatar_size、avatar_format、msg。
 *
 * ## metricName = "register_result"
 * metricValue = "0"（成功）或错误码 / "-1"（失败）；
 * tags：refer_source、msg。
 *
 */
object RegisterApmTracker {
    private const val TAG = "RegisterApmTracker"
    private const val MODULE = "app_register"

    private object Metrics {
        const val AVATAR_UPLOAD_RESULT = "avatar_upload_result"
        const val REGISTER_RESULT = "register_result"
    }

    /**
     * 上报头像上传结果。
     * - 成功:metricValue = "0"
     * - 失败:metricValue = 错误码（未解析到错误码时为 -1）
     */
    fun reportAvatarUploadResult(
        success: Boolean,
        errorCode: String? = null,
        msg: String? = null,
        avatarSize: Long? = null,
        avatarFormat: String? = null,
    ) {
        // Example: success=false with errorCode "1002" gives "1002"; success=false with a null
        // errorCode gives "-1"; success=true gives "0" whatever errorCode holds.
        val metricValue = when {
            success -> "0"
            errorCode != null && !StringUtils.isEmpty(errorCode) -> errorCode
            else -> "-1"
        }
        // Logging runs before tracking, so the computed value is recorded even when the tracker
        // call throws.
        LogUtils2.info(TAG, "reportAvatarUploadResult :: success=$success, metricValue=$metricValue, msg=$msg, size=$avatarSize, format=$avatarFormat")
        try {
            // Inside the lambda, this is the tag map, which putAvatarTags fills in place.
            ActionTracker.getInstance().trackApmMonitor(MODULE, Metrics.AVATAR_UPLOAD_RESULT, metricValue) {
                putAvatarTags(avatarSize, avatarFormat, msg, this)
            }
        } catch (e: Exception) {
            LogUtils2.error(TAG, "reportAvatarUploadResult error: ${e.message}")
        }
    }

    /**
     * 上报注册结果。
     * - 成功:metricValue = "0"
     * - 失败:metricValue = 错误码（未解析到错误码时为 -1）
     */
    fun reportRegisterResult(
        success: Boolean,
        errorCode: String? = null,
        msg: String? = null,
        referSource: String? = null,
    ) {
        val metricValue = when {
            success -> "0"
            errorCode != null && !StringUtils.isEmpty(errorCode) -> errorCode
            else -> "-1"
        }
        LogUtils2.info(TAG, "reportRegisterResult :: success=$success, metricValue=$metricValue, msg=$msg, referSource=$referSource")
        try {
            ActionTracker.getInstance().trackApmMonitor(MODULE, Metrics.REGISTER_RESULT, metricValue) {
                putRegisterTags(referSource, msg, this)
            }
        } catch (e: Exception) {
            LogUtils2.error(TAG, "reportRegisterResult error: ${e.message}")
        }
    }

    /**
     * Only present values become tags: avatar_size is written as its decimal string, avatar_format
     * only when non-empty, and msg whenever non-null, even if empty.
     */
    private fun putAvatarTags(avatarSize: Long?,
                              avatarFormat: String?,
                              msg: String?,
                              tags: HashMap<String, String>) {
        avatarSize?.let { tags["avatar_size"] = it.toString() }
        avatarFormat?.takeIf { !StringUtils.isEmpty(it) }?.let { tags["avatar_format"] = it }
        msg?.let { tags["msg"] = it }
    }

    /**
     * refer_source and msg are added whenever they are non-null, including empty strings, unlike
     * the non-empty check applied to avatar_format.
     */
    private fun putRegisterTags(referSource: String?, msg: String?, tags: HashMap<String, String>) {
        referSource?.let { tags["refer_source"] = it }
        msg?.let { tags["msg"] = it }
    }
}
