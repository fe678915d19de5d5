/*
 * Decides whether a red-dot reminder should be shown for a member by branching on avatar status,
 * channel, real-name status and phone validation, then applying a time-and-count throttle. Each
 * check reads a start timestamp and a prompt counter from PreferenceUtils. After seven days it
 * shows the dot whenever profile tips exist. Between one and seven days it shows it only while the
 * counter is below 2, and under one day it returns false. The avatar and real-name checks both
 * lead into needShowRedDotWithPerfectInfos. This class only reads those preference keys and never
 * updates the timestamps or counters.
 */
package app.home.presenter

import android.content.Context
import auth.AuthStatus
import com.obrovan.core.common.utils.ChannelUtils
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import util.ContextUtils
import util.StringUtils

class RedDotChecker(private val context: Context) {

    private val tag = RedDotChecker::class.java.simpleName

    /**
     * A null member returns false. Avatar status 0 or 1 goes through the channel, real-name and
     * phone checks, and any other value goes to the avatar throttle. Example: status 1,
     * isQqChannel() true and zhima_auth not PASS leads to the real-name throttle, while status 2
     * leads to the avatar throttle whatever the phone state is.
     */
    fun needShowRedDot(uInfo: V2Member?): Boolean {
        uInfo ?: return false
        when(uInfo.avatar_status) {
            0, 1 -> {
                // The channel test runs before the phone test, so a member on that channel without
                // PASS is judged by the real-name throttle even if the phone is unvalidated.
                return if (isQqChannel() && uInfo.zhima_auth != AuthStatus.PASS) {
                    // comes from specific channel and has not pass real name verification yet
                    needShowRedDotWithRealAuth(uInfo)
                } else if (!uInfo.phone_validate) {
                    // have not validate phone
                    needShowRedDotWhenPhoneUnvalidated(uInfo)
                } else {
                    // phone is already validated
                    needShowRedDotWithPerfectInfos(uInfo)
                }
            }
            else -> {
                return needShowRedDotWithAvatarAuth(uInfo)
            }
        }
    }

    private fun needShowRedDotWithAvatarAuth(uInfo: V2Member?): Boolean {
        uInfo ?: return false
        // A missing key yields 0L, so the duration becomes the whole epoch time in milliseconds
        // and the seven-day branch is taken at once.
        val uploadAvatarStartPeriod = PreferenceUtils.getLong(context, "upload_avatar_start_period", 0L)
        val currentTime = System.currentTimeMillis()
        LogUtils2.i(tag, "needShowRedDotWithAvatarAuth :: uploadAvatarStartPeriod = ${uploadAvatarStartPeriod}, " +
                "currentTime = $currentTime")
        val durationFromUploadAvatar = currentTime - uploadAvatarStartPeriod
        // 604800000 ms is 7 × 24 × 3600 × 1000, which is seven days, and the comparison is strict.
        // The tips test is true only when the module configuration, me, profile_info_tips and
        // getTipsWithUserInfo(uInfo) are all non-null and result is non-empty; any null in the
        // chain gives false.
        if (durationFromUploadAvatar > 604800000L) {
            // more than 7 days since uploading avatar, show red dot when there are profile info tips
            return !StringUtils.isEmpty(PreferenceUtils.getModuleConfiguration(context)?.me?.profile_info_tips?.getTipsWithUserInfo(uInfo)?.result)
        } else {
            // less than 7 days since uploading avatar
            val uploadAvatarPromptCount = PreferenceUtils.getInt(context, "upload_avatar_prompt_count", 0)
            LogUtils2.i(tag, "needShowRedDotWithAvatarAuth :: currentPromptCount = $uploadAvatarPromptCount")
            // Example: with count 2 and the channel not matching, control falls to the else
            // branch, which returns false because 2 is not below 2.
            if (uploadAvatarPromptCount >= 2 && isQqChannel() && uInfo.zhima_auth != AuthStatus.PASS) {
                // has prompted user 2 times but still not auth, should prompt real auth from now
                return needShowRedDotWithRealAuth(uInfo)
            } else {
                // 86400000 ms is 24 hours. Example: count 1 with 30 hours elapsed lets the tips
                // decide, and count 0 with 10 hours elapsed returns false.
                return if (uploadAvatarPromptCount < 2 && durationFromUploadAvatar > 86400000L) {
                    // prompt at most 2 times, only after 24 hours from the start period
                    !StringUtils.isEmpty(PreferenceUtils.getModuleConfiguration(context)?.me?.profile_info_tips?.getTipsWithUserInfo(uInfo)?.result)
                } else {
                    // prompted enough times or still not to 24 hours
                    false
                }
            }
        }
    }

