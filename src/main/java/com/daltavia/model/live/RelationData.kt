/*
 * The display tables of the relation (intimacy) features, keyed as RelationConfigProvider reads
 * them: by relation level as a string, by the high-level flag, or by dialog / envelope type. Only
 * the message level badge carries data here (five levels, each a colour and a badge image); the
 * other tables start empty, so their lookups answer null or 0 as the provider's fallbacks expect.
 */
package com.daltavia.model.live

import android.graphics.Color
import me.daltavia.R

object RelationData {
    /** The badge of one intimacy level: text colour and level image. */
    class RelationMsgLevelImgConfig(val levelColor: Int, val relationMsgLevelImg: Int)

    /** The connecting line of a relation card; 0 means no image. */
    class RelationLineImgConfig(val relationCompleteLeftLine: Int = 0)

    class RelationLevelConfig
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

    @JvmField val CP_RELATION_LINE_DATA_MAP: Map<Boolean, RelationLineImgConfig> = emptyMap()
    @JvmField val CONFIDANT_RELATION_LINE_DATA_MAP: Map<Boolean, RelationLineImgConfig> = emptyMap()
    @JvmField val BROTHER_RELATION_LINE_DATA_MAP: Map<Boolean, RelationLineImgConfig> = emptyMap()
    @JvmField val BESTIE_RELATION_LINE_DATA_MAP: Map<Boolean, RelationLineImgConfig> = emptyMap()

    @JvmField val CP_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val CONFIDANT_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val BROTHER_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()
    @JvmField val BESTIE_RELATION_DETAIL_BG_DATA_MAP: Map<String, RelationMemberDetailBtnBgConfig> = emptyMap()

    @JvmField val CP_RELATION_MSG_DATA_MAP: Map<String, RelationLevelConfig> = emptyMap()
    @JvmField val CP_RELATION_MSG_DATA_MAP_NEW: Map<String, RelationLevelConfig> = emptyMap()
    @JvmField val CONFIDANT_RELATION_MSG_DATA_MAP: Map<String, RelationLevelConfig> = emptyMap()
    @JvmField val BROTHER_RELATION_MSG_DATA_MAP: Map<String, RelationLevelConfig> = emptyMap()
    @JvmField val BESTIE_RELATION_MSG_DATA_MAP: Map<String, RelationLevelConfig> = emptyMap()

    @JvmField val RELATION_DIALOG_DATA_MAP: Map<String?, RelationMsgDialogConfig> = emptyMap()
    @JvmField val RELATION_MSG_ENVELOP_DATA_MAP: Map<String, RelationMsgEnvelopImgConfig> = emptyMap()
}
