/*
 * Looks up relationship display configs in the static maps of RelationData by relation category,
 * level, score or a high-level flag. It also builds a room welcome event from a relation string.
 * Each category branch reads its own group of maps (CP, CONFIDANT, BROTHER, BESTIE). A null or
 * unmatched category yields null, or 0 from getCompleteLeftLine. Level lookups key the maps by
 * level.toString(), and most fall back to the entry under "7" when that key misses. The object
 * keeps no state, so its methods can be called in any order.
 */
package live.recommend

import com.daltavia.model.live.RelationData
import com.daltavia.model.live.RelationData.BESTIE_RELATION_DETAIL_BG_DATA_MAP
import com.daltavia.model.live.RelationData.BESTIE_RELATION_LINE_DATA_MAP
import com.daltavia.model.live.RelationData.BESTIE_RELATION_MSG_DATA_MAP
import com.daltavia.model.live.RelationData.BROTHER_RELATION_DETAIL_BG_DATA_MAP
import com.daltavia.model.live.RelationData.BROTHER_RELATION_LINE_DATA_MAP
import com.daltavia.model.live.RelationData.BROTHER_RELATION_MSG_DATA_MAP
import com.daltavia.model.live.RelationData.CONFIDANT_RELATION_DETAIL_BG_DATA_MAP
import com.daltavia.model.live.RelationData.CONFIDANT_RELATION_LINE_DATA_MAP
import com.daltavia.model.live.RelationData.CONFIDANT_RELATION_MSG_DATA_MAP
import com.daltavia.model.live.RelationData.CP_RELATION_DETAIL_BG_DATA_MAP
import com.daltavia.model.live.RelationData.CP_RELATION_LINE_DATA_MAP
import com.daltavia.model.live.RelationData.CP_RELATION_MSG_DATA_MAP
import com.daltavia.model.live.RelationData.CP_RELATION_MSG_DATA_MAP_NEW
import com.daltavia.model.live.RelationData.RELATION_DIALOG_DATA_MAP
import com.daltavia.model.live.RelationData.RELATION_MSG_ENVELOP_DATA_MAP
import com.daltavia.model.live.RelationData.RELATION_MSG_LEVEL_DATA_MAP
import com.obrovan.core.liveroom.ui.chat.utils.RelationLevelConfig
import com.obrovan.core.liveroom.ui.chat.utils.RelationLineImgConfig
import com.daltavia.model.live.RelationData.RelationMemberDetailBtnBgConfig
import com.daltavia.model.live.RelationData.RelationMsgDialogConfig
import com.daltavia.model.live.RelationData.RelationMsgEnvelopImgConfig
import com.daltavia.model.live.RelationData.RelationMsgLevelImgConfig
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.ui.me.bean.FriendRelationshipBean
import com.daltavia.ui.me.bean.FriendRelationshipBean.RelationCategory
import com.daltavia.ui.me.bean.V2Member
import textutil.TextUtil
import imdata.EventItem

object RelationConfigProvider {

    /**
     * 获取完成左侧连线
     */
    @JvmStatic
    fun getCompleteLeftLine(category: Int?, isHigh: Boolean?, ): Int{
        // Categories here are the literals 1 to 4. Any other value, a null category, or a missing
        // map entry or field leaves the result at 0. A null isHigh reads the false entry; for
        // example, category 2 with isHigh null returns relationCompleteLeftLine from
        // CONFIDANT_RELATION_LINE_DATA_MAP[false].
        var left = 0
        if (category != null && category == 1){
            val data = if(isHigh == true) RelationData.CP_RELATION_LINE_DATA_MAP[true] else RelationData.CP_RELATION_LINE_DATA_MAP[false]
            left = data?.relationCompleteLeftLine?:0
        } else if (category != null && category == 2){
            val data = if(isHigh == true) RelationData.CONFIDANT_RELATION_LINE_DATA_MAP[true] else RelationData.CONFIDANT_RELATION_LINE_DATA_MAP[false]
            left = data?.relationCompleteLeftLine?:0
        } else if (category != null && category == 3){
            val data = if(isHigh == true) RelationData.BROTHER_RELATION_LINE_DATA_MAP[true] else RelationData.BROTHER_RELATION_LINE_DATA_MAP[false]
            left = data?.relationCompleteLeftLine?:0
        } else if (category != null && category == 4){
            val data = if(isHigh == true) RelationData.BESTIE_RELATION_LINE_DATA_MAP[true] else RelationData.BESTIE_RELATION_LINE_DATA_MAP[false]
            left = data?.relationCompleteLeftLine?:0
        }
        return left
    }

