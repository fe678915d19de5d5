/*
 * Decorates one live-room chat message before display: it adds image medals, text medals, colors,
 * a bottom button and, for enter-room messages, the nickname and greeting text. Medal data comes
 * from two places, the remote extension map and the parsed CustomMsg, and each field has its own
 * order of preference between them. handleImageMedals is the entry point: it resolves the medal
 * type list, ensures the medal lists exist, sets the enter-room button and text, then sends each
 * type to an add helper that appends to imageMedals. Most choices depend on the viewer's role,
 * which is found by comparing the logged-in member with the ChatMsgModel, so setChatMsgModel must
 * run first.
 */
package chatmsg

import android.graphics.Color
import android.text.TextUtils
import bigr.BigRMedalCache
import bus.EventDispatcher
import com.obrovan.core.liveroom.config.LiveConfigProvider
import com.obrovan.core.liveroom.config.MsgMedalInfoBean
import com.obrovan.core.liveroom.repo.bean.EnterRoomChatRoomMsg
import com.obrovan.core.liveroom.repo.bean.MedalType
import com.obrovan.core.liveroom.repo.bean.NormalChatRoomMsg
import com.obrovan.core.liveroom.ui.chat.bean.BtnBean
import com.obrovan.core.liveroom.ui.chat.bean.ChatMsgModel
import com.obrovan.core.liveroom.ui.chat.bean.CustomMsg
import com.obrovan.core.liveroom.ui.chat.bean.EnterRoomBtn
import com.obrovan.core.liveroom.ui.chat.bean.ExtendBrandBean
import com.obrovan.core.liveroom.ui.chat.bean.PeachBean
import com.obrovan.core.liveroom.ui.chat.bean.SingleTeamLevel
import com.obrovan.core.liveroom.ui.chat.event.EventJoinSingleTeam
import com.obrovan.core.liveroom.ui.chat.event.EventShowEditText
import com.obrovan.core.liveroom.utils.LiveRoomUtils
import com.obrovan.core.liveroom.utils.bean.H5ArgumentBean
import com.obrovan.data.live.bean.LiveRoom
import com.obrovan.data.live.datasource.server.response.MemberBrand
import data.ChatRoomDataSource
import data.UserRepo
import feature.LiveFeatures
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import livelocal.LiveLocalDataSource
import livemode.LiveMode
import liveres.R
import liveserver.LiveServerDataSource
import log.LiveLog
import medal.MedalFactory
import medal.MedalResources
import router.Router
import sensors.SensorsService
import service.ServiceLocator
import signin.EventPeachSignIn
import signin.EventSignIn
import singleteam.EventOpenSingleTeam
import stat.StatTracker
import strings.StringUtil
import trackevent.SensorsEventModel
import utils.JsonUtil
import utils.dp
import utils.toSafeInt

/**
 * Keeps no per-message state, only the room's ChatMsgModel and a config snapshot, so one instance
 * can process many messages in turn.
 */
