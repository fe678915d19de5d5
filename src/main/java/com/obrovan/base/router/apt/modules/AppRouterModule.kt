/*
 * Builds one routing table for the application: paths mapped to the screens, fragments and handler
 * classes they open, classes paired with their Injection counterparts, and a set of consumer
 * classes. All of it happens in getMeta, which creates a fresh RouteMeta, sets its order and then
 * fills three collections on that single instance. Pages are keyed by path, injections are keyed
 * by fully qualified class name, and consumers are added one by one with no key. Only Class
 * objects are stored and nothing is instantiated, so building the table has no effect beyond the
 * object it returns.
 */
package com.obrovan.base.router.apt.modules

import injection.InjectionType
import route.ConsumerInfo
import route.InjectionInfo
import route.RouteItem
import route.RouteMeta
import router.RouterModule
import com.daltavia.business.moment.publish.ui.publish.PublishMomentActivity
import com.daltavia.business.moment.publish.ui.publish.PublishMomentActivityInjection
import com.brirafen.vest.tab.banner.VestHomeGuideBannerFragment

import app.schema.AuthDialogSchemeHandler
import app.schema.BasicInfoEditSchemeHandler
import app.schema.BasicInfoSchemeHandler
import app.schema.BlindDateMomentHandler
import app.schema.BlindDateTabHandler
import app.schema.BoostLotteryHandler
import app.schema.CashierHandler
import app.schema.ConversationHandler
import app.schema.CreateGroupSchema
import app.schema.EditInterestTagsSchema
import app.schema.EnterGroupSchema
import app.schema.FamilyLiveRoomSchema
import app.schema.GoLiveRoomSchema
import app.schema.HalfMemberDetailSchema
import app.schema.HalfPaySchema
import app.schema.LiveStatusSchema
import app.schema.LoveSchemeHandler
import app.schema.MainTabSchema
import app.schema.MemberDetailSchema
import app.schema.MomentHelpSchemeHandler
import app.schema.MomentMeSchema
import app.schema.MsgBubbleShopHandler
import app.schema.MyWalletSchema
import app.schema.NobleVipSchemeHandler
import app.schema.OneToOneSchema
import app.schema.OpenGameSchemeHandler
import app.schema.OppoSchemeHandler
import app.schema.PangolinSchemeHandler
import app.schema.PayResultSchemeHandler
import app.schema.PeopleLikeMeSchema
import app.schema.PhoneAuthSchemeHandler
import app.schema.PhoneAuthValidatedSchemeHandler
import app.schema.PkRoomSchemeHandler
import app.schema.ProductRoseSchemeHandler
import app.schema.RechargeSchemeHandler
import app.schema.ReplyNotificationHandler
import app.schema.RoomSchemeHandler
import app.schema.RpBioSchemeHandler
import app.schema.SchemaDelegateHandler
import app.schema.ShareWechatHandler
import app.schema.SyriVelDetailHandler
import app.schema.SyriVelTabHandler
import app.schema.TransparentWebHandler
import app.schema.UploadAvatarHandler
import app.schema.UrlParamHandler
import app.schema.VideoAuthSchemeHandler
import app.schema.VideoRoomHandler
import app.schema.VipCenterHandler
import app.schema.VivoHandler
import app.schema.WebGoRealNameSchema
import app.schema.WebUrlHandler
import app.schema.WebViewSchemeHandler

import payschema.FirstPayDialogSchema
import payschema.FirstPaySchema
import payschema.VideoSkuPaySchema

import dramaschema.ShortDramaVideoSchema


