/*
 * The display tables of the relation (intimacy) features, keyed as RelationConfigProvider reads
 * them: by relation level as a string (levels 1 to 7, "7" being the provider's fallback), by the
 * high-level flag, or by dialog / envelope type. The line and level tables hold, per relation kind
 * (CP, confidant, brother, bestie), the images of the seat-connecting line and of the level badge;
 * the message level badge has five levels, each a colour and a badge image. The detail-button,
 * dialog and envelope tables stay empty: no screen reads them.
 */
package com.daltavia.model.live

import android.graphics.Color
import com.obrovan.core.liveroom.ui.chat.utils.RelationLevelConfig
import com.obrovan.core.liveroom.ui.chat.utils.RelationLineImgConfig
import me.daltavia.R

object RelationData {
    /** The badge of one intimacy level: text colour and level image. */
    class RelationMsgLevelImgConfig(val levelColor: Int, val relationMsgLevelImg: Int)

    class RelationMemberDetailBtnBgConfig
    class RelationMsgDialogConfig
    class RelationMsgEnvelopImgConfig

    @JvmField
    val RELATION_MSG_LEVEL_DATA_MAP: Map<String, RelationMsgLevelImgConfig> = mapOf(
        "1" to RelationMsgLevelImgConfig(Color.parseColor("#FF8A8A8A"), R.drawable.binding_relation_level_1),
        "2" to RelationMsgLevelImgConfig(Color.parseColor("#FF3F8CFF"), R.drawable.binding_relation_level_2),
        "3" to RelationMsgLevelImgConfig(Color.parseColor("#FF2EB872"), R.drawable.binding_relation_level_3),
        "4" to RelationMsgLevelImgConfig(Color.parseColor("#FFFF8A00"), R.drawable.binding_relation_level_4),
        "5" to RelationMsgLevelImgConfig(Color.parseColor("#FFFF3B6B"), R.drawable.binding_relation_level_5),
    )

    /** The line of one relation kind, the high-level line under true. */
    private fun lines(categoryName: String, line: Int, highLine: Int): Map<Boolean, RelationLineImgConfig> = mapOf(
        false to RelationLineImgConfig(line, line, line, line, categoryName),
        true to RelationLineImgConfig(highLine, highLine, highLine, highLine, categoryName),
    )

    /** Levels 1 to 7 of one relation kind: the level badge on the kind's colour. */
    private fun levels(categoryName: String, background: Int): Map<String, RelationLevelConfig> =
        (1..7).associate { level ->
            val icon = RELATION_MSG_LEVEL_DATA_MAP[minOf(level, 5).toString()]!!.relationMsgLevelImg
            level.toString() to RelationLevelConfig(icon, level, categoryName, background)
        }

    @JvmField val CP_RELATION_LINE_DATA_MAP = lines("CP", R.drawable.relation_line_cp, R.drawable.relation_line_cp_high)
    @JvmField val CONFIDANT_RELATION_LINE_DATA_MAP = lines("知己", R.drawable.relation_line_confidant, R.drawable.relation_line_confidant_high)
    @JvmField val BROTHER_RELATION_LINE_DATA_MAP = lines("兄弟", R.drawable.relation_line_brother, R.drawable.relation_line_brother_high)
    @JvmField val BESTIE_RELATION_LINE_DATA_MAP = lines("闺蜜", R.drawable.relation_line_bestie, R.drawable.relation_line_bestie_high)

    @JvmField val CP_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val CONFIDANT_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val BROTHER_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val BESTIE_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()

    @JvmField val CP_RELATION_MSG_DATA_MAP = levels("CP", R.drawable.relation_line_cp)
    @JvmField val CP_RELATION_MSG_DATA_MAP_NEW = levels("CP", R.drawable.relation_line_cp_high)
    @JvmField val CONFIDANT_RELATION_MSG_DATA_MAP = levels("知己", R.drawable.relation_line_confidant)
    @JvmField val BROTHER_RELATION_MSG_DATA_MAP = levels("兄弟", R.drawable.relation_line_brother)
    @JvmField val BESTIE_RELATION_MSG_DATA_MAP = levels("闺蜜", R.drawable.relation_line_bestie)

    @JvmField val RELATION_DIALOG_DATA_MAP: Map<String?, RelationMsgDialogConfig> = emptyMap()
    @JvmField val RELATION_MSG_ENVELOP_DATA_MAP: Map<String, RelationMsgEnvelopImgConfig> = emptyMap()
}