    fun getMsgDialogConfig(dialogType: String?): RelationMsgDialogConfig? {
        // There is no fallback for this lookup or the envelope lookup below: a key missing from
        // the map gives null.
        return RELATION_DIALOG_DATA_MAP[dialogType]
    }

    fun getEnvelopImgConfig(envelopType: String): RelationMsgEnvelopImgConfig? {
        return RELATION_MSG_ENVELOP_DATA_MAP[envelopType]
    }

    /**
     * 获取关系详情按钮背景配置
     */
    fun getDetailBtnBgConfig(category: Int?, level: Int?): RelationMemberDetailBtnBgConfig? {
        return  if (category != null && category == RelationCategory.CP.category) {
            // level.toString() turns a null level into the key "null". A missed key, such as level
            // 12 when the map has no "12", falls back to the "7" entry, and that can also be null
            // if "7" is missing.
            CP_RELATION_DETAIL_BG_DATA_MAP[level.toString()] ?: CP_RELATION_DETAIL_BG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.CONFIDANT.category) {
            CONFIDANT_RELATION_DETAIL_BG_DATA_MAP[level.toString()] ?: CONFIDANT_RELATION_DETAIL_BG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.BROTHER.category) {
            BROTHER_RELATION_DETAIL_BG_DATA_MAP[level.toString()] ?: BROTHER_RELATION_DETAIL_BG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.BESTIE.category) {
            BESTIE_RELATION_DETAIL_BG_DATA_MAP[level.toString()] ?: BESTIE_RELATION_DETAIL_BG_DATA_MAP["7"]
        } else {
            // A null or unmatched category returns null here, with no fallback.
            null
        }
    }

    /**
     * 获取CP关系等级配置
     */
    fun getCpLevelConfig(level: Int?): RelationLevelConfig? {
        // This lookup reads the _NEW map and has no "7" fallback, unlike getRelationLevelConfig,
        // so a missing level gives null.
        return CP_RELATION_MSG_DATA_MAP_NEW[level.toString()]
    }

    /**
     * 获取关系等级配置
     */
    fun getRelationLevelConfig(category: Int?, level: Int?): RelationLevelConfig? {
        // This uses the same lookup and "7" fallback as getDetailBtnBgConfig but on the MSG maps;
        // for example, BROTHER with a null level tries "null" and then "7".
        return if (category != null && category == RelationCategory.CP.category) {
            CP_RELATION_MSG_DATA_MAP[level.toString()] ?: CP_RELATION_MSG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.CONFIDANT.category) {
            CONFIDANT_RELATION_MSG_DATA_MAP[level.toString()] ?: CONFIDANT_RELATION_MSG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.BROTHER.category) {
            BROTHER_RELATION_MSG_DATA_MAP[level.toString()] ?: BROTHER_RELATION_MSG_DATA_MAP["7"]
        } else if (category != null && category == RelationCategory.BESTIE.category) {
            BESTIE_RELATION_MSG_DATA_MAP[level.toString()] ?: BESTIE_RELATION_MSG_DATA_MAP["7"]
        } else {
            null
        }
    }

