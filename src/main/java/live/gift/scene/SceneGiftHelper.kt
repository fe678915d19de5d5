/*
 * Turns the gift panel's page source and scene into the strings that gift sending and analytics
 * use. It produces the page alias, the scene value, the situation name, the room entry info and
 * the recommend id. Page-source strings are compared against GiftPageSource constants, with the
 * first match winning. Scene-object lookups test the object against several room and member types.
 * The only state involved lives in other objects: the foreground MelveRenActivity, the small team
 * from ActivityUtils, the current ActionLogger page info, and LiveStateHolder, which the PK audio
 * branch resets.
 */
package live.gift.scene

import zj.ActionLogger
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import app.delegate.AppDelegate
import com.obrovan.data.live.bean.LiveRoom
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.gift.widget.SceneAliasName
import com.daltavia.ui.live.audio.seven.bean.Room
import com.daltavia.ui.live.group.model.SyriVel
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom
import com.daltavia.ui.live.video.bean.VideoRoom
import com.daltavia.ui.me.bean.V2Member
import livestate.LiveStateHolder
import melveren.MelveRenRoomUtils

/**
 * 送礼场景帮助类
 */
object SceneGiftHelper {

    /**
     * 获取打开礼物面板的页面名称
     */
    fun getPageName(viewType: GiftPageSource, aliasSceneName: String?): String? {
        // Passes only the source's pageName string, so callers holding an enum and callers holding
        // a raw string get the same mapping.
        return getPageNameByType(viewType.pageName, aliasSceneName)
    }

    fun getPageNameByType(viewTypePageName: String?, aliasSceneName: String?): String? {
        // Stays null when the string matches no source, including a null input, so unknown pages
        // yield a null alias.
        var pageName: String? = null
        when {
            GiftPageSource.LIVE_ROOM.pageName == viewTypePageName -> {
                pageName = SceneAliasName.Audio.aliasName
            }
            GiftPageSource.CONVERSATION.pageName == viewTypePageName -> {
                pageName = SceneAliasName.Conversation.aliasName
            }
            GiftPageSource.TEAM_CONVERSATION.pageName == viewTypePageName -> {
                pageName = SceneAliasName.Team.aliasName
            }
            GiftPageSource.VIDEO_ROOM.pageName == viewTypePageName -> {
                pageName = SceneAliasName.VideoRoom.aliasName
                // An explicit alias for an brarinex or love-video room takes priority over the
                // generic video-room alias. The foreground MelveRenActivity is consulted only
                // when neither alias was passed and that activity is showing.
                if (SceneAliasName.LOVE_VIDEO_BRARINEX_ROOM.aliasName == aliasSceneName) {
                    pageName = SceneAliasName.LOVE_VIDEO_BRARINEX_ROOM.aliasName
                } else if (SceneAliasName.LOVE_VIDEO_ROOM.aliasName == aliasSceneName) {
                    pageName = SceneAliasName.LOVE_VIDEO_ROOM.aliasName
                } else if ((ActivityStateChecker.isActivityShowing(
                        AppDelegate.getApplicationContext(),
                        MelveRenActivity::class.java
                    ))
                ) {
                    val melveRenRoom = if (ActivityStateChecker.findActivity(MelveRenActivity::class.java) != null) (ActivityStateChecker.findActivity(
                        MelveRenActivity::class.java
                    ) as MelveRenActivity?)!!.getMelveRenRoom() else null
                    // Whatever name MelveRenRoomUtils derives from the activity's room replaces
                    // the generic VideoRoom alias. The room may be null when no MelveRenActivity
                    // instance is found.
                    pageName = MelveRenRoomUtils.getRoomPageName(melveRenRoom)
                }
            }
            GiftPageSource.PK_VIDEO_ROOM.pageName == viewTypePageName -> {
                pageName = SceneAliasName.PK_VIDEO_ROOM.aliasName
            }
            GiftPageSource.PK_AUDIO_ROOM.pageName == viewTypePageName -> {
                // Resolving the PK audio page name also resets LiveStateHolder, so every call for
                // this source clears that state before the alias is returned.
                LiveStateHolder.reset()
                pageName = SceneAliasName.PK_AUDIO_ROOM.aliasName
            }
            GiftPageSource.PK_VIDEO_HALL_ROOM.pageName == viewTypePageName -> {
                pageName = SceneAliasName.PK_VIDEO_HALL.aliasName
            }
            GiftPageSource.SMALL_TEAM.pageName == viewTypePageName -> {
                pageName = SceneAliasName.SyriVel.aliasName
            }
            GiftPageSource.MINE.pageName == viewTypePageName -> {
                pageName = SceneAliasName.MINE.aliasName
            }
            GiftPageSource.MY_FOLLOW.pageName == viewTypePageName -> {
                // The follow list maps to the follow video-room card alias rather than to a room
                // alias.
                pageName = SceneAliasName.FOLLOW_VIDEO_ROOM_CARD.aliasName
            }
        }
        return pageName
    }

