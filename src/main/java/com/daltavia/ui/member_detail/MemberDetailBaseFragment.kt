/*
 * Implements the shared base of the member profile screen as a fragment. It reads launch
 * arguments, and on lazy load builds a MemberDetailManagerImpl presenter that loads the member and
 * calls back the notify* methods to draw buttons, the live-status entry, the title bar, the theme
 * and empty states. Gift sending is wired by mapping the comeFrom page id to a gift scene, both
 * when initData configures the gift panel and when the follow-by-gift or add-friend flows fire.
 * EventBus subscribers, registered in lazyLoadDataAndView and unregistered in onDestroy, react to
 * gift, blacklist, relation and notification events. onBackPressed returns clickPursue, the
 * conversation id and the relationship status to the caller as the activity result.
 */
package com.daltavia.ui.member_detail

import app.account.AccountInfoManager
import app.delegate.ActivityStateChecker
import app.delegate.ActivityUtils
import live.syrivel.AddFriendManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import block.BlockManager
import callback.Callback2
import com.google.android.material.appbar.AppBarLayout
import com.obrovan.base.dot.model.DotApiModel
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.base.sensors.model.SensorsJsonObject
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshIsblack
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.model.config.V3Configuration
import com.daltavia.model.ext.isPartyRoom
import com.daltavia.model.ext.sceneType
import com.daltavia.model.live.custom.CustomMsg
import com.daltavia.model.live.custom.CustomMsgType
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.BaseFragment
import com.daltavia.ui.base.view.LivingHintDialog
import com.daltavia.ui.base.view.TopNotificationQueueView
import com.daltavia.ui.friend.RelationSyncManager
import com.daltavia.ui.gift.GiftBackpackDialog
import com.daltavia.ui.gift.bean.Gift
import com.daltavia.ui.gift.bean.GiftConsumeRecord
import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import com.daltavia.ui.gift.widget.GiftSendListener
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.live.base.BaseLiveRoomActivity
import com.daltavia.ui.live.business.membercard.view.menu.model.PopupMenuModel
import com.daltavia.ui.live.group.LiveGroupActivity
import com.daltavia.ui.live.love_video.MelveRenActivity
import com.daltavia.ui.live.love_video.event.EventGravityGif
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomUtils
import com.daltavia.ui.live.video.bean.ApplyFriendGift
import com.daltavia.ui.live.video.bean.EventABPost
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.BasicInfoActivity
import com.daltavia.ui.me.adapter.TabFragmentAdapter
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.LiveStatus
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.event.EventGetRelation
import com.daltavia.ui.member_detail.event.EventGiftsPanel
import com.daltavia.ui.member_detail.event.EventInitGiftsData
import com.daltavia.ui.member_detail.event.EventUploadImage
import com.daltavia.ui.member_detail.manager.MemberDetailManagerImpl
import com.daltavia.ui.member_detail.model.ThemeControlData
import com.daltavia.ui.member_detail.view.DoubleButtonView
import com.daltavia.ui.message.bean.FriendIntimacyScore
import com.daltavia.utils.LiveRouter
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.CustomHintDialog
import com.daltavia.view.common.EmptyDataView
import com.daltavia.view.common.behavior.MemberDetailBehavior
import com.daltavia.view.tablayout.TabLayoutManager
import app.configuration.DownloadUtil
import com.obrovan.core.common.utils.ToastUtil
import ui.binding.MemberDetailBinding
import density.DensityUtils
import common.NetworkUtils
import display.ScreenUtils
import navigation.RouterHelper
import live.room.RoomModeNames
import giftscene.GiftSceneParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import liveentry.EventTrack
import liveenter.LiveEnterType
import app.liveroom.service.LiveRoomHolder
import livestate.LiveStateHolder
import melveren.MelveRenRoomUtils
import me.daltavia.R
import momentevents.MomentEvent
import app.network2.DataCallback
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import lifecycle.LifecycleService
import popup.PopupMenuHelper
import popup.menu.PopupMenuAdapter
import app.message.viewmodel.RelationsViewModel
import resource.ResourceColorUtil
import app.errors.RoomMode
import zj.ActionLog
import zj.SensorsReferTracker
import zj.SensorsTracker
import service.ServiceLocator
import app.gift.backpack.SensorsTrackerHolder
import app.gift.backpack.ToggleConfig
import util.StringUtils
import java.io.File
import java.math.BigDecimal
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * 个人资料卡页面基类
 */