    /**
     * Only is_high_friend_level == true selects the true entry; false and null both select the
     * false entry.
     */
    fun getRelationLineImgConfig(category: Int?, is_high_friend_level: Boolean?): RelationLineImgConfig? {
        return if (category != null && category == RelationCategory.CP.category) {
            if (is_high_friend_level == true){
                CP_RELATION_LINE_DATA_MAP[true]
            } else {
                CP_RELATION_LINE_DATA_MAP[false]
            }
        } else if (category != null && category == RelationCategory.CONFIDANT.category) {
            if (is_high_friend_level == true){
                CONFIDANT_RELATION_LINE_DATA_MAP[true]
            } else {
                CONFIDANT_RELATION_LINE_DATA_MAP[false]
            }
        } else if (category != null && category == RelationCategory.BROTHER.category) {
            if (is_high_friend_level == true){
                BROTHER_RELATION_LINE_DATA_MAP[true]
            } else {
                BROTHER_RELATION_LINE_DATA_MAP[false]
            }
        } else if (category != null && category == RelationCategory.BESTIE.category) {
            if (is_high_friend_level == true){
                BESTIE_RELATION_LINE_DATA_MAP[true]
            } else {
                BESTIE_RELATION_LINE_DATA_MAP[false]
            }
        } else {
            null
        }
    }

    fun getRelationMsgLevelImgConfig(relationScore: Int): RelationMsgLevelImgConfig? {
        var config: RelationMsgLevelImgConfig? = null
        // The thresholds are strict, so each boundary falls to the lower bucket: 401 gives "5",
        // 400 gives "4", 101 gives "4", 21 gives "3", 7 gives "2", and 6 gives "1". Any score of 6
        // or below, negatives included, yields the entry under "1".
        config = if (relationScore > 400) {
            RELATION_MSG_LEVEL_DATA_MAP["5"]
        } else if (relationScore > 100) {
            RELATION_MSG_LEVEL_DATA_MAP["4"]
        } else if (relationScore > 20) {
            RELATION_MSG_LEVEL_DATA_MAP["3"]
        } else if (relationScore > 6) {
            RELATION_MSG_LEVEL_DATA_MAP["2"]
        } else if (relationScore >= 0) {
            RELATION_MSG_LEVEL_DATA_MAP["1"]
        } else {
            RELATION_MSG_LEVEL_DATA_MAP["1"]
        }
        return config
    }

    /**
     * 下发关系进房信息
     */
    fun parseRelationWelcomeMsg(
        relations: ArrayList<String>?,
        currentMemberId: String,
        member: V2Member?
    ): EventItem<CustomMsg>? {
        try {
            var mRelationDesc:String = ""
            // Every entry's id part before the first "_" is compared with currentMemberId, and
            // the last entry whose id equals it wins.
            if (relations != null && relations.size > 0){
                for (relation in relations){
                    if (relation.substringBefore("_") == currentMemberId) {
                        mRelationDesc = relation
                    }
                }
            }
            if (!TextUtil.isEmpty(mRelationDesc)){
                // The string is split on "_", and positions 1 and 2 are read as category and
                // friend_level; for example, "u9_3_5" gives category 3 and level 5. Fewer than
                // three parts or a non-numeric field throws, and the catch below turns that into a
                // null return.
                val relationList = mRelationDesc.split("_")
                val category = relationList[1].toInt()
                val level = relationList[2].toInt()
                // Only category and friend_level are set on the bean; the message is typed
                // VIDEO_ROOM_RELATION_WELCOME and wrapped as a CUSTOM EventItem.
                val msg: CustomMsg = CustomMsg()
                msg.member = member
                msg.msgType = CustomMsgType.VIDEO_ROOM_RELATION_WELCOME
                val bean = FriendRelationshipBean()
                bean.category = category
                bean.friend_level = level
                msg.friendRelationshipBean = bean
                val eventItem = EventItem<CustomMsg>()
                eventItem.type = EventItem.ImMessageType.CUSTOM
                eventItem.data = msg
                return eventItem
            }
        } catch (e :Exception){
        }
        // Reached when the isEmpty check skips the build or when parsing threw.
        return null
    }

}
