/*
 * Builds the medals of a room chat line (ImageMedalBean) for the room chat's medal builder, each
 * drawn by ChatMsgMedalUtil: a drawable resource, text on a resource or remote background, a
 * remote picture (big R, gravity level and config medals), the peach plate, the single-team level
 * and rank medals, and a noble line's background. Sizes are pixels; null means no medal.
 */
package medal

import android.graphics.drawable.Drawable
import com.daltavia.model.config.V3Configuration
import com.obrovan.core.liveroom.config.MsgMedalInfoBean
import com.obrovan.core.liveroom.ui.chat.bean.ImageMedalBean
import com.obrovan.core.liveroom.ui.chat.bean.PeachBean
import com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel

object MedalFactory {

    fun createDrawableMedal(res: Int, width: Int, content: String?): ImageMedalBean? =
        ChatMsgMedalUtil.getImageMedal(res, width, content)

    fun createClickableMedal(res: Int, width: Int, content: String?, onClick: (Any?) -> Unit): ImageMedalBean? =
        ChatMsgMedalUtil.getImageMedal(res, width, content, onClick)

    /** Text on a resource background; width 0 fits the text, drawTextX is where the text starts. */
    fun createTextMedal(res: Int, width: Int, content: String, textSize: Int, drawTextX: Int, onClick: ((Any?) -> Unit)? = null): ImageMedalBean? =
        ChatMsgMedalUtil.getImageMedalFromBgRes(res, width, content, textSize, drawTextX, onClick = onClick)

    fun createUrlTextMedal(url: String?, width: Int, content: String, textSize: Int, drawTextX: Int): ImageMedalBean? =
        ChatMsgMedalUtil.getImageMedalFromBgUrl(url, width, content, textSize, drawTextX)

    suspend fun createBigRMedal(medal: MsgMedalInfoBean, onClick: (Any?) -> Unit): ImageMedalBean? =
        ChatMsgMedalUtil.loadBigRMedal(medal, onClick)

    suspend fun createGravityMedal(medal: MsgMedalInfoBean, onClick: (Any?) -> Unit): ImageMedalBean? =
        ChatMsgMedalUtil.loadSettingMedal(medal, onClick)

    /** A medal of the configuration's activity or gift-set list: its picture at its size. */
    suspend fun createConfigMedal(medal: V3Configuration.ConfigMedal): ImageMedalBean? =
        ChatMsgMedalUtil.loadSettingMedal(MsgMedalInfoBean(medal.url, medal.width, medal.height))

    /** The peach plate; the util always builds it. */
    fun createPeachMedal(peach: PeachBean, onClick: (Any?) -> Unit): ImageMedalBean =
        ChatMsgMedalUtil.getSingleTeamImageMedal(peach, onClick)!!

    suspend fun createSingleTeamMedal(level: SingleTeamLevel, onClick: (Any?) -> Unit): ImageMedalBean =
        ChatMsgMedalUtil.getSingleTeamLevelImageMedal(level, onClick)

    fun createGradientMedal(content: String, colors: IntArray): ImageMedalBean? =
        ChatMsgMedalUtil.getSingleTeamRankImageMedal(content, colors)

    /** A line's background in the given colour; null when there is no colour. */
    fun createBgDrawable(color: String?): Drawable? =
        if (color.isNullOrEmpty()) null else ChatMsgMedalUtil.getBackgroundDrawable(color)
}