public abstract class MemberDetailBaseFragment : BaseFragment(), MemberDetailView,
        View.OnClickListener {

    /**
     * Always the base class's simple name, even when a subclass instance writes the log line.
     */
    private val TAG = MemberDetailBaseFragment::class.java.simpleName
    /**
     * Read from the "action_from" argument and only passed through to DoubleButtonView.setView as
     * part of the button setup.
     */
    var actionFrom:String? = null
    /**
     * Created lazily in showOpenDataCardView the first time the spend-roses path runs, then reused
     * for direct addFriend calls on later clicks.
     */
    var addFriendManage: AddFriendManager? = null
    var canStartPageView = false
    /**
     * Read from the "cupid" argument. Outside PK rooms, checkIsFreeAddFriend compares it with the
     * current member id, and the plain video-room gift scene uses it as authorId.
     */
    var cupid: String? = null
    /**
     * Page id taken from the "detail_from" argument. Its exact string values pick the gift scene,
     * the room id normalization in initData, the PK shortcuts and whether LiveRoomPageFilter
     * treats the page as a live page.
     */
    var comeFrom: String? = null
    var currentMember: CurrentMember? = null
    /**
     * Set whenever the relationship may have changed: follow, pursue, blacklist, gift success or a
     * child screen result. onBackPressed returns it so the calling screen knows to refresh its
     * relation data.
     */
    private var clickPursue = false
    var exp_id: String? = null
    var fgManager: FragmentManager? = null
    var handClick = false
    var ignoreVisitor = false
    var isAiDetail: Boolean = false
    var isRelationship: Boolean = false
    private var isRouter = false
    /**
     * True when the viewed member is the logged-in member. It is first set from targetId in
     * lazyLoadDataAndView and then recomputed from the loaded member in notifyTitleBar. It hides
     * the double button and turns the right button into an editor shortcut.
     */
    var isSelf: Boolean = false

    /**
     * Live (audio) room id. initData clears liveRoomId or videoRoomId for several comeFrom values,
     * or moves the id between them, so that later checks which test liveRoomId first pick the
     * right room.
     */
    var liveRoomId: String? = null
    /**
     * Set by the living-hint dialog's confirm just before it clicks giftLayout, so the enter-room
     * handler attributes that entry to the dialog. The handler resets it after routing.
     */
    private var mGotoLiveWithLivingDialog = false
    var mHandler: Handler? = null
    /**
     * Marks that the gift panel scene has been configured. initData sets it for room sources, and
     * receiveEventInitGiftsData only builds the conversation scene while it is still false.
     */
    var mInitedGiftsData = false
    /**
     * Handed to MemberDetailBehavior in notifyTitleBar together with the views it scrolls.
     */
    private var mIsHasNaviBar = false
    var mMomentFragment: Fragment? = null
    private var mRelationsVM: RelationsViewModel? = null
    /**
     * Keeps the living hint dialog to at most one display for this fragment instance, even though
     * notifyLiveStatus posts it on every live notification.
     */
    private var mShowedLivingHintDialog = false
    /**
     * Source of the current tab index for timing and tracking titles. When it is null, callers
     * pass -1 instead.
     */
    var mTabLayoutManager: TabLayoutManager? = null
    private var mViewPagerPositionOffsetPixels = 0 // viewpager左滑动的偏移量
    private var mViewPagerToLeftScroll = false // viewpager是否左滑动 false--右滑动 true--左滑动

    /**
     * Inflated in onCreateContentView. Every notify method and subscriber reads it, so none of
     * them may run before the view is created.
     */
    lateinit var binding: MemberDetailBinding
    /**
     * Created in lazyLoadDataAndView and null before that, which is why every call on it is
     * null-safe.
     */
    var manager: MemberDetailPresenter? = null // 主要的逻辑实现对象
    var memberInfo: V2Member? = null
    /**
     * Rebuilt from scratch each time openPopupMenu runs, so it always reflects the relationship at
     * the moment the menu opens.
     */
    var menuList: ArrayList<PopupMenuModel>? = null // 弹出窗功能菜单
    var oldPosition: Int = 0
    val photoUrls = ArrayList<String>()
    var recomid: String?=null
    var visitorRecomid: String? = null //游客模式推荐用户
    var sourceId: String? = null // 页面来源id
    var pushId: String? = null // 推送id
    private var showLikeButton = false
    private var showedHintLikeEffect = false
    var target: V2Member? = null // 被查看用户的信息
    var targetId: String? = null // 被查看用户的id
    /**
     * Created on the first top notification and then kept. receiveTopNotificationMessage may
     * return another instance, which replaces this reference.
     */
    private var topNotificationQueueView: TopNotificationQueueView? = null // app顶部滚动的view
    /**
     * Read from the preference cache in lazyLoadDataAndView. Its presenter_free_add_friend and
     * apply_friend_gift settings decide the free add-friend mode and the rose dialog path.
     */
    var v3Configuration: V3Configuration? = null // v3接口的配置
    var videoRoomId: String? = null //视频房相关操作
    private var viewPagerAdapter: TabFragmentAdapter? = null
    var distance: String? = null
    var unreal: Int? = null
    /**
     * Ensures the live-entry exposure event is tracked only once per fragment, although
     * notifyLiveStatus may run several times.
     */
    private var sensorsLiveStasus = false // 直播入口曝光是否已上报
    private val mNewestMomentTitle = "最新动态"
    /**
     * Tab index of the moments tab; getSensorsTitle returns a title only for this index. Callers
     * pass -1 when there is no tab manager, so while this is still -1 such a call also yields the
     * moments title.
     */
    var mMomentPosition = -1 // 默认 -1

    /**
     * 询问是否免费加好友
     */
    private fun checkIsFreeAddFriend(): Boolean {
        // Returns true only when presenter_free_add_friend is 1 and the current member hosts the
        // room. For PK rooms the host is compared through videoRoomId, elsewhere through cupid.
        // Example: "page_pk_live_audio_room" with videoRoomId equal to the member id and the flag
        // at 1 gives true. A flag of 0, or a missing configuration, gives false.
        if (comeFrom == "page_pk_live_video_room" || comeFrom == "page_pk_live_audio_room") {
            if (videoRoomId == currentMember?.member_id && v3Configuration?.presenter_free_add_friend == 1) {
                return true
            }
        } else if (cupid == currentMember?.member_id && v3Configuration?.presenter_free_add_friend == 1) {
            return true
        }

        return false
    }

    /**
     * 送礼成功后关注发送礼物之前的对象
     *
     * @param member
     */
    private fun followBySendGift(member: V2Member?, giftMode: GiftStyle? = null) {
        // Tags the backpack tracking source first, so the gift send that follows is counted as the
        // profile's gift-to-add-friend entry.
        SensorsTrackerHolder.source = SensorsTrackerHolder.Event.PERSON_DETAIL_SEND_GIFT_ADD_FRIEND.value
        // Four room sources map directly to a scene. Otherwise: a non-empty liveRoomId uses the
        // current live room's scene, or AUDIO when none is found. An active video room gives VIDEO
        // when invisible, PARTY_ROOM for party rooms and INTERACT_SCENE otherwise. With no room
        // the scene is VIDEO.
        val sceneType = when (comeFrom) {
            "small_team_room" -> GiftScene.SMALL_TEAM
            "page_pk_live_audio_room" -> GiftScene.PK_AUDIO_ROOM
            "page_pk_live_video_room" -> GiftScene.PK_VIDEO_ROOM
            "page_pk_live_video_hall_room" -> GiftScene.PK_VIDEO_HALL_ROOM
            else -> {
                if (!StringUtils.isEmpty(liveRoomId)) {
                    ActivityUtils.getLiveRoom(context)?.sceneType() ?: GiftScene.AUDIO
                } else if (LiveStateHolder.isLiveVideo()) {
                    val liveSource = LiveStateHolder.getVideoRoom()
                    if (liveSource?.unvisible == true) {
                        GiftScene.VIDEO
                    } else {
                        if (liveSource?.isPartyRoom() == true) {
                            GiftScene.PARTY_ROOM
                        } else {
                            GiftScene.INTERACT_SCENE
                        }
                    }
                } else {
                    GiftScene.VIDEO
                }
            }
        }
        // Sends to this.target, with member as the second argument. GiftSendCallback handles the
        // outcome, and on success it marks clickPursue and plays the effect.
        binding.giftEffectView.sendGift(
            false,
            member,
            null,
            this.target,
            sceneType,
            true,
            GiftSendCallback(),
            giftMode
        )

        // Click tracking for gift-to-add-friend. The title comes from the current tab and falls
        // back to -1 when no tab manager exists.
        SensorsTracker.track("mutual_click_template",
                SensorsModel.build().mutual_object_ID(target?.id)
                        .mutual_object_status(target?.onlineState)
                        .mutual_click_type("点击")
                        .mutual_click_refer_page(SensorsTracker.getReferPage())
                        .mutual_object_type("member")
                        .element_content("送礼物加好友")
                        .recom_id(target?.recom_id)
                        .recommend_user_card_distance(target?.current_location?.distance)
                        .title(getSensorsTitle(mTabLayoutManager?.currentItem ?: -1)))
    }

    /**
     * Maps a tab index to a tracking title. Only mMomentPosition yields the moments title, and any
     * other index yields an empty string. Example: with the moments tab at 2, index 2 gives the
     * title and index 0 gives "".
     */
    private fun getSensorsTitle(position: Int): String {
        var title = ""
        when (position) {
            mMomentPosition -> title = "个人详情动态"
        }
        return title
    }

    /**
     * Grows the toolbar height by the top inset once, so header content clears the status bar or
     * cutout. Above API 28 it waits for window insets. With a display cutout it adds safeInsetTop,
     * otherwise the status bar height. On older APIs it adds the status bar height at once.
     */
    private fun initWindowTheme() {
        if (Build.VERSION.SDK_INT > 28) {
            // Inset dispatch can repeat, for example on layout changes. This flag makes only the
            // first dispatch add height; later ones leave don true and change nothing.
            var don = false
                binding.overlayLayout.setOnApplyWindowInsetsListener { _, insets ->
                   val cutout =  insets.displayCutout
                    if (cutout != null) {
                        don = if (!don) {
                            val top = cutout.safeInsetTop
                            binding.toolbar.layoutParams?.height = (binding.toolbar.layoutParams?.height
                                ?: 0) + top
                            true
                        } else {
                            don
                        }
                    } else {
                        don = if (!don) {
                            binding.toolbar.layoutParams?.height = (binding.toolbar.layoutParams?.height
                                ?: 0) + ScreenUtils.getStatusBarHeight()
                            true
                        } else {
                            don
                        }
                    }
                    // Returns the insets unchanged, so child views still receive them.
                    insets
                }
        } else {
            binding.toolbar.layoutParams.height = binding.toolbar.layoutParams.height + ScreenUtils.getStatusBarHeight()
        }
    }

    /**
     * Runs ten seconds after notifyLiveStatus posts it. The dialog shows only if the network is
     * available, the fragment is resumed, the member is live and not the viewer, no live-room or
     * group activity is open, and it has not been shown before.
     */
    private fun showLivingHintDialog(item: V2Member?) {
        val context = mContext
        if (NetworkUtils.isNetworkConnected(context) && isResumed && item?.id != currentMember?.id && item != null  && item.live_status?.is_live() == true) {
            val activities = arrayOf(BaseLiveRoomActivity::class.java, LiveGroupActivity::class.java)
            if (!mShowedLivingHintDialog && !ActivityStateChecker.isAnyActivityOpen(mContext!!, activities)) {
                LivingHintDialog(
                    mContext!!, item, item.live_status, "个人页在麦邀请",
                    object : LivingHintDialog.Callback {
                        // Confirm reuses the enter-room click handler that notifyLiveStatus put on
                        // giftLayout, after setting the flag so the entry is attributed to the
                        // dialog.
                        override fun onConfirm() { // 直接去到直播间
                            mGotoLiveWithLivingDialog = true
                            binding.giftLayout.performClick()
                        }
                    }).show()

                // Set after show, so the later delayed posts from repeated live notifications do
                // not stack more dialogs.
                mShowedLivingHintDialog = true
            }
        }
    }

    /**
     * Handles the data-card button. It derives pageName, sceneType and titleSource from comeFrom
     * for the add-friend request. Then it either sends a gift through followBySendGift or, under
     * the rose plan with too little wealth, shows a spend-roses dialog or adds the friend
     * directly.
     */
    private fun showOpenDataCardView(member: V2Member) {
        SensorsTrackerHolder.source = SensorsTrackerHolder.Event.PERSON_DETAIL_SEND_GIFT_ADD_FRIEND.value
        var pageName : String = ""
        var sceneType : String = ""
        var titleSource : String = ""

        // Known room pages use videoRoomId as titleSource. For other sources liveRoomId is checked
        // first, then videoRoomId; when both are set, the video room values win because they are
        // assigned last.
        when (comeFrom) {
            "small_team_room" -> {
                pageName =  GiftPageSource.SMALL_TEAM.pageName
                sceneType =  GiftScene.SMALL_TEAM.value
                titleSource="$videoRoomId"
            }
            "page_pk_live_audio_room" -> {
                pageName =  GiftPageSource.PK_AUDIO_ROOM.pageName
                sceneType =  GiftScene.PK_AUDIO_ROOM.value
                titleSource="$videoRoomId"
            }
            "page_family_room_three_locked" -> {
                pageName =  GiftPageSource.FAMILY_ROOM_THREE_LOCKED.pageName
                sceneType =  GiftScene.FAMILY_ROOM_THREE_LOCKED.value
                titleSource="$videoRoomId"
            }
            "page_pk_live_video_room" -> {
                pageName =  GiftPageSource.PK_VIDEO_ROOM.pageName
                sceneType =  GiftScene.PK_VIDEO_ROOM.value
                titleSource="$videoRoomId"
            }
            "page_pk_live_video_hall_room" -> {
                pageName =  GiftPageSource.PK_VIDEO_HALL_ROOM.pageName
                sceneType =  GiftScene.PK_VIDEO_HALL_ROOM.value
                titleSource="$videoRoomId"
            }
            "page_family_room_three" -> {
                pageName =  GiftPageSource.FAMILY_ROOM_THREE.pageName
                sceneType =  GiftScene.FAMILY_ROOM_THREE.value
                titleSource="$videoRoomId"
            }
            "page_family_room_six" -> {
                pageName =  GiftPageSource.FAMILY_ROOM_SIX.pageName
                sceneType =  GiftScene.FAMILY_ROOM_SIX.value
                titleSource="$videoRoomId"
            }

            else -> {
                if (!StringUtils.isEmpty(liveRoomId)) {
                    val room = ActivityUtils.getLiveRoom(context)
                    pageName =  GiftPageSource.LIVE_ROOM.pageName
                    sceneType = room?.sceneType()?.value?: GiftScene.AUDIO.value
                    titleSource="$liveRoomId"
                }
                if (!StringUtils.isEmpty(videoRoomId)) {
                    titleSource="$videoRoomId"
                    pageName =  GiftPageSource.VIDEO_ROOM.pageName
                    val liveSource = LiveStateHolder.getVideoRoom()
                    sceneType = if (liveSource?.unvisible == true) {
                        GiftScene.VIDEO
                    } else {
                        if (liveSource?.isPartyRoom() == true) {
                            GiftScene.PARTY_ROOM
                        } else {
                            GiftScene.INTERACT_SCENE
                        }
                    }.value
                }
            }
        }
        // PK rooms always go straight to gift sending and skip the rose path and its wealth check.
        if (comeFrom == "page_pk_live_audio_room" || comeFrom == "page_pk_live_video_hall_room"|| comeFrom == "page_pk_live_video_room") {
            followBySendGift(member)
        } else {
            // The Ref holder lets AddFriendDialogCallback receive a reference before the dialog
            // object is created and stored in it.
            val dialog = Ref.ObjectRef<CustomHintDialog>()
            // The rose path runs only when the plan resolved for the current member is
            // TEAM_GIF_ROSE and a rose gift is configured. Every other case sends a gift.
            if (ApplyFriendGift.isplan(v3Configuration?.apply_friend_gift, currentMember) == ApplyFriendGift.TEAM_GIF_ROSE
                && v3Configuration?.apply_friend_gift?.apply_friend_rose != null
            ) {
                // Compares the viewer's wealth with add_friend_wealth, which counts as 0 when
                // missing or unparsable. Example: wealth 5 against a threshold of 10 goes to the
                // rose dialog; wealth 10 or more sends a gift instead.
                ApplyFriendGift.ifNotNull(context, currentMember?.wealth?.toFloatOrNull()) { first, sMyWealth ->
                    if (sMyWealth < (v3Configuration?.apply_friend_gift?.add_friend_wealth?.toFloatOrNull() ?: 0f)) {
                        context?.let { it1 ->
                            if (addFriendManage == null) {
                                addFriendManage = AddFriendManager()
                            }
                            dialog.element = CustomHintDialog(it1,
                                AddFriendDialogCallback(it1, dialog, this, member,pageName,titleSource, sceneType),LiveRoomPageFilter.isLivePage(comeFrom))

                            // showSpendRosesDialog returns whether the dialog should appear. When
                            // it should not, the rose gift request goes out directly through
                            // addFriendManage with the same page, title and scene values.
                            val noShowSpendGiftDialogKey = "add_friend_no_show_spend_gift_dialog"
                            val desc = first.getString(R.string.srv, v3Configuration?.apply_friend_gift?.apply_friend_rose?.price ?: 0)
                            val isAppear = dialog.element!!.showSpendRosesDialog(desc, true, noShowSpendGiftDialogKey)
                            if (isAppear) {
                                dialog.element?.show()
                            } else {
                                addFriendManage?.addFriend(it1, v3Configuration?.apply_friend_gift?.apply_friend_rose, member.toLiveMember(), pageName, member, titleSource, GiftSendCallback(), null, 0, sceneType)
                            }

                        }
                    } else {
                        followBySendGift(member)
                    }
                }

            } else {
                followBySendGift(member)
            }
        }
    }

    /**
     * Tracks a horizontal swipe over the avatar area with the target id, the refer event and page,
     * and the current tab's title.
     */
    private fun trackLeftOrRightSlideEvent(leftSlide: Boolean) {
        LogUtils2.d(TAG, "trackLeftOrRightSlideEvent :: leftSlide = $leftSlide")

        SensorsTracker.trackJson("left_right_slide",
            SensorsJsonObject.build()
                .put("slide_type", if (leftSlide) "左滑" else "右滑")
                .put("slide_content_type", "用户头像")
                .put("slide_target_id", targetId)
                .put("common_refer_event", SensorsTracker.getReferEvent())
                .put("common_refer_page", SensorsTracker.getReferPage())
                .put("\$title", getSensorsTitle(mTabLayoutManager?.currentItem ?: -1)))
    }

    /**
     * Lets the presenter attach lifecycle observers to this fragment; removeObserver below
     * detaches them again.
     */
    override fun addObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
    }

    /**
     * 点击事件监控
     *
     * @param actionName
     */
    open fun apiDataStat(context: Context, actionName: String) {}

    /**
     * 根据透明度变化,返回颜色
     *
     * @param color 颜色
     * @param fraction 透明度比例
     * @return
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        val red: Int = Color.red(color)
        val green: Int = Color.green(color)
        val blue: Int = Color.blue(color)
        // Scales only the alpha channel and keeps RGB. Example: an opaque color (alpha 255) with
        // fraction 0.5 becomes alpha 127, because toInt truncates 127.5.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * tab 页面停留埋点，开始或结束
     */
    fun dotStartOrEnd(position: Int, isStart: Boolean) {
        // Position -1 means there is no tab manager, so nothing is timed. Start and end must use
        // the same position, because the timer is keyed by that tab's title.
        if (position == -1) return
        if (isStart) {
            SensorsTracker.startTiming(getSensorsTitle(position))
            SensorsTracker.setCurrentTitle(getSensorsTitle(position))
        } else {
            SensorsTracker.trackDuration(SensorsTracker.endTiming(getSensorsTitle(position)))
        }
    }

    /**
     * 监听gif通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventGif(eventGravityGif: EventGravityGif) {
        // Reacts only while the profile activity is on top. The toggle is consumed (set to false),
        // so the keep-giving dialog opens once; onResume does the same handoff.
        if (ActivityStateChecker.getTopActivity() is MemberDetailActivity) {
            if (ToggleConfig.enabled) {
                ToggleConfig.enabled = false
                binding.giftEffectView.sendGiftsView?.setDialogKeepGiving(activity)
            }
        }
    }

    override fun initArgumentData(arguments: Bundle?) {
        // Unset string arguments stay null, the boolean flags default to false and member_unreal
        // defaults to 0.
        super.initArgumentData(arguments)
        // 解析参数
        targetId = arguments?.getString("target_id") // 目标用户id
        sourceId = arguments?.getString("source_id") // 跳转页面的来源id
        comeFrom = arguments?.getString("detail_from") // 跳转详情页前一个页面的id
        ignoreVisitor = arguments?.getBoolean("ignore_visitor", false) ?: false
        unreal = arguments?.getInt("member_unreal", 0)
        recomid = arguments?.getString("recommend_id") // 推荐数据id
        visitorRecomid = arguments?.getString("visitor_recom_id") // 游客推荐数据id
        exp_id = arguments?.getString("exp_id") // 实验组id
        videoRoomId = arguments?.getString("video_room_id")
        cupid = arguments?.getString("cupid")
        // An existing memberInfo with a non-empty id is kept; the argument only fills a missing or
        // id-less one.
        if (memberInfo == null || StringUtils.isEmpty(memberInfo?.id)) {
            memberInfo = arguments?.getSerializable("member_info") as? V2Member
        }
        liveRoomId = arguments?.getString("live_room_id")

        actionFrom = arguments?.getString("action_from")

        isRelationship = arguments?.getBoolean("relationship_friend", false) ?: false
        isAiDetail = arguments?.getBoolean("isAiDetail", false) ?: false

        distance = arguments?.getString("distance")
        pushId = arguments?.getString("push_id")
    }

    /**
     * 初始化数据
     */
    open fun initData() {
        // 初始化车队数据
        if (comeFrom == "small_team_room") {
            // Normalizes the room ids from comeFrom first, because the gift scene choice below and
            // the later gift flows read liveRoomId and videoRoomId. Then it configures the gift
            // panel scene. Small team sources take videoRoomId from the current team.
            val team = ActivityUtils.getSyriVel(context)
            videoRoomId = team?.small_team_id
        }
        if (comeFrom == "page_live_love_room" ||
            comeFrom == "page_audio_seven_live"||
            comeFrom == "page_audio_seven_blind_date") {
            // Love and seven-seat audio pages are live rooms: videoRoomId is cleared, and
            // liveRoomId is filled from the current live room when missing.
            videoRoomId = ""
            if (StringUtils.isEmpty(liveRoomId)) {
                val sevenLiveRoom = ActivityUtils.getLiveRoom(context)
                liveRoomId = sevenLiveRoom?.room_id
            }
        }
        if (comeFrom == "page_live_video_room"
            || comeFrom == "page_love_video") {
            // 视频房间和恋爱房间
            liveRoomId = ""
            // Video and love-video pages are the reverse: liveRoomId is cleared, and videoRoomId
            // comes from the matching room activity when missing.
            if (StringUtils.isEmpty(videoRoomId) && comeFrom == "page_live_video_room") {
                val liveRoom = ActivityUtils.getCurrentVideo(context)
                videoRoomId = liveRoom?.room_id
            }
            if (StringUtils.isEmpty(videoRoomId) && comeFrom == "page_love_video") {
                val liveRoom = ActivityUtils.getMelveRenRoom(context)
                videoRoomId = liveRoom?.room_id
            }
        }

        // 初始化礼物数据
        binding.giftEffectView.setFragmentManager(childFragmentManager)
        // Each branch builds GiftSceneParams for the source room with isLiveScene false.
        // mInitedGiftsData marks that the conversation fallback is no longer needed.
        when (comeFrom) {
            "small_team_room" -> {
                // 车队房间
                val liveMember = ActivityUtils.getSyriVel(context)
                // The team scene is set only when a team id exists, but mInitedGiftsData is set in
                // either case. So for small team sources receiveEventInitGiftsData does nothing
                // afterwards.
                val teamId = liveMember?.small_team_id
                if (!StringUtils.isEmpty(teamId)) {
                    binding.giftEffectView.sendGiftsView?.setGiftScene(
                        GiftSceneParams(
                            roomId = teamId ?: "",
                            roomMode = RoomModeNames.SMALL_TEAM,
                            sourcePage = GiftPageSource.SMALL_TEAM.pageName,
                            isLiveScene = false
                        )
                    )
                }
                mInitedGiftsData = true
            }

            "page_pk_live_audio_room",
            "page_pk_live_video_room" -> {
                // 音视频 pk 房间
                val pkLive = LiveStateHolder.getPkLiveRoom()
                // Audio and video PK rooms use videoRoomId as the room id, while the hall branch
                // below uses the PK room's own room_id.
                binding.giftEffectView.sendGiftsView?.setGiftScene(
                    GiftSceneParams(
                        roomId = videoRoomId ?: "",
                        roomMode = RoomModeNames.getPkLiveRoomMode(pkLive),
                        sourcePage = pkLive?.let { PkLiveRoomUtils.getGiftPageSource(it) }?.pageName ?: "",
                        sceneId = pkLive?.live_id ?: "",
                        authorId = if (pkLive != null) PkLiveRoomUtils.getAuthorId(pkLive) else null,
                        widgetChatRoomId = pkLive?.chat_room_id,
                        isLiveScene = false
                    )
                )
                mInitedGiftsData = true
            }

            "page_pk_live_video_hall_room" -> {
                // 视频 pk 大厅
                val pkLive = LiveStateHolder.getPkLiveRoom()
                binding.giftEffectView.sendGiftsView?.setGiftScene(
                    GiftSceneParams(
                        roomId = pkLive?.room_id ?: "",
                        roomMode = RoomModeNames.getPkLiveRoomMode(pkLive),
                        sourcePage = pkLive?.let { PkLiveRoomUtils.getGiftPageSource(it) }?.pageName ?: "",
                        sceneId = pkLive?.live_id ?: "",
                        authorId = if (pkLive != null) PkLiveRoomUtils.getAuthorId(pkLive) else null,
                        widgetChatRoomId = pkLive?.chat_room_id,
                        isLiveScene = false
                    )
                )
                mInitedGiftsData = true
            }

            "page_love_video" -> {
                // 恋爱房间
                val melveRen = ActivityUtils.getMelveRenRoom(context)
                binding.giftEffectView.sendGiftsView?.setGiftScene(
                    GiftSceneParams(
                        roomId = melveRen?.room_id ?: "",
                        roomMode = RoomModeNames.getMelveRenRoomMode(melveRen),
                        sourcePage = GiftPageSource.VIDEO_ROOM.pageName,
                        sceneId = melveRen?.live_id ?: "",
                        authorId = if (melveRen != null) MelveRenRoomUtils.getAuthorId(melveRen) else null,
                        widgetChatRoomId = melveRen?.chat_room_id,
                        isLiveScene = false
                    )
                )
                mInitedGiftsData = true
            }

            "page_family_room_three_locked",
            "page_family_room_three",
            "page_family_room_six",
            "page_family_hall_room",
            "page_union_hall_room" -> {
                // Maps each family or union page to its page source; the else value cannot be
                // reached from the listed cases.
                val developPage = when(comeFrom) {
                    "page_family_room_three_locked" -> GiftPageSource.FAMILY_ROOM_THREE_LOCKED
                    "page_family_room_three" -> GiftPageSource.FAMILY_ROOM_THREE
                    "page_family_room_six" -> GiftPageSource.FAMILY_ROOM_SIX
                    "page_family_hall_room" -> GiftPageSource.FAMILY_HALL_ROOM
                    "page_union_hall_room" -> GiftPageSource.UNION_HALL_ROOM
                    else -> GiftPageSource.NONE
                }
                // Every listed source, and any other, resolves to GiftScene.AUDIO.
                val sceneType = when (comeFrom) {
                    "page_family_room_three_locked",
                    "page_family_room_three",
                    "page_family_room_six",
                    "page_family_hall_room",
                    "page_union_hall_room" -> GiftScene.AUDIO
                    else -> GiftScene.AUDIO
                }

                // The scene is set and the flag marked only when LiveRoomHolder has a room;
                // without one, the conversation fallback can still run later.
                val liveRoom = LiveRoomHolder.getLiveRoom()
                liveRoom?.let {
                    binding.giftEffectView.sendGiftsView?.setGiftScene(
                        GiftSceneParams(
                            roomId = videoRoomId ?: "",
                            roomMode = RoomModeNames.getLiveRoomMode(it),
                            sourcePage = developPage.pageName,
                            sceneId = it.liveId.toString(),
                            authorId = LiveRoomHolder.getPresenter()?.id ?: "",
                            widgetChatRoomId = it.imRoomId,
                            isLiveScene = false
                        )
                    )
                    mInitedGiftsData = true
                }
            }

            else -> {
                // Generic sources: a liveRoomId that matches the current live room gives a
                // live-room scene. If it matches the current video room instead, the id moves into
                // videoRoomId and liveRoomId is cleared, so the video branch below handles it.
                if (!StringUtils.isEmpty(liveRoomId)) {
                    val room = ActivityUtils.getLiveRoom(context)
                    if (room?.room_id == liveRoomId) {
                        binding.giftEffectView.sendGiftsView?.setGiftScene(
                            GiftSceneParams(
                                roomId = room?.room_id ?: "",
                                roomMode = RoomModeNames.getRoomMode(room!!),
                                sourcePage = GiftPageSource.LIVE_ROOM.pageName,
                                authorId = room.presenter?.member_id,
                                widgetChatRoomId = room.chat_room_id,
                                isLiveScene = false
                            )
                        )
                        mInitedGiftsData = true
                    } else {
                        val videoLiveRoom = ActivityUtils.getCurrentVideo(context)
                        if (videoLiveRoom?.room_id == liveRoomId) {
                            videoRoomId = videoLiveRoom?.room_id
                            liveRoomId = ""
                        }
                    }
                }

                // Video chat rooms use the LiveRoomHolder room's ids when present; otherwise a
                // three-video scene is built from videoRoomId with cupid as author. Neither path
                // sets mInitedGiftsData, so the conversation fallback may still overwrite the
                // scene.
                if (!StringUtils.isEmpty(videoRoomId)) {
                    // 视频聊天室
                    if (LiveRoomHolder.getLiveRoom() != null) {
                        val liveRoom = LiveRoomHolder.getLiveRoom()
                        liveRoom?.let { theLiveRoom ->
                            binding.giftEffectView.sendGiftsView?.setGiftScene(
                                GiftSceneParams(
                                    roomId = theLiveRoom.legacyRoomId,
                                    roomMode = RoomModeNames.getLiveRoomMode(theLiveRoom),
                                    sourcePage = GiftPageSource.VIDEO_ROOM.pageName,
                                    sceneId = theLiveRoom.liveId.toString(),
                                    authorId = LiveRoomHolder.getPresenter()?.id ?: "",
                                    widgetChatRoomId = theLiveRoom.imRoomId,
                                    isLiveScene = false
                                )
                            )
                        }
                    } else {
                        binding.giftEffectView.sendGiftsView?.setGiftScene(
                            GiftSceneParams(
                                roomId = videoRoomId ?: "",
                                roomMode = (RoomMode.THREE_VIDEO.value).toString(),
                                sourcePage = GiftPageSource.VIDEO_ROOM.pageName,
                                authorId = cupid ?: "",
                                isLiveScene = false
                            )
                        )
                    }
                }
            }
        }

        // The view model is scoped to this fragment, and the observer is tied to the view
        // lifecycle owner, so it stops with the view.
        mRelationsVM = ViewModelProvider(this)[RelationsViewModel::class.java]
        mRelationsVM?.getIntimacyScore()
                ?.observe(viewLifecycleOwner, Observer<FriendIntimacyScore> {

                })
    }

    /**
     * 初始化控件
     */
    override fun initDataAndView() {
        // Turns on lazy loading, so the real setup happens in lazyLoadDataAndView rather than
        // here.
        mIsOpenLazyLoad = true
    }

    /**
     * 加载数据
     */
    override fun lazyLoadDataAndView() {
        // Main setup. Later steps depend on the order: empty view, configuration, handler and
        // presenter; insets and account restore; self check and cached render; EventBus
        // registration; initData; AI view; guide flag; and last the member and extra-info
        // requests.
        LogUtils2.d(TAG, "lazyLoadDataAndView")
        addEmptyDataView(binding.overlayLayout, 0) // 添加控件
        v3Configuration = PreferenceUtils.getV3Configuration(context) // 获取v3配置的cache
        // Bound to the calling thread's looper. It carries the delayed living hint and is cleared
        // in onDestroy.
        mHandler = Handler()

        // 获取方法调用实体
        manager = MemberDetailManagerImpl(requireContext(), this, comeFrom, recomid, exp_id, distance,pushId)

        // 适配状态栏高度
        initWindowTheme()

        // 账号信息缺失时从缓存恢复
        if (AccountInfoManager.getMemberId().isNullOrBlank() || AccountInfoManager.getStoredCredential().isNullOrBlank()) {
            // If the in-memory account lacks an id or token, it is restored from the saved
            // "current_member" preference before currentMember is read below.
            AccountInfoManager.saveUserInfo(PreferenceUtils.getString(context, "current_member"))
        }

        // 判断是否是自身
        currentMember = AccountInfoManager.getCurrentMember(CurrentMember::class.java)
        // Example: targetId "123" with current member id "123" makes isSelf true. The own profile
        // then loads from the account store, falling back to converting currentMember.
        isSelf = targetId == currentMember?.id
        if (!StringUtils.isEmpty(targetId) && isSelf) {
            memberInfo = AccountInfoManager.getCurrentMember(V2Member::class.java)
            if (memberInfo == null || StringUtils.isEmpty(memberInfo?.id)) {
                memberInfo = currentMember?.convertToV2Member()
            }
        }

        // A member already known from the arguments or the own account is drawn at once, with the
        // theme data reset, before the network request below.
        if (memberInfo != null && !StringUtils.isEmpty(memberInfo?.id)) {
            ThemeControlData.resetThemeControlData()
            manager?.let { it.notifyDataSetChanged(memberInfo!!, true) }
        }

        // 注册 eventBus 监听器
        EventBusManager.register(this)

        // Runs after the presenter exists and after EventBus registration, so the room ids are
        // normalized before loadMemberDetail is called.
        initData()

        setAiDetailView()

        manager?.setCurrentMemberId(currentMember?.id)

        // 新成员引导策略
        if (memberInfo?.sex == 0 && currentMember?.sex == 1 && V3Configuration.NewMemberGuideStrategyConfig.isTargetUser(context)) {
            // The guide is enabled only when the target's sex is 0, the viewer's sex is 1 and the
            // configuration marks the viewer as a target user. Any other combination clears it.
            manager?.setNeedGuide(true)
        } else {
            manager?.setNeedGuide(false)
        }

        // 加载页面信息
        val isLivePage = LiveRoomPageFilter.isLivePage(comeFrom) // 是否是直播间页面
        // The last argument repeats the self check: it is true only when targetId is non-empty and
        // equals the current member id.
        manager?.requestMemberDetail(targetId, "default", isLivePage, !StringUtils.isEmpty(targetId) && targetId == currentMember?.id)

        manager?.requestRelation(targetId)
    }

    /**
     * 通知基础信息已有修改
     */
    override fun notifyBaseInfo(member: V2Member) {}

    /**
     * 通知按钮视图
     */
    override fun notifyButtonView(member: V2Member, isLocalData: Boolean, isNeedRefreshRelation: Boolean) {
        // Ignored when the fragment is detached. On the own profile the double button is hidden.
        // Otherwise the button is configured only for server data that needs a relation refresh,
        // and local data leaves it as it is.
        if (!isAdded) {
            return
        }

        if (isSelf) {
            binding.doubleButton.visibility = View.GONE
            return
        }

        if (!isLocalData && isNeedRefreshRelation) {
            // Passes videoRoomId when set, else liveRoomId, as the room context;
            // checkIsFreeAddFriend picks the free add-friend mode.
            binding.doubleButton.setView(member, comeFrom,
                if (!StringUtils.isEmpty(videoRoomId)) videoRoomId else liveRoomId,
                checkIsFreeAddFriend(),
                actionFrom,

                object : DoubleButtonView.Listener {
                    override fun onPursueResult(success: Boolean) {
                        clickPursue = true
                        // 新增玫瑰植入 埋点
                        val string = binding.doubleButton.getButtonText()
                        if (string != null && string.contains("玫瑰")) {
                            SensorsTracker.track("mutual_click_template",
                                SensorsModel.build().mutual_object_ID(target?.id)
                                    .mutual_object_status(target?.onlineState)
                                    .mutual_click_type("点击")
                                    .mutual_click_refer_page(SensorsTracker.getReferPage())
                                    .mutual_object_type("member")
                                    .element_content("加好友/20玫瑰")
                                    .recom_id(target?.recomId)
                                    .recommend_user_card_distance(target?.current_location?.distance)
                                    .title(getSensorsTitle(mTabLayoutManager?.currentItem ?: -1))
                                    .mutual_click_is_success(success)
                            )
                        }
                    }

                    override fun onPhoneCall() {
                        // Starts a love-video call to the target in the current default mode,
                        // tagged with this class's simple name as the channel source.
                        MelveRenActivity.launch(context, targetId, app.room.RoomMode.currentMode(), 0,
                            senseChannelFrom = javaClass.simpleName)

                        // 新增电话呼叫 埋点
                        SensorsTracker.track("mutual_click_template",
                            SensorsModel.build().mutual_click_type("点击")
                                .mutual_object_ID(target?.id)
                                .mutual_object_type("member")
                                .mutual_click_refer_page(SensorsTracker.getReferPage())
                                .element_content("打电话")
                        )
                    }

                    override fun onVisibilityChanged(isShow: Int) {
                    }

                    override fun onRelationshipLoaded(relationshipStatus: RelationshipStatus?) {
                        // A hidden relationship state switches the base info view's invisible
                        // button on; any other state, including null, switches it off.
                        if (relationshipStatus?.be_set_hide == true) {
                            binding.baseInfoView.setInvisibleBtn(target, true)
                        } else {
                            binding.baseInfoView.setInvisibleBtn(target, false)
                        }
                    }

                    override fun onOpenDataCard() {
                        showOpenDataCardView(member)
                    }

                    override fun onFollowed(isFollowed: Boolean) {
                        if (isFollowed) {
                            clickPursue = true
                        }
                        // Every follow callback, followed or not, increments the stored
                        // clicked_detail_hint_count by one.
                        var count = PreferenceUtils.getInt(context, "clicked_detail_hint_count", 0)
                        count++
                        PreferenceUtils.putInt(context, "clicked_detail_hint_count", count)
                    }
                })
        }
    }

    /**
     * 空视图通知
     */
    override fun notifyEmptyDataView(isEmpty: Boolean, error: String?) {
        if (!isAdded) {
            return
        }

        // Reloads the relationship first, so the empty view's menu reflects the current follow and
        // blacklist state.
        binding.doubleButton.getRelationShip(targetId)
        mEmptyDataView?.setRightClickListener(object : EmptyDataView.OnBlackListViewListener {
            override fun onLeftClick(view: View) {
                if (isAdded) {
                    onBackPressed()
                }
            }

            override fun onRightClick(view: View) {
                // Places the menu left of the anchor. The x offset is the view width minus 100dp
                // plus 16dp; for example, a 48px view at density 2 gives 48 - 200 + 32 = -120px.
                openPopupMenu(view, -DensityUtils.dp2px(100f) + view.width + DensityUtils.dp2px(16f), 0)
            }
        })
        // Network errors (R.string.svy or R.string.svx) show the empty view only when no member is
        // cached, so a cached profile stays visible offline. Every other error goes straight to
        // showEmptyDataView.
        if (getString(R.string.svy) == error || getString(R.string.svx) == error) {
            if (memberInfo == null || StringUtils.isEmpty(memberInfo?.id)) {
                showEmptyDataView(isEmpty, error)
            }
        } else {
            showEmptyDataView(isEmpty, error)
        }
    }

    /**
     * 直播状态通知
     */
    override fun notifyLiveStatus(member: V2Member) {
        if (!isAdded) {
            return
        }

        // Only live members get the entry. The first matching case sets giftLayout's background,
        // animation and label, so order matters: small team, then training, then ROOM ahead of the
        // PK and video types. Unmatched live types fall back to the video dating label.
        if (member.live_status?.is_live() == true) {
            when {
                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.SMALL_TEAM) == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.a0)
                    binding.giftSvga.showEffect("live_state_audio.svga", null)
                    binding.titleText.text = "小队语聊中"
                }
                // Training is matched by description text and is checked ahead of every scene type
                // except small team.
                member.live_status?.containsSimpleDesc("培训中") == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.b0)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "正在培训中"
                }
                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.ROOM) == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "多人交友中"
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_ROOM) == true -> {
                    // PK rooms whose description contains "110" get the video background and
                    // animation; the rest get the audio ones.
                    if (member.live_status?.containsSimpleDesc("110") == true) {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                        binding.giftSvga.showEffect("live_state_video.svga", null)
                        binding.titleText.text = "交友中"
                    } else {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.V)
                        binding.giftSvga.showEffect("live_state_audio.svga", null)
                        binding.titleText.text = "交友中"
                    }
                }
                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_ROOM_ON_MIC) == true -> {
                    // On-mic PK with "111" in the description uses one background and the default
                    // another; both play the audio animation under the same label.
                    if (member.live_status?.containsSimpleDesc("111") == true) {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.V)
                        binding.giftSvga.showEffect("live_state_audio.svga", null)
                    } else {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                        binding.giftSvga.showEffect("live_state_audio.svga", null)
                    }
                    binding.titleText.text = "小麦连线中"
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_VIDEO_HALL) == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "交友中"
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.LOVE_PRIVATE_ROOM) == true -> {
                    if (member.live_status?.containsSimpleDesc("视频") == true) {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.Y)
                        binding.giftSvga.showEffect("live_state_video.svga", null)
                        binding.titleText.text = "专属交友中"
                    } else {
                        binding.giftLayout.background =
                            ContextCompat.getDrawable(requireContext(), R.drawable.Y)
                        binding.giftSvga.showEffect("live_state_audio.svga", null)
                        binding.titleText.text = "专属交友中"
                    }
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM) == true -> {
                    when {
                        // Within video rooms the description decides: voice-exclusive first, then
                        // the private and exclusive markers, and otherwise the plain video label.
                        member.live_status?.containsSimpleDesc("语音专属相亲") == true -> {
                            binding.giftLayout.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.X)
                            binding.giftSvga.showEffect("live_state_audio.svga", null)
                            binding.titleText.text = "语音相亲中"
                        }
                        member.live_status?.containsSimpleDesc("私密") == true -> {
                            binding.giftLayout.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.Y)
                            binding.giftSvga.showEffect("live_state_video.svga", null)
                            binding.titleText.text = "专属相亲中"
                        }
                        member.live_status?.containsSimpleDesc("专属") == true -> {
                            binding.giftLayout.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.Y)
                            binding.giftSvga.showEffect("live_state_video.svga", null)
                            binding.titleText.text = "专属相亲中"
                        }
                        else -> {
                            binding.giftLayout.background =
                                ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                            binding.giftSvga.showEffect("live_state_video.svga", null)
                            binding.titleText.text = "视频相亲中"
                        }
                    }
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_INVITE) == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "视频相亲中"
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM_ON_PARTY) == true -> {
                    binding.giftLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "聚会中"
                }

                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM_ON_MIC) == true -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "小麦连线中"
                }
                (member.live_status?.mode == RoomMode.UNION_HALL.value) || (member.live_status?.mode ==
                        RoomMode.FAMILY_HALL.value) -> {
                    // Union and family halls are matched by mode value rather than scene type, and
                    // show the server's description as the label.
                    binding.giftLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.X)
                    binding.giftSvga.showEffect("live_state_audio.svga", null)
                    binding.titleText.text = member.live_status?.desc
                }
                member.live_status?.isCurrentSceneType(LiveStatus.SceneType.FAMILY_AUDIO_ROOM_THREE) == true ||
                        member.live_status?.isCurrentSceneType(LiveStatus.SceneType.FAMILY_AUDIO_ROOM_SIX) == true -> {
                    binding.giftLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.X)
                    binding.giftSvga.showEffect("live_state_audio.svga", null)
                    binding.titleText.text = member.live_status?.desc
                }
                else -> {
                    binding.giftLayout.background =
                        ContextCompat.getDrawable(requireContext(), R.drawable.Z)
                    binding.giftSvga.showEffect("live_state_video.svga", null)
                    binding.titleText.text = "视频相亲中"
                }
            }

            // 房间类型，用于进房与埋点
            var callType = "交友"
            // A separate chain computes the room type string sent with room entry and tracking.
            // Example: VIDEO_ROOM with "私密" in the description gives "专属"; small team gives "小队";
            // unmatched types keep "交友".
            if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM) == true) {
                if (member.live_status?.containsSimpleDesc("语音专属相亲") == true) {
                    callType = "语音专属相亲"
                } else if (member.live_status?.containsSimpleDesc("私密") == true || member.live_status?.containsSimpleDesc("专属") == true) {
                    callType = "专属"
                } else {
                    callType = "相亲"
                }
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.SMALL_TEAM) == true) {
                callType = "小队"
            } else if (member.live_status?.simple_desc == "培训中") {
                callType = "交友"
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_ROOM) == true) {
                if (member.live_status?.containsSimpleDesc("110") == true) {
                    callType = "视频开播中"
                } else {
                    callType = "语音开播中"
                }
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_ROOM_ON_MIC) == true) {
                // On-mic PK: "110" gives video broadcasting; otherwise a missing "111" gives the
                // video studio label, and "111" gives voice broadcasting.
                if (member.live_status?.containsSimpleDesc("110") == true) {
                    callType = "视频开播中"
                } else if (member.live_status?.containsSimpleDesc("111") != true) {
                    callType = "视频演播室"
                } else {
                    callType = "语音开播中"
                }
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.PK_VIDEO_HALL) == true) {
                callType = "视频演播室"
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.LOVE_PRIVATE_ROOM) == true) {
                callType = if (member.live_status?.containsSimpleDesc("视频") == true) {
                    "1v1视频直播间"
                } else {
                    "1v1语音直播间"
                }
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_INVITE) == true) {
                callType = "交友"
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM_ON_PARTY) == true) {
                callType = "交友"
            } else if (member.live_status?.isCurrentSceneType(LiveStatus.SceneType.VIDEO_ROOM_ON_MIC) == true) {
                callType = "交友"
            }

            // A loop count of -1 makes the entry animation repeat without end.
            binding.giftSvga.setmLoops(-1)
            binding.giftLayout.setOnClickListener {
                // The join API is tracked only when the viewer is unknown or of a different sex
                // than the member.
                if (currentMember == null || member.sex != currentMember?.sex) {
                    RouterHelper.MomentRouter.getInstance().trackApi("/video_room/join",
                        DotApiModel().muid(member.id))
                }

                // Saves the scene id under the apply-mic preference key, tagged as coming from
                // member detail, before routing into the room.
                PreferenceUtils.saveScene(context, "pref_key_save_apply_mic_scene",
                    member.live_status?.scene_id, EventTrack.EventKey.MEMBER_DETAIL)
                val eventExtKey: String?
                val fromSource: String
                // Attribution depends on whether the living-hint dialog triggered the click. If
                // so, its event key, enter type and refer key are used; otherwise the profile's
                // own key and type, with no refer key.
                val eventEvent = if (mGotoLiveWithLivingDialog) {
                    EventTrack.EventTracker.getInstance().setEventKey(
                                    EventTrack.EventKey.MEMBER_LIVING_DIALOG)
                    LiveEnterType.setEnterType(LiveEnterType.LiveEnterTypeValue
                            .MEMBER_LIVING_DIALOG.value)
                    fromSource = LiveEnterType.LiveEnterTypeValue
                        .MEMBER_LIVING_DIALOG.value
                    eventExtKey = LiveEnterType.LiveEnterTypeValue
                        .MEMBER_LIVING_DIALOG.value
                    "弹窗"
                } else {
                    EventTrack.EventTracker.getInstance().setEventKey(
                                    EventTrack.EventKey.MEMBER_DETAIL)
                    LiveEnterType.setEnterType(LiveEnterType.LiveEnterTypeValue
                            .MEMBER_DETAIL.value)
                    fromSource = LiveEnterType.LiveEnterTypeValue
                        .MEMBER_DETAIL.value
                    eventExtKey = null
                    "非弹窗"
                }
                // Fills a missing live_status member id with the member's own id before routing.
                // The non-null assertion below relies on the is_live check that guards this whole
                // block.
                if (StringUtils.isEmpty(member.live_status?.member_id)) {
                    member.live_status?.member_id = member.id
                }
                LiveRouter.enterLiveRoom(
                    requireContext(),
                    member.live_status!!,
                    VideoRoomExt
                        .build(fromSource)
                        .setFromWho(member.nickname ?: "")
                        .setFromWhoID(member.id ?: "")
                        .setFromType("个人详情页_$callType")
                        .setFromSource(11)

                        .setRecomId(member.live_status?.recom_id)
                        .setExtRefreEvent(eventExtKey)
                        .setEnterRoomPupup(eventEvent)
                )
                // Each click is tracked as an entrance operation, with the same callType as the
                // exposure event.
                SensorsTracker.track("room_entrance_float_window",
                    SensorsModel.build()
                        .room_entrance_float_window_room_type(callType).title(SensorsTracker.getCurrentPage())
                        .refer_page(SensorsTracker.getReferPage()).room_entrance_float_window_operation("点击"))
                // Reset after routing, so a later manual click is not attributed to the dialog.
                mGotoLiveWithLivingDialog = false
            }

            // 神策埋点
            if (!sensorsLiveStasus) {
                SensorsTracker.track("room_entrance_float_window",
                    SensorsModel.build()
                        .room_entrance_float_window_room_type(callType).title(
                            SensorsTracker.getCurrentPage())
                        .refer_page(SensorsTracker.getReferPage()).room_entrance_float_window_operation("曝光"))

                // Exposure is recorded once. The hint dialog, however, is posted ten seconds later
                // on every live notification, and showLivingHintDialog's own flag limits it to one
                // display.
                sensorsLiveStasus = true
            }

            // 弹出 dialog，需要 10S 后显示
            mHandler?.postDelayed(Runnable { showLivingHintDialog(member) }, 10000)
        }
    }

    override fun notifyLoading(isLoading: Int) {
        if (!isAdded) {
            return
        }

        // Takes a View visibility constant: VISIBLE shows the loading view, and any other value
        // hides it.
        if (isLoading == View.VISIBLE) {
            binding.loading.show()
        } else {
            binding.loading.hide()
        }
    }

    override fun notifyMemberChanged(member: V2Member) {
    }

    override fun notifyRelationshipStatusChanged() {
        if (!isAdded) {
            return
        }

        // Any relation change marks clickPursue, so the caller refreshes when this page closes.
        clickPursue = true
    }

    override fun notifyTableLayout(member: V2Member, isLocalData: Boolean) {
    }

    override fun notifyTheme() {
        if (!isAdded) {
            return
        }

        // Builds the cached theme image path from themePath, home_back_url and the png extension.
        val filePath = DownloadUtil.themePath + ThemeControlData.home_back_url +
            "." + DownloadUtil.fileTypePng

        val file = File(filePath)
        //文件存在并且图片加载成功后才加载
        if (file.exists() && file.length() > 0) {
            // Decodes on the IO dispatcher inside lifecycleScope, so the work is cancelled with
            // the fragment. A failed decode returns early, and the background is applied only if
            // the fragment is still added.
            lifecycleScope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    BitmapFactory.decodeFile(file.absolutePath)
                } ?: return@launch
                if (!isAdded) {
                    return@launch
                }
                val drawable = BitmapDrawable(resources, bitmap)
                binding.fifthImage.background = drawable
            }
        }
    }

    /**
     * 通知标题栏的变化(顶部透明层的变化)
     */
    override fun notifyTitleBar(member: V2Member) {
        // Sets up the collapsing header: click listeners on the top views, isSelf recomputed from
        // the loaded member, the title bar mode, the custom AppBar behavior, and an offset
        // listener that fades the toolbar.
        if (!isAdded) {
            return
        }

        // 隐藏标题和返回按钮
        if (context is AppCompatActivity) {
            (context as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // 监听顶部
        binding.topSvga.setOnClickListener(this)
        binding.imageNavRight.setOnClickListener(this)
        binding.stateText.setOnClickListener(this)

        // init title
        isSelf = (member.id == currentMember?.id)
        setTitleBar(true)

        // 初始化动画
        val params = binding.appBarLayout.layoutParams as? CoordinatorLayout.LayoutParams
        // The behavior gets the views it scrolls and scales, the footer it must not scroll and the
        // activity. The params are reassigned so the new behavior takes effect.
        val behavior = MemberDetailBehavior()
        behavior.setAppbarLayoutScrollTargetView(binding.doubleButton, binding.actionLayout,
                binding.toolbar, mIsHasNaviBar)
        binding.console.let { behavior.setScaleTargetView(it) }
        behavior.setUnEnableScrollHoderView(binding.footerView)
        (context as? Activity)?.let { behavior.setActivity(it) }
        params?.let { param -> param.setBehavior(behavior) }
        params?.let { param -> binding.appBarLayout.layoutParams = param }
        // Within the first two fifths of the scroll range the name is cleared and the toolbar
        // alpha follows the offset. Example: a range of 500 gives a threshold of 200, so offset
        // -100 gives fraction 0.5. A range of 0 always takes the else branch.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (abs(verticalOffset) < appBarLayout.totalScrollRange * 2 / 5) {
                if ("" != binding.nameText.text.toString()) {
                    binding.nameText.text = ""
                }
                if (NetworkUtils.isNetworkConnected(context)) {
                    binding.toolbar
                        .setBackgroundColor(changeAlpha(
                            ContextCompat.getColor(context as Activity,
                                R.color.sdr),
                            (abs(verticalOffset * 1.0f) / (appBarLayout.totalScrollRange * 2 / 5))))
                }
                setTitleBar(true)

            } else {
                // Past the threshold the nickname appears and the toolbar gets the full color;
                // toolbar colors change only while the network is available.
                if (member.nickname != binding.nameText.text.toString()) {
                    binding.nameText.text = member.nickname
                }
                if (NetworkUtils.isNetworkConnected(context)) {
                    binding.toolbar.setBackgroundColor(ResourceColorUtil.getColor(resources,
                        R.color.sdr,
                        context?.theme))
                }
                setTitleBar(false)
            }
        })
    }

    /**
     * 通知viewPager的
     */
    override fun notifyViewPager(member: V2Member) {
    }

    /**
     * 实现activityResult
     *
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 数据
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int,
                                  data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils2.d(TAG,
                "onActivityResult :: requestCode = $requestCode, resultCode = $resultCode")

        // Handles results for request codes 204 and 207. A returned clickPursue carries over to
        // this page, and a non-empty conversation id other than "0" is stored on the relationship
        // status. The relationship is reloaded either way.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                204,
                207 -> {
                    if (data.getBooleanExtra("clickPursue", false)) {
                        clickPursue = true
                        val conversationId = data.getStringExtra("conversationId")
                        if (!StringUtils.isEmpty(conversationId) && "0" != conversationId) {
                            binding.doubleButton.getRelationshipStatus()?.conversation_id =
                                conversationId
                        }
                    }
                    binding.doubleButton.getRelationShip(null)
                }
            }
        }
    }

    /**
     * 返回按钮
     */
    fun onBackPressed() {
        // Returns relation results to the caller and finishes the activity: clickPursue, the
        // conversation id (empty when unknown), and the status when present. Requires the
        // fragment's context to be an Activity.
        SensorsTracker.trackBack()
        val status = binding.doubleButton.getRelationshipStatus()
        val intent = Intent()
        intent.putExtra("clickPursue", clickPursue)
        val conversationId: String = status?.conversation_id ?: ""
        intent.putExtra("conversationId", conversationId)
        if (status != null) {
            intent.putExtra("relationshipStatus", status)
        }
        if (clickPursue && status != null) {
            // isRemoveBlack is the inverse of the current blacklist flag, and is sent only when
            // something changed and a status exists; for example, after blacklisting here it is
            // false.
            intent.putExtra("isRemoveBlack", !(status.is_black()))
        }
        (context as Activity).setResult(Activity.RESULT_OK, intent)
        (context as Activity).finish()
    }

    override fun onClick(v: View) {
        // R.id.Q4 goes back, while R.id.a6 and R.id.J40 run the right button action. Every click
        // is then reported to the Sensors auto-track helper.
        when (v.id) {
            R.id.Q4 -> {
                onBackPressed()
            }
            R.id.a6,
            R.id.J40 -> {
                rightButtonOperation()
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateContentView(inflater: LayoutInflater,
                                     container: ViewGroup?): View {
        // binding is assigned here, so any code that reads views must run after this point.
        binding = MemberDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears pending posts, including the delayed living hint, so no dialog appears after
        // destruction. It then unregisters from EventBus and releases the presenter.
        mHandler?.removeCallbacksAndMessages(null)

        // 注销 eventBus 监听器
        EventBusManager.unregister(this)

        // 释放资源
        manager?.release()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMomentResponse(event: MomentEvent) {
    }

    /**
     * 暂停
     */
    override fun onPause() {
        super.onPause()
        val service = ServiceLocator.getService(LifecycleService::class.java)
        service?.onPause(activity)
        // Ends the timer started in onResume and reports the stay in seconds, rounded down to two
        // decimals; for example, 12345 ms becomes 12.34. The current tab's timer ends as well.
        val duration = SensorsTracker.endTiming("个人详情动态_resume_to_pause")
        dotStartOrEnd(mTabLayoutManager?.currentItem ?: -1, false)
        SensorsTracker.trackStay(
            BigDecimal(duration.toDouble() / 1000).setScale(2, BigDecimal.ROUND_DOWN).toDouble(),
            "个人详情动态", "member", target?.id, null, recomid)
    }

    /**
     * 启动
     */
    override fun onResume() {
        super.onResume()
        ServiceLocator.getService(LifecycleService::class.java)?.onResume(activity)
        // Marks this page for action logs and refer tracking, and starts the resume and tab timers
        // that onPause closes. It also consumes a pending keep-giving toggle.
        ActionLog.setPage(ActionLog.Page.MEMBER_DETAIL)
        SensorsReferTracker.setCurrentType(SensorsReferTracker.Type.MEMBER.value)
        SensorsReferTracker.setPreviousType(SensorsReferTracker.Type.OTHER.value)
        SensorsTracker.startTiming("个人详情动态_resume_to_pause")
        dotStartOrEnd(mTabLayoutManager?.currentItem ?: -1, true)
        if (ToggleConfig.enabled) {
            ToggleConfig.enabled = false
            binding.giftEffectView.sendGiftsView?.setDialogKeepGiving(activity)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onUploadImageSuccess(event: EventUploadImage) {
    }

    /**
     * 弹出功能菜单
     */
    open fun openPopupMenu(anchorView: View, offsetX: Int, offsetY: Int) {
        // Builds the menu from the current relationship: unfollow (id 1) only when following or
        // friends, report (id 2) always, and blacklist or un-blacklist (id 3) by the current black
        // flag.
        val status = binding.doubleButton.getRelationshipStatus()
        menuList = ArrayList()
        if (status?.checkRelation(RelationshipStatus.Relation.FOLLOW) == true || status?.checkRelation(
                        RelationshipStatus.Relation.FRIEND) == true) {
            menuList?.add(
                    PopupMenuModel(1,
                            "取消关注"))
        }
        menuList?.add(
                PopupMenuModel(2, "举报"))

        // Captured when the menu opens, so the chosen action uses that state even if it changes
        // before an item is picked.
        val isblack = status?.is_black() ?: false
        menuList?.add(PopupMenuModel(
                3,(if (isblack) "解除拉黑" else "拉黑")))
        // 创建并显示弹窗
        PopupMenuHelper.show(
                requireContext(),
                menuList,
                DensityUtils.dp2px(126f),
                object : PopupMenuAdapter.OnMenuItemClickListener {
                    override fun onItemSelected(
                            position: Int,
                            itemData: PopupMenuModel?
                    ) {
                        when (itemData?.itemId) {
                            1 -> { // 处理取消关注
                                manager?.unfollow(targetId)
                                SensorsTracker.track("mutual_click_template",
                                    SensorsModel.build().mutual_object_ID(target?.id).mutual_object_status(
                                        target?.onlineState)
                                        .mutual_click_type("点击")
                                        .mutual_click_refer_page(SensorsTracker.getReferPage())
                                        .mutual_object_type("member")
                                        .element_content("取消关注"))
                            }
                            2 -> { // 处理举报
                                manager?.report(target, targetId)
                            }
                            3 -> { // 处理拉黑

                                // BlacklistCallback receives the new state, the opposite of
                                // isblack, and writes it to the relationship status on success.
                                val type = if (isblack) BlockManager.BlockType.REMOVE_BLACK else BlockManager.BlockType.BLACK

                                BlockManager(context!!).operate(type, targetId, BlacklistCallback(!isblack))

                                // 新增拉黑 埋点
                                SensorsTracker.track("mutual_click_template",
                                    SensorsModel.build().mutual_object_ID(target?.id)
                                        .mutual_object_status(target?.onlineState)
                                        .mutual_click_type("拉黑")
                                        .mutual_click_refer_page(SensorsTracker.getReferPage())
                                        .mutual_object_type("member")
                                        .element_content("拉黑")
                                )
                            }
                        }
                    }
                }).showAsDropDown(anchorView, offsetX, offsetY)

    }

    /**
     * 接收顶部通知消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveAppBusMessage(eventAbPost: EventABPost?) {
        LogUtils2.d(TAG,
                "receiveAppBusMessage :: baseLayout = ${binding.overlayLayout}, eventAbPost = $eventAbPost")
        // Null events are ignored, and notifications are shown only while the profile activity is
        // on top.
        if (eventAbPost == null) return


        // 添加通知栏
        if (ActivityStateChecker.getTopActivity() is MemberDetailActivity) {
            // The queue view is created once and placed below the status bar in the overlay.
            // Afterwards it is replaced by whatever receiveTopNotificationMessage returns.
            if (null == topNotificationQueueView) {
                topNotificationQueueView = TopNotificationQueueView(requireContext())

                val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                params.setMargins(0, StatusBarUtils.getStatusBarHeight(requireContext()), 0, 0)
                topNotificationQueueView!!.layoutParams = params
                (binding.overlayLayout).addView(topNotificationQueueView)
            }

            topNotificationQueueView = EventBusManager.receiveTopNotificationMessage(requireContext(),
                    eventAbPost,
                    topNotificationQueueView,
                    binding.overlayLayout)
        }
    }

    /**
     * 礼物面板事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun receiveEventQuadeLio(event: EventGiftsPanel) {
        // Sends with the event's gift mode, and only when target is set.
        target?.let { followBySendGift(it, event.giftMode) }
    }

    /**
     * 初始化礼物数据事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun receiveEventInitGiftsData(event: EventInitGiftsData) {
        // Runs only once, because the finally block marks the data initialized even when the
        // small-team branch returns early or setup throws. Small team sources with a team id get
        // the team scene; otherwise the conversation scene uses the relationship's conversation
        // id, or empty when unknown.
        if (!mInitedGiftsData) {

            // 初始化礼物数据
            try {
                // 初始化车队数据
                if ("small_team_room" == comeFrom) {
                    val liveMember = ActivityUtils.getSyriVel(context)
                    val teamId = liveMember?.small_team_id
                    if (!StringUtils.isEmpty(teamId)) {
                        binding.giftEffectView.sendGiftsView?.setGiftScene(
                            GiftSceneParams(
                                roomId = teamId ?: "",
                                roomMode = RoomModeNames.SMALL_TEAM,
                                sourcePage = GiftPageSource.SMALL_TEAM.pageName,
                                isLiveScene = false
                            )
                        )
                        return
                    }
                }

                binding.giftEffectView.sendGiftsView?.setGiftScene(
                    GiftSceneParams(
                        roomId = binding.doubleButton.getRelationshipStatus()?.conversation_id ?: "",
                        roomMode = RoomModeNames.CONVERSATION,
                        sourcePage = GiftPageSource.CONVERSATION.pageName,
                        isLiveScene = false
                    )
                )
            } finally {
                mInitedGiftsData = true
            }
        }
    }

    /**
     * 刷新关注按钮
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun refreshFollowButton(event: EventGetRelation) {
        // AI profiles skip the follow button refresh.
        if (isAiDetail) {
            return
        }
        binding.baseInfoView.refreshFollowButton(currentMember, target, event)
    }

    /**
     * 刷新拉黑事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshIsblack(baseBean: EventRefreshIsblack) {
        // Marks the status as blacklisted locally, then reloads the relationship from the server.
        val status = binding.doubleButton.getRelationshipStatus()
        status?.set_black(true)
        binding.doubleButton.getRelationShip(null)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMemberInfo(refreshMemberInfoEvent: EventRefreshMemberInfo) {
        // Only the own profile reloads. The result goes to notifyBaseInfo, which is empty here and
        // open for subclasses.
        if (!isSelf) {
            return
        }

        // 重新获取用户详情
        manager?.requestMemberInfoWithCallback(object : Callback2<V2Member> {
            override fun onResult(member: V2Member) {
                // 通知基础信息已有修改
                notifyBaseInfo(member)
            }
        })
    }

    override fun removeObserver(observer: LifecycleObserver) {
        lifecycle.removeObserver(observer)
    }

    /**
     * 右按钮的点击操作
     */
    fun rightButtonOperation() {

        // The own profile opens the basic info editor. Otherwise the menu opens under the right
        // button, shifted left by 100dp minus the button width and up by 6dp.
        if (isSelf) {
            startActivity(Intent(context, BasicInfoActivity::class.java))
        } else {
            openPopupMenu(binding.imageNavRight, -DensityUtils.dp2px(100f) + binding.imageNavRight.width,
                    -DensityUtils.dp2px(6f))
        }
    }

    /**
     * 设置AI 相关view
     */
    fun setAiDetailView() {
        // AI profiles show the AI tag and hide the tab and action layouts; all other profiles show
        // both layouts.
        binding.baseInfoView.showAiDetailTag(isAiDetail)
        if (isAiDetail){
            binding?.tabLayout?.visibility = View.GONE
            binding?.actionLayout?.visibility = View.GONE
        }else{
            binding?.tabLayout?.visibility = View.VISIBLE
            binding?.actionLayout?.visibility = View.VISIBLE
        }
    }

    /**
     * 设置标题栏的格式
     */
    open fun setTitleBar(isNormal: Boolean) {
        // AI profiles hide both the tab container and the state text. The own profile outside the
        // vest app shows the state text instead of tabs, and everyone else sees the tabs.
        if (isAiDetail){
            binding.tabContainer.visibility = View.GONE
            binding.stateText.visibility = View.GONE
        }else{
            if (isSelf && !VestAppUtils.isVestApp()) {
                binding.tabContainer.visibility = View.GONE
                binding.stateText.visibility = View.VISIBLE
            } else {
                binding.tabContainer.visibility = View.VISIBLE
                binding.stateText.visibility = View.GONE
            }
        }
    }

    /**
     * 显示空数据视图
     */
    override fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        // Does nothing without an empty view. For empty results the error picks the model: empty
        // text gives NO_DATA, R.string.svy or svx gives NETWORK_ERROR, the privacy phrase gives
        // PRIVATE_ERROR, text containing R.string.snr gives MEMBER_LOGOUT, and anything else
        // REQUEST_ERROR. Clicking retries the load.
        if (null != mEmptyDataView) {
            if (isEmpty) {
                var model: EmptyDataView.Model = EmptyDataView.Model.NO_DATA
                if (!StringUtils.isEmpty(error)) {
                    if (getString(R.string.svy) == error || getString(R.string.svx) == error) {
                        model = EmptyDataView.Model.NETWORK_ERROR
                    } else if (error?.contains("对方已设置隐私") == true) {
                        model = EmptyDataView.Model.PRIVATE_ERROR
                    } else {
                        model = if (error?.contains(resources.getString(R.string.snr)) == true) {
                            EmptyDataView.Model.MEMBER_LOGOUT
                        } else {
                            EmptyDataView.Model.REQUEST_ERROR
                        }
                    }
                }
                mEmptyDataView?.setView(model, object : EmptyDataView.OnClickViewListener {
                    override fun onClick(v: View) {
                        val isLivePage =
                                LiveRoomPageFilter.isLivePage(comeFrom) // 是否是直播间页面
                        manager?.requestMemberDetail(targetId, "default", isLivePage,
                                isSelf)
                        SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    }
                })
            } else {
                // A non-empty result only hides the view and leaves its model as it was.
                mEmptyDataView?.visibility = View.GONE
            }
        }
    }

    /**
     * 通知用户详情动态模块曝光了
     */
    abstract override fun notifyTrackExpose(v2Member: V2Member, position: Int)


    /**
     * Shows loading while the request runs. On success it stores toBlack on the relationship
     * status, refreshes relation sync for the target and marks clickPursue. Errors change nothing.
     */
    inner class BlacklistCallback(var toBlack: Boolean) : DataCallback<ApiResult> {
        override fun onError(error: String) {
        }

        override fun onStart() {
            notifyLoading(View.VISIBLE)
        }

        override fun onFinish() {
            notifyLoading(View.GONE)
        }

        override fun onSuccess(apiResult: ApiResult) {
            binding.doubleButton.getRelationshipStatus()?.set_black(toBlack)
            RelationSyncManager.refresh(targetId)
            clickPursue = true
        }
    }

    /**
     * Shared gift listener for both the follow-by-gift flow and the rose add-friend flow.
     */
    inner class GiftSendCallback : GiftSendListener {

        override fun isCanRepeatGift(canRepeat: Boolean) {
        }

        override fun onBeforeSend(gift: Gift?, sendMember: Member?) {
            // Tracks the gift API with the profile page and the recommendation id before each
            // send.
            val recId = DotApiModel().page("dt_user").recom_id(recomid)
            RouterHelper.MomentRouter.getInstance().trackApi("/gift/", recId)
        }

        override fun onCLickMemberInfo(memberId: String?) {
        }

        override fun onClickGiftBackpack(sceneType: String) {
            val dialog = GiftBackpackDialog().setSceneType(sceneType)
            dialog.show(childFragmentManager, "GiftBackpackDialog")
        }

        override fun onFail() {
        }

        override fun onSuccess(targetMemberId: String, consumeRecord: GiftConsumeRecord) {
            // Success shows a toast, marks clickPursue and plays the effect from a rose custom
            // message built from the consume record. It requires currentMember to be loaded.
            ToastUtil.showToast("成功申请加好友，去打个招呼吧")
            clickPursue = true
            val msg = CustomMsg(CustomMsgType.SEND_GIFT_ROSE)
            msg.giftConsumeRecord = consumeRecord
            msg.account = currentMember!!.id
            msg.toAccount = targetMemberId
            binding.giftEffectView.showGiftEffect(msg, true)

            // Gift type 2 reloads the member detail at once. Relation sync for the target is
            // always refreshed after 2500 ms.
            if(consumeRecord.gift?.gift_type == 2) {
                val isLivePage = LiveRoomPageFilter.isLivePage(comeFrom) // 是否是直播间页面
                manager?.requestMemberDetail(targetId, "default", isLivePage,
                        isSelf)
            }
            RelationSyncManager.refresh(targetId, delay = 2500L)
        }
    }

}