import com.obrovan.base.router.apt.consumers.AppRoutesCloseQuickWebConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesGetRalveZoButtonConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesGetNineImageDrawableConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesGotoBuyVipConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesIsNewVestAppConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesIsVestAppConsumer
import com.obrovan.base.router.apt.consumers.AppRoutesSchemaConsumer
import com.obrovan.base.router.apt.consumers.GroupRouteDestroyFloatViewConsumer
import com.obrovan.base.router.apt.consumers.LiveBannerRoutesGotoParseUriConsumer
import com.obrovan.base.router.apt.consumers.LiveRoutingShowKtvSongsDialogConsumer
import com.obrovan.base.router.apt.consumers.MatchMakerRoutingOpenLiveConsumer
import com.obrovan.base.router.apt.consumers.MessageRouteStartConversationConsumer
import com.obrovan.base.router.apt.consumers.MomentRouteMemberMomentConsumer
import com.obrovan.base.router.apt.consumers.PayRoutesStartFirstPayABConsumer
import com.obrovan.base.router.apt.consumers.VideoRoomRouteGetPrivateVideoModelConsumer
import com.obrovan.base.router.apt.consumers.VideoRoomRouteGetSyriVelModelConsumer
import com.obrovan.base.router.apt.consumers.VideoRoomRouteGetVideoModelConsumer
import com.obrovan.base.router.apt.consumers.VideoRoomRouteStartLiveByTypeConsumer
import com.galtenix.live.MiYouVestTabFindLoveFragment
import com.galtenix.live.QianYuVestTabFindLoveFragment
import com.galtenix.live.VestTabFindLoveFragment
import com.galtenix.login.guide.VestGuideFragment
import com.galtenix.login.guide.VestGuideFragmentInjection
import com.galtenix.login.member_create.FriendsVestCreateFragment
import com.galtenix.login.member_create.MiyouVestCreateFragment
import com.galtenix.login.member_create.VestCreateMemberFragment
import com.galtenix.login.phone.VestLoginFragment
import com.galtenix.login.phone.VestPhoneValidateFragment
import com.galtenix.login.upload_avatar.VestUploadAvatarFragment
import com.galtenix.me.MoShuVestMeFragment
import com.galtenix.me.VestMeFragment
import com.galtenix.me.MiYouVestMeFragment
import com.galtenix.me.QianYuVestMeFragment
import com.galtenix.me.TianXingVestMeFragment
import com.galtenix.me.SameCityVestMeFragment
import com.galtenix.member_detail.MiYouMemberDetailVestFragment
import com.galtenix.member_detail.QianYuMemberDetailVestFragment
import com.galtenix.member_detail.VestMemberDetailFragment
import com.daltavia.ui.base.view.vip.VipActionFromHandler
import com.daltavia.ui.home.CommentReplyActivity
import com.daltavia.ui.home.MainActivity
import com.daltavia.ui.home.TabFindLoveFragment
import com.daltavia.ui.home.TabHomeFragment
import com.daltavia.ui.home.TabMomentFragment
import com.daltavia.ui.live.audio.seven.SevensRoomFragment
import com.daltavia.ui.live.base.dialog.JoinGroupInviteDialog
import com.daltavia.ui.live.business.BaseLiveBusinessFragment
import com.daltavia.ui.live.business.belnelia.LiveBelneLiaFragment
import com.daltavia.ui.live.business.belnelia.LiveRoomMsgInputFragment
import com.daltavia.ui.live.business.checklive.LiveEmptyCheckFragment
import com.daltavia.ui.live.business.danmaku.LiveDanmakuFragment
import com.daltavia.ui.live.business.ktv.LiveKtvFragment
import com.daltavia.ui.live.business.gift.WebviewGiftFragment
import com.daltavia.ui.live.business.gift.WebviewGiftFragmentInjection
import com.daltavia.ui.live.business.membercard.ui.LiveMemberCardDialog
import com.daltavia.ui.live.business.membercard.ui.LiveMemberCardFragment
import com.daltavia.ui.live.business.timerview.LivePrivateTimerFragment
import com.daltavia.ui.live.business.todaytask.LivePresenterTaskFragment
import com.daltavia.ui.live.business.tools.MicToggleTool
import com.daltavia.ui.live.business.tools.OnlineServiceTool
import com.daltavia.ui.live.business.tools.RecordingTool
import com.daltavia.ui.live.business.tools.ScreenReportTool
import com.daltavia.ui.live.business.tools.UploadAvatarTool
import com.daltavia.ui.live.business.tools.BeautyTool
import com.daltavia.ui.live.business.tools.MoreToolsTool
import com.daltavia.ui.live.business.tools.TopicTool
import com.daltavia.ui.live.business.flowcard.FlowCardTool
import com.daltavia.ui.live.business.rewardbtn.PresenterRewardTool
import com.daltavia.feature.live.matchroom.presentertools.KtvTool
import com.daltavia.feature.live.matchroom.presentertools.LaughterTool
import com.daltavia.feature.live.matchroom.presentertools.NoTalkTool
import com.daltavia.feature.live.matchroom.presentertools.ToPrivateTool
import com.daltavia.live_link.LiveLinkTool
import com.daltavia.featurelive.galdeto.ui.btn.GaldeToBtnTool
import com.daltavia.ui.live.business.videoview.LiveRtcVideoFragment
import com.daltavia.ui.live.group.GroupDetailActivity
import com.daltavia.ui.live.love_video.BaseMelveRenFragment
import com.daltavia.ui.live.love_video.MelveRenFragment
import com.daltavia.ui.live.pk_live.PkLiveFragment
import com.daltavia.ui.live.pk_live.tools.impl.HotPkTool
import com.daltavia.ui.live.pk_live.tools.impl.InvitePkTool
import com.daltavia.ui.live.pk_live.tools.impl.LaughterPkTool
import com.daltavia.ui.live.pk_live.tools.impl.MagicEmojiPkTool
import com.daltavia.ui.live.pk_live.tools.impl.NoTalkPkTool
import com.daltavia.ui.live.pk_live.tools.impl.GaldeToPresenterTool
import com.daltavia.ui.live.pk_live.tools.impl.BeautyPkTool
import com.daltavia.ui.live.video.widget.presenterView.TrafficCardDescDialog
import com.daltavia.ui.login.GuideActivity
import com.daltavia.ui.login.GuideFragment
import com.daltavia.ui.login.GuideFragmentInjection
import com.daltavia.ui.login.SafetyGuideActivity
import com.daltavia.ui.login.SafetyGuideActivityInjection
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity2
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivity2Injection
import com.daltavia.ui.matchmaker.MatchMakerReceptionActivityInjection
import com.daltavia.ui.me.BeautyPreviewSetFragment
import com.daltavia.ui.me.CustomPriceFragment
import com.daltavia.ui.me.NobleVipActivity
import com.daltavia.ui.me.NotificationSettingActivity
import com.daltavia.ui.me.SecretActivity
import com.daltavia.ui.me.BlackListActivity
import com.daltavia.ui.logout.AccountSafeActivity
import com.daltavia.ui.report_center.ReportCenterActivity
import com.daltavia.ui.report_center.ReportCenterActivityInjection
import com.daltavia.ui.live.family_manage.FamilyUploadAvatarActivity
import com.daltavia.ui.live.family_manage.FamilyUploadAvatarActivityInjection
import com.daltavia.ui.teen_mode.WelvoMexDetailActivity
import com.daltavia.ui.teen_mode.WelvoMexDetailActivityInjection
import com.daltavia.ui.message.activity.FastVideoAcceptInviteDialogActivity
import com.daltavia.ui.message.activity.FastVideoAcceptInviteDialogActivityInjection
import com.daltavia.ui.message.activity.ForbiddenWordsDialogActivity
import com.daltavia.ui.message.activity.ForbiddenWordsDialogActivityInjection
import com.daltavia.feature.live.familyroom.redpacket.RedPacketButtonFragment
import com.daltavia.feature.live.familyroom.redpacket.RedPacketDialogFragment
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.UserTagsActivity
import com.daltavia.ui.me.DaltaviaMeFragment2
import com.daltavia.ui.member_detail.MemberDetailActivity
import com.daltavia.ui.member_detail.MemberDetailActivityInjection
import com.daltavia.ui.member_detail.MemberDetailFragment
import com.daltavia.ui.message.MessageDialogUI
import com.daltavia.ui.message.MessageUI
import com.daltavia.ui.message.TabConversationFragment
import com.daltavia.ui.message.fragment.TabQianYuRecentVisitorFragment
import com.daltavia.ui.message.fragment.HeartDiaryBanner1v1Fragment
import com.daltavia.ui.message.fragment.HeartDiaryBanner1v1FragmentInjection
import com.daltavia.ui.message.fragment.HeartDiaryBannerFragment
import com.daltavia.ui.message.fragment.HeartDiaryBannerFragmentInjection
import com.daltavia.ui.message.fragment.HeartDiaryBannerMessageFragment
import com.daltavia.ui.message.fragment.HeartDiaryBannerMessageFragmentInjection
import com.daltavia.ui.pay.PayRoseProductActivity
import com.daltavia.ui.pay.PayRoseProductActivityInjection
import com.daltavia.ui.pay.ProductRosesActivity
import com.daltavia.ui.pay.ProductRosesActivityInjection
import com.daltavia.ui.me.CharmLevelUpgradeDialogActivity
import com.daltavia.ui.me.CharmLevelUpgradeDialogActivityInjection
import com.daltavia.ui.picture_viewer.ImageViewerActivity
import com.daltavia.ui.picture_viewer.ImageViewerActivityInjection
import com.daltavia.ui.webview.container.BaseWebViewActivity
import com.daltavia.ui.webview.container.DetailWebViewActivity
import com.daltavia.ui.webview.container.DetailWebViewActivityInjection
import com.daltavia.ui.webview.container.DialogWebViewActivity
import com.daltavia.ui.webview.container.DialogWebViewActivityInjection
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import com.daltavia.ui.webview.container.WebViewFragment

import inject.Inject
import com.daltavia.ui.live.business.gift.LiveGiftFragment
import com.daltavia.ui.live.business.guesttop.LiveGuestTopFragment
import com.daltavia.ui.live.business.guestbottom.LiveGuestBottomFragment
import com.daltavia.ui.live.business.topmsg.LiveTopMsgFragment
import com.daltavia.ui.live.business.guestbottom.LiveLinkGuestBottomFragment
import com.daltavia.ui.live.business.videoview.LiveRtcAudioFragment
import com.daltavia.ui.live.business.tools.LiveMoreToolsFragment
import com.daltavia.ui.live.business.wreath.LiveWreathUpdateFragment
import com.daltavia.ui.live.business.specialeffect.LiveSpecialEffectsFragment
import com.daltavia.ui.live.business.specialeffect.LiveTopEffectsFragment
import com.daltavia.ui.live.business.broadcast.WorldBroadcastFragment
import com.daltavia.ui.live.business.todaytask.LiveTodayTaskFragment
import com.daltavia.ui.live.business.relationship.LiveRelationFragment
import com.daltavia.ui.live.business.relationship.RelationShipInviteDialog
import com.daltavia.ui.live.business.relationship.RelationShipInviteDialogInjection
import com.daltavia.ui.live.business.guestbottom.EmptyLivingHintDialog
import com.daltavia.ui.live.business.guestbottom.EmptyLivingHintDialogInjection
import com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialog
import com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialogInjection
import com.daltavia.ui.live.base.dialog.FriendsFullAndUnlockDialog
import com.daltavia.ui.live.base.dialog.FriendsFullAndUnlockDialogInjection
import com.daltavia.ui.live.video.LiveVideoBottomInfoDialog
import com.daltavia.ui.live.video.LiveVideoBottomInfoDialogInjection
import com.daltavia.ui.live.business.flowcard.LiveFlowCardEntranceFragment
import com.daltavia.ui.live.business.flowcard.LiveFlowCardCountFragment
import com.daltavia.ui.live.business.brarinex.LiveBrarinexFragment

/**
 * Carries the Inject annotation and implements RouterModule. The class has no fields, so all
 * routing data lives in the RouteMeta that getMeta returns, and two calls never share state
 * through this class.
 */
