/*
 * The pictures of the room chat's medals that the app ships: the consume grades 1 to 5, the
 * first-pay brand of a source (drawable live_medal_first_pay_<source>) and a noble (drawable
 * live_medal_noble_<noble id>), 0 when none ships; a noble's chat colours come from the noble
 * entries of the v3 configuration.
 */
package medal

import app.resources.ChatDrawableRes
import com.obrovan.core.common.utils.AppContextHolder
import com.obrovan.core.liveroom.config.LiveConfigProvider
import com.obrovan.core.liveroom.ui.chat.bean.NobleVipBean

object MedalResources {

    fun getConsumeGradeDrawable(grade: Int): Int = when (grade) {
        1 -> ChatDrawableRes.consume_grade_1
        2 -> ChatDrawableRes.consume_grade_2
        3 -> ChatDrawableRes.consume_grade_3
        4 -> ChatDrawableRes.consume_grade_4
        5 -> ChatDrawableRes.consume_grade_5
        else -> 0
    }

    fun getFirstPayDrawable(source: String?): Int = drawable("live_medal_first_pay_", source)

    fun getNobleDrawable(nobleId: String?): Int = drawable("live_medal_noble_", nobleId)

    /** The configured noble entry named nobleId as the chat line reads it; null when none is configured. */
    fun getNobleVipBean(nobleId: String?): NobleVipBean? {
        val entry = LiveConfigProvider.liveV3Configuration()?.noble_vip_client_new?.noble_list
            ?.firstOrNull { it != null && it.name == nobleId } ?: return null
        return NobleVipBean().apply {
            name = entry.name
            im_color = entry.im_color
            im_nickname_color = entry.im_nickname_color
        }
    }

    private fun drawable(prefix: String, key: String?): Int {
        if (key.isNullOrEmpty()) return 0
        val context = AppContextHolder.getContext()
        return context.resources.getIdentifier(prefix + key.lowercase(), "drawable", context.packageName)
    }
}