    /**
     * For the small-team scene the situation comes from the current small team. For any other
     * scene it comes from the page name recorded by ActionLogger, so the result depends on which
     * page was last tracked.
     */
    fun getSituation(boxCategory: GiftScene): String {
        // 小队场景优先使用小队的房间类型，取不到时使用默认值
        var dotPage: String? = null
        if (boxCategory == GiftScene.SMALL_TEAM) {
            val syriVel: SyriVel? = ActivityUtils.getSyriVel(AppDelegate.getApplicationContext())
            // Falls back to the fixed small-team chat label in two cases: when there is no small
            // team, or when its sensorsRoomModel is null.
            dotPage = if (syriVel != null) syriVel.sensorsRoomModel ?: "小队语聊" else "小队语聊"
        } else {
            dotPage = ActionLogger.getPageInfo().pageName
        }
        LoggerProvider.getLogger().i("SendGiftApiParamHelper", "getSitutation :: dotPage=$dotPage")
        return dotPage
    }

    /**
     * 获取礼物场景值
     */
    fun getBoxCategoryValue(viewTypePageName: String?, boxCategory: GiftScene): String? {
        // Null when the page source matches no branch; the boxCategory alone never produces a
        // value.
        var result: String? = null
        when {
            GiftPageSource.LIVE_ROOM.pageName == viewTypePageName -> {
                // A live room keeps the seven-seat and blind-date scenes and collapses every other
                // scene to AUDIO. For example, LIVE_ROOM with boxCategory VIDEO returns
                // GiftScene.AUDIO.value.
                result = when (boxCategory) {
                    GiftScene.AUDIO_SEVEN -> {
                        GiftScene.AUDIO_SEVEN.value
                    }
                    GiftScene.AUDIO_SEVEN_BLIND_DATE -> {
                        GiftScene.AUDIO_SEVEN_BLIND_DATE.value
                    }
                    else -> {
                        GiftScene.AUDIO.value
                    }
                }
            }
            GiftPageSource.CONVERSATION.pageName == viewTypePageName -> {
                result = GiftScene.CONVERSATION.value
            }
            GiftPageSource.TEAM_CONVERSATION.pageName == viewTypePageName -> {
                result = GiftScene.TEAM_CONVERSATION.value
            }
            GiftPageSource.VIDEO_ROOM.pageName == viewTypePageName -> {
                // A video room keeps the interact and party-room scenes and reports any other
                // scene as VIDEO.
                result = when (boxCategory) {
                    GiftScene.INTERACT_SCENE -> {
                        GiftScene.INTERACT_SCENE.value
                    }
                    GiftScene.PARTY_ROOM -> {
                        GiftScene.PARTY_ROOM.value
                    }
                    else -> {
                        GiftScene.VIDEO.value
                    }
                }
            }
            GiftPageSource.PK_VIDEO_ROOM.pageName == viewTypePageName -> {
                result = GiftScene.PK_VIDEO_ROOM.value
            }

            GiftPageSource.PK_AUDIO_ROOM.pageName == viewTypePageName -> {
                result = GiftScene.PK_AUDIO_ROOM.value
            }
            GiftPageSource.PK_VIDEO_HALL_ROOM.pageName == viewTypePageName -> {
                result = GiftScene.PK_VIDEO_HALL_ROOM.value
            }
            GiftPageSource.SMALL_TEAM.pageName == viewTypePageName -> {
                result = GiftScene.SMALL_TEAM.value
            }
            GiftPageSource.MINE.pageName == viewTypePageName -> {
                result = GiftScene.MINE.value
            }
            GiftPageSource.MY_FOLLOW.pageName == viewTypePageName -> {
                // The follow list always reports the interact scene, whatever boxCategory was
                // passed.
                result = GiftScene.INTERACT_SCENE.value
            }
        }
        return result
    }