    /**
     * Applies the same throttle as the avatar path, but keyed on real_auth_start_period and
     * real_auth_prompt_count. A positive outcome still has to pass needShowRedDotWithPerfectInfos,
     * so two throttles and an info_score below 100 must all allow the dot.
     */
    private fun needShowRedDotWithRealAuth(uInfo: V2Member?): Boolean {
        uInfo ?: return false
        val realAuthStartTime = PreferenceUtils.getLong(
            context,
            "real_auth_start_period",
            0L
        )
        val currentTime = System.currentTimeMillis()
        LogUtils2.i(
            tag,
            "needShowRedDotWithRealAuth :: realAuthStartPeriod = $realAuthStartTime, currentTime = $currentTime"
        )
        val durationFromPromptSpan = currentTime - realAuthStartTime
        return if (durationFromPromptSpan > 604800000L) {
            // more than 7 days since prompting real auth, remind user to perfect info
            needShowRedDotWithPerfectInfos(uInfo)
        } else {
            // less than 7 days since prompting real auth
            val realAuthPromptCount = PreferenceUtils.getInt(
                context,
                "real_auth_prompt_count",
                0
            )
            LogUtils2.i(
                tag,
                "needShowRedDotWithRealAuth :: currentPromptCount = $realAuthPromptCount"
            )
            if (realAuthPromptCount < 2 && durationFromPromptSpan > 86400000L) {
                // prompt at most 2 times, only after 24 hours from the start period
                needShowRedDotWithPerfectInfos(uInfo)
            } else {
                // prompted enough times or still not to 24 hours
                false
            }
        }
    }

    private fun needShowRedDotWithPerfectInfos(uInfo: V2Member?): Boolean {
        uInfo ?: return false
        LogUtils2.i(tag, "needShowRedDotWithPerfectInfos :: infoScore = ${uInfo.info_score}")
        // An info_score of 100 or more, or an invalid context, ends the check before any
        // preference is read.
        if (!ContextUtils.isValid(context) || uInfo.info_score >= 100) {
            // context not usable, or user perfected the info
            return false
        }
        val perfectInfosStartPeriod =
            PreferenceUtils.getLong(context, "perfect_infos_start_period", 0L)
        val currentTime = System.currentTimeMillis()
        LogUtils2.i(
            tag,
            "needShowRedDotWithPerfectInfos :: perfectInfosStartPeriod = $perfectInfosStartPeriod" +
                    ", currentTime = $currentTime"
        )
        val durationFromPromptSpan = currentTime - perfectInfosStartPeriod
        // Past seven days the prompt counter is ignored and only the presence of tips decides.
        return if (durationFromPromptSpan > 604800000L) {
            // more than 7 days since prompting to perfect info, remind user to perfect info again
            !StringUtils.isEmpty(
                PreferenceUtils.getModuleConfiguration(context)?.me?.profile_info_tips?.getTipsWithUserInfo(
                    uInfo
                )?.result
            )
        } else {
            // less than 7 days since prompting to perfect info
            val promptPerfectInfoCount =
                PreferenceUtils.getInt(context, "perfect_infos_prompt_count", 0)
            LogUtils2.i(
                tag,
                "needShowRedDotWithPerfectInfos :: currentPromptCount = $promptPerfectInfoCount"
            )
            // Example: count 2 returns false for the rest of the seven-day window however much
            // time has passed.
            if (promptPerfectInfoCount < 2 && durationFromPromptSpan > 86400000L) {
                // prompt at most 2 times, only after 24 hours from the start period
                !StringUtils.isEmpty(
                    PreferenceUtils.getModuleConfiguration(context)?.me?.profile_info_tips?.getTipsWithUserInfo(
                        uInfo
                    )?.result
                )
            } else {
                // prompted enough times or still not to 24 hours
                false
            }
        }
    }

    /**
     * For an unvalidated phone the result is exactly the perfect-info check; the phone state adds
     * no condition of its own.
     */
    private fun needShowRedDotWhenPhoneUnvalidated(uInfo: V2Member?): Boolean {
        uInfo ?: return false
        return needShowRedDotWithPerfectInfos(uInfo)
    }

    private fun isQqChannel(): Boolean {
        val qqChannel = "market_QQ"
        val currentChannel = ChannelUtils.getChannel()
        LogUtils2.i(tag, "isSpecificChannel :: channel = $currentChannel")
        // An empty channel returns false before comparing, and the match is exact and
        // case-sensitive.
        return !StringUtils.isEmpty(currentChannel) && qqChannel == currentChannel
    }
}