class TopErrorMsg(
        private val userRepo: UserRepo,
        private val dataSource: ChatRoomDataSource,
        private val liveServerDataSource: LiveServerDataSource,
        private val liveLocalDataSource: LiveLocalDataSource) : TrackParamsBuilder {
    private val tag = TopErrorMsg::class.java.simpleName

    /**
     * Stays null until setChatMsgModel is called; while null, isPresenter is false, H5 arguments
     * carry nulls and welcome stats record empty ids.
     */
    private var chatMsgModel: ChatMsgModel? = null
    /**
     * Captured once when the instance is created; several helpers call
     * LiveConfigProvider.liveV3Configuration() again instead, so they can see a newer config than
     * this field.
     */
    private val liveConfig = LiveConfigProvider.liveV3Configuration()

    override fun setChatMsgModel(chatMsgModel: ChatMsgModel) {
        this.chatMsgModel = chatMsgModel
    }

    /**
     * 设置图片勋章
     */
    override suspend fun handleImageMedals(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // A non-null remote "medals" list wins, even when it is empty; each entry is stringified
        // and parsed, so ["3", "x", 5] becomes [3, 0, 5]. When the key is missing, the list falls
        // back to customMsg.ext.medals, then to empty. Any exception yields an empty list, so no
        // medal types are processed.
        val medalTypes = try {
            val v2Medals = (remoteExtension?.get("medals") as? List<*>)?.map {
                it.toString().toIntOrNull() ?: 0
            }
            v2Medals ?: customMsg?.ext?.medals ?: emptyList<Int>()
        } catch (e: Exception) {
            emptyList<Int>()
        }
        // The helpers append with safe calls, so without these two lists every medal and text
        // medal would be dropped silently.
        if(chatRoomMsg.imageMedals == null) {
            chatRoomMsg.imageMedals = ArrayList()
        }
        if(chatRoomMsg.textMedals == null) {
            chatRoomMsg.textMedals = ArrayList()
        }

        // The brand object from customMsg is used first; otherwise the remote "brand" value is
        // parsed from JSON when it is a String. Only the super-admin and guard-couple branches
        // read it.
        val memberBrand: MemberBrand? = customMsg?.ext?.brand ?: let {
            val brandJson = remoteExtension?.get("brand") as? String
            JsonUtil.fromJson(brandJson, MemberBrand::class.java)
        }

        // Runs for every message before the medal loop, so a later peach or single-team helper
        // that sets bottomBtn replaces the button chosen here.
        addEnterRoomButton(chatRoomMsg, remoteExtension, customMsg)
        if (chatRoomMsg is EnterRoomChatRoomMsg) {
            // 入场消息处理，此接口执行在 addConsumeGradeMedal 之前
            fixEnterRoomNickname(chatRoomMsg, remoteExtension, customMsg)
            setEnterRoomContent(chatRoomMsg, remoteExtension, customMsg)
            // This grey color can still be replaced later in the loop by the admin or new-user
            // helpers. The small-team helper leaves it alone because it only fills an empty color.
            chatRoomMsg.contentFontColor = "#bbbbbb"
        }
        // Medals are appended in the order the types arrive, so that order is the display order;
        // types that match no branch add nothing.
        medalTypes.forEach { type ->
            when {
                type == MedalType.SUPER_ADMIN.typeId -> addSuperTubeBrand(chatRoomMsg, memberBrand)
                type == MedalType.GRAVITY_LEVEL.typeId -> addGravityLevel(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.NORMAL_ADMIN.typeId -> addAdminMedal(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.NOBEL.typeId -> addNobelMedal(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.VIP.typeId -> addVipMedal(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.GUARD_COUPLE.typeId -> addBrandMedal(chatRoomMsg, memberBrand)
                type == MedalType.FIRST_PAY.typeId -> addFirstPayBrand(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.BIRTHDAY.typeId -> addBirthdayMedal(chatRoomMsg, remoteExtension, customMsg)
                type == MedalType.SMALL_TEAM.typeId -> addSyriVelMedal(chatRoomMsg, remoteExtension)
                type == MedalType.PEACH_SIGN.typeId -> addPeachSignMedal(chatRoomMsg, customMsg, remoteExtension)
                type == MedalType.NEW_USER.typeId -> addNewUserMedal(chatRoomMsg, customMsg)
                type == MedalType.MENG_XIN.typeId -> addMengXinMedal(chatRoomMsg)
                type == MedalType.OID_FRIEND.typeId -> addOldFriendMedal(chatRoomMsg)
                type == MedalType.SINGLE_PARTY_LEVEL.typeId -> addSingleTeamLevelMedal(chatRoomMsg, customMsg, remoteExtension)
                type == MedalType.SINGLE_PARTY_RANK.typeId -> addSinglePartyRankMedal(chatRoomMsg, customMsg, remoteExtension)
                type == MedalType.BIG_R_MEDAL.typeId -> {
                    // 超 R 挂件
                    BigRMedalCache.getMedal(chatRoomMsg.id ?: "")?.let { medalBean ->
                        val msgMedalInfoBean = MsgMedalInfoBean()
                        msgMedalInfoBean.url = medalBean.static
                        val imageMedalBean = MedalFactory.createBigRMedal(msgMedalInfoBean) { _ ->
                            Router.open("/app/schema", "schema" to medalBean.schema)
                        }

                        if (imageMedalBean != null) {
                            chatRoomMsg.imageMedals?.add(imageMedalBean)
                        }
                    }
                }
                type == MedalType.BIG_R_HIGH_QUALITY.typeId -> {
                    // 超 R 主播挂件
                    if (isPresenter()) {
                        // Only presenters see this medal; its click handler does nothing.
                        val imageMedalBean = MedalFactory.createClickableMedal(R.drawable.live_medal_big_r_quality, 42.dp, "_") {
                        }

                        if (imageMedalBean != null) {
                            chatRoomMsg.imageMedals?.add(imageMedalBean)
                        }
                    }
                }
                // Types 100000 to 199999 are matched by medal_id in activity_medal_list. For
                // example, type 100123 with a matching entry gets a config medal, and if 100123 is
                // also in high_value_red_packet_show_time.medal_ids, a click opens that config's
                // h5_url in a transparent webview.
                type in 100000 until 200000 -> {
                    // 运营活动勋章
                    liveConfig?.activity_medal_list?.firstOrNull { it.medal_id == type }?.let { layout ->
                        MedalFactory.createConfigMedal(layout)?.let { bean ->
                            // 判断是否有礼包弹窗
                            val medalIds = LiveConfigProvider.liveV3Configuration()?.high_value_red_packet_show_time?.medal_ids ?: arrayListOf()
                            if (medalIds.contains(type)) {
                                bean.onClick = { _ ->
                                    Router.build("/webview/transparent")
                                            .withString("url", LiveConfigProvider.liveV3Configuration()?.high_value_red_packet_show_time?.h5_url)
                                            .navigate()
                                }
                            }
                            chatRoomMsg.imageMedals?.add(bean)
                        }
                    }
                }
                // Types 200000 to 299999 come from gift_set_medal_list and keep the click behavior
                // given by MedalFactory.
                type in 200000 until 300000 -> {
                    // 送挂件礼物获得的勋章
                    liveConfig?.gift_set_medal_list?.firstOrNull { it.medal_id == type } ?.let { layout ->
                        MedalFactory.createConfigMedal(layout)?.let { bean ->
                            chatRoomMsg.imageMedals?.add(bean)
                        }
                    }
                }
            }
        }
        addConsumeGradeMedal(chatRoomMsg, remoteExtension)

        // After all types are handled, a "老友" medal is removed for viewers who are not the
        // presenter; presenters keep it and lose "萌新" instead. As a result, the two are never
        // shown together.
        chatRoomMsg.imageMedals?.firstOrNull { it.content == "老友" }?.let {
            if (!isPresenter()) {
                chatRoomMsg.imageMedals?.removeAll { medalBean -> medalBean.content == "老友" }
            } else {
                chatRoomMsg.imageMedals?.removeAll { medalBean -> medalBean.content == "萌新" }
            }
        }
    }

    private fun addFirstPayBrand(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // The first-pay source comes from customMsg first; only when that is empty is the remote
        // "extend_brand_v2" JSON string parsed for it.
        var firstPaySource = customMsg?.ext?.extend_brand_v2?.first_pay_v2_brand
        try {
            // The cast throws if the remote value is not a String; the catch logs the error and
            // keeps whatever source came from customMsg.
            val extendBrandBean = remoteExtension?.get("extend_brand_v2") as String?
            if (StringUtil.isEmpty(firstPaySource) && StringUtil.isEmpty(extendBrandBean).not()) {
                val bean = JsonUtil.fromJson(extendBrandBean, ExtendBrandBean::class.java)
                if (bean != null
                        && !TextUtils.isEmpty(bean.first_pay_v2_brand)) {
                    firstPaySource = bean.first_pay_v2_brand
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if(StringUtil.isEmpty(firstPaySource).not()) {
            val drawableId = MedalResources.getFirstPayDrawable(firstPaySource)
            // A drawable id of 0 means no resource matches the source, and then no medal is added.
            if (drawableId != 0) {
                MedalFactory.createDrawableMedal(drawableId, 18.dp, "充")?.let { imageMedalBean ->
                    chatRoomMsg.imageMedals?.add(imageMedalBean)
                }
            }
        }

    }

    private suspend fun addGravityLevel(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // The customMsg level is used first. The remote value is used only when that level is 0 or
        // less and the remote value is a positive Int; a value boxed as Long or Double fails the
        // safe cast and counts as 0.
        var gravityLevel = customMsg?.ext?.gravity_level ?: 0
        if (gravityLevel <= 0) {
            val v2Level = remoteExtension?.get("gravity_level") as? Int ?: 0
            if (v2Level > 0) {
                gravityLevel = v2Level
            }
        }
        // 重力等级应该大于 0，才显示
        if (gravityLevel <= 0) {
            return
        }

        val gravityIconSetting = LiveConfigProvider.liveV3Configuration()?.gravity_icon_setting ?: return
        val sizeConfig = gravityIconSetting.size ?: return
        // Picks the first size bucket whose min_level..max_level holds the level. For example,
        // level 12 with buckets 1..10 and 11..20 takes the second bucket's width and height; if no
        // bucket matches, no medal is added.
        val config = sizeConfig.firstOrNull { gravityLevel in it.min_level..it.max_level } ?: return

        val gravityUrl = LiveConfigProvider.liveV3Configuration()?.gravity_icon_setting?.url ?: return
        // Every "{level}" placeholder in the configured URL is replaced, so a template "a_{level}"
        // with level 12 becomes "a_12".
        val url = gravityUrl.replace("{level}", gravityLevel.toString())

        val msgMedalInfoBean = MsgMedalInfoBean()
        msgMedalInfoBean.url = url
        msgMedalInfoBean.width = config.width
        msgMedalInfoBean.height = config.heiht
        // The click acts only on the current user's own message, and only when level_url is
        // non-empty.
        val imageMedalBean = MedalFactory.createGravityMedal(msgMedalInfoBean) { _ ->
            if (chatRoomMsg.id == userRepo.accountData().member().memberId()) {
                val levelUrl = LiveConfigProvider.liveV3Configuration()?.noble_vip_client_new?.level_url
                if (!TextUtils.isEmpty(levelUrl)) {
                    Router.build("/webview/transparent")
                            .withString("url", LiveConfigProvider.liveV3Configuration()?.noble_vip_client_new?.level_url)
                            .navigate()
                }
            }
        }
        if (imageMedalBean != null) {
            chatRoomMsg.imageMedals?.add(imageMedalBean)
        }
    }

    private fun addMengXinMedal(chatRoomMsg: NormalChatRoomMsg) {
        // Plain text medal with no click action; handleImageMedals may remove it again when an
        // old-friend medal is also present.
        MedalFactory.createTextMedal(R.drawable.live_medal_meng_xin, 0, "萌新", 9, 6.dp)?.let { medal ->
            chatRoomMsg.imageMedals?.add(medal)
        }
    }

    private fun addNewUserMedal(chatRoomMsg: NormalChatRoomMsg, customMsg: CustomMsg?) {
        // Shown only to the presenter, and only for senders flagged is_new_male. It sets a
        // background, a text medal and white content text that override the enter-room grey.
        if (isPresenter() && customMsg?.member?.is_new_male == true) {
            chatRoomMsg.bgResId = R.drawable.live_chat_new_user_bg
            chatRoomMsg.textMedals?.add("新用户")
            chatRoomMsg.contentFontColor = "#ffffff"
        }
    }

    private fun addNobelMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // The remote "nobel" String is used first, then customMsg.ext.nobel; if neither gives a
        // non-empty id, the method returns.
        val nobleId = remoteExtension?.get("nobel") as? String ?: customMsg?.ext?.nobel ?: ""
        if (StringUtil.isEmpty(nobleId)) return
        // A positive drawable id is required before anything is added. The background and nickname
        // color change only when a noble VIP bean exists and its color yields a drawable.
        MedalResources.getNobleDrawable(nobleId).let { drawableId ->
            if (drawableId > 0) {
                MedalFactory.createDrawableMedal(drawableId, 56.dp, "钻石老铁")?.let { imageMedalBean ->
                    chatRoomMsg.imageMedals?.add(imageMedalBean)
                }
                MedalResources.getNobleVipBean(nobleId)?.let { nobleVipBean ->
                    MedalFactory.createBgDrawable(nobleVipBean.im_color)?.let { drawable ->
                        chatRoomMsg.bgDrawable = drawable
                        chatRoomMsg.nicknameFontColor = nobleVipBean.im_nickname_color
                    }
                }
            }
        }
    }

    private fun addOldFriendMedal(chatRoomMsg: NormalChatRoomMsg) {
        MedalFactory.createTextMedal(R.drawable.live_medal_old_friend, 0, "老友", 9, 6.dp)?.let { medal ->
            chatRoomMsg.imageMedals?.add(medal)
        }
    }

    private fun addPeachSignMedal(chatRoomMsg: NormalChatRoomMsg, customMsg: CustomMsg?, remoteExtension: Map<String, Any?>?) {
        // A global switch hides peach medals for every message.
        if (LiveRoomUtils.hidePeachMedal()) {
            return
        }
        try {
            // The remote "peach" value wins over customMsg.ext.peach. It may arrive as a raw map
            // or as a PeachBean.
            var peach = remoteExtension?.get("peach")
            if(peach == null) {
                peach = customMsg?.ext?.peach
            }
            var peachBean: PeachBean? = null
            // Only a HashMap is converted. sign_days must be an Int or it becomes "0", missing
            // content becomes "", and a missing gray flag counts as not gray.
            if(peach is HashMap<*, *>) {
                peachBean = PeachBean()
                peachBean.sign_days = (peach["sign_days"] as? Int ?: 0).toString()
                peachBean.content = (peach["content"] as? String ?: "")
                peachBean.set_gray(peach["is_gray"] as? Boolean ?: false)
            } else if(peach is PeachBean) {
                peachBean = peach
            }
            // A gray plate is shown only to the presenter and to its owner; everyone sees a plate
            // that is not gray.
            peachBean?.let { peach ->
                if(isPresenter() || chatRoomMsg.id == userRepo.accountData().member().memberId()
                        || peach.is_gray() == false) {
                    val imageBean = MedalFactory.createPeachMedal(peach) { _ ->
                        EventDispatcher.getDefault().post(EventPeachSignIn(chatRoomMsg.id ?: "", false))
                    }
                    chatRoomMsg.imageMedals?.add(imageBean)

                    // 增加灰度标志
                    if(chatRoomMsg.id == userRepo.accountData().member().memberId() && peach.is_gray() == true) {
                        chatRoomMsg.bottomContent = "你的团员铭牌积灰了"
                        chatRoomMsg.bottomBtn = BtnBean("签到擦亮", R.drawable.live_ic_sign_in, 0, R.drawable.live_btn_peach_sign_bg, "#F68D1B", click = {
                            EventDispatcher.getDefault().post(EventPeachSignIn(chatRoomMsg.id ?: "", false))
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun addSingleTeamLevelMedal(chatRoomMsg: NormalChatRoomMsg,
                                                customMsg: CustomMsg?,
                                                remoteExtension: Map<String, Any?>?
    ) {
        try {
            // The remote "single_party_level" wins over customMsg.ext.single_party_level. When it
            // comes as a HashMap, missing status and level default to 1 and the text fields
            // default to "".
            var singlePartyLevel = remoteExtension?.get("single_party_level")
            if(singlePartyLevel == null) {
                singlePartyLevel = customMsg?.ext?.single_party_level
            }
            var singlePartyLevelBean: SingleTeamLevel? = null
            if(singlePartyLevel is HashMap<*, *>) {
                singlePartyLevel["single_party_level"] is SingleTeamLevel
                singlePartyLevelBean = SingleTeamLevel()
                singlePartyLevelBean.status = (singlePartyLevel["status"] as? Int ?: 1)
                singlePartyLevelBean.content = (singlePartyLevel["content"] as? String ?: "")
                singlePartyLevelBean.level = (singlePartyLevel["level"] as? Int ?: 1)
                singlePartyLevelBean.notice = (singlePartyLevel["notice"] as? String ?: "")
                singlePartyLevelBean.button_content = (singlePartyLevel["button_content"] as? String ?: "")
            } else if(singlePartyLevel is SingleTeamLevel) {
                singlePartyLevelBean = singlePartyLevel
            }
            singlePartyLevelBean?.let { model ->
                // 非主播发起的，忽略挂件头像展示状态
                if(!isPresenter() && chatRoomMsg.id != userRepo.accountData().member().memberId()
                        && !model.isLight) {
                    return
                }
                // 头像挂件展示
                val imageBean = MedalFactory.createSingleTeamMedal(model) { _ ->
                }
                chatRoomMsg.imageMedals?.add(imageBean)

                // 增加底部文本和按钮
                if(chatRoomMsg.id == userRepo.accountData().member().memberId()
                        && (model.isLight || model.isGray)) {
                    if(StringUtil.isEmpty(model.notice).not()) {
                        chatRoomMsg.bottomContent = model.notice ?: ""
                    }
                    if(StringUtil.isEmpty(model.button_content).not()) {
                        // The click opens the single-team page with the current room's H5
                        // arguments, then reports a sensors event whose name ends with the button
                        // text.
                        chatRoomMsg.bottomBtn = BtnBean(model.button_content ?: "", 0, 0, R.drawable.live_btn_single_team_bg, "#303030", click = {
                            EventDispatcher.getDefault().post(EventOpenSingleTeam(buildH5Argument()))
                            ServiceLocator.getService(SensorsService::class.java)?.trackEvent(
                                    SensorsEventModel("单身团_" + model.button_content)
                                            .put("click_type", "点击")
                                            .put("hongniang_ID", chatMsgModel?.presenterId ?: ""))
                        })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addSinglePartyRankMedal(chatRoomMsg: NormalChatRoomMsg,
                                        customMsg: CustomMsg?,
                                        remoteExtension: Map<String, Any?>?
    ) {
        try {
            // Resolved like the level: the remote "single_party_rank" value first, then
            // customMsg.ext. A HashMap defaults rank_type to 0 and content to "".
            var singlePartyRank = remoteExtension?.get("single_party_rank")
            if(singlePartyRank == null) {
                singlePartyRank = customMsg?.ext?.single_party_rank
            }
            var singlePartyLevelBean: SingleTeamLevel? = null
            if(singlePartyRank is HashMap<*, *>) {
                singlePartyLevelBean = SingleTeamLevel()
                singlePartyLevelBean.rank_type = (singlePartyRank["rank_type"] as? Int ?: 0)
                singlePartyLevelBean.content = (singlePartyRank["content"] as? String ?: "")
            } else if(singlePartyRank is SingleTeamLevel) {
                singlePartyLevelBean = singlePartyRank
            }
            singlePartyLevelBean?.let { rank ->
                val content = rank.content.let { it } ?: "魅力神"

                // Any non-zero rank_type picks the first gradient pair and 0 picks the second; for
                // example, rank_type 2 gets the first pair.
                val color = if (rank.rank_type != 0) {
                    intArrayOf(Color.parseColor("#ffFF289E"), Color.parseColor("#ff9B28FF"))
                } else {
                    intArrayOf(Color.parseColor("#ffFFA03A"), Color.parseColor("#ffE72020"))
                }

                MedalFactory.createGradientMedal(content, color)?.let { imageBean ->
                    chatRoomMsg.imageMedals?.add(imageBean)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun addSyriVelMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any?>?) {
        val room = getLiveRoom()
        // Requires a loaded room in THREE_MEETING mode; in any other mode, or when the room value
        // is null, no team medal is added.
        if (room == null || room.liveMode != LiveMode.THREE_MEETING.modeValue()) {
            return
        }

        val teamName = remoteExtension?.get("family_small_team_sign") as? String ?: return
        // Newlines are removed, and names over 8 characters keep their first 5 and last 2
        // characters with "..." between: "ABCDEFGHIJ" becomes "ABCDE...IJ", while an 8-character
        // name stays unchanged.
        val name = teamName.replace("\n", "").let {
            if (it.length > 8) {
                it.replaceRange(5, it.length - 2, "...").toString()
            } else {
                it
            }
        }
        // Names starting with "【" use a third of 6.dp, truncated to Int; at density 3, for
        // example, 18 px becomes 6 px.
        val textSize = if (name.startsWith("【")) (6.dp / 3f).toInt() else 6.dp
        MedalFactory.createTextMedal(R.drawable.live_medal_small_team, 0, name, 9, textSize) {
            Router.build("/small_team/detail")
                    .withString("small_team_id", (remoteExtension?.get("family_small_team_id") as? Int).toString())
                    .navigate()
        }?.let { medal ->
            chatRoomMsg.imageMedals?.add(medal)
            // White is applied only when no content color is set yet, so the grey of enter-room
            // messages and colors set earlier in the loop are kept.
            if (StringUtil.isEmpty(chatRoomMsg.contentFontColor)) {
                chatRoomMsg.contentFontColor = "#ffffff"
            }
        }
    }

    private fun addSuperTubeBrand(chatRoomMsg: NormalChatRoomMsg, memberBrand: MemberBrand?) {
        // Only a brand whose source is SUPERTUBE gets the super-admin medal; a null brand adds
        // nothing.
        if (memberBrand?.source == MemberBrand.Source.SUPERTUBE) {
            MedalFactory.createDrawableMedal(R.drawable.live_medal_super_admin, 36.dp, "超管")?.let { title ->
                chatRoomMsg.imageMedals?.add(title)
            }
        }
    }

    private fun addVipMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // The check ignores case: "VIP" or "Vip" in either the remote "type" or customMsg.ext.type
        // counts.
        val v2Vip = (remoteExtension?.get("type") as? String)?.lowercase(Locale.getDefault())
        if (v2Vip == "vip" || customMsg?.ext?.type?.lowercase(Locale.getDefault()) == "vip") {
            MedalFactory.createDrawableMedal(R.drawable.live_medal_vip, 24.dp, "vip")?.let { title ->
                chatRoomMsg.imageMedals?.add(title)
            }
        }
    }

    /**
     * Built fresh on each click, so it reflects the ChatMsgModel current at click time rather than
     * when the message was decorated.
     */
    private fun buildH5Argument() = H5ArgumentBean().apply {
        cupidId = chatMsgModel?.presenterId
        room_id = chatMsgModel?.roomId
        live_id = chatMsgModel?.liveId
        new_room_id = chatMsgModel?.newRoomId
        chat_room_id = chatMsgModel?.chatRoomId
        setScence(structScene(chatMsgModel?.mode))
        mode = chatMsgModel?.mode
    }

    private fun addAdminMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // The remote flag must be the Boolean true. The gold content color is set even if the
        // drawable medal could not be created.
        if (remoteExtension?.get("is_admin") == true || customMsg?.is_admin() == true) {
            MedalFactory.createDrawableMedal(R.drawable.live_medal_admin, 19.dp, "管")?.let { title ->
                chatRoomMsg.imageMedals?.add(title)
            }
            chatRoomMsg.contentFontColor = "#FFD88F"
        }
    }

    private fun addEnterRoomButton(customChatRoomMsg: NormalChatRoomMsg,
                                   remoteExtension: Map<String, Any>?,
                                   customMsg: CustomMsg?
    ) {
        // The button from customMsg.ext is used first; otherwise the remote "enter_room_button" is
        // converted only if it is a HashMap, and null is passed through for any other value.
        var enterRoomBtn = customMsg?.ext?.enter_room_button
        if(enterRoomBtn == null) {
            val btnString = remoteExtension?.get("enter_room_button")
            enterRoomBtn = EnterRoomBtn.toEnterRoomBtn(if(btnString is HashMap<*, *>) btnString else null)
        }
        LiveLog.logger().i(tag, "setContent enterRoomBtn = ${enterRoomBtn != null} "
                    + " customChatRoomMsg.id = ${customChatRoomMsg.id}"
                    + " myId = ${getMyId()}"
                    + "  isMePresenter = ${isPresenter()}"
                    + "  isMeManager = ${isManager()}"
            )
        // The kinds are checked in this order and at most one branch runs; when the viewer's role
        // does not fit, bottomBtn is left as it was.
        enterRoomBtn?.let {
            if(it.isWelcomeStranger()) {
                // Welcome buttons appear only to the presenter or a manager, never on their own
                // entries; a stranger welcome sends type 1 and a member welcome sends type 2.
                if ((isPresenter() || isManager()) && getMyId() != customChatRoomMsg.id) {
                    customChatRoomMsg.bottomBtn = BtnBean(it.button_content, click = {
                        GlobalScope.launch {
                            welcome(1, customChatRoomMsg.id ?: "", chatMsgModel?.presenterId,
                                    chatMsgModel?.roomId, chatMsgModel?.newRoomId)
                        }
                    }, bgColor = "#99ffffff", bgRadius = 10f, bgRes = R.drawable.live_btn_welcome_bg)
                }
            } else if(it.isWelcomeMember()) {
                // 主播或运营给所有的人展示
                if ((isPresenter() || isManager()) && getMyId() != customChatRoomMsg.id) {
                    customChatRoomMsg.bottomBtn = BtnBean(it.button_content, click = {
                        GlobalScope.launch {
                            welcome(2, customChatRoomMsg.id ?: "", chatMsgModel?.presenterId,
                                    chatMsgModel?.roomId, chatMsgModel?.newRoomId)
                        }
                    }, bgColor = "#99ffffff", bgRadius = 10f, bgRes = R.drawable.live_btn_welcome_bg)
                }
            } else if(it.isReplyTa()) {
                // 用户给自己展示
                if (getMyId() == it.target_id) {
                    customChatRoomMsg.bottomBtn = BtnBean(it.button_content, click = {
                        EventDispatcher.getDefault().post(EventShowEditText(" @ " + customChatRoomMsg.nickname + " "))
                    }, bgColor = "#99ffffff", bgRadius = 10f, bgRes = R.drawable.live_btn_welcome_bg)
                }
            } else if(it.isSignIn()) {
                // 用戶展示签到按钮
                if(isPresenter().not()) {
                    customChatRoomMsg.bottomBtn =
                        BtnBean(it.button_content,
                            btnIcon = R.drawable.live_ic_sign_in,
                            bgColor = "#F68D1B",
                            bgRadius = 10f,
                            bgRes = R.drawable.live_btn_sign_in_bg,
                            click = {
                                EventDispatcher.getDefault().post(EventSignIn())
                            })
                }
            } else if (it.isJoinTeam()) {
                if(!isPresenter()) {
                    customChatRoomMsg.bottomBtn = BtnBean(it.button_content, click = {
                        EventDispatcher.getDefault().post(EventJoinSingleTeam())
                    }, bgColor = "#333333", bgRadius = 12f, bgRes = R.drawable.live_btn_join_team_bg)
                }
            }
        }
    }

    private fun setEnterRoomContent(enterChatRoomMsg: EnterRoomChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        LiveLog.logger().i(tag, "setEnterRoomContent :: join_content = ${customMsg?.join_content}")
        // htmlContent is set from join_content regardless of the text chosen below; the follow
        // fields are read lazily, only on the paths that need them.
        enterChatRoomMsg.htmlContent = customMsg?.join_content
        var followType: String = customMsg?.follow_type ?: ""
        val followWho: String by lazy { customMsg?.follow_who ?: "" }
        val matchmakerContent: String by lazy { customMsg?.matchmaker_content ?: "" }

        var enterRoomBtn = customMsg?.ext?.enter_room_button
        if(enterRoomBtn == null) {
            val btnString = remoteExtension?.get("enter_room_button")
            enterRoomBtn = EnterRoomBtn.toEnterRoomBtn(if(btnString is HashMap<*, *>) btnString else null)
        }

        // "来了" is the default when no rule below matches, for example for a non-presenter watching
        // a stranger enter with no welcome button.
        var content: String? = "来了"
        if (isPresenter()) {
            // For the presenter, a welcome button on someone else's entry uses its greet_content
            // and clears followType, so followFrom below falls back to the follow member or
            // follow_who.
            if (getMyId() != enterChatRoomMsg.id && (enterRoomBtn?.isWelcomeMember() == true
                            || enterRoomBtn?.isWelcomeStranger() == true)) {
                content = enterRoomBtn?.greet_content
                followType = ""
            } else if (!TextUtils.isEmpty(followType)) {
                content = "通过${followType}来了"
            } else {
                // Without a follow type, the presenter sees the follow member's nickname first and
                // follow_who second in the footprint text.
                if (customMsg?.follow_member != null) {
                    content = "踩着" + customMsg.follow_member?.nickname + "的脚印进来了"
                } else {
                    if (!TextUtils.isEmpty(followWho)) {
                        content = "踩着" + followWho + "的脚印进来了"
                    }
                }
            }
        } else {
            if (getMyId() != enterChatRoomMsg.id && (enterRoomBtn?.isWelcomeMember() == true
                            || enterRoomBtn?.isWelcomeStranger() == true)) {
                content = enterRoomBtn?.greet_content
            } else {
                // Other viewers see the footprint text only when they are the one who entered or
                // the one who was followed.
                if (customMsg?.follow_member != null) {
                    val member = customMsg.member
                    val followMember = customMsg.follow_member
                    // 如果进入房间的人或者跟随进入房间的人是自己，则显示内容
                    if (member?.id == getMyId() || followMember?.id == getMyId()) {
                        content = "踩着" + followMember?.nickname + "的脚印进来了"
                    }
                }
            }
        }

        // For the presenter, non-empty matchmaker_content overrides every text chosen above.
        enterChatRoomMsg.content = if(isPresenter()
                && TextUtils.isEmpty(matchmakerContent).not()
        ) {
            matchmakerContent
        } else {
            content
        }

        var followFrom = ""
        if (isPresenter()) {
            // For the presenter, followFrom is followType if set, else the follow member's
            // nickname, else follow_who, which may be "".
            followFrom = if (StringUtil.isEmpty(followType).not()) followType else {
                if (StringUtil.isEmpty(customMsg?.follow_member?.nickname).not()) customMsg?.follow_member?.nickname ?: "" else followWho
            }
        } else {
            if(customMsg?.member?.id == getMyId()
                    || customMsg?.follow_member?.id == getMyId()) {
                followFrom = customMsg?.follow_member?.nickname ?: ""
            } else {
                // Viewers not involved in the follow return here, so followFrom keeps whatever
                // value the message already had.
                return
            }
        }
        enterChatRoomMsg.followFrom = followFrom
    }

    private fun fixEnterRoomNickname(customChatRoomMsg: EnterRoomChatRoomMsg,
                                     remoteExtension: Map<String, Any>?,
                                     customMsg: CustomMsg?
    ) {
        // The prefix is chosen from the raw content of an ENTER_CHAT_ROOM message and added only
        // when the nickname holds neither keyword, so running this again does not add a second
        // prefix. The "月老" check comes first, so content with both keywords gets "月老".
        if (customMsg?.msgType?.contains("ENTER_CHAT_ROOM") == true
                && customMsg?.content?.contains("月老") == true
                && customChatRoomMsg.nickname?.contains("月老") != true
                && customChatRoomMsg.nickname?.contains("红娘") != true) {
            customChatRoomMsg.nickname = "月老${customChatRoomMsg.nickname}"
        } else if (customMsg?.msgType?.contains("ENTER_CHAT_ROOM") == true
                && customMsg?.content?.contains("红娘") == true
                && customChatRoomMsg.nickname?.contains("月老") != true
                && customChatRoomMsg.nickname?.contains("红娘") != true
        ) {
            customChatRoomMsg.nickname = "红娘${customChatRoomMsg.nickname}"
        }
    }

    suspend fun welcome(type: Int, targetId: String, cupidId: String?, legacyRoomId: String?, roomId: String?) {
        // The legacy room id is sent when it is non-empty; otherwise the new room id is used.
        val res = dataSource.welcome(type, targetId, cupidId, if(StringUtil.isEmpty(legacyRoomId).not()) legacyRoomId else roomId)
        res.execute(fail = true)
        // The stat records both the ids passed in and the current model's presenter and room, with
        // the new room id preferred and "" for anything missing.
        StatTracker.instance().track("/feature/live/welcome") {
            put("type", type.toString())
            put("target_id", targetId)
            put("cupid_id", cupidId ?: "")
            put("legacy_room_id", legacyRoomId ?: "")
            put("room_id", roomId ?: "")
            put("current_cupid_id", chatMsgModel?.presenterId ?: "")
            put("current_room_id", chatMsgModel?.newRoomId ?: chatMsgModel?.roomId ?: "")
        }
    }

    private fun addBirthdayMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?, customMsg: CustomMsg?) {
        // Either source can mark the birthday; the remote value counts only when it is the Boolean
        // true.
        val isBirthday = customMsg?.ext?.is_birthday() == true || remoteExtension?.get("is_birthday") as? Boolean == true
        if (isBirthday) {
            MedalFactory.createDrawableMedal(R.drawable.live_medal_birthday, 14.dp, "礼")?.let { title ->
                chatRoomMsg.imageMedals?.add(title)
            }
        }
    }

    private suspend fun addBrandMedal(chatRoomMsg: NormalChatRoomMsg, memberBrand: MemberBrand?) {
        LiveLog.logger().i(tag, "addBrand :: guard_medal_bg = ${memberBrand?.guard_medal_bg}")
        // Titles: SWEETHEART uses new_name, else nickname plus "的CP"; GUARDIAN uses name, else
        // nickname plus "的守护"; DAILYCONTRIBUTETOP1 uses name; any other source gives "". For
        // example, a SWEETHEART with nickname "A" and no new_name gets "A的CP".
        var title = when(memberBrand?.source) {
            MemberBrand.Source.SWEETHEART -> {
                if (TextUtils.isEmpty(memberBrand?.new_name)) {
                    memberBrand?.nickname + "的CP"
                } else {
                    memberBrand?.new_name
                }
            }
            MemberBrand.Source.GUARDIAN -> {
                if (TextUtils.isEmpty(memberBrand?.name)) {
                    "${memberBrand?.nickname}的守护"
                } else {
                    memberBrand?.name
                }
            }
            MemberBrand.Source.DAILYCONTRIBUTETOP1 -> memberBrand?.name
            else -> ""
        }

        // An empty title falls back to the brand's name, so a brand of another source can still
        // show a medal.
        if (TextUtils.isEmpty(title)) {
            title = memberBrand?.name
        }
        if (StringUtil.isEmpty(title).not()) {
            // A guardian with a guard_medal_bg URL gets a URL-backed medal. Otherwise the
            // background is the daily-top drawable for DAILYCONTRIBUTETOP1, the couple drawable
            // for titles containing "情侣" or "CP", and the guard drawable for everything else, so
            // "A的CP" gets the couple background.
            if (memberBrand?.source == MemberBrand.Source.GUARDIAN && !StringUtil.isEmpty(memberBrand?.guard_medal_bg)) {
                MedalFactory.createUrlTextMedal(memberBrand?.guard_medal_bg, 0, title ?: "", 9, 22.dp)
            } else {
                val titleDrawableRes = when {
                    memberBrand?.source == MemberBrand.Source.DAILYCONTRIBUTETOP1 -> R.drawable.live_medal_daily_top1
                    title?.contains("情侣") == true || title?.contains("CP") == true -> R.drawable.live_medal_couple
                    else -> R.drawable.live_medal_guard
                }
                MedalFactory.createTextMedal(titleDrawableRes, 0, title ?: "", 9, 6.dp)
            }?.let { imageMedalBean ->
                chatRoomMsg.imageMedals?.add(imageMedalBean)
            }
        }
    }

    private fun addConsumeGradeMedal(chatRoomMsg: NormalChatRoomMsg, remoteExtension: Map<String, Any>?) {
        // 只有主播身份才去消费等级
        if (isPresenter()) {
            // When the hold_man_guest config is valid, grade medals are turned off completely.
            if (liveConfig?.hold_man_guest?.valid() == true) {
                return
            }
            // The remote "consume_grade" is stringified and converted, and only grades 1 to 5 add
            // a medal; for example, 3 adds the grade-3 drawable and 7 adds nothing.
            toSafeInt(remoteExtension?.get("consume_grade").toString()).takeIf { it in 1..5 }?.let { grade ->
                MedalFactory.createClickableMedal(MedalResources.getConsumeGradeDrawable(grade), 14.dp, "_") { _ ->
                }?.let { medalBean ->
                    chatRoomMsg.imageMedals?.add(medalBean)
                }
            }
        }
    }

    private fun getLiveRoom(): LiveRoom? {
        // A feature flag decides whether the room comes from the local or the server source; the
        // result is that source's current value, which may be null.
        return (if (LiveFeatures.current().useLocalLiveRoom()) liveLocalDataSource.liveRoom() else liveServerDataSource.liveRoom()).value
    }

    /**
     * True only when the model's presenterId is non-empty and equals the logged-in member's id; it
     * is false before setChatMsgModel.
     */
    private fun isPresenter() = chatMsgModel?.presenterId.let {
        !StringUtil.isEmpty(it) && userRepo.accountData().member().memberId() == chatMsgModel?.presenterId
    }

    /**
     * Either the model's flag or the local manager state being true makes the viewer a manager.
     */
    private fun isManager() = chatMsgModel?.isManager == true || liveLocalDataSource.managerState().value == true

    private fun getMyId() = userRepo.accountData().member().memberId()
}