    /**
     * 获取直播间分类信息
     */
    fun getEnterRoomInfo(scene: Any?): Pair<String, String> {
        // A null scene gives two empty strings, the same result as a scene of an unsupported type.
        if (scene == null) return Pair("", "")
        var enterRoomPair: Pair<String, String>? = null
        // These are separate ifs rather than else-ifs, so an object matching several of these
        // types ends with the values of the last matching check.
        if (scene is VideoRoom) {
            enterRoomPair = Pair(scene.enterRoomType, scene.enterRoomUuid)
        }
        if (scene is Room) {
            // VideoRoom and Room values are passed through unchanged, while the three types below
            // replace null fields with empty strings.
            enterRoomPair = Pair(scene.enterRoomType, scene.enterRoomUuid)
        }
        if (scene is PkLiveRoom) {
            var enterRoomType = scene.enterRoomType
            var enterRoomUuid = scene.enterRoomUuid
            if (enterRoomType == null) enterRoomType = ""
            if (enterRoomUuid == null) enterRoomUuid = ""
            enterRoomPair = Pair(enterRoomType, enterRoomUuid)
        }

        if (scene is SyriVel) {
            var enterRoomType = scene.enterRoomType
            var enterRoomUuid = scene.enterRoomUuid
            if (enterRoomType == null) enterRoomType = ""
            if (enterRoomUuid == null) enterRoomUuid = ""
            enterRoomPair = Pair(enterRoomType, enterRoomUuid)
        }

        if (scene is LiveRoom) {
            var enterRoomType = scene.enterRoomType
            var enterRoomUuid = scene.enterRoomUuid
            if (enterRoomType == null) enterRoomType = ""
            if (enterRoomUuid == null) enterRoomUuid = ""
            enterRoomPair = Pair(enterRoomType, enterRoomUuid)
        }
        // Stays null only when the scene matched none of the listed types.
        return if (enterRoomPair == null) Pair("", "") else enterRoomPair
    }

    /**
     * 获取使用礼物传递的recomId
     */
    fun getRecommendId(scene: Any?): String? {
        // An object of an unlisted type returns this empty string, while a null scene returns null
        // before any logging.
        var recomId: String? = ""
        if (scene == null) return null
        if (scene is VideoRoom) {
            recomId = scene.recom_id
        }
        if (scene is Room) {
            recomId = scene.recom_id
        }
        if (scene is V2Member) {
            recomId = scene.recomId
        }
        if (scene is PkLiveRoom) {
            recomId = scene.recom_id
        }
        if (scene is SyriVel) {
            recomId = scene.recom_id
        }
        if (scene is LiveRoom) {
            recomId = scene.recomId
        }
        // The log records the scene's simple class name alongside the id, for every non-null
        // scene.
        LoggerProvider.getLogger().i("SendGiftApiParamHelper", "getRecommendId :: scene=${scene.javaClass.simpleName},recomId=$recomId")
        return recomId
    }


}