@Inject
class AppRouterModule : RouterModule {
    /**
     * Uses an expression body with apply, so each call constructs a new RouteMeta, runs the block
     * below with it as receiver and returns it. Callers therefore get distinct objects, and one
     * caller's edits to pages, injections or consumers never reach another's. Every call repeats
     * all 182 page writes, 40 injection writes and 56 consumer additions, so a caller that needs
     * the table more than once should keep the result rather than call again.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        // Runs before any entry is added. The value -1 is passed through unchanged, and RouteMeta,
        // not this block, decides its meaning. Because apply works on a single receiver, this call
        // and every registration below mutate the same object.
        setOrder(-1)
        // Entries whose target or Injection class is not in the build yet are left out (README).
        // /charm_upgrade_dialog resolves to CharmLevelUpgradeDialogActivity as an ACTIVITY, and
        // that class also has an injection record further down.
        pages["/charm_upgrade_dialog"] = RouteItem("/charm_upgrade_dialog", InjectionType.ACTIVITY, CharmLevelUpgradeDialogActivity::class.java)
        // The key says activity, but the entry is a FRAGMENT bound to
        // HeartDiaryBannerMessageFragment. The type argument decides the treatment, not the
        // wording of the path. This class and the one on the next entry both have injection
        // records below, whose keys are class names rather than these paths.
        pages["/conversation/heart_diary_banner_activity"] = RouteItem("/conversation/heart_diary_banner_activity", InjectionType.FRAGMENT, HeartDiaryBannerMessageFragment::class.java)
        pages["/conversation/heart_diary_banner_fragment"] = RouteItem("/conversation/heart_diary_banner_fragment", InjectionType.FRAGMENT, HeartDiaryBanner1v1Fragment::class.java)
        // FamilyUploadAvatarActivity here and UploadAvatarActivity under /me/upload_avatar are
        // separate classes on separate keys, and each has its own injection record. Injections are
        // keyed by class name, so changing either path here leaves its injection pairing
        // untouched.
        pages["/family/upload_avatar"] = RouteItem("/family/upload_avatar", InjectionType.ACTIVITY, FamilyUploadAvatarActivity::class.java)
        // WelvoMexDetailActivity is an ACTIVITY page and also has an injection record. Renaming
        // this path needs no matching change in the injections map, but renaming or moving the
        // class needs both.
        pages["/feature/privacy/teen_mode"] = RouteItem("/feature/privacy/teen_mode", InjectionType.ACTIVITY, WelvoMexDetailActivity::class.java)
        // ForbiddenWordsDialogActivity is registered as an ACTIVITY even though its name says
        // dialog, unlike the /live dialogs below, which are registered as FRAGMENTs. The type is
        // chosen per entry, and nothing derives it from the class name.
        pages["/forbidden_dialog"] = RouteItem("/forbidden_dialog", InjectionType.ACTIVITY, ForbiddenWordsDialogActivity::class.java)
        // Starts the home tab group. All 15 keys under /homa_page/tab are FRAGMENTs, and the
        // prefix is spelled homa_page exactly as shown. Keys are plain strings matched as written,
        // so a request that uses a different spelling finds nothing here. The /home/main key
        // further down has its own prefix.
        pages["/homa_page/tab/conversation"] = RouteItem("/homa_page/tab/conversation", InjectionType.FRAGMENT, TabConversationFragment::class.java)
        pages["/homa_page/tab/home"] = RouteItem("/homa_page/tab/home", InjectionType.FRAGMENT, TabHomeFragment::class.java)
        pages["/homa_page/tab/home_banner_vest"] = RouteItem("/homa_page/tab/home_banner_vest", InjectionType.FRAGMENT, VestHomeGuideBannerFragment::class.java)
        pages["/homa_page/tab/live"] = RouteItem("/homa_page/tab/live", InjectionType.FRAGMENT, TabFindLoveFragment::class.java)
        // The live tab comes as a base key plus three keys that extend it with a suffix, and each
        // suffix is bound to its own fragment class. The table stores them side by side and
        // nothing in it chooses among them. Any code that picks a variant must build the full key
        // string itself.
        pages["/homa_page/tab/live_vest"] = RouteItem("/homa_page/tab/live_vest", InjectionType.FRAGMENT, VestTabFindLoveFragment::class.java)
        pages["/homa_page/tab/live_vest_miyou"] = RouteItem("/homa_page/tab/live_vest_miyou", InjectionType.FRAGMENT, MiYouVestTabFindLoveFragment::class.java)
        pages["/homa_page/tab/live_vest_qianyu"] = RouteItem("/homa_page/tab/live_vest_qianyu", InjectionType.FRAGMENT, QianYuVestTabFindLoveFragment::class.java)
        // The me tab has one base key and six suffixed keys, with seven distinct fragment classes.
        // One suffixed key lacks the _vest segment the other five carry, so code that builds these
        // keys by one pattern would not reach it. Check every key individually when adding a
        // variant.
        pages["/homa_page/tab/me"] = RouteItem("/homa_page/tab/me", InjectionType.FRAGMENT, DaltaviaMeFragment2::class.java)
        pages["/homa_page/tab/me_moshu"] = RouteItem("/homa_page/tab/me_moshu", InjectionType.FRAGMENT, MoShuVestMeFragment::class.java)
        pages["/homa_page/tab/me_vest"] = RouteItem("/homa_page/tab/me_vest", InjectionType.FRAGMENT, VestMeFragment::class.java)
        pages["/homa_page/tab/me_vest_miyou"] = RouteItem("/homa_page/tab/me_vest_miyou", InjectionType.FRAGMENT, MiYouVestMeFragment::class.java)
        pages["/homa_page/tab/me_vest_tianxing"] = RouteItem("/homa_page/tab/me_vest_tianxing", InjectionType.FRAGMENT, TianXingVestMeFragment::class.java)
        pages["/homa_page/tab/me_vest_qianyu"] = RouteItem("/homa_page/tab/me_vest_qianyu", InjectionType.FRAGMENT, QianYuVestMeFragment::class.java)
        pages["/homa_page/tab/me_vest_same_city_friends"] = RouteItem("/homa_page/tab/me_vest_same_city_friends", InjectionType.FRAGMENT, SameCityVestMeFragment::class.java)
        pages["/homa_page/tab/moment"] = RouteItem("/homa_page/tab/moment", InjectionType.FRAGMENT, TabMomentFragment::class.java)
        // The visitor tab has a single key with no base-and-variant family around it, so it is the
        // only route to TabQianYuRecentVisitorFragment in this table.
        pages["/homa_page/tab/visitor"] = RouteItem("/homa_page/tab/visitor", InjectionType.FRAGMENT, TabQianYuRecentVisitorFragment::class.java)
        // /home/main is an ACTIVITY, while all the /homa_page tab keys around it are FRAGMENTs.
        // The type is set entry by entry, and nothing links a tab fragment to this activity in the
        // table.
        pages["/home/main"] = RouteItem("/home/main", InjectionType.ACTIVITY, MainActivity::class.java)
        // Starts a run of 43 consecutive /live FRAGMENT entries, from this one through
        // /live/presenter/blind_date_member_info. Many of them are dialogs, such as
        // BeautyReminderDialog on the next line, yet all are registered as InjectionType.FRAGMENT.
        // Anything that branches on the type treats these dialogs exactly like the plain fragments
        // next to them.
        pages["/live/base_live_business"] = RouteItem("/live/base_live_business", InjectionType.FRAGMENT, BaseLiveBusinessFragment::class.java)
        // Three flow card entries use separate keys and classes. /live/flow_card_countdown and
        // /live/flow_card_entrance are fragments from the flowcard package, and
        // /live/flow_card_desc is TrafficCardDescDialog from a video widget package. The COMPONENT
        // FlowCardTool is reached through /live/presenter_tool/flow_card, and the table does not
        // connect these four entries.
        // The home tab's family red packet button and dialog (TabHomeFragment asks for both).
        // The key text and the class name differ: /live/crystal_dialog opens OpenRalnoLinDialog,
        // which also has an injection record. When tracing which entry a class change affects,
        // search by class name, because the path gives no hint.
        pages["/live/crystal_dialog"] = RouteItem("/live/crystal_dialog", InjectionType.FRAGMENT, OpenRalnoLinDialog::class.java)
        pages["/live/empty_living_hint_dialog"] = RouteItem("/live/empty_living_hint_dialog", InjectionType.FRAGMENT, EmptyLivingHintDialog::class.java)
        pages["/live/family_red_packet_button"] = RouteItem("/live/family_red_packet_button", InjectionType.FRAGMENT, RedPacketButtonFragment::class.java)
        pages["/live/family_red_packet_dialog"] = RouteItem("/live/family_red_packet_dialog", InjectionType.FRAGMENT, RedPacketDialogFragment::class.java)
        // The find-CP tab's announcement banner (MiYouVestFindCPFragment).
        pages["/live/family_announce_broadcast"] = RouteItem("/live/family_announce_broadcast", InjectionType.FRAGMENT, com.daltavia.feature.live.familyeffect.CpAnnounceBroadcastFragment::class.java)
        pages["/live/flow_card_countdown"] = RouteItem("/live/flow_card_countdown", InjectionType.FRAGMENT, LiveFlowCardCountFragment::class.java)
        pages["/live/flow_card_desc"] = RouteItem("/live/flow_card_desc", InjectionType.FRAGMENT, TrafficCardDescDialog::class.java)
        // This dialog also has an injection record. Adding a page never creates one, so a new page
        // whose class needs its Injection class must also get a line in the injections map.
        pages["/live/flow_card_entrance"] = RouteItem("/live/flow_card_entrance", InjectionType.FRAGMENT, LiveFlowCardEntranceFragment::class.java)
        pages["/live/friends_full_and_unlock_dialog"] = RouteItem("/live/friends_full_and_unlock_dialog", InjectionType.FRAGMENT, FriendsFullAndUnlockDialog::class.java)
        pages["/live/join_group_invite_dialog"] = RouteItem("/live/join_group_invite_dialog", InjectionType.FRAGMENT, JoinGroupInviteDialog::class.java)
        // /live/live_audio_view and /live/live_video_view are parallel keys, but only
        // LiveRtcVideoFragment has an injection record below. LiveRtcAudioFragment has none, and
        // giving it one takes a separate line there.
        pages["/live/live_audio_view"] = RouteItem("/live/live_audio_view", InjectionType.FRAGMENT, LiveRtcAudioFragment::class.java)
        // /live/live_bottom_msg_input_tools and /live/live_bottom_tools share the belnelia
        // package but map to different classes. Only LiveBelneLiaFragment has an injection
        // record. The sorted order places the longer key first because m orders before t.
        pages["/live/live_bottom_msg_input_tools"] = RouteItem("/live/live_bottom_msg_input_tools", InjectionType.FRAGMENT, LiveRoomMsgInputFragment::class.java)
        pages["/live/live_bottom_tools"] = RouteItem("/live/live_bottom_tools", InjectionType.FRAGMENT, LiveBelneLiaFragment::class.java)
        pages["/live/live_brarinex"] = RouteItem("/live/live_brarinex", InjectionType.FRAGMENT, LiveBrarinexFragment::class.java)
        pages["/live/live_danmaku"] = RouteItem("/live/live_danmaku", InjectionType.FRAGMENT, LiveDanmakuFragment::class.java)
        pages["/live/live_empty_check"] = RouteItem("/live/live_empty_check", InjectionType.FRAGMENT, LiveEmptyCheckFragment::class.java)
        pages["/live/live_gift"] = RouteItem("/live/live_gift", InjectionType.FRAGMENT, LiveGiftFragment::class.java)
        pages["/live/live_guest_bottom"] = RouteItem("/live/live_guest_bottom", InjectionType.FRAGMENT, LiveGuestBottomFragment::class.java)
        pages["/live/live_guest_top"] = RouteItem("/live/live_guest_top", InjectionType.FRAGMENT, LiveGuestTopFragment::class.java)
        // The member card has two keys. /live/live_info_card maps to LiveMemberCardDialog, and
        // /live/live_member_card a few lines down maps to LiveMemberCardFragment. Only the dialog
        // has an injection record, and an edit to one key must not be copied onto the other,
        // because they resolve to different classes.
        pages["/live/live_info_card"] = RouteItem("/live/live_info_card", InjectionType.FRAGMENT, LiveMemberCardDialog::class.java)
        // LiveKtvFragment has an injection record. The KTV songs dialog reached through
        // LiveRoutingShowKtvSongsDialogConsumer is a separate consumer registration and is not
        // tied to this page by the table.
        pages["/live/live_ktv"] = RouteItem("/live/live_ktv", InjectionType.FRAGMENT, LiveKtvFragment::class.java)
        pages["/live/live_link_guest_bottom"] = RouteItem("/live/live_link_guest_bottom", InjectionType.FRAGMENT, LiveLinkGuestBottomFragment::class.java)
        pages["/live/live_member_card"] = RouteItem("/live/live_member_card", InjectionType.FRAGMENT, LiveMemberCardFragment::class.java)
        pages["/live/live_more_tools"] = RouteItem("/live/live_more_tools", InjectionType.FRAGMENT, LiveMoreToolsFragment::class.java)
        pages["/live/live_presenter_task"] = RouteItem("/live/live_presenter_task", InjectionType.FRAGMENT, LivePresenterTaskFragment::class.java)
        pages["/live/live_private_timer"] = RouteItem("/live/live_private_timer", InjectionType.FRAGMENT, LivePrivateTimerFragment::class.java)
        // /live/live_relationship maps to LiveRelationFragment, and /live/relation_ship further
        // down maps to RelationShipInviteDialog. The keys look alike but resolve to different
        // classes, and only the dialog has an injection record, so confirm the full key before
        // editing either one.
        pages["/live/live_relationship"] = RouteItem("/live/live_relationship", InjectionType.FRAGMENT, LiveRelationFragment::class.java)
        pages["/live/live_special_effects"] = RouteItem("/live/live_special_effects", InjectionType.FRAGMENT, LiveSpecialEffectsFragment::class.java)
        pages["/live/live_today_task"] = RouteItem("/live/live_today_task", InjectionType.FRAGMENT, LiveTodayTaskFragment::class.java)
        pages["/live/live_top_effects"] = RouteItem("/live/live_top_effects", InjectionType.FRAGMENT, LiveTopEffectsFragment::class.java)
        pages["/live/live_top_msg"] = RouteItem("/live/live_top_msg", InjectionType.FRAGMENT, LiveTopMsgFragment::class.java)
        // LiveRtcVideoFragment is one of the /live pages whose class also appears in the
        // injections map, keyed there by its qualified name rather than by this path.
        pages["/live/live_video_view"] = RouteItem("/live/live_video_view", InjectionType.FRAGMENT, LiveRtcVideoFragment::class.java)
        pages["/live/live_world_broadcast"] = RouteItem("/live/live_world_broadcast", InjectionType.FRAGMENT, WorldBroadcastFragment::class.java)
        pages["/live/live_wreath"] = RouteItem("/live/live_wreath", InjectionType.FRAGMENT, LiveWreathUpdateFragment::class.java)
        // /live/love_video_room maps to MelveRenFragment, which has an injection record.
        // BaseMelveRenFragment also has its own injection record but no page key, so no path in
        // this table resolves to it.
        pages["/live/love_video_room"] = RouteItem("/live/love_video_room", InjectionType.FRAGMENT, MelveRenFragment::class.java)
        // PkLiveFragment backs /live/pk_room and has an injection record. The PK tool COMPONENTs
        // below are separate keys, and nothing here attaches them to this page.
        pages["/live/pk_room"] = RouteItem("/live/pk_room", InjectionType.FRAGMENT, PkLiveFragment::class.java)
        // This is the last entry of the contiguous /live FRAGMENT run. Its key sorts before
        // /live/presenter_tool/... because '/' orders before '_', so ascending order places it
        // here. LiveVideoBottomInfoDialog also has an injection record.
        pages["/live/presenter/blind_date_member_info"] = RouteItem("/live/presenter/blind_date_member_info", InjectionType.FRAGMENT, LiveVideoBottomInfoDialog::class.java)
        pages["/live/presenter_tool/beauty"] = RouteItem("/live/presenter_tool/beauty", InjectionType.COMPONENT, BeautyTool::class.java)
        pages["/live/presenter_tool/flow_card"] = RouteItem("/live/presenter_tool/flow_card", InjectionType.COMPONENT, FlowCardTool::class.java)
        pages["/live/presenter_tool/more_tools"] = RouteItem("/live/presenter_tool/more_tools", InjectionType.COMPONENT, MoreToolsTool::class.java)
        // The match room's presenter tools, made by ToolService from their PresenterToolType keys.
        pages["/live/presenter_tool/ktv"] = RouteItem("/live/presenter_tool/ktv", InjectionType.COMPONENT, KtvTool::class.java)
        pages["/live/presenter_tool/laughter"] = RouteItem("/live/presenter_tool/laughter", InjectionType.COMPONENT, LaughterTool::class.java)
        pages["/live/presenter_tool/no_talk"] = RouteItem("/live/presenter_tool/no_talk", InjectionType.COMPONENT, NoTalkTool::class.java)
        pages["/live/presenter_tool/to_private"] = RouteItem("/live/presenter_tool/to_private", InjectionType.COMPONENT, ToPrivateTool::class.java)
        pages["/live/presenter_tool/live_link"] = RouteItem("/live/presenter_tool/live_link", InjectionType.COMPONENT, LiveLinkTool::class.java)
        pages["/live/presenter_tool/room_pk"] = RouteItem("/live/presenter_tool/room_pk", InjectionType.COMPONENT, GaldeToBtnTool::class.java)
        pages["/live/presenter_tool/pk_beauty"] = RouteItem("/live/presenter_tool/pk_beauty", InjectionType.COMPONENT, BeautyPkTool::class.java)
        pages["/live/presenter_tool/pk_hot"] = RouteItem("/live/presenter_tool/pk_hot", InjectionType.COMPONENT, HotPkTool::class.java)
        pages["/live/presenter_tool/pk_invite"] = RouteItem("/live/presenter_tool/pk_invite", InjectionType.COMPONENT, InvitePkTool::class.java)
        pages["/live/presenter_tool/pk_laughter"] = RouteItem("/live/presenter_tool/pk_laughter", InjectionType.COMPONENT, LaughterPkTool::class.java)
        pages["/live/presenter_tool/pk_magic_emoji"] = RouteItem("/live/presenter_tool/pk_magic_emoji", InjectionType.COMPONENT, MagicEmojiPkTool::class.java)
        pages["/live/presenter_tool/pk_no_talk"] = RouteItem("/live/presenter_tool/pk_no_talk", InjectionType.COMPONENT, NoTalkPkTool::class.java)
        pages["/live/presenter_tool/pk_room_pk"] = RouteItem("/live/presenter_tool/pk_room_pk", InjectionType.COMPONENT, GaldeToPresenterTool::class.java)
        pages["/live/presenter_tool/mic_toggle"] = RouteItem("/live/presenter_tool/mic_toggle", InjectionType.COMPONENT, MicToggleTool::class.java)
        pages["/live/presenter_tool/online_service"] = RouteItem("/live/presenter_tool/online_service", InjectionType.COMPONENT, OnlineServiceTool::class.java)
        // The key repeats pk in both its prefix and its suffix, and it must be requested exactly
        // as written.
        pages["/live/presenter_tool/recording"] = RouteItem("/live/presenter_tool/recording", InjectionType.COMPONENT, RecordingTool::class.java)
        pages["/live/presenter_tool/reward"] = RouteItem("/live/presenter_tool/reward", InjectionType.COMPONENT, PresenterRewardTool::class.java)
        pages["/live/presenter_tool/screen_report"] = RouteItem("/live/presenter_tool/screen_report", InjectionType.COMPONENT, ScreenReportTool::class.java)
        pages["/live/presenter_tool/topic"] = RouteItem("/live/presenter_tool/topic", InjectionType.COMPONENT, TopicTool::class.java)
        pages["/live/presenter_tool/upload_avatar"] = RouteItem("/live/presenter_tool/upload_avatar", InjectionType.COMPONENT, UploadAvatarTool::class.java)
        // SevensRoomFragment is a FRAGMENT page with an injection record. The schema key
        // /schema/seven_angel_tab maps to LoveSchemeHandler instead, so the two keys reach
        // different classes.
        pages["/live/relation_ship"] = RouteItem("/live/relation_ship", InjectionType.FRAGMENT, RelationShipInviteDialog::class.java)
        pages["/live/seven_room"] = RouteItem("/live/seven_room", InjectionType.FRAGMENT, SevensRoomFragment::class.java)
        // Four creation keys under /login/create are all FRAGMENTs: one for the avatar step and
        // three member-creation variants, each with its own class. None of them has an injection
        // record.
        pages["/login/create/avatar_vest"] = RouteItem("/login/create/avatar_vest", InjectionType.FRAGMENT, VestUploadAvatarFragment::class.java)
        pages["/login/create/member_vest"] = RouteItem("/login/create/member_vest", InjectionType.FRAGMENT, VestCreateMemberFragment::class.java)
        pages["/login/create/member_vest_miyou"] = RouteItem("/login/create/member_vest_miyou", InjectionType.FRAGMENT, MiyouVestCreateFragment::class.java)
        pages["/login/create/member_vest_same_city_friends"] = RouteItem("/login/create/member_vest_same_city_friends", InjectionType.FRAGMENT, FriendsVestCreateFragment::class.java)
        // /login/guide is an ACTIVITY bound to GuideActivity, which has no injection record. The
        // record further down is for GuideFragment, which has no page key, so the similar names do
        // not share a pairing.
        pages["/login/guide"] = RouteItem("/login/guide", InjectionType.ACTIVITY, GuideActivity::class.java)
        // /login/guide_vest maps to VestGuideFragment, the first class in the injections map. The
        // phone login and phone validation keys that follow are FRAGMENTs without injection
        // records.
        pages["/login/guide_vest"] = RouteItem("/login/guide_vest", InjectionType.FRAGMENT, VestGuideFragment::class.java)
        pages["/login/phone_validate_vest"] = RouteItem("/login/phone_validate_vest", InjectionType.FRAGMENT, VestPhoneValidateFragment::class.java)
        pages["/login/phone_vest"] = RouteItem("/login/phone_vest", InjectionType.FRAGMENT, VestLoginFragment::class.java)
        // /matchmaker/reception maps to MatchMakerReceptionActivity, and /matchmaker/reception_old
        // maps to MatchMakerReceptionActivity2. Both have injection records. The class suffix does
        // not match the key suffix, so keep each key paired with its own class when editing.
        pages["/matchmaker/reception"] = RouteItem("/matchmaker/reception", InjectionType.ACTIVITY, MatchMakerReceptionActivity::class.java)
        pages["/matchmaker/reception_old"] = RouteItem("/matchmaker/reception_old", InjectionType.ACTIVITY, MatchMakerReceptionActivity2::class.java)
        // /me/noble_vip opens NobleVipActivity as an ACTIVITY. The schema key /schema/buy_noble is
        // a separate COMPONENT entry bound to NobleVipSchemeHandler.
        pages["/me/noble_vip"] = RouteItem("/me/noble_vip", InjectionType.ACTIVITY, NobleVipActivity::class.java)
        // UploadAvatarActivity has an injection record, and so does the family variant at
        // /family/upload_avatar. The upload avatar tool and schema handler are reached by their
        // own keys.
        pages["/me/upload_avatar"] = RouteItem("/me/upload_avatar", InjectionType.ACTIVITY, UploadAvatarActivity::class.java)
        pages["/me/user_tags"] = RouteItem("/me/user_tags", InjectionType.ACTIVITY, UserTagsActivity::class.java)
        // Member detail has one ACTIVITY key, this one with an injection record, and four FRAGMENT
        // keys under /member/detail/fragment with no injection records. The keys only nest as
        // text. /member/detail and /member/detail/fragment are independent map entries, and
        // removing one leaves the others in place.
        pages["/member/detail"] = RouteItem("/member/detail", InjectionType.ACTIVITY, MemberDetailActivity::class.java)
        pages["/member/detail/fragment"] = RouteItem("/member/detail/fragment", InjectionType.FRAGMENT, MemberDetailFragment::class.java)
        pages["/member/detail/fragment_miyou_vest"] = RouteItem("/member/detail/fragment_miyou_vest", InjectionType.FRAGMENT, MiYouMemberDetailVestFragment::class.java)
        pages["/member/detail/fragment_qianyu_vest"] = RouteItem("/member/detail/fragment_qianyu_vest", InjectionType.FRAGMENT, QianYuMemberDetailVestFragment::class.java)
        pages["/member/detail/fragment_vest"] = RouteItem("/member/detail/fragment_vest", InjectionType.FRAGMENT, VestMemberDetailFragment::class.java)
        pages["/moment/publish"] = RouteItem("/moment/publish", InjectionType.ACTIVITY, PublishMomentActivity::class.java)
        pages["/moment/moment_fragment"] = RouteItem("/moment/moment_fragment", InjectionType.FRAGMENT, com.daltavia.business.moment.ui.fragment.MemberDetailFragment::class.java)
        pages["/moment/memberClass"] = RouteItem("/moment/memberClass", InjectionType.FRAGMENT, com.daltavia.business.moment.ui.fragment.MemberDetailFragment::class.java)
        pages["/moment/recommendClass"] = RouteItem("/moment/recommendClass", InjectionType.FRAGMENT, com.daltavia.business.moment.ui.fragment.RecommendMomentFragment::class.java)
        pages["/moment/friend_moment"] = RouteItem("/moment/friend_moment", InjectionType.ACTIVITY, com.daltavia.business.moment.ui.activity.MomentFriendActivity::class.java)
        pages["/moment/detail"] = RouteItem("/moment/detail", InjectionType.ACTIVITY, com.daltavia.business.moment.ui.activity.MomentDetailActivity::class.java)
        // Four /message ACTIVITY entries follow. MessageUI and MessageDialogUI have no injection
        // records, FastVideoAcceptInviteDialogActivity has one, and /message/reply_notification
        // opens CommentReplyActivity from the home package.
        pages["/message/detail"] = RouteItem("/message/detail", InjectionType.ACTIVITY, MessageUI::class.java)
        pages["/message/dialog"] = RouteItem("/message/dialog", InjectionType.ACTIVITY, MessageDialogUI::class.java)
        pages["/message/fast_video_accept_dialog"] = RouteItem("/message/fast_video_accept_dialog", InjectionType.ACTIVITY, FastVideoAcceptInviteDialogActivity::class.java)
        pages["/message/reply_notification"] = RouteItem("/message/reply_notification", InjectionType.ACTIVITY, CommentReplyActivity::class.java)
        // /pay/buy_rose maps to PayRoseProductActivity, and /pay/buy_rose_page maps to
        // ProductRosesActivity. These are two keys and two classes, and both have injection
        // records. /schema/product_roses is a third entry, a COMPONENT bound to
        // ProductRoseSchemeHandler.
        pages["/pay/buy_rose"] = RouteItem("/pay/buy_rose", InjectionType.ACTIVITY, PayRoseProductActivity::class.java)
        pages["/pay/buy_rose_page"] = RouteItem("/pay/buy_rose_page", InjectionType.ACTIVITY, ProductRosesActivity::class.java)
        // ImageViewerActivity and ReportCenterActivity on the next line are ACTIVITY pages that
        // each have an injection record.
        pages["/picture/preview"] = RouteItem("/picture/preview", InjectionType.ACTIVITY, ImageViewerActivity::class.java)
        pages["/report/center"] = RouteItem("/report/center", InjectionType.ACTIVITY, ReportCenterActivity::class.java)
        // Starts 58 COMPONENT entries under /schema, ending at /schema/webview. Each binds a
        // schema key to a handler class, and none of these handlers has an injection record. This
        // first handler comes from a view package, most come from app.schema, and a few come from
        // payschema and dramaschema.
        pages["/schema/account/vip/buy"] = RouteItem("/schema/account/vip/buy", InjectionType.COMPONENT, VipActionFromHandler::class.java)
        // /schema/bind_phone_number and /schema/web_go_bind_phone use two different handlers,
        // PhoneAuthSchemeHandler and PhoneAuthValidatedSchemeHandler. A request on one key never
        // reaches the other key's class.
        pages["/schema/bind_phone_number"] = RouteItem("/schema/bind_phone_number", InjectionType.COMPONENT, PhoneAuthSchemeHandler::class.java)
        pages["/schema/blind_date_moment"] = RouteItem("/schema/blind_date_moment", InjectionType.COMPONENT, BlindDateMomentHandler::class.java)
        pages["/schema/blind_date_tab"] = RouteItem("/schema/blind_date_tab", InjectionType.COMPONENT, BlindDateTabHandler::class.java)
        pages["/schema/boost_lottery"] = RouteItem("/schema/boost_lottery", InjectionType.COMPONENT, BoostLotteryHandler::class.java)
        pages["/schema/buy_noble"] = RouteItem("/schema/buy_noble", InjectionType.COMPONENT, NobleVipSchemeHandler::class.java)
        pages["/schema/cashier"] = RouteItem("/schema/cashier", InjectionType.COMPONENT, CashierHandler::class.java)
        pages["/schema/comment_reply"] = RouteItem("/schema/comment_reply", InjectionType.COMPONENT, ReplyNotificationHandler::class.java)
        // Several schema keys do not echo their handler's name. For example, common_html maps to
        // UrlParamHandler, product_vips to RechargeSchemeHandler, recent_visitor to
        // WebViewSchemeHandler and small_team to SchemaDelegateHandler. These bindings are set in
        // this table, so renaming a key or a handler means editing the matching line here.
        pages["/schema/common_html"] = RouteItem("/schema/common_html", InjectionType.COMPONENT, UrlParamHandler::class.java)
        pages["/schema/conversations"] = RouteItem("/schema/conversations", InjectionType.COMPONENT, ConversationHandler::class.java)
        pages["/schema/create_group"] = RouteItem("/schema/create_group", InjectionType.COMPONENT, CreateGroupSchema::class.java)
        // /schema/dialog_webview resolves to TransparentWebHandler. The page key /webview/dialog
        // resolves to DialogWebViewActivity, and /webview/transparent resolves to
        // TransparentWebViewActivity. The schema handler and the two activities sit on different
        // keys.
        pages["/schema/dialog_webview"] = RouteItem("/schema/dialog_webview", InjectionType.COMPONENT, TransparentWebHandler::class.java)
        pages["/schema/edit_interest_tags"] = RouteItem("/schema/edit_interest_tags", InjectionType.COMPONENT, EditInterestTagsSchema::class.java)
        pages["/schema/enter_group"] = RouteItem("/schema/enter_group", InjectionType.COMPONENT, EnterGroupSchema::class.java)
        // /schema/enter_group and /schema/enter_group_detail share a prefix but map to
        // EnterGroupSchema and SyriVelDetailHandler. The page /small_team/detail further down
        // maps to GroupDetailActivity.
        pages["/schema/enter_group_detail"] = RouteItem("/schema/enter_group_detail", InjectionType.COMPONENT, SyriVelDetailHandler::class.java)
        pages["/schema/family_live_room"] = RouteItem("/schema/family_live_room", InjectionType.COMPONENT, FamilyLiveRoomSchema::class.java)
        // /schema/first_pay, /schema/first_pay_dialog and /schema/video_sku_pay take their
        // handlers from payschema, even though they share the /schema prefix with the app.schema
        // handlers. The package of a handler cannot be read from its key.
        pages["/schema/first_pay"] = RouteItem("/schema/first_pay", InjectionType.COMPONENT, FirstPaySchema::class.java)
        pages["/schema/first_pay_dialog"] = RouteItem("/schema/first_pay_dialog", InjectionType.COMPONENT, FirstPayDialogSchema::class.java)
        pages["/schema/go_live_room"] = RouteItem("/schema/go_live_room", InjectionType.COMPONENT, GoLiveRoomSchema::class.java)
        // This is the only schema key with a hyphen and an extra path segment. As a map key it is
        // a single string, so it must be requested exactly as written, segments included.
        pages["/schema/h5-game/open"] = RouteItem("/schema/h5-game/open", InjectionType.COMPONENT, OpenGameSchemeHandler::class.java)
        pages["/schema/half_member_detail"] = RouteItem("/schema/half_member_detail", InjectionType.COMPONENT, HalfMemberDetailSchema::class.java)
        pages["/schema/half_pay"] = RouteItem("/schema/half_pay", InjectionType.COMPONENT, HalfPaySchema::class.java)
        pages["/schema/live_status"] = RouteItem("/schema/live_status", InjectionType.COMPONENT, LiveStatusSchema::class.java)
        pages["/schema/main_tab"] = RouteItem("/schema/main_tab", InjectionType.COMPONENT, MainTabSchema::class.java)
        // /schema/member_detail maps to MemberDetailSchema, and /schema/half_member_detail maps to
        // HalfMemberDetailSchema. The member detail screens themselves are the /member/detail page
        // entries above, and this table does not link the two groups.
        pages["/schema/member_detail"] = RouteItem("/schema/member_detail", InjectionType.COMPONENT, MemberDetailSchema::class.java)
        pages["/schema/membership_privilege_management"] = RouteItem("/schema/membership_privilege_management", InjectionType.COMPONENT, VipCenterHandler::class.java)
        pages["/schema/moment_detail_new"] = RouteItem("/schema/moment_detail_new", InjectionType.COMPONENT, MomentHelpSchemeHandler::class.java)
        pages["/schema/moment_me"] = RouteItem("/schema/moment_me", InjectionType.COMPONENT, MomentMeSchema::class.java)
        pages["/schema/my_wallet"] = RouteItem("/schema/my_wallet", InjectionType.COMPONENT, MyWalletSchema::class.java)
        pages["/schema/one_to_one"] = RouteItem("/schema/one_to_one", InjectionType.COMPONENT, OneToOneSchema::class.java)
        pages["/schema/oppo"] = RouteItem("/schema/oppo", InjectionType.COMPONENT, OppoSchemeHandler::class.java)
        pages["/schema/pangolin_main"] = RouteItem("/schema/pangolin_main", InjectionType.COMPONENT, PangolinSchemeHandler::class.java)
        pages["/schema/pay_results"] = RouteItem("/schema/pay_results", InjectionType.COMPONENT, PayResultSchemeHandler::class.java)
        pages["/schema/people_like_me"] = RouteItem("/schema/people_like_me", InjectionType.COMPONENT, PeopleLikeMeSchema::class.java)
        // /schema/perfect_information maps to BasicInfoEditSchemeHandler, while
        // /schema/web_go_new_profile maps to BasicInfoSchemeHandler. The two handlers have similar
        // names but sit on unrelated keys.
        pages["/schema/perfect_information"] = RouteItem("/schema/perfect_information", InjectionType.COMPONENT, BasicInfoEditSchemeHandler::class.java)
        pages["/schema/pk_live_room"] = RouteItem("/schema/pk_live_room", InjectionType.COMPONENT, PkRoomSchemeHandler::class.java)
        pages["/schema/product_roses"] = RouteItem("/schema/product_roses", InjectionType.COMPONENT, ProductRoseSchemeHandler::class.java)
        pages["/schema/product_vips"] = RouteItem("/schema/product_vips", InjectionType.COMPONENT, RechargeSchemeHandler::class.java)
        // /schema/real_name_auth maps to RpBioSchemeHandler, and /schema/web_go_real_name maps to
        // WebGoRealNameSchema. They are separate handlers on separate keys.
        pages["/schema/real_name_auth"] = RouteItem("/schema/real_name_auth", InjectionType.COMPONENT, RpBioSchemeHandler::class.java)
        pages["/schema/recent_visitor"] = RouteItem("/schema/recent_visitor", InjectionType.COMPONENT, WebViewSchemeHandler::class.java)
        pages["/schema/rooms"] = RouteItem("/schema/rooms", InjectionType.COMPONENT, RoomSchemeHandler::class.java)
        pages["/schema/setting_bubbles"] = RouteItem("/schema/setting_bubbles", InjectionType.COMPONENT, MsgBubbleShopHandler::class.java)
        pages["/schema/seven_angel_tab"] = RouteItem("/schema/seven_angel_tab", InjectionType.COMPONENT, LoveSchemeHandler::class.java)
        pages["/schema/share_wx"] = RouteItem("/schema/share_wx", InjectionType.COMPONENT, ShareWechatHandler::class.java)
        // ShortDramaVideoSchema is the only handler taken from dramaschema.
        pages["/schema/short_drama_video"] = RouteItem("/schema/short_drama_video", InjectionType.COMPONENT, ShortDramaVideoSchema::class.java)
        // /schema/small_team maps to SchemaDelegateHandler, and /schema/small_team_target_tab maps
        // to SyriVelTabHandler. The consumers AppRoutesCreateSyriVelConsumer and
        // AppRoutesStartSyriVelConsumer are registered separately below.
        pages["/schema/small_team"] = RouteItem("/schema/small_team", InjectionType.COMPONENT, SchemaDelegateHandler::class.java)
        pages["/schema/small_team_target_tab"] = RouteItem("/schema/small_team_target_tab", InjectionType.COMPONENT, SyriVelTabHandler::class.java)
        pages["/schema/start_auth"] = RouteItem("/schema/start_auth", InjectionType.COMPONENT, AuthDialogSchemeHandler::class.java)
        // A PK or 1v1 room that answers "needs verification" (500621) opens the same auth dialog with its source.
        pages["/user/Auth"] = RouteItem("/user/Auth", InjectionType.COMPONENT, AuthDialogSchemeHandler::class.java)
        pages["/schema/video_rooms"] = RouteItem("/schema/video_rooms", InjectionType.COMPONENT, VideoRoomHandler::class.java)
        pages["/schema/video_sku_pay"] = RouteItem("/schema/video_sku_pay", InjectionType.COMPONENT, VideoSkuPaySchema::class.java)
        pages["/schema/vivo"] = RouteItem("/schema/vivo", InjectionType.COMPONENT, VivoHandler::class.java)
        // The five /schema/web_go_* keys each map to a distinct handler: bind_phone, new_profile,
        // real_name, real_video and upload_avatar.
        pages["/schema/web_go_bind_phone"] = RouteItem("/schema/web_go_bind_phone", InjectionType.COMPONENT, PhoneAuthValidatedSchemeHandler::class.java)
        pages["/schema/web_go_new_profile"] = RouteItem("/schema/web_go_new_profile", InjectionType.COMPONENT, BasicInfoSchemeHandler::class.java)
        pages["/schema/web_go_real_name"] = RouteItem("/schema/web_go_real_name", InjectionType.COMPONENT, WebGoRealNameSchema::class.java)
        pages["/schema/web_go_real_video"] = RouteItem("/schema/web_go_real_video", InjectionType.COMPONENT, VideoAuthSchemeHandler::class.java)
        pages["/schema/web_go_upload_avatar"] = RouteItem("/schema/web_go_upload_avatar", InjectionType.COMPONENT, UploadAvatarHandler::class.java)
        // /schema/webview closes the schema group with WebUrlHandler. The next key,
        // /settings/accountsafety, starts the settings entries in ascending key order.
        pages["/schema/webview"] = RouteItem("/schema/webview", InjectionType.COMPONENT, WebUrlHandler::class.java)
        // Seven /settings entries follow: five ACTIVITYs and two FRAGMENTs,
        // beauty_setting_fragment and custom_price. Among them only SafetyGuideActivity has an
        // injection record.
        pages["/settings/accountsafety"] = RouteItem("/settings/accountsafety", InjectionType.ACTIVITY, AccountSafeActivity::class.java)
        pages["/settings/beauty_setting_fragment"] = RouteItem("/settings/beauty_setting_fragment", InjectionType.FRAGMENT, BeautyPreviewSetFragment::class.java)
        pages["/settings/blacklist"] = RouteItem("/settings/blacklist", InjectionType.ACTIVITY, BlackListActivity::class.java)
        pages["/settings/custom_price"] = RouteItem("/settings/custom_price", InjectionType.FRAGMENT, CustomPriceFragment::class.java)
        pages["/settings/notification"] = RouteItem("/settings/notification", InjectionType.ACTIVITY, NotificationSettingActivity::class.java)
        pages["/settings/safeguide"] = RouteItem("/settings/safeguide", InjectionType.ACTIVITY, SafetyGuideActivity::class.java)
        pages["/settings/secret"] = RouteItem("/settings/secret", InjectionType.ACTIVITY, SecretActivity::class.java)
        // /small_team/detail opens GroupDetailActivity, which has an injection record keyed by its
        // qualified name in the live.group package.
        pages["/small_team/detail"] = RouteItem("/small_team/detail", InjectionType.ACTIVITY, GroupDetailActivity::class.java)
        // /webview and its three sub-keys map to three activities and one fragment, and each has
        // an injection record. Their shared container package also holds BaseWebViewActivity,
        // which has an injection record but no page key, so no path resolves to it.
        pages["/webview"] = RouteItem("/webview", InjectionType.ACTIVITY, DetailWebViewActivity::class.java)
        pages["/webview/dialog"] = RouteItem("/webview/dialog", InjectionType.ACTIVITY, DialogWebViewActivity::class.java)
        pages["/webview/fragment"] = RouteItem("/webview/fragment", InjectionType.FRAGMENT, WebViewFragment::class.java)
        pages["/webview/transparent"] = RouteItem("/webview/transparent", InjectionType.ACTIVITY, TransparentWebViewActivity::class.java)
        // The live-link entrance page over the room (LiveLinkTool); no entry names its page, the room's web page is the transparent one.
        pages["/feature/live_room_url"] = RouteItem("/feature/live_room_url", InjectionType.ACTIVITY, TransparentWebViewActivity::class.java)
        // /webview/webview_gift maps to WebviewGiftFragment from the live gift package, despite
        // the /webview prefix. It is the last page entry, so 182 page keys are registered by this
        // point: 29 ACTIVITY, 77 FRAGMENT and 76 COMPONENT.
        pages["/webview/webview_gift"] = RouteItem("/webview/webview_gift", InjectionType.FRAGMENT, WebviewGiftFragment::class.java)
        // Starts 40 injection records. Each key is the fully qualified name of the first class in
        // InjectionInfo, written as a literal string, and the second class is its matching
        // Injection class. Because the key is a literal, moving or renaming a class leaves it
        // unchanged, so edit the key and the class together. 36 of these classes also have a page
        // key above, and 4 do not.
        injections["com.galtenix.login.guide.VestGuideFragment"] = InjectionInfo(VestGuideFragment::class.java, VestGuideFragmentInjection::class.java)
        injections["com.daltavia.ui.live.business.gift.WebviewGiftFragment"] = InjectionInfo(WebviewGiftFragment::class.java, WebviewGiftFragmentInjection::class.java)
        injections["com.daltavia.ui.live.family_manage.FamilyUploadAvatarActivity"] = InjectionInfo(FamilyUploadAvatarActivity::class.java, FamilyUploadAvatarActivityInjection::class.java)
        // GuideFragment has a record but no page key, while the /login/guide page uses
        // GuideActivity, which has no record.
        injections["com.daltavia.ui.login.GuideFragment"] = InjectionInfo(GuideFragment::class.java, GuideFragmentInjection::class.java)
        injections["com.daltavia.ui.login.SafetyGuideActivity"] = InjectionInfo(SafetyGuideActivity::class.java, SafetyGuideActivityInjection::class.java)
        // Both matchmaker reception activities have records, keyed by names that differ only by
        // the trailing 2.
        injections["com.daltavia.ui.matchmaker.MatchMakerReceptionActivity"] = InjectionInfo(MatchMakerReceptionActivity::class.java, MatchMakerReceptionActivityInjection::class.java)
        injections["com.daltavia.ui.matchmaker.MatchMakerReceptionActivity2"] = InjectionInfo(MatchMakerReceptionActivity2::class.java, MatchMakerReceptionActivity2Injection::class.java)
        injections["com.daltavia.ui.member_detail.MemberDetailActivity"] = InjectionInfo(MemberDetailActivity::class.java, MemberDetailActivityInjection::class.java)
        // There are three heart diary banner fragments, each with its own record.
        // HeartDiaryBannerFragment has no page key, and the other two are pages under
        // /conversation keys whose text does not repeat the class names.
        injections["com.daltavia.ui.message.activity.FastVideoAcceptInviteDialogActivity"] = InjectionInfo(FastVideoAcceptInviteDialogActivity::class.java, FastVideoAcceptInviteDialogActivityInjection::class.java)
        injections["com.daltavia.ui.message.activity.ForbiddenWordsDialogActivity"] = InjectionInfo(ForbiddenWordsDialogActivity::class.java, ForbiddenWordsDialogActivityInjection::class.java)
        injections["com.daltavia.ui.message.fragment.HeartDiaryBanner1v1Fragment"] = InjectionInfo(HeartDiaryBanner1v1Fragment::class.java, HeartDiaryBanner1v1FragmentInjection::class.java)
        injections["com.daltavia.ui.message.fragment.HeartDiaryBannerFragment"] = InjectionInfo(HeartDiaryBannerFragment::class.java, HeartDiaryBannerFragmentInjection::class.java)
        injections["com.daltavia.ui.message.fragment.HeartDiaryBannerMessageFragment"] = InjectionInfo(HeartDiaryBannerMessageFragment::class.java, HeartDiaryBannerMessageFragmentInjection::class.java)
        injections["com.daltavia.ui.pay.PayRoseProductActivity"] = InjectionInfo(PayRoseProductActivity::class.java, PayRoseProductActivityInjection::class.java)
        injections["com.daltavia.ui.pay.ProductRosesActivity"] = InjectionInfo(ProductRosesActivity::class.java, ProductRosesActivityInjection::class.java)
        injections["com.daltavia.ui.webview.container.DetailWebViewActivity"] = InjectionInfo(DetailWebViewActivity::class.java, DetailWebViewActivityInjection::class.java)
        injections["com.daltavia.business.moment.publish.ui.publish.PublishMomentActivity"] = InjectionInfo(PublishMomentActivity::class.java, PublishMomentActivityInjection::class.java)
        injections["com.daltavia.ui.webview.container.DialogWebViewActivity"] = InjectionInfo(DialogWebViewActivity::class.java, DialogWebViewActivityInjection::class.java)
        injections["com.daltavia.ui.me.CharmLevelUpgradeDialogActivity"] = InjectionInfo(CharmLevelUpgradeDialogActivity::class.java, CharmLevelUpgradeDialogActivityInjection::class.java)
        injections["com.daltavia.ui.picture_viewer.ImageViewerActivity"] = InjectionInfo(ImageViewerActivity::class.java, ImageViewerActivityInjection::class.java)
        injections["com.daltavia.ui.report_center.ReportCenterActivity"] = InjectionInfo(ReportCenterActivity::class.java, ReportCenterActivityInjection::class.java)
        injections["com.daltavia.ui.teen_mode.WelvoMexDetailActivity"] = InjectionInfo(WelvoMexDetailActivity::class.java, WelvoMexDetailActivityInjection::class.java)
        injections["com.daltavia.ui.live.business.relationship.RelationShipInviteDialog"] = InjectionInfo(RelationShipInviteDialog::class.java, RelationShipInviteDialogInjection::class.java)
        injections["com.daltavia.ui.live.business.guestbottom.EmptyLivingHintDialog"] = InjectionInfo(EmptyLivingHintDialog::class.java, EmptyLivingHintDialogInjection::class.java)
        injections["com.daltavia.ui.live.blessed_bag.dialog.OpenRalnoLinDialog"] = InjectionInfo(OpenRalnoLinDialog::class.java, OpenRalnoLinDialogInjection::class.java)
        injections["com.daltavia.ui.live.base.dialog.FriendsFullAndUnlockDialog"] = InjectionInfo(FriendsFullAndUnlockDialog::class.java, FriendsFullAndUnlockDialogInjection::class.java)
        injections["com.daltavia.ui.live.video.LiveVideoBottomInfoDialog"] = InjectionInfo(LiveVideoBottomInfoDialog::class.java, LiveVideoBottomInfoDialogInjection::class.java)
        // Consumers are built from a class alone, with no key: each serves the path it names. The
        // calls follow ascending class-name order; the consumers no caller asks for stay out (README).
        consumers.add(ConsumerInfo(AppRoutesCloseQuickWebConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesGetRalveZoButtonConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesGetNineImageDrawableConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesGotoBuyVipConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesIsNewVestAppConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesIsVestAppConsumer::class.java))
        consumers.add(ConsumerInfo(com.obrovan.base.router.apt.consumers.AppRoutesLiveRoomModeConsumer::class.java))
        consumers.add(ConsumerInfo(AppRoutesSchemaConsumer::class.java))
        consumers.add(ConsumerInfo(com.obrovan.base.router.apt.consumers.FamilyRouteDetailsConsumer::class.java))
        consumers.add(ConsumerInfo(GroupRouteDestroyFloatViewConsumer::class.java))
        consumers.add(ConsumerInfo(LiveBannerRoutesGotoParseUriConsumer::class.java))
        consumers.add(ConsumerInfo(LiveRoutingShowKtvSongsDialogConsumer::class.java))
        consumers.add(ConsumerInfo(MatchMakerRoutingOpenLiveConsumer::class.java))
        consumers.add(ConsumerInfo(MessageRouteStartConversationConsumer::class.java))
        consumers.add(ConsumerInfo(MomentRouteMemberMomentConsumer::class.java))
        consumers.add(ConsumerInfo(PayRoutesStartFirstPayABConsumer::class.java))
        // The four VideoRoomRoute consumers follow consecutively.
        consumers.add(ConsumerInfo(VideoRoomRouteGetPrivateVideoModelConsumer::class.java))
        consumers.add(ConsumerInfo(VideoRoomRouteGetSyriVelModelConsumer::class.java))
        consumers.add(ConsumerInfo(VideoRoomRouteGetVideoModelConsumer::class.java))
        consumers.add(ConsumerInfo(VideoRoomRouteStartLiveByTypeConsumer::class.java))
    }
}
