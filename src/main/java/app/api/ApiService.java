/*
 * Declares the backend HTTP endpoints as a Retrofit interface, with no fields, state or code of
 * its own. Each abstract method maps to one request. Its annotation sets the verb and the path,
 * and its parameters are placed in the query string, form fields, multipart parts, path segments,
 * headers or a converter-serialized body. A Retrofit instance turns the interface into a proxy and
 * resolves each path against its base URL. It parses each response into the declared bean type
 * with its registered converter. Most methods return a Call that the caller runs once with execute
 * or enqueue; the ApiCall2 and Observable returns depend on call adapters registered on that
 * same instance.
 */
package app.api;

import com.obrovan.base.network.legacy.bean.ResponseWrapper;
import com.obrovan.core.common.api.ResponseBaseBean;
import com.obrovan.core.liveroom.repo.datasource.server.response.InviteResponse;
import com.obrovan.data.account.bean.ClientLocation;
import com.obrovan.data.live.datasource.server.response.OpenLiveResponse;
import com.obrovan.data.message.bean.BosomFriendBean;
import com.obrovan.data.message.bean.HintCard;
import com.obrovan.data.message.bean.RecommendInfoMsg;
import com.obrovan.data.message.db.table.MessageEntity;
import com.daltavia.ab.bean.AbGroups;
import com.daltavia.feature.live.familyeffect.bean.CpAnnounceApiBean;
import com.daltavia.feature.live.familymanage.bean.MemberFamilyInfo;
import com.daltavia.feature.live.familyroom.base.bean.BindBosomFriendCheckBean;
import com.daltavia.feature.live.familyroom.base.bean.BindFriendCheckBean;
import com.daltavia.feature.live.singleteam.bean.CommonBean;
import com.daltavia.feature.live.singleteam.repo.bean.SingleTeamSingleTeamInfoBean;
import com.daltavia.feature.moment.common.bean.Moment;
import com.daltavia.feature.moment.common.bean.MomentComment;
import com.daltavia.feature.moment.common.bean.MomentConfigEntity;
import com.daltavia.feature.moment.common.bean.MomentTheme;
import com.daltavia.feature.splash.page.bean.DaltaViaAdvSplash;
import com.daltavia.live.view.banner.bean.LiveCardPlay;
import com.daltavia.live.view.banner.bean.LiveSeriousGift;
import com.daltavia.model.config.AppVersions;
import com.daltavia.model.config.BannerModel;
import com.daltavia.model.config.ConfigurationAdded;
import com.daltavia.model.config.ConfigurationModel;
import com.daltavia.model.config.ModuleConfiguration;
import com.daltavia.model.config.V3Configuration;
import com.daltavia.model.config.V3ModuleConfig;
import com.daltavia.model.live.RoomRole;
import com.daltavia.model.net.ApiResult;
import com.daltavia.ui.abtest.medal.bean.MedalBean;
import com.daltavia.ui.account.appeal.bean.AppealResponse;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.gift.bean.GiftDownloadRes;
import com.daltavia.ui.gift.bean.GiftResponse;
import com.daltavia.ui.gift.bean.GiftSingle;
import com.daltavia.ui.home.bean.BirthdayFriendsBean;
import com.daltavia.ui.home.bean.LastHeartClickTimeResponse;
import com.daltavia.ui.home.bean.MakeFriendsPurposeData;
import com.daltavia.ui.home.bean.MemberHelloBean;
import com.daltavia.ui.home.bean.MemberPopupConfigBean;
import com.daltavia.ui.home.bean.MessageGuideTip;
import com.daltavia.ui.home.bean.ModuleSwitchConfig;
import com.daltavia.ui.home.bean.MomentFriend;
import com.daltavia.ui.home.bean.PlazaTabShowConfig;
import com.daltavia.ui.home.bean.RecBean;
import com.daltavia.ui.home.bean.ReplyNotification;
import com.daltavia.ui.home.bean.SpringFestivalUserRecall;
import com.daltavia.ui.home.bean.UmidBean;
import com.daltavia.ui.home.repository.bean.RecommendUserBean;
import com.daltavia.ui.live.audio.pk.bean.SevenSollaLinBean;
import com.daltavia.ui.live.audio.seven.bean.GravitationRankBean;
import com.daltavia.ui.live.audio.seven.bean.MicApply;
import com.daltavia.ui.live.audio.seven.bean.MicRequests;
import com.daltavia.ui.live.audio.seven.bean.Room;
import com.daltavia.ui.live.audio.seven.bean.RoomContribution;
import com.daltavia.ui.live.audio.seven.bean.RoomRequest;
import com.daltavia.ui.live.audio.seven.bean.SevenRoomHotCardBeans;
import com.daltavia.ui.live.audio.seven.bean.SevenRoomUseCardSuccessBean;
import com.daltavia.ui.live.base.bean.FriendsFullDialogInfo;
import com.daltavia.ui.live.base.model.VideoChatMsgResponse;
import com.daltavia.ui.live.group.bean.SetTeamLeaderAction;
import com.daltavia.ui.live.group.model.ChallengeDetail;
import com.daltavia.ui.live.group.model.CreateConditionCheckResult;
import com.daltavia.ui.live.group.model.ExitSyriVelHintEntity;
import com.daltavia.ui.live.group.model.GroupChatMessageBody;
import com.daltavia.ui.live.group.model.KtvSong;
import com.daltavia.ui.live.group.model.KtvSungSongs;
import com.daltavia.ui.live.group.model.LiveGroupListBean;
import com.daltavia.ui.live.group.model.QueryHotCardBody;
import com.daltavia.ui.live.group.model.STLiveMember;
import com.daltavia.ui.live.group.model.SyriVel;
import com.daltavia.ui.live.group.model.SyriVelExitBody;
import com.daltavia.ui.live.group.model.SyriVelHotRecommend;
import com.daltavia.ui.live.group.model.SyriVelInfo;
import com.daltavia.ui.live.group.model.SyriVelListBean;
import com.daltavia.ui.live.group.model.SyriVelMusicTag;
import com.daltavia.ui.live.group.model.SyriVelUserInfo;
import com.daltavia.ui.live.group.model.Song;
import com.daltavia.ui.live.group.model.SongsList;
import com.daltavia.ui.live.group.model.UseHotCardBody;
import com.daltavia.ui.live.invite.exp_card.ExrCardInviteBean;
import com.daltavia.ui.live.love_video.bean.FriendshipBean;
import com.daltavia.ui.live.love_video.bean.MelveRenRoom;
import com.daltavia.ui.live.video.bean.ApprenticeTestList;
import com.daltavia.ui.live.video.bean.CommentResult;
import com.daltavia.ui.live.video.bean.CreateRosePacketData;
import com.daltavia.ui.live.video.bean.CrystalBoxResult;
import com.daltavia.ui.live.video.bean.CupidTaskBean;
import com.daltavia.ui.live.video.bean.CupidTopic;
import com.daltavia.ui.live.video.bean.CupidsTaskProgress;
import com.daltavia.ui.live.video.bean.ExpressionFavorMessage;
import com.daltavia.ui.live.video.bean.ExtInfoBean;
import com.daltavia.ui.live.video.bean.GovernTip;
import com.daltavia.ui.live.video.bean.GravityInfoBean;
import com.daltavia.ui.live.video.bean.LiveContribution;
import com.daltavia.ui.live.video.bean.LiveVideoButtonBean;
import com.daltavia.ui.live.video.bean.MemberGiftsResponse;
import com.daltavia.ui.live.video.bean.MemberInfoExt;
import com.daltavia.ui.live.video.bean.MomentTag;
import com.daltavia.ui.live.video.bean.MustWatchVideoBean;
import com.daltavia.ui.live.video.bean.OpenAngel;
import com.daltavia.ui.live.video.bean.RecommendInviteModel;
import com.daltavia.ui.live.video.bean.VideoBannerModel;
import com.daltavia.ui.live.video.bean.VideoBlindDateRequest;
import com.daltavia.ui.live.video.bean.VideoRoom;
import com.daltavia.ui.live.video.bean.VideoRoomBaseExtendBean;
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram;
import com.daltavia.ui.login.bean.CancelLogoutRequestBody;
import com.daltavia.ui.login.bean.DemandsCheckBean;
import com.daltavia.ui.login.bean.MemberCreateResponseBody;
import com.daltavia.ui.login.bean.PhoneValidateResponse;
import com.daltavia.ui.login.bean.UserRecallBean;
import com.daltavia.ui.logout.bean.AuditResult;
import com.daltavia.ui.me.bean.ChatTicketCard;
import com.daltavia.ui.me.bean.CheckMeStatus;
import com.daltavia.ui.me.bean.Consume;
import com.daltavia.ui.me.bean.CustomPriceResponse;
import com.daltavia.ui.me.bean.ExtendInfo;
import com.daltavia.ui.me.bean.FollowMember;
import com.daltavia.ui.me.bean.FriendRelationIdsBean;
import com.daltavia.ui.me.bean.FriendRelationshipBean;
import com.daltavia.ui.me.bean.FriendRequest;
import com.daltavia.ui.me.bean.FriendsCountBean;
import com.daltavia.ui.me.bean.Incomes;
import com.daltavia.ui.me.bean.InterestTagsResult;
import com.daltavia.ui.me.bean.LikedMeMember;
import com.daltavia.ui.me.bean.LiveStatus;
import com.daltavia.ui.me.bean.Member;
import com.daltavia.ui.me.bean.MemberSmall;
import com.daltavia.ui.me.bean.MemberWealthSubscribe;
import com.daltavia.ui.me.bean.MineIcon;
import com.daltavia.ui.me.bean.MsgBubbleInfoData;
import com.daltavia.ui.me.bean.NobleRecordBeans;
import com.daltavia.ui.me.bean.Order;
import com.daltavia.ui.me.bean.ProductsNobleVipBean;
import com.daltavia.ui.me.bean.QueryCustomPriceResponse;
import com.daltavia.ui.me.bean.RealNameCertification;
import com.daltavia.ui.me.bean.Register;
import com.daltavia.ui.me.bean.RelationFreeBindBean;
import com.daltavia.ui.me.bean.RelationshipStatus;
import com.daltavia.ui.me.bean.RemarksInfoData;
import com.daltavia.ui.me.bean.RequestLikedMeCounts;
import com.daltavia.ui.me.bean.RequestMemberList;
import com.daltavia.ui.me.bean.SecretSwitchBean;
import com.daltavia.ui.me.bean.SingleTeamStatus;
import com.daltavia.ui.me.bean.UniversityRes;
import com.daltavia.ui.me.bean.UserRegisterTagsBean;
import com.daltavia.ui.me.bean.V2Member;
import com.daltavia.ui.me.bean.VideoGiftWallBean;
import com.daltavia.ui.me.bean.ZhimaCertifications;
import com.daltavia.ui.member_detail.model.ThemeData;
import com.daltavia.ui.message.bean.BestFriendsAgreeBean;
import com.daltavia.ui.message.bean.BosomFriendsDetailsBean;
import com.daltavia.ui.message.bean.BosomFriendsGiftBean;
import com.daltavia.ui.message.bean.CurrentDeviceBean;
import com.daltavia.ui.message.bean.ExposeBean;
import com.daltavia.ui.message.bean.FriendshipLevelResponseBody;
import com.daltavia.ui.message.bean.GetGiftResult;
import com.daltavia.ui.message.bean.NewFriendRequestList;
import com.daltavia.ui.message.bean.PayDescStatusBean;
import com.daltavia.ui.message.bean.QuestCardResult;
import com.daltavia.ui.message.bean.RelationPageJump;
import com.daltavia.ui.message.bean.StrictSelectionFriendRequestBean;
import com.daltavia.ui.message.bean.v1.ConversationId;
import com.daltavia.ui.message.bean.v1.V1HttpConversationBean;
import com.daltavia.ui.message.bean.v2.FriendCard;
import com.daltavia.ui.message.bean.v2.ReadReceipt;
import com.daltavia.ui.packets.bean.RosePacketDetail;
import com.daltavia.ui.pay.bean.AutoRenewalStatus;
import com.daltavia.ui.pay.bean.AutoRenewalStatusX;
import com.daltavia.ui.pay.bean.CancelAutoRenewal;
import com.daltavia.ui.pay.bean.GetReward;
import com.daltavia.ui.pay.bean.PayDetailResponse;
import com.daltavia.ui.pay.bean.ProductConfig;
import com.daltavia.ui.pay.bean.ProductResponse;
import com.daltavia.ui.pay.bean.ProductsResponse;
import com.daltavia.ui.pay.bean.WeekTask;
import com.daltavia.ui.report_center.bean.ReportCenterEntity;
import com.daltavia.ui.share.bean.ShareFriendsResponse;
import com.daltavia.ui.wallet.bean.ALiAuthParam;
import com.daltavia.ui.wallet.bean.ALiAuthResult;
import com.daltavia.ui.wallet.bean.WechatBind;
import com.daltavia.ui.wallet.model.ApplyModel;
import com.daltavia.ui.wallet.model.Bill;
import com.daltavia.ui.wallet.model.CashInstruction;
import com.daltavia.ui.wallet.model.CashPreview;
import com.daltavia.ui.wallet.model.CupidExamCenterList;
import com.daltavia.ui.wallet.model.PlayDetail;
import com.daltavia.ui.wallet.model.PupilAssessList;
import com.daltavia.ui.webview.entity.HighPraiseRose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ApiCall2;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import stats.MemberCountResult;

public interface ApiService {

    /**
     * Every value goes in the query string even though this is a POST, so Retrofit sends an empty
     * request body. Any String argument passed as null is dropped from the URL rather than sent.
     * mode is a primitive int, so it is always present; 0 is sent as mode=0.
     */
    @POST("v3/relations/bosom_friends")
    Call<ResponseBaseBean<BosomFriendsGiftBean>> updateBosomFriends(@Query("action") String action,
                                                                  @Query("category") String category,
                                                                  @Query("friend_level") String friendLevel,
                                                                  @Query("gift_id") String giftId,
                                                                  @Query("rose_count") String roseCount,
                                                                  @Query("target_id") String targetId,
                                                                  @Query("scene") String scene,
                                                                  @Query("room_type") String roomType,
                                                                  @Query("room_id") String roomId,
                                                                  @Query("pay_member_config") String payMemberConfigId,
                                                                  @Query("unlock_member") String unlockMember,
                                                                  @Query("cupid") String cupid,
                                                                  @Query("mode") int mode);

    /**
     * Unlike updateBosomFriends, category is a primitive int here, so the check can never leave it
     * out. The answer is parsed into the ResponseWrapper envelope, not the ResponseBaseBean used
     * by most neighbouring bosom_friends calls.
     */
    @GET("v3/relations/bosom_friends_check")
    Call<ResponseWrapper<BindBosomFriendCheckBean>> checkBosomFriends(@Query("target_id") String targetId,
                                                                    @Query("category") int category);

    /**
     * is_upgrade is typed as a String, so the caller picks its exact textual form, and a null
     * argument removes the parameter entirely.
     */
    @GET("v3/relations/bosom_friends_gift")
    Call<ResponseBaseBean<BosomFriendsGiftBean>> getBosomFriendsGift(@Query("category") String category,
                                                                   @Query("target_id") String targetId,
                                                                   @Query("is_upgrade") String isUpgrade);

    /**
     * Both arguments are nullable Strings; only the non-null ones appear in the query string.
     */
    @GET("v3/relations/bosom_friends_details")
    Call<ResponseBaseBean<BosomFriendsDetailsBean>> getBosomFriendsDetails(@Query("scene") String scene,
                                                                         @Query("target_id") String targetId);

    /**
     * The payMemberConfigId argument is sent under the key pay_member_config, the same key
     * updateBosomFriends uses, so both requests carry that value under one name.
     */
    @GET("v3/relations/bosom_friends_pop")
    Call<ResponseBaseBean<BestFriendsAgreeBean>> getBosomFriendsPop(@Query("target_id") String targetId,
                                                                  @Query("pop_type") String popType,
                                                                  @Query("pay_member_config") String payMemberConfigId,
                                                                  @Query("action") String action);

    /**
     * It parses into the same BosomFriendsGiftBean as updateBosomFriends and getBosomFriendsGift,
     * so one response model serves all three.
     */
    @GET("v3/relations/bosom_friends_seat")
    Call<ResponseBaseBean<BosomFriendsGiftBean>> getBosomFriendsSeat(@Query("action") String action);

    /**
     * mode is an int and is always in the URL; room_id is dropped when null.
     */
    @GET("v3/relations/bosom_friends_active_pop")
    Call<ResponseBaseBean<RelationFreeBindBean>> getBosomFriendActivePop(@Query("room_id") String room_id, @Query("mode") int mode);

    /**
     * Both values are Strings and are left out of the query when null.
     */
    @GET("v3/relations/bosom_friends_unlock_seat_pop")
    Call<ResponseBaseBean<FriendsFullDialogInfo>> getBosomUnlockSeatPop(@Query("target_id") String target_id,
                                                                   @Query("friend_type") String friend_type);

    @GET("v3/relations/bosom_friends_crystal_box_detail")
    Call<ResponseWrapper<CrystalBoxResult>> getCrystalBoxDetail(@Query("target_id") String targetId);

    /**
     * The Java parameter named mode is sent under request_result, not under mode. Both int values
     * are always written to the URL, so a caller cannot omit them.
     */
    @GET("v3/relations/bosom_friends_toast_list")
    Call<ResponseBaseBean<BosomFriendBean>> getBosomFriendToastList(@Query("request_type") int request_type,
                                                                  @Query("request_result") int mode,
                                                                  @Query("target_id") String target_id);

    /**
     * It takes no arguments, so nothing in the request changes from one call to the next.
     */
    @GET("v3/grow_up_v2/intimacy/setting")
    Call<ResponseBaseBean<FriendshipLevelResponseBody>> getIntimacySettings();

    /**
     * The leading slash makes Retrofit resolve this path against the host alone, dropping any path
     * segment the base URL carries; the relative v3/... paths here keep that segment. The
     * FriendRelationIdsBean is serialized into the request body by the configured converter.
     */
    @POST("/v3/relations/bosom_friends_check_multi")
    Call<ResponseBaseBean<ArrayList<FriendRelationshipBean>>> checkBosomFriendsMulti(@Body FriendRelationIdsBean req);

    /**
     * The list of announce effects is parsed inside ResponseWrapper, so its elements sit one level
     * below the envelope.
     */
    @GET("v3/relations/cp_announce_effect")
    Call<ResponseWrapper<List<CpAnnounceApiBean>>> getCpAnnounceEffects();

    /**
     * The path starts with a slash, so it resolves from the base URL's host. Each of the four
     * String values is omitted when null.
     */
    @GET("/v3/active/gift_group_game")
    Call<ResponseBaseBean<LiveSeriousGift>> getGiftGroupGame(@Query("room_id") String room_id, @Query("live_id") String live_id, @Query("mode") String mode, @Query("source") String source);

    /**
     * A GET with four String query values; like the other slash-prefixed paths it ignores any path
     * segment on the base URL.
     */
    @GET("/v3/active/card_game/enter")
    Call<ResponseBaseBean<LiveCardPlay>> enterCardGame(@Query("cupid_id") String cupid_id, @Query("room_id") String room_id, @Query("live_id") String live_id, @Query("mode") String mode);

    /**
     * It shares the ExrCardInviteBean response model with claimLtvReward, so the pop and the
     * reward answer parse the same way.
     */
    @GET("/v3/ltv/pop")
    Call<ResponseBaseBean<ExrCardInviteBean>> getLtvPop();

    /**
     * A POST with no parameters, for which Retrofit sends an empty request body.
     */
    @POST("/v3/ltv/reward")
    Call<ResponseBaseBean<ExrCardInviteBean>> claimLtvReward();

    /**
     * The payload goes in a request header named data, not in the body or query. It must therefore
     * hold only characters OkHttp accepts in a header value, and newlines or other control
     * characters make request building throw. A null argument leaves the header out.
     */
    @POST("v3/rc/wow_good_luck")
    Call<ApiResult> sendGoodLuckData(@Header("data") String data);

    /**
     * target_id is the only parameter and is omitted when null.
     */
    @GET("v3/active/2023recall/user_judge")
    Call<ResponseBaseBean<SpringFestivalUserRecall>> getSpringFestivalRecallStatus(@Query("target_id") String target_id);

    /**
     * The response is a bare VideoRoom, not a ResponseBaseBean or ResponseWrapper envelope.
     */
    @GET("v3/video_rooms/seven_recommend_pop")
    Call<VideoRoom> getSevenRecommendPop();

    @GET("v3/operation/video_room?")
    Call<VideoBannerModel> getVideoRoomOperation(@Query("member_id") String member_id,
                                               @Query("scene") String scene);

    /**
     * getRoomOperation, getSyriVelOperation and getMessageOperation take no arguments and all
     * parse into VideoBannerModel, the same model getVideoRoomOperation returns.
     */
    @GET("v3/operation/room")
    Call<VideoBannerModel> getRoomOperation();

    @GET("v3/operation/small_team?")
    Call<VideoBannerModel> getSyriVelOperation();

    @GET("v3/operation/message")
    Call<VideoBannerModel> getMessageOperation();


    /**
     * online_status is a primitive int and is always sent; the result comes inside
     * ResponseBaseBean.
     */
    @GET("/v3/video_rooms/cupid_topics")
    Call<ResponseBaseBean<CupidTopic>> getCupidTopics(@Query("online_status") int onlineStatus);

    @POST("v3/member/edit_members_tags")
    Call<ApiResult> editMemberTags(@Query("tag_id[]") List<Integer> tagIds);

    /**
     * sex is an int, so it is always present; the result parses into InterestTagsResult.
     */
    @GET("v3/members/tags_by_type")
    Call<InterestTagsResult> getInterestTagsByType(@Query("sex") int sex);

    /**
     * It takes the same single int sex parameter as getInterestTagsByType but parses into
     * UserRegisterTagsBean.
     */
    @GET("v3/members/register_tags")
    Call<UserRegisterTagsBean> getRegisterTags(@Query("sex") int sex);

    /**
     * scene is the only input and is dropped from the URL when null.
     */
    @GET("v3/config/static")
    Call<V3ModuleConfig> getStaticModuleConfig(@Query("scene") String scene);

    @GET("v3/members/mine_icon")
    Call<ResponseWrapper<MineIcon>> getMineIcons();

    /**
     * It takes no parameters; the answer parses into AutoRenewalStatus, a different model from the
     * AutoRenewalStatusX that getAutoRenewalStatus returns.
     */
    @GET("v3/pays/search_agreement")
    Call<AutoRenewalStatus> getAutoRenewalAgreement();

    /**
     * The path starts with a slash, so only the host of the base URL is kept.
     */
    @GET("/v3/wealth/subscribe")
    Call<MemberWealthSubscribe> getWealthSubscribe();

    /**
     * Slash-prefixed like getWealthSubscribe; the response model is AutoRenewalStatusX.
     */
    @GET("/v3/pays/auto_renewal_status")
    Call<AutoRenewalStatusX> getAutoRenewalStatus();

    /**
     * The chatSource argument is sent as chat_source, and each value is omitted when null.
     */
    @GET("v3/chats/hint_info")
    Call<HintCard> getChatHintCard(@Query("target_id") String target_id,
                                 @Query("chat_source") String chatSource);

    /**
     * The CurrentDeviceBean is serialized by the converter into the POST body.
     */
    @POST("v3/auths/set_auth/current_device")
    Call<ApiResult> setAuthCurrentDevice(@Body CurrentDeviceBean req);

    /**
     * Both values travel in the query string of a POST, so the body is empty.
     */
    @POST("v3/auths/bind_v2")
    Call<ApiResult> bindWechatAuth(@Query("wx_app_id") String wx_app_id,
                                 @Query("code") String code);

    /**
     * The return type is the raw OkHttp ResponseBody, so no converter runs. The caller has to read
     * or close it to release the underlying connection.
     */
    @GET("v3/video_rooms/chat_to_mic_jiebo")
    Call<ResponseBody> chatToMicJiebo(@Query("action") int action, @Query("invite_id") String inviteId);

    @FormUrlEncoded
    @POST("/v3/pays/cancel_auto_renewal")
    Call<ApiResult> cancelAutoRenewal(@Field("action") int action);

    /**
     * timestamp is a long and is written in decimal, so 1700000000000 is sent as those digits;
     * action is dropped when null.
     */
    @GET("v3/chats/match/timestamp")
    Call<LastHeartClickTimeResponse> getMatchTimestamp(@Query("action") String action,
                                                     @Query("timestamp") long timestamp);

    @GET("v3/configs/visibility")
    Call<ModuleConfiguration> getModuleConfigurations();

    /**
     * force_refresh is an int, so it is always sent, even when it is 0.
     */
    @GET("v3/conversation/recommend/info")
    Call<ResponseBaseBean<RecommendInfoMsg>> getRecommendInfo(@Query("force_refresh") int forceRefresh);

    /**
     * The ApiCall2 return type needs a matching call adapter factory on the Retrofit instance.
     * Without one, Retrofit throws when it creates this method.
     */
    @GET("v3/config/get_module_switch_config")
    ApiCall2<ModuleSwitchConfig> getModuleSwitchConfig();

    /**
     * Slash-prefixed path; target_uid is omitted when null.
     */
    @GET("/v3/active/gift_wall")
    Call<ResponseBaseBean<VideoGiftWallBean>> getVideoGiftWall(@Query("target_uid") String target_uid);

    /**
     * The Java parameter targetId is sent under the query key who.
     */
    @GET("v3/smallteams/task/ksong_apply")
    Call<ApiResult> applyKsong(@Query("small_team_id") String syriVelId,
                             @Query("who") String targetId
                             );

    /**
     * It posts a serialized SetTeamLeaderAction, the same body type operateFamilyRoom uses on a
     * different path.
     */
    @POST("v3/family/operate_family_leader")
    Call<ApiResult> operateFamilyLeader(@Body SetTeamLeaderAction req);


    /**
     * Same body type as operateFamilyLeader, so callers build both requests from one model.
     */
    @POST("v3/family/operate_family_room")
    Call<ApiResult> operateFamilyRoom(@Body SetTeamLeaderAction req);

    @GET("v3/video_room/love_room/get_member_price")
    Call<ResponseBaseBean<CustomPriceResponse>> getLoveRoomMemberPrice();

    /**
     * target_id is the only parameter; the answer parses into QueryCustomPriceResponse, unlike the
     * CustomPriceResponse of getLoveRoomMemberPrice.
     */
    @GET("v3/video_room/love_room/get_live_member_price")
    Call<ResponseBaseBean<QueryCustomPriceResponse>> getLiveMemberPrice(@Query("target_id") String targetId);

    /**
     * A POST whose values are all query parameters, so the body is empty; mode is always sent.
     */
    @POST("v3/video_room/ghost_on_mic")
    Call<RecommendInviteModel> putGhostOnMic(@Query("room_id") String room_id,
                                           @Query("mode") int mode);

    /**
     * Slash-prefixed path; page is an int, so it is always sent.
     */
    @GET("/v3/video_room/love_room/one_to_one_rooms")
    Call<List<Room>> getOneToOneRooms(@Query("page") int page);

    /**
     * action is an int and always present; the Strings are dropped when null. The reply is a
     * MelveRenRoom inside ResponseBaseBean.
     */
    @POST("v3/video_room/love_room/brarinex/operation")
    Call<ResponseBaseBean<MelveRenRoom>> operateLoveRoomBrarinex(@Query("target_id") String targetId,
                                                             @Query("room_id") String room_id,
                                                             @Query("action") int action,
                                                             @Query("brarinex_from") String brarinexFrom);

    /**
     * The reply nests ApiResult inside ResponseBaseBean, so callers read the status one level
     * deeper than with a bare ApiResult.
     */
    @POST("v3/video_room/love_room/brarinex/invite")
    Call<ResponseBaseBean<ApiResult>> inviteLoveRoomBrarinex(@Query("target_id") String targetId,
                                                        @Query("room_id") String room_id);

    /**
     * It takes the same small_team_id and room_type as getMusicStationSheets and returns the same
     * list type; only the path differs.
     */
    @GET("v3/small_teams/music_station/category")
    Call<ArrayList<SyriVelMusicTag>> getMusicStationCategories(@Query("small_team_id") String syriVelId,
                                                            @Query("room_type") int roomType);
    @GET("v3/small_teams/music_station/sheets")
    Call<ArrayList<SyriVelMusicTag>> getMusicStationSheets(@Query("small_team_id") String syriVelId,
                                                               @Query("room_type") int roomType);
    /**
     * The int arguments room_type and page are always in the URL, and the page value comes from
     * the nextPage argument.
     */
    @GET("v3/small_teams/music_station/song_list")
    Call<ArrayList<Song>> getSongList(@Query("small_team_id") String syriVelId,
                                             @Query("category_id") String categoryId,
                                             @Query("room_type") int roomType,
                                             @Query("page") int nextPage);
    /**
     * Same four parameters and result type as getSongList, aimed at the sheet song list path.
     */
    @GET("v3/small_teams/music_station/sheet_song_list")
    Call<ArrayList<Song>> getSheetSongList(@Query("small_team_id") String syriVelId,
                                             @Query("category_id") String categoryId,
                                             @Query("room_type") int roomType,
                                             @Query("page") int nextPage);
    /**
     * The Java argument onffMode is sent as the form field switch. Both ints are always in the
     * form body.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/music_station/mode")
    Call<SyriVel> setMusicStationMode(@Field("small_team_id") String syriVelId,
                                             @Field("switch") int onffMode,
                                             @Field("room_type") int roomType);
    /**
     * Seven form fields go into the body. stype is an int and always present, while null String
     * fields are left out. The updated team comes back as a SyriVel.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/music_station/song_next")
    Call<SyriVel> playNextSong(@Field("small_team_id") String syriVelId,
                                       @Field("room_type") int roomType,
                                       @Field("id") String songId,
                                       @Field("next_id") String nextId,
                                       @Field("name") String name,
                                       @Field("singer") String singer,
                                       @Field("stype") int stype);

    /**
     * Same field set and SyriVel reply as playNextSong, posted to sheet_next_song instead.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/music_station/sheet_next_song")
    Call<SyriVel> playSheetNextSong(@Field("small_team_id") String syriVelId,
                                @Field("room_type") int roomType,
                                @Field("id") String songId,
                                @Field("next_id") String nextId,
                                @Field("name") String name,
                                @Field("singer") String singer,
                                @Field("stype") int stype);



    @FormUrlEncoded
    @POST("v3/live/user_status_list_new")
    Call<List<LiveStatus>> getUserLiveStatusList(@Field("member_ids[]") List<String> list);

    /**
     * offset and limit are both ints and always sent; the reply is a plain list of Strings.
     */
    @GET("v3/smallteams/images/whitelist")
    Call<ArrayList<String>> getSyriVelImageWhitelist(@Query("offset") int offset, @Query("limit") int limit);

    /**
     * targetId is sent as member_id. All four values are Strings and are omitted when null.
     */
    @GET("v3/single_team/info")
    Call<SingleTeamSingleTeamInfoBean> getSingleTeamInfo(@Query("member_id") String targetId, @Query("room_id") String roomId, @Query("cupid_id") String cupidId, @Query("need_payfee_single") String needPayfeeSingle );

    /**
     * is_gold and page are ints and always present, while the other three values are dropped when
     * null.
     */
    @GET("v3/single_team/list")
    Call<SingleTeamSingleTeamInfoBean> getSingleTeamList(@Query("member_id") String targetId, @Query("room_id") String roomId, @Query("cupid_id") String cupidId, @Query("is_gold") int isGold, @Query("page") int page);


    /**
     * The route_source key keeps the underscore spelling of the Java parameter.
     */
    @GET("v3/relations")
    Call<RelationshipStatus> getRelationship(@Query("member_id") String memberId, @Query("route_source") String route_source);

    /**
     * Each map entry becomes one query parameter. Retrofit throws IllegalArgumentException if the
     * map, a key or a value is null, so callers must remove absent entries first.
     */
    @PUT("/v3/auths/send_captcha")
    Call<ApiResult> sendAuthCaptcha(@QueryMap Map<String, String> map);

    /**
     * The answer is parsed into BindFriendCheckBean inside ResponseWrapper.
     */
    @GET("v3/relations/friend_check")
    Call<ResponseWrapper<BindFriendCheckBean>> checkFriendRelation(@Query("target_id") String targetId);

    /**
     * The path matches registerByPhoneAuth except for the leading slash. The two reach the same
     * URL only when the base URL has no path segment, and they parse the reply differently:
     * ApiResult here, Register there.
     */
    @POST("/v3/auths/phone_auth")
    Call<ApiResult> bindPhoneAuth(@QueryMap Map<String, String> map);

    /**
     * Eight form fields are sent. The two floats are written with String.valueOf, so 0.5f becomes
     * 0.5. The ints is_gift_hello and gift_id are always present, and null Strings are left out.
     */
    @FormUrlEncoded
    @POST("v3/relations/sayhello")
    Call<ConversationId> sayHello(@Field("member_id") String memberId, @Field("source") String source, @Field("recomId") String recomId, @Field("recommended_match_message") String recommendedMatchConfig, @Field("is_gift_hello") int is_gift_hello, @Field("gift_id") int giftId, @Field("click_pressure") float clickPressure, @Field("click_size") float clickSize);



    @GET("v3/member/popup_config")
    Call<MemberPopupConfigBean> getMemberPopupConfig();

    /**
     * It takes no parameters; the answer parses into MakeFriendsPurposeData.
     */
    @GET("v3/members_demands/show")
    Call<MakeFriendsPurposeData> getMakeFriendsPurposes();

    /**
     * It issues a bare GET with no arguments, and the reply parses into V3Configuration.
     */
    @GET("v3/getcfg")
    Call<V3Configuration> getV3Configuration();

    /**
     * It sends the same GET as getConfigurations but returns a plain Call that gives only the
     * parsed body.
     */
    @GET("v3/configurations")
    Call<ConfigurationModel> getConfigurationModel();

    /**
     * Retrofit's Response wrapper exposes the status code, headers and error body along with the
     * parsed ConfigurationModel. Observable needs the RxJava3 call adapter on the Retrofit
     * instance.
     */
    @GET("v3/configurations")
    Observable<Response<ConfigurationModel>> getConfigurations();


    /**
     * Like getConfigurations, the result is a Response wrapper inside an Observable, so HTTP
     * status and headers stay visible.
     */
    @GET("v3/configurations/config")
    Observable<Response<ConfigurationAdded>> getConfigAdded();


    /**
     * The boolean refresh is written as true or false; category is dropped when null.
     */
    @GET("v3/lives")
    Call<List<LiveStatus>> getLives(@Query("page") int page, @Query("refresh") boolean refresh, @Query("category") String category);

    @GET("v3/incomes")
    Call<List<Incomes>> getIncomes(@Query("page") final int page);

    /**
     * It reads the switch that setGuardShowSwitch writes, using the same privacy_type key.
     */
    @GET("v3/brand/get_guard_show_switch")
    Call<SecretSwitchBean> getGuardShowSwitch(@Query("privacy_type") String privacyType);

    /**
     * Both values go into the form body and are omitted when null.
     */
    @FormUrlEncoded
    @POST("v3/brand/set_guard_show_switch")
    Call<ApiResult> setGuardShowSwitch(@Field("privacy_type") String privacyType, @Field("status") String status);

    @GET("v3/gravity/get_nobles")
    Call<GravityInfoBean> getGravityNobles();

    /**
     * A POST whose noble_type travels in the query string, so the body is empty.
     */
    @POST("v3/gravity/recv_noble")
    Call<ApiResult> receiveNoble(@Query("noble_type") String nobleType);

    /**
     * Each id in inviteIds becomes its own invite_ids[] query parameter.
     */
    @POST("v3/rooms/invite")
    Call<ApiResult> inviteRoomMembers(@Query("invite_ids[]") List<String> inviteIds);

    @GET("v3/rooms/list")
    Call<List<Room>> getRoomList(@Query("page") int page);

    /** A room by id, as the rooms scheme opens it (timestamp in seconds). */
    @GET("v3/rooms_new/{id}")
    Call<Room> getRoomInfo(@Path("id") String id, @Query("is_float") boolean isFloat, @Query("timestamp") long timestamp, @Query("scene") String scene);

    /**
     * timestamp is typed as a String here, unlike the long in getMatchTimestamp, so the caller
     * controls its format.
     */
    @GET("v3/chats/video_blind_date")
    Call<List<LikedMeMember>> getVideoBlindDateChats(@Query("timestamp") String timestamp);

    /** A page of the blind-date moments (members live in video blind dates) of a scene. */
    @GET("v3/video_blind_date/moments")
    Call<List<com.daltavia.ui.me.bean.LiveStatus>> getBlindDateMoment(@Query("page") int page, @Query("refresh") boolean refresh, @Query("scene") String scene);

    @GET("v2/cupids/apply_record")
    Call<ApiResult> getCupidApplyRecord();

    /**
     * The map entries become query parameters and the reply is parsed as Register. A null map
     * entry makes Retrofit throw.
     */
    @POST("v3/auths/phone_auth")
    Call<Register> registerByPhoneAuth(@QueryMap Map<String, String> params);

    /**
     * A PUT carrying only query parameters, so its body is empty; null map values throw
     * IllegalArgumentException.
     */
    @PUT("v3/members_new/validate_captcha")
    Call<PhoneValidateResponse> validateNewMemberCaptcha(@QueryMap Map<String, String> params);

    /**
     * The parameters go in the query string and the reply parses into Register, the same model as
     * phone registration.
     */
    @POST("v3/auths/wx_auth")
    Call<Register> authWechat(@QueryMap Map<String, String> params);

    /**
     * Nine form fields are sent. status and source are ints and always present, and each null
     * String is omitted from the body.
     */
    @FormUrlEncoded
    @POST("v3/video_room/join")
    Call<VideoRoom> joinVideoRoom(@Field("id") String id, @Field("member_id") String memberId, @Field("status") int status, @Field("category") String category, @Field("follow_type") String followType, @Field("follow_who") String followWho, @Field("reception_member") String receptionMember, @Field("source") int source, @Field("follow_member_id") String followMemberId);

    /**
     * Two header values and a serialized MemberCreateResponseBody body are sent. A header whose
     * argument is null is left out of the request.
     */
    @POST("v3/members_new/create")
    Call<Register> createMember(@Header("XingTuName") String xingTuName, @Header("RcSign:ANDROIDID") String rcSign, @Body MemberCreateResponseBody req);

    /**
     * The map becomes query parameters on a POST with an empty body. The path ends in .json and
     * sits under v1.
     */
    @POST("v1/devices.json")
    Call<ApiResult> registerDeviceV1(@QueryMap Map<String, String> params);

    /**
     * device_id is the only value and travels in the query string.
     */
    @POST("v2/devices")
    Call<ApiResult> registerDevice(@Query("device_id") String deviceId);

    /**
     * scene is an int and always sent; the five String values are omitted when null.
     */
    @POST("v3/video_rooms/response")
    Call<ApiResult> respondVideoRoom(@Query("video_room_id") String roomId, @Query("action") String action, @Query("video_room_mode") String roomMode, @Query("sex") String sex, @Query("score") String score, @Query("scene") int scene);

    /**
     * page is declared final, which only stops reassignment inside the interface and does not
     * change the request.
     */
    @GET("v3/relations/blocks")
    Call<List<FollowMember>> getBlockedMembers(@Query("page") final int page);

    @GET("v3/relations/followeds")
    Call<RequestMemberList> getFollowedMembers(@Query("page") final int page);

    /**
     * It takes the same single page parameter as getFollowedMembers, on the followeds_new path.
     */
    @GET("v3/relations/followeds_new")
    Call<RequestMemberList> getFollowedsList(@Query("page") int page);

    @GET("v3/relations/friends")
    Call<RequestMemberList> getFriends(@Query("page") final int page);

    /**
     * Both page and source are ints, so both always appear in the URL.
     */
    @GET("v3/relations/likeds")
    Call<RequestMemberList> getLikedMembers(@Query("page") int page, @Query("source") int source);

    @GET("v3/relations/someone_passing_by")
    Call<RequestMemberList> getPassingByMembers(@Query("page") int page);

    @GET("v3/relations/someone_say_hello")
    Call<RequestMemberList> getSomeoneSayHelloList(@Query("page") int page);

    /**
     * is_need_list and page are ints and always sent; the list comes inside ResponseWrapper.
     */
    @GET("v3/relations/friend_requested_list")
    Call<ResponseWrapper<NewFriendRequestList>> getFriendRequestedList(@Query("is_need_list") int isNeedList, @Query("page") int page);

    /**
     * The id replaces {id} and is percent-encoded as one path segment, so a slash inside it cannot
     * add segments. A null id makes Retrofit throw IllegalArgumentException. requireData is sent
     * under data_info as true or false.
     */
    @GET("v3/chats_new/{id}")
    Call<V1HttpConversationBean> getConversation(@Path("id") String id,
                                               @Query("data_info") boolean requireData);



    @GET("v3/moments/friend_latest")
    Call<MomentFriend> getFriendLatestMoment();

    /**
     * last_id is a nullable String and is omitted when null.
     */
    @GET("v3/chats/notification")
    Call<List<ReplyNotification>> getChatNotifications(@Query("last_id") String lastId);

    @GET("v3/cash_requests")
    Call<List<CashPreview>> getCashRequestList(@Query("page") int page);

    /**
     * amount is a boxed Integer, so passing null leaves it out of the URL.
     */
    @GET("v3/cash_requests/preview")
    Call<CashPreview> getCashPreview(@Query("amount") Integer amount);

    /**
     * It sends exactly the same request as getCashPreview, with the same path, key and response
     * model.
     */
    @GET("v3/cash_requests/preview")
    Call<CashPreview> getCashPreviewQuote(@Query("amount") Integer amount);

    @GET("v3/members/gift")
    Call<ApiResult> getMemberGift();

    /**
     * group_ab is a single String here, not a list, so at most one group_ab[] parameter is sent.
     */
    @GET("v3/chats/recent_visitor")
    Call<List<LikedMeMember>> getRecentVisitors(@Query("page") int page, @Query("group_ab[]") String group_ab);

    /**
     * Same path as getRecentVisitors without the group_ab[] parameter.
     */
    @GET("v3/chats/recent_visitor")
    Call<List<LikedMeMember>> getRecentVisitorsPage(@Query("page") int page);

    @GET("v3/relations/someone_total")
    Call<RequestLikedMeCounts> getLikedMeCounts();

    /**
     * op and page are ints and always present.
     */
    @GET("v3/relations/likes_me")
    Call<RequestMemberList> getLikesMeList(@Query("op") int op, @Query("page") int page);

    /**
     * Both maps become query parameters, the int map first and then the String map. A key present
     * in both is sent twice, and a null value in either makes Retrofit throw.
     */
    @POST("v2/members/{id}.json")
    Call<V2Member> getMemberDetail(@Path("id") String id, @QueryMap Map<String, Integer> intParams, @QueryMap Map<String, String> stringParams);

    /**
     * The four info methods share one path, and each sends only the keys it declares; keys it does
     * not declare are absent, not defaulted. This one sends category but no omit_visitor.
     */
    @GET("v3/members/info")
    Call<V2Member> getMemberInfo(@Query("target_id") String targetId, @Query("scene_type") String scene_type, @Query("scene_id") String scene_id, @Query("category") String category);

    /**
     * It adds omit_visitor, always present because it is an int, and a single group_ab[] value.
     */
    @GET("v3/members/info")
    Call<V2Member> getMemberInfoWithGroupAb(@Query("target_id") String targetId, @Query("scene_type") String scene_type, @Query("scene_id") String scene_id, @Query("omit_visitor") int omitVisitor, @Query("group_ab[]") String group_ab);

    /**
     * It sends omit_visitor without category or group_ab[].
     */
    @GET("v3/members/info")
    Call<V2Member> getMemberInfoWithOmit(@Query("target_id") String targetId, @Query("scene_type") String scene_type, @Query("scene_id") String scene_id, @Query("omit_visitor") int omitVisitor);

    /**
     * It sends both category and omit_visitor, the widest of the four info variants.
     */
    @GET("v3/members/info")
    Call<V2Member> getMemberInfoByScene(@Query("target_id") String targetId, @Query("scene_type") String scene_type, @Query("scene_id") String scene_id, @Query("category") String category, @Query("omit_visitor") int omitVisitor);

    @GET("v3/members/mine")
    Call<V2Member> getMyMemberInfo();

    /**
     * The cityArr and provinceArr arguments are single Strings, so each key appears at most once.
     */
    @GET("v3/member/city_info")
    Call<RecBean.CityListBean> getMemberCityInfo(@Query("city") String cityArr, @Query("province") String provinceArr);

    /**
     * The Java argument named keyword is sent under the key target_id.
     */
    @GET("v3/chats/search")
    Call<V1HttpConversationBean> searchChats(@Query("target_id") String keyword);

    /**
     * Same query-map shape as sendAuthCaptcha but on the relative path, and the reply parses into
     * PhoneValidateResponse instead of ApiResult.
     */
    @PUT("v3/auths/send_captcha")
    Call<PhoneValidateResponse> sendPhoneCaptcha(@QueryMap Map<String, String> map);

    /**
     * All three values are query parameters on a PUT, so the body is empty.
     */
    @PUT("v3/members_new/send_captcha")
    Call<PhoneValidateResponse> sendNewMemberCaptcha(@Query("token") String token, @Query("id") String id, @Query("phone_encrypted") String phoneEncrypted);


    @POST("v2/vips/get_card")
    Call<ApiResult> getVipCard(@Query("category") String category);

    /**
     * type is a boxed Integer, so null leaves it out.
     */
    @GET("v3/vip/chat_ticket_list")
    Call<ResponseBaseBean<ChatTicketCard>> getChatTicketList(@Query("type") Integer type);

    /**
     * memberId is sent as the form field target_id.
     */
    @FormUrlEncoded
    @POST("v3/members/video_private_friend_request")
    Call<ResponseBaseBean<StrictSelectionFriendRequestBean>> sendPrivateFriendRequest(@Field("target_id") String memberId);

    /**
     * lastId goes into chat_id and type into op; op is always present.
     */
    @FormUrlEncoded
    @POST("v3/chats/modify")
    Call<ApiResult> modifyChat(@Field("chat_id") String lastId, @Field("op") int type);



    @Multipart
    @POST("v2/members/{id}/photo_auth.json")
    Call<ApiResult> uploadPhotoAuth(@Path("id") String id, @Part MultipartBody.Part body);

    /**
     * Five form fields are sent. question_id and answer_option are ints and always present, and
     * content is dropped when null.
     */
    @FormUrlEncoded
    @POST("v3/chats/answer_question")
    Call<ApiResult> answerChatQuestion(@Field("chat_id") String conversationId, @Field("msg_id") String msgId, @Field("question_id") int questionId, @Field("answer_option") int optionId, @Field("answer_content") String content);

    /**
     * Each chat id becomes its own chat_id_list[] form field.
     */
    @FormUrlEncoded
    @POST("v3/chats/delete_multi")
    Call<ApiResult> deleteChats(@Field("chat_id_list[]") List<String> chatIds);

    /**
     * The response type is Object, so the caller gets no typed fields from the converter.
     */
    @FormUrlEncoded
    @POST("v3/member/skins/chat_used")
    Call<Object> useChatSkin(@Field("skin_id") String skinId);


    /**
     * Each id in the list becomes a member_id[] query parameter, so one request covers several
     * members.
     */
    @GET("v3/member/skins/chat")
    Call<ArrayList<MsgBubbleInfoData>> getChatSkins(@Query("member_id[]") List<String> list);


    /**
     * The same repeated member_id[] scheme as getChatSkins, returning ThemeData entries.
     */
    @GET("v3/member/skins/profile")
    Call<ArrayList<ThemeData>> getProfileSkins(@Query("member_id[]") List<String> memberId);


    @FormUrlEncoded
    @POST("v3/member/skins/profile_used")
    Call<Object> useProfileSkin(@Field("skin_id") String skinId);

    @POST("v3/logouts")
    Call<ApiResult> submitLogout(@Query("content") String content);

    /**
     * Same content query as submitLogout, but the reply parses into AuditResult.
     */
    @POST("v3/logouts/request")
    Call<AuditResult> requestLogout(@Query("content") String content);

    /**
     * video_id is an int and always sent, and video_url is omitted when null.
     */
    @POST("v3/cupids/record_cash_request_video")
    Call<ApiResult> recordCashRequestVideo(@Query("video_id") int videoId, @Query("video_url") String videoUrl);

    @GET("v3/cupids/govern_tip")
    Call<GovernTip> getGovernTip();

    /** Whether the member may apply for (create) a matchmaker group now; an error body says why not. */
    @GET("v3/cupids/apply_limit")
    Call<ApiResult> getApplyCupidLimit();

    @GET("v3/cupids/get_cash_request_video")
    Call<MustWatchVideoBean> getMustWatchVideo();

    @GET("v2/cupids/appraise")
    Call<List<PupilAssessList>> getCupidAppraiseList();

    @GET("v2/cash_requests/instructions.json")
    Call<CashInstruction> getCashInstructions();

    @GET("v3/configurations/cupid_agreement")
    Call<List<String>> getCupidAgreement();

    @GET("v3/configurations/wallet_agreement")
    Call<List<String>> getWalletAgreement();

    @GET("v2/cupids/check/apply")
    Call<ApiResult> checkCupidApply(@Query("member_id") String memberId, @Query("category") int category);

    @GET("v2/members/{id}/follower.json")
    Call<Member> getFollower(@Path("id") String id, @Query("target_id") String targetId);

    /**
     * count is a boxed Integer and is dropped when null, as is id.
     */
    @GET("v2/members/recommends.json")
    Call<List<Member>> getRecommendedMembers(@Query("id") String id, @Query("count") Integer count);

    /**
     * The boolean status is written as true or false; category is always present.
     */
    @POST("v2/cupids/check/confirm")
    Call<ApiResult> confirmCupidCheck(@Query("member_id") String memberId, @Query("category") int category, @Query("status") boolean status);

    @POST("v2/members/{id}/ignore")
    Call<ApiResult> ignoreMember(@Path("id") String id);

    /**
     * The single value goes in the query string of a POST, and the body is empty.
     */
    @POST("v2/cash_requests/real_name_certifications.json")
    Call<RealNameCertification> submitRealNameCertification(@Query("alipay_login") String alipayLogin);

    @GET("v2/auths/appeal_info")
    Call<AppealResponse> getAppealInfo();

    @GET("v2/zhima_certifications")
    Call<ZhimaCertifications> getZhimaCertifications();

    /**
     * score is an int and always present; id fills the path segment.
     */
    @POST("v3/video_invites/{id}/comment")
    Call<CommentResult> commentVideoInvite(@Path("id") String id, @Query("score") int score, @Query("content") String content);

    /**
     * score and commentcondition are boxed and dropped when null. Each element of commentcontent
     * becomes a separate commentcontent parameter with no brackets in the name.
     */
    @POST("v3/viewshow/subscribecomm")
    Call<CommentResult> subscribeComment(@Query("cupid") String cupid, @Query("score") Integer score, @Query("commentcondition") Integer commentcondition, @Query("commentcontent") List<String> commentcontent);

    /**
     * type is an int and always sent; id is required for the path.
     */
    @POST("v3/rooms_new/{id}/switch")
    Call<Room> switchRoom(@Path("id") String id, @Query("member_id") String memberId, @Query("target_id") String targetId, @Query("type") int type);

    @GET("v2/cupids/check/items")
    Call<ApprenticeTestList> getCupidCheckItems(@Query("member_id") String memberId);

    @POST("v3/relations/report_expose_member")
    Call<ApiResult> reportExposeMember(@Body ExposeBean req);

    /**
     * The map becomes query parameters on a slash-prefixed POST; a null value in it throws.
     */
    @POST("/v3/rc/youth/process")
    Call<ApiResult> processYouthMode(@QueryMap Map<String,String> adultStatus);

    @PUT("/v3/rc/youth/modify_password")
    Call<ApiResult> modifyYouthPassword(@Query("old_pwd") String oldPwd, @Query("new_pwd") String newPwd);

    @GET("/v3/rc/youth/valid_password")
    Call<ApiResult> validateYouthPassword(@Query("password") String password);

    /**
     * The int array is expanded like a list, one tag_ids[] entry per element. Call<Void> makes
     * Retrofit discard the response body.
     */
    @POST("v1/tags.json")
    Call<Void> updateUserTags(@Query("user_id") String userId, @Query("token") String token, @Query("tag_type_id") Integer categoryId, @Query("tag_ids[]") int[] tags);

    /**
     * A POST with no parameters, so the body is empty, and it parses into MemberHelloBean.
     */
    @POST("v3/member/popup_report")
    Call<MemberHelloBean> getMemberPopupReport();

    /**
     * The map entries are added first, followed by with_attrs, which is always present.
     */
    @GET("v3/products/box")
    Call<ProductResponse> getProductBox(@QueryMap Map<String, String> map, @Query("with_attrs") int withAttrs);

    @GET("v3/pays/detail")
    Call<PayDetailResponse> getPayDetail(@Query("out_trade_no") String outTradeNo);

    /**
     * The cupid argument is sent as cupid_id, and each null value is omitted.
     */
    @GET("v3/gifts/package_list_new")
    Call<ResponseBaseBean<GiftResponse>> getGiftPackageList(@Query("cupid_id") String cupid, @Query("room_id") String roomId, @Query("chat_room_id") String chatRoomId, @Query("live_id") String liveId, @Query("scene_type") String sceneType);

    /**
     * flag is an int and always sent; the other five Strings are dropped when null.
     */
    @GET("v3/gifts/gift_list")
    Call<GiftResponse> getGiftList(@Query("room_id") String roomId, @Query("scene") String scene, @Query("gift_type") String giftType, @Query("flag") int flag, @Query("new_scene") String newScene, @Query("target_id") String targetId);

    @GET("v3/gifts/gift")
    Call<GiftSingle> getGiftDetail(@Query("id") String giftId);

    /**
     * is_all is an int, so it is always present.
     */
    @GET("v3/gifts/res")
    Call<GiftDownloadRes> getGiftResources(@Query("is_all") int isAll);

    @GET("v3/gifts/consume_records")
    Call<List<Consume>> getConsumeRecords(@Query("page") int page);

    /**
     * The three named keys and the map entries all go in the query string. If the map repeats a
     * named key, both values are sent, because Retrofit appends without merging.
     */
    @POST("v3/pays/wechat_pay")
    Call<Order> payByWechat(@Query("trade_type") String tradeType, @Query("source") String source, @Query("pay_type") String payType, @QueryMap Map<String, String> map);

    /**
     * The int id is turned into text for the path. count, package_gift_id and boost_id are
     * primitives and always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/gift/{id}")
    Call<GiftConsumeRecord> sendGift(@Path("id") int id, @Field("target_id") String targetId, @Field("scene_type") String sceneType, @Field("scene_id") String sceneId, @Field("count") int count, @Field("box_category") String boxCategory, @Field("package_gift_id") int packageGiftId, @Field("boost_id") long boostId, @Field("recomId") String recomId);

    /**
     * Same path as sendGift, adding package_gift and the new_scene_id and new_scene_type fields.
     * Which method a caller picks decides whether those fields appear at all.
     */
    @FormUrlEncoded
    @POST("v3/gift/{id}")
    Call<GiftConsumeRecord> sendGiftWithScene(@Path("id") int id, @Field("target_id") String targetId, @Field("scene_type") String sceneType, @Field("scene_id") String sceneId, @Field("count") int count, @Field("box_category") String boxCategory, @Field("package_gift_id") int packageGiftId, @Field("package_gift") int packageGift, @Field("boost_id") long boostId, @Field("recomId") String recomId, @Field("new_scene_id") String newSceneId, @Field("new_scene_type") String newSceneType);

    /**
     * A different path from sendGift: the id is a String path segment and the reply nests
     * GiftConsumeRecord inside ResponseBaseBean.
     */
    @FormUrlEncoded
    @POST("v3/gifts/send/{id}")
    Call<ResponseBaseBean<GiftConsumeRecord>> sendGiftToMember(@Path("id") String id, @Field("cupid_id") String cupid,
                                                             @Field("scene_id") String scene_id,  @Field("scene_type") String scene_type,  @Field("gift_count") int giftCount,
                                                             @Field("target_id") String targetId, @Field("package_gift") int packageGift,  @Field("live_id") String liveId,  @Field("recomId") String recomId,
                                                             @Field("refer_event") String refer_event,
                                                             @Field("page_title") String page_title);

    /**
     * The UseHotCardBody is serialized into the body, and the result comes back inside
     * ResponseBaseBean.
     */
    @POST("v3/gifts/virtual_props/use_prop")
    Call<ResponseBaseBean<SevenRoomUseCardSuccessBean>> useVirtualProp(@Body UseHotCardBody req);

    /**
     * A POST with no parameters, so its body is empty; the reply parses into Bill.
     */
    @POST("v3/gifts/rose_exchange")
    Call<Bill> exchangeRose();

    /**
     * The fully qualified ApiResult is the same class the file imports, so the reply parses like
     * the other ApiResult calls.
     */
    @PUT("v2/wallets/clear")
    Call<com.daltavia.model.net.ApiResult> clearWallet();

    @GET("v2/wallets.json")
    Call<Bill> getWallets();

    /** The wallet's balance, as the bill page names it (getWallets). */
    default Call<Bill> getWalletBill() {
        return getWallets();
    }

    /** A page of the withdrawal history, as the bill page names it (getCashRequestList). */
    default Call<List<CashPreview>> fetchCashPreview(int page) {
        return getCashRequestList(page);
    }

    /** Binds the Alipay account for withdrawals, as the binding page names it (submitRealNameCertification). */
    default Call<RealNameCertification> submitRealName(String alipayLogin) {
        return submitRealNameCertification(alipayLogin);
    }

    @GET("v2/ac_lists/pay_week_task")
    Call<WeekTask> getWeekTask();

    /**
     * list_reward_id is an int and always in the form body.
     */
    @FormUrlEncoded
    @POST("v2/ac_lists/reward")
    Call<GetReward> claimListReward(@Field("list_reward_id") int listRewardId);

    /**
     * getProductList and getProductCatalog send an identical request and parse into the same
     * ProductsResponse.
     */
    @GET("v3/products/list")
    Call<ProductsResponse> getProductList(@QueryMap Map<String, String> map);

    @GET("v3/products/list")
    Call<ProductsResponse> getProductCatalog(@QueryMap Map<String, String> map);

    @POST("v2/products/score_get_rose.json")
    Call<HighPraiseRose> getScoreRoseReward();

    /**
     * Each of the three Strings is omitted when null.
     */
    @GET("v3/brand/rank")
    Call<GravitationRankBean> getGravitationRank(@Query("member_id") String memberId, @Query("scene") String scene, @Query("scene_id") String sceneId);

    @GET("v3/moments/tag")
    Call<List<MomentTag>> getMomentTags(@Query("source") String source);

    /**
     * A multipart POST in which the text values ride in the query string and only the parts go in
     * the body. Each part in the list is added in order, member_ids[] repeats per element, and
     * moment_tag_id is always sent.
     */
    @Multipart
    @POST("v3/moments")
    Call<Moment> publishMoment(@Query("content") String content, @Query("optional_attrs") String optionalAttrs, @Query("member_ids[]") List<String> memberIds, @Query("video_size") String videoSize, @Query("moment_tag_id") int momentTagId, @Query("moment_location") String momentLocation, @Part ArrayList<MultipartBody.Part> parts, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("category") String category, @Query("material") String material, @Query("subject_id") String subjectId);

    @GET("v3/moments/config")
    Call<MomentConfigEntity> getMomentConfig();

    @GET("v3/moment/{id}")
    Call<Moment> getMomentDetail(@Path("id") String id);

    /**
     * is_copy and enter_time are primitives and always present; id fills the path segment.
     */
    @POST("v3/moment/{id}/comment")
    Call<MomentComment> commentMoment(@Path("id") String id, @Query("parent_id") String parentId, @Query("replied_id") String repliedId, @Query("is_copy") int isCopy, @Query("enter_time") long enterTime, @Query("content") String content);

    @POST("v3/moments")
    Call<Moment> publishMomentWithoutMedia(@Query("content") String content, @Query("optional_attrs") String optionalAttrs, @Query("member_ids[]") List<String> memberIds, @Query("moment_location") String momentLocation, @Query("moment_tag_id") int momentTagId, @Query("longitude") String longitude, @Query("latitude") String latitude, @Query("category") String category, @Query("subject_id") String subjectId);

    /**
     * The fully qualified MemberGiftsResponse is the same class the file imports.
     */
    @GET("v3/gifts/member_gift_list")
    Call<com.daltavia.ui.live.video.bean.MemberGiftsResponse> getMemberGiftList(@Query("page") int page, @Query("member_id") String memberId);

    /**
     * The memberId argument is sent as target_id. The video room and plain room mic lists share
     * this parameter shape.
     */
    @GET("v3/video_rooms_new/{id}/mic_list")
    Call<List<com.daltavia.ui.live.audio.seven.bean.RoomContribution>> getVideoRoomMicList(@Path("id") String roomId, @Query("target_id") String memberId, @Query("page") int page);

    /**
     * member_id goes in the query string while the serialized RoomRequest fills the body.
     */
    @POST("v3/rooms")
    Call<Room> createRoom(@Query("member_id") String memberId, @Body RoomRequest body);

    @GET("v3/rooms_new/{id}/mic_list")
    Call<List<com.daltavia.ui.live.audio.seven.bean.RoomContribution>> getRoomMicList(@Path("id") String roomId, @Query("target_id") String memberId, @Query("page") int page);

    /**
     * It uses POST to fetch requests, with member_id in the query string and an empty body.
     */
    @POST("v3/rooms_new/{id}/requests2")
    Call<MicRequests> getMicRequests(@Path("id") String id, @Query("member_id") String memberId);

    @GET("v3/rooms_new/{id}/requests")
    Call<MicApply> getMicApplies(@Path("id") String id);

    /**
     * A PUT in which every id becomes an ids[] query parameter, and the body stays empty.
     */
    @PUT("v3/rooms_new/{id}/requests")
    Call<Room> updateRoomRequests(@Path("id") String id, @Query("member_id") String memberId, @Query("ids[]") List<String> list);

    /**
     * The room and video room role calls take the same three query values and both parse into
     * RoomRole.
     */
    @POST("v3/rooms_new/{id}/role")
    Call<RoomRole> updateRoomRole(@Path("id") String id, @Query("target_id") String targetId, @Query("role") String role, @Query("status") String status);

    @POST("v3/video_rooms_new/{id}/role")
    Call<RoomRole> updateVideoRoomRole(@Path("id") String id, @Query("target_id") String targetId, @Query("role") String role, @Query("status") String status);

    /**
     * gag_seconds is an int and always sent.
     */
    @POST("v3/rooms_new/{id}/gag")
    Call<RoomRole> gagRoomUser(@Path("id") String id, @Query("target_id") String targetId, @Query("gag_seconds") int gagSeconds);

    @POST("v3/video_rooms_new/{id}/gag")
    Call<RoomRole> gagVideoRoomMember(@Path("id") String id, @Query("target_id") String targetId, @Query("gag_seconds") int gagSeconds);

    @POST("v3/rooms_new/{id}/block_user")
    Call<Room> blockRoomUser(@Path("id") String id, @Query("member_id") String memberId, @Query("target_id") String targetId);

    @POST("v3/rooms_new/{id}/operate")
    Call<Room> operateRoom(@Path("id") String id, @Query("target_id") String targetId);

    @POST("/v3/video_rooms_new/ltv/jump")
    Call<VideoRoom> getLtvJump();

    /**
     * The state argument is sent under the key status.
     */
    @PUT("v3/rooms/invite")
    Call<Room> respondRoomInvite(@Query("room_invite_id") String inviteId, @Query("status") int state);

    /**
     * The two getRoomDetail overloads hit the same path; Java picks one by argument count. This
     * one sends four values.
     */
    @GET("v3/rooms_new/{id}")
    Call<com.daltavia.ui.live.audio.seven.bean.Room> getRoomDetail(@Path("id") String id, @Query("join_channel") boolean joinChannel, @Query("timestamp") long timestamp, @Query("source") String source);

    /**
     * It adds five more values. sevenAngelRecordId is an int and always present, memberId goes out
     * as share_member, and null Strings are dropped.
     */
    @GET("v3/rooms_new/{id}")
    Call<com.daltavia.ui.live.audio.seven.bean.Room> getRoomDetail(@Path("id") String id, @Query("join_channel") boolean joinChannel, @Query("timestamp") long timestamp,
                                                              @Query("source") String source,@Query("seven_angel_record_id") int sevenAngelRecordId,@Query("share_member") String memberId,
                                                              @Query("anchor_member") String anchor_member, @Query("join_room_source") String joinRoomSource);

    @GET("v3/rooms_new/pk_status")
    Call<ResponseWrapper<SevenSollaLinBean>> getSollaLin(@Query("room_id") String roomId);

    /**
     * force_open is written as true or false, and seven_angel_record_id is always sent.
     */
    @POST("v3/rooms_new/{id}/new_guardian_angel")
    Call<OpenAngel> openSevenGuardianAngel(@Path("id") String id, @Query("member_id") String member_id, @Query("seven_angel_record_id") int seven_angel_record_id, @Query("force_open") boolean forceOpen);

    @POST("/v3/cupids/add_angel_count")
    Call<ApiResult> addAngelCount(@Query("target_id") String targetId);

    /**
     * count and page are ints and always in the URL of this POST.
     */
    @POST("v3/rooms_new/{id}/contribution")
    Call<List<com.daltavia.ui.live.audio.seven.bean.RoomContribution>> getRoomContribution(@Path("id") String roodId, @Query("count") int count, @Query("page") int page);

    /**
     * The FieldMap entries are written first, then one member_ids[] field per list element. A null
     * key or value in the map makes Retrofit throw.
     */
    @FormUrlEncoded
    @POST("v3/rooms/share_join_invite")
    Call<ResponseBaseBean<String>> shareJoinInvite(@FieldMap() Map<String, String> requestBody, @Field("member_ids[]") List<String> channelList);

    @POST("v3/rooms_new/{id}/sweetheart")
    Call<ApiResult> setSweetheart(@Path("id") String id, @Query("target_id") String targetId);

    /**
     * A PUT with no parameters, so its body is empty.
     */
    @PUT("v3/rooms/remove_sweetheart")
    Call<ApiResult> removeSweetheart();

    @GET("v3/invite_codes/share_config")
    Call<ShareFriendsResponse> getInviteShareConfig(@Query("share_type") String shareType);


    /**
     * Each id becomes a plain ids parameter with no brackets, and is_need_mic is always sent.
     */
    @GET("v3/smallteams/member/list")
    Call<List<STLiveMember>> getSyriVelMemberList(@Query("small_team_id") String syriVelId, @Query("kind") String kind, @Query("ids") List<String> ids, @Query("page") int page, @Query("orderby") String orderby, @Query("is_need_mic") int isNeedMic);

    /**
     * The boxSwitch argument is sent as the form field type.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/ktv/init")
    Call<SyriVel> initKtv(@Field("small_team_id") String syriVelId, @Field("type") int boxSwitch);

    @GET("v3/small_teams/ktv/selected_list")
    Call<SongsList> getSyriVelKtvSelectedList(@Query("page") int currentPage, @Query("small_team_id") String syriVelId);

    /**
     * page is always present; key is dropped when null.
     */
    @GET("v3/small_teams/ktv/search_music")
    Call<ArrayList<KtvSong>> searchSyriVelKtvMusic(@Query("small_team_id") String syriVelId,@Query("key") String key,@Query("page") int page);

    @GET("v3/video_rooms/ktv/search_music")
    Call<ArrayList<KtvSong>> searchKtvMusic(@Query("id") String id,@Query("key") String key,@Query("page") int page, @Query("scene") String scene);

    @GET("v3/video_rooms/ktv/music_list ")
    Call<ArrayList<KtvSong>> getKtvMusicList(@Query("id") String id,@Query("page") int page, @Query("scene") String scene);

    @GET("v3/video_rooms/ktv/current_ktv")
    Call<VideoKtvProgram> getCurrentKtvProgram(@Query("id") String id, @Query("scene") String scene);

    /**
     * A POST whose five values all sit in the query string, and the reply parses into
     * VideoKtvProgram.
     */
    @POST("v3/video_rooms/ktv/cut_song")
    Call<VideoKtvProgram> cutVideoRoomKtvSong(@Query("id") String id, @Query("scene_type") String sceneType, @Query("song_id") String songId, @Query("singer_id") String singerId, @Query("scene") String scene);


    @POST("v3/video_rooms/ktv/close")
    Call<ApiResult> closeKtvRoom(@Query("id") String id, @Query("scene_type") String sceneType, @Query("operate_type") String operateType,  @Query("scene") String scene);


    /**
     * flag is an int and always sent; the chosen song comes back as a KtvSong.
     */
    @POST("v3/video_rooms/ktv/choose_song")
    Call<KtvSong> chooseVideoRoomKtvSong(@Query("id") String id, @Query("scene_type") String sceneType, @Query("song_id") String songId, @Query("flag") int flag, @Query("scene") String scene);

    /**
     * All three values are form fields and are omitted when null.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/ktv/delete")
    Call<ApiResult> deleteKtvSong(@Field("small_team_id") String syriVelId, @Field("id") String songId, @Field("member_id") String memberId);

    @FormUrlEncoded
    @POST("v3/small_teams/ktv/cut_song")
    Call<SyriVel> cutKtvSong(@Field("small_team_id") String syriVelId, @Field("type") int type);

    /** cutKtvSong under the name the group room's KTV panel calls it by. */
    default Call<SyriVel> cutSong(String syriVelId, int type) {
        return cutKtvSong(syriVelId, type);
    }

    /**
     * Same field set as deleteKtvSong, posted to the top path.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/ktv/top")
    Call<ApiResult> topKtvSong(@Field("small_team_id") String syriVelId, @Field("id") String songId, @Field("member_id") String memberId);

    /**
     * page and page_size are always present.
     */
    @GET("v3/video_rooms/ktv/sung_list")
    Call<ArrayList<KtvSong>> getKtvSungList(@Query("id") String id,@Query("page") int page, @Query("page_size") int pageSize, @Query("scene") String scene);


    /**
     * The id argument fills small_team_id, and the list comes inside ResponseWrapper.
     */
    @GET("v3/small_teams/ktv/singed_before_list")
    Call<ResponseWrapper<KtvSungSongs>> getKtvSungBeforeList(@Query("small_team_id") String id, @Query("page") int page);

    /**
     * type is an int and always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/ktv/choose_song")
    Call<KtvSong> chooseKtvSong(@Field("small_team_id") String syriVelId,@Field("id") String songId,@Field("type") int type);

    @FormUrlEncoded
    @POST("v3/small_teams/ktv/set_permission")
    Call<SyriVel> setKtvPermission(@Field("small_team_id") String syriVelId,@Field("type") int type);

    @GET("v3/small_teams/ktv/music_list")
    Call<ArrayList<KtvSong>> getSyriVelKtvMusicList(@Query("type") String type,@Query("page") int page);




    @GET("v3/small_teams/ktv/music_flag")
    Call<ArrayList<String>> getKtvMusicFlags();

    /**
     * The argument named json is sent as the query value tag_id.
     */
    @GET("v3/small_teams/list_tabs")
    Call<ArrayList<com.daltavia.ui.live.group.model.SyriVelListBean>> getSyriVelTabs(@Query("tag_id") String json, @Query("page") int page);

    /**
     * meta_type and id go in the query string, and the serialized GroupChatMessageBody fills the
     * body.
     */
    @POST("v3/small_teams/send_msg")
    Call<VideoChatMsgResponse> sendSyriVelMessage(@Query("id") String syriVelId, @Query("meta_type") String metaType, @Body GroupChatMessageBody body);

    /**
     * A String response type needs a converter on the Retrofit instance that can produce a String.
     */
    @POST("v3/small_teams/members_notice")
    Call<String> getSyriVelMembersNotice(@Query("small_team_id") String syriVelId);

    @GET("v3/smallteams/detail")
    Call<SyriVel> getSyriVelDetail(@Query("small_team_id") String syriVelId, @Query("is_need_mic") int need_mic);

    /**
     * Six values are sent. join_channel is written as true or false, and null Strings are dropped.
     */
    @GET("v3/small_teams/get")
    Call<SyriVel> getSyriVel(@Query("id") String teamId, @Query("join_channel") boolean joinChannel, @Query("scene_type") String scene_type, @Query("scene_member_id") String scene_member_id, @Query("chat_id") String chat_id, @Query("join_room_source") String joinRoomSource);

    /**
     * status is an int and always present on this POST.
     */
    @POST("v3/mic/small_teams/mic/apply")
    Call<ApiResult> applyMic(@Query("id") String id, @Query("status") int state);

    @PUT("v3/mic/small_teams/mic/choice")
    Call<SyriVel> chooseMic(@Query("id") String id, @Query("status") int state);

    @PUT("v3/mic/small_teams/mic/handle")
    Call<ApiResult> handleMicRequest(@Query("id") String id, @Query("target_id") String targetId);

    /**
     * The mic id argument is sent as mic_id, not id.
     */
    @PUT("v3/mic/small_teams/mic/finish")
    Call<SyriVel> finishMic(@Query("mic_id") String id);

    /** Reports the member's mic state in a small team while they speak; the answer is not read. */
    @POST("v3/mic/small_teams/mic/check")
    Call<ApiResult> checkMicStatus(@Query("small_team_id") String syriVelId, @Query("mode") String mode, @Query("mic_id") String micId,
                                   @Query("channel_id") String channelId, @Query("status") String status);

    @POST("v3/mic/small_teams/mic/invitation")
    Call<ApiResult> inviteMicSyriVel(@Query("id") String id, @Query("target_id") String targetId);

    /**
     * type is an int and always sent; the updated SyriVel comes back.
     */
    /** Mutes a small team member's mic audio for duration seconds. */
    @POST("v3/mic/small_teams/mic/mute")
    Call<ApiResult> muteSyriVelAudio(@Query("id") String syriVelId, @Query("target_id") String targetId, @Query("duration") int duration);

    @POST("v3/mic/small_teams/mic/switch")
    Call<SyriVel> switchMicSyriVel(@Query("id") String id, @Query("target_id") String targetId, @Query("type") int type);


    /**
     * getSkinList uses the same path with type and possess parameters, parsing into ThemeData;
     * this call sends no parameters and parses into MsgBubbleInfoData.
     */
    @GET("v3/member/skins/list")
    Call<ArrayList<MsgBubbleInfoData>> getMsgBubbleSkins();

    @POST("v3/member/skins/chat")
    Call<ApiResult> useChatSkinById(@Query("skin_id") String skinId);

    @GET("/v3/member/skins/decorate")
    Call<ApiResult> decorateSkin(@Query("skin_type") String skinType);

    /**
     * The memberId argument goes out as target_id.
     */
    @GET("v3/live/get_video_room_status")
    Call<ResponseBaseBean<LiveStatus>> getVideoRoomStatus(@Query("target_id") String memberId);

    @GET("v3/video_rooms_new/{id}/upload_avatar")
    Call<ApiResult> uploadRoomAvatar(@Path("id") String id);

    /**
     * The two operation methods share a path; this one sends recommend_id but no
     * recommend_member_id.
     */
    @POST("v3/video_invites_new/{id}/operation")
    Call<VideoRoom> operateVideoInvite(@Path("id") String id, @Query("status") int status, @Query("action") String action, @Query("recommend_id") String recommendId);

    /**
     * It adds recommend_member_id, while status stays an int and is always present.
     */
    @POST("v3/video_invites_new/{id}/operation")
    Call<VideoRoom> operateVideoInviteWithMember(@Path("id") String id, @Query("status") int status, @Query("action") String action, @Query("recommend_member_id") String recommendMemberId, @Query("recommend_id") String recommendId);

    /**
     * Both lists expand into repeated invite_ids[] and applies[] parameters. The boolean and the
     * ints are always in the URL.
     */
    @POST("v3/video_rooms/invite")
    Call<ApiResult> inviteVideoRoomMembers(@Query("member_id") String member_id, @Query("invite_ids[]") List<String> inviteIds, @Query("is_free_invite") boolean isFreeInvite, @Query("status") int status, @Query("room_type") int room_type, @Query("applies[]") List<String> applies, @Query("simplify") int simplify);

    /**
     * mode is an int and always sent; null Strings are dropped.
     */
    @POST("v3/video_room/recom_session")
    Call<com.daltavia.model.net.ApiResult> upLoadRecomSession(@Query("room_id") String roomId, @Query("session_id") String sessionId, @Query("status") String status, @Query("recom_id") String recomId, @Query("mode") int mode, @Query("cupid") String cupid,
                                                         @Query("guest_id") String guestId);


    /**
     * target_ids is a String array and becomes one target_ids field per element, with no brackets.
     * The five int fields are always present.
     */
    @FormUrlEncoded
    @POST("v3/video_room_base/check")
    Call<ResponseBaseBean<Object>> checkVideoRoomBase(@Field("room_id") String roomId, @Field("video_room_id") String videoRoomId, @Field("mode") int mode, @Field("live_id") String liveId, @Field("action") int action, @Field("target_ids") String[] targetIds, @Field("pay_mode") int payMode, @Field("seat") int seat);

    /**
     * Same path as checkVideoRoomBase, but only the type field is sent.
     */
    @FormUrlEncoded
    @POST("v3/video_room_base/check")
    Call<ResponseBaseBean<Object>> checkVideoRoomBaseByType(@Field("type") String type);


    /**
     * button_type is an int and always present; the reply is the imported ApiResult class.
     */
    @POST("v3/video_rooms/butten_response")
    Call<com.daltavia.model.net.ApiResult> videoRoomButtonResponse(@Query("video_room_id") String videoRoomId, @Query("sex") String sex, @Query("action") String action, @Query("button_type") int buttonType);

    @POST("v3/video_rooms_new/{id}/receiption")
    Call<VideoRoom> receiptVideoRoom(@Path("id") String id);

    /**
     * recommend_id is the only form field and is dropped when null.
     */
    @FormUrlEncoded
    @POST("v3/video_rooms_new/{id}/request")
    Call<VideoRoom> requestVideoRoom(@Path("id") String id, @Field("recommend_id") String recommendId);


    /**
     * A multipart POST in which the report fields travel in the query string and only the image
     * parts form the body. Each chat entry repeats the report[chat] key, and report_type is always
     * sent.
     */
    @Multipart
    @POST("v3/reports/member")
    Call<com.daltavia.model.net.ApiResult> reportMember(@Query("target_id") String memberId, @Query("mic_type") String micType, @Query("mic_id") String micId, @Query("report[reason]") String reason, @Query("report[report_type]") int reportType, @Query("report[report_money]") String reportMoney, @Query("report[report_category]") String reportCategory, @Query("report[report_sub_category]") String reportSubCategory, @Query("report[big_account_id]") String reportBigAccountId, @Query("report[is_block]") String isBlock, @Query("report[report_source]") String reportSource, @Query("report[report_source_id]") String reportSourceId, @Part ArrayList<MultipartBody.Part> images, @Query("report[chat]") ArrayList<String> chat);

    /**
     * Each id becomes its own target_ids form field.
     */
    @FormUrlEncoded
    @POST("v3/live/share_room_report")
    Call<ResponseWrapper<Object>> reportLiveShareRoom(@Field("room_id") String roomId,
                                                    @Field("target_ids") List<String> targetIds);

    @GET("v3/members/start_active")
    Call<ApiResult> startMemberActive();

    /**
     * category is an int and always sent.
     */
    @GET("v2/cupids/cupid_exams")
    Call<List<CupidExamCenterList>> getCupidExams(@Query("category") int category);

    @GET("v3/cash_requests/query_zfb_auth")
    Call<ResponseBaseBean<ALiAuthResult>> queryZfbAuth(@Query("out_register_id") String outRegisterId);

    @GET("v3/cash_requests/get_zfb_auth")
    Call<ResponseBaseBean<ALiAuthParam>> getZfbAuthParam();

    @GET("v3/cash_requests/query_zfb_auth_result")
    Call<ResponseBaseBean<ALiAuthResult>> getZfbAuthResult();

    @GET("v3/cupids/cupid_check_role")
    Call<ApiResult> getCupidRoleCheck();

    /** The same role check for one role type (the home screen asks for type 17). */
    @GET("v3/cupids/cupid_check_role")
    Call<ApiResult> getCupidRoleCheck(@Query("type") String type);

    /** Whether the cupid (blind date) tab has new recommendations; status "1" shows its red dot. */
    @GET("v3/cupids/tab_recommend_status")
    Call<com.daltavia.ui.home.bean.CupidTabStatus> getCupidTabRecommendStatus();

    /**
     * A PUT with only query values, so the body is empty; gag_seconds is always present.
     */
    @PUT("v3/small_teams/gag")
    Call<ApiResult> gagSyriVelMember(@Query("id") String id, @Query("target_id") String targetId, @Query("gag_seconds") int gagSeconds);

    /**
     * The query key targetId is camel-cased, unlike the snake-cased keys elsewhere; source is
     * always sent.
     */
    @GET("v3/reports/categories")
    Call<ReportCenterEntity> getReportCategories(@Query("targetId") String targetId, @Query("source") int source, @Query("report_source") String reportSource);

    @GET("v2/cupids/indicator")
    Call<List<PlayDetail>> getCupidIndicator();

    @GET("v2/cupid_missions/pass")
    Call<List<ApplyModel>> getPassedCupidMissions(@Query("page") int page);

    @GET("v2/cupid_missions/progress")
    Call<CupidTaskBean> getCupidMissionProgress();

    /**
     * month is a String and is omitted when null.
     */
    @GET("v2/cupid_missions/detail")
    Call<List<PlayDetail>> getCupidMissionDetail(@Query("month") String month);

    /**
     * category and page are both always present.
     */
    @GET("v2/cupid_missions")
    Call<List<ApplyModel>> getCupidMissions(@Query("category") int category, @Query("page") int page);

    @GET("v2/cupids/checking")
    Call<List<ApplyModel>> getCupidCheckingList(@Query("page") int page);

    @GET("v3/cupids/love_task_progress")
    Call<CupidsTaskProgress> getCupidLoveTaskProgress();

    /**
     * room_type is an int and always sent.
     */
    @GET("v3/video_room/member/ext_info")
    Call<ExtInfoBean> getVideoRoomMemberExtInfo(@Query("target_id") String target_id, @Query("room_id") String room_id, @Query("live_id") String live_id, @Query("room_type") int room_type);

    /**
     * The ApiResult here is the com.obrovan.core.common.api class, not the imported com.daltavia one,
     * so the reply parses into a different type.
     */
    @GET("v3/new_video_rooms/follow_room_status")
    Call<com.obrovan.core.common.api.ApiResult> getFollowRoomStatus();

    @GET("/v3/video_room/member/remark")
    Call<RemarksInfoData> getMemberRemark(@Query("target_id") String target_id);

    /**
     * Three query values go on a slash-prefixed POST, and the body is empty.
     */
    @POST("/v3/video_room/member/remark/save")
    Call<ApiResult> saveMemberRemark(@Query("target_id") String target_id, @Query("member_remark") String member_remark, @Query("recommend_remark") String recommend_remark);

    @GET("v3/video_rooms/receiption")
    Call<VideoRoom> getVideoRoomReceptionList(@Query("page") int page);

    @POST("/v3/cupids/free_for_you")
    Call<ApiResult> freeForYou(@Query("target_id") String target_id);

    @POST("v3/cupids/get_allowance_card_info")
    Call<ApiResult> getAllowanceCardInfo(@Query("card_type") String cardType);

    @PUT("v3/smallteams/member/remove")
    Call<ApiResult> removeSyriVelMember(@Query("small_team_id") String syriVelId, @Query("target_id") String targetId);

    @PUT("v3/smallteams/setmemberrole")
    Call<ApiResult> setSyriVelMemberRole(@Query("small_team_id") String syriVelId, @Query("target_id") String targetId, @Query("action") String action);

    /**
     * force is a boxed Boolean, so null leaves it out entirely; otherwise it is sent as true or
     * false.
     */
    @PUT("v3/smallteams/quit")
    Call<ExitSyriVelHintEntity> quitSyriVel(@Query("small_team_id") String syriVelId, @Query("force") Boolean force);

    /**
     * It uses the same parameters as getSyriVelMemberList minus orderby and is_need_mic, on the
     * list2 path.
     */
    @GET("v3/smallteams/member/list2")
    Call<ArrayList<STLiveMember>> getSyriVelMembersPage(@Query("small_team_id") String syriVelId, @Query("kind") String kind,
                                                        @Query("ids") List<String> ids, @Query("page") int page);

    /**
     * The path matches openSevenGuardianAngel, but it sends only target_id and parses into
     * ApiResult rather than OpenAngel.
     */
    @POST("v3/rooms_new/{id}/new_guardian_angel")
    Call<ApiResult> open4GuardianAngel(@Path("id") String id, @Query("target_id") String target_id);

    @POST("v2/cupids/check/finish")
    Call<ApiResult> finishCupidCheck(@Query("member_id") String memberId);


    @GET("v3/moments/plaza_tab_show")
    Call<PlazaTabShowConfig> getPlazaTabConfig();

    @GET("v3/video_invites/{id}/gift_info")
    Call<ExpressionFavorMessage> getVideoInviteGiftInfo(@Path("id") String id);


    @GET("v3/chats/friend_cards")
    Call<FriendCard> getFriendCards();

    /**
     * The map entries come first and isCommon after them; a null map value throws.
     */
    @GET("v3/video_rooms/search")
    Call<List<RecommendUserBean>> searchVideoRooms(@QueryMap Map<String, String> map, @Query("isCommon") boolean isCommon);

    /**
     * filter_types repeats without brackets, while exposure_list[] repeats with them.
     */
    @GET("v3/video_rooms/home_list")
    Call<List<VideoRoom>> getVideoRoomHomeList(@Query("page") int page, @Query("category") String category, @Query("filter_types") ArrayList<String> filterTypes, @Query("exposure_list[]") List<String> exposure_list);

    /**
     * Same request as getVideoRoomHomeList. This variant returns the list as an RxJava Observable
     * (RxJava3CallAdapterFactory) without a Response wrapper, so the status and headers are not exposed.
     */
    @GET("v3/video_rooms/home_list")
    io.reactivex.rxjava3.core.Observable<ArrayList<VideoRoom>> getVideoRoomHomeListAsync(@Query("page") int page, @Query("category") String category, @Query("filter_types") ArrayList<String> filterTypes, @Query("exposure_list[]") List<String> exposure_list);

    @POST("/v3/video_rooms/enable_kick")
    Call<ApiResult> enableKick(@Query("target_id") String target_id);

    /**
     * page and chat_source are ints and always present.
     */
    @GET("/v3/video_rooms/chat_to_mic_new")
    Call<VideoRoom> chatToMicNew(@Query("invite_id") String invite_id, @Query("page") int page,
                               @Query("chat_source") int chatSource);

    @GET("v3/cash_requests/show_bind_wx")
    Call<ResponseBaseBean<WechatBind>> getWechatBindStatus();

    /**
     * Each member id becomes a member_ids[] parameter on this POST.
     */
    @POST("v3/masked_ball/share")
    Call<ApiResult> shareMaskedBall(@Query("room_id") String room_id,
                                  @Query("member_ids[]") List<String> member_ids);

    @GET("v3/masked_ball/frame_list")
    Call<ArrayList<LiveGroupListBean>> getMaskedBallFrames(@Query("tag_id") String json, @Query("page") int currentPage);

    @GET("v3/smallteams/small_team/userInfo")
    Call<SyriVelUserInfo> getSyriVelUserInfo(@Query("member_id") String targetMemberId);

    @GET("v3/family/team_simple_info")
    Call<ResponseBaseBean<SyriVelInfo>> getSyriVelSimpleInfo(@Query("target_id") String targetMemberId);

    /**
     * video_type is an int and always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/single_team/exit")
    Call<SingleTeamStatus> exitSingleTeam(@Field("member_id") String targetId, @Field("room_id") String roomId, @Field("cupid_id") String cupidId,@Field("video_type") int videoType);

    /**
     * cupidId is sent as cup_id and roomString as room_mode.
     */
    @FormUrlEncoded
    @POST("v3/video_room/room_leave")
    Call<ApiResult> leaveVideoRoom(@Field("room_id") String roomId, @Field("cup_id") String cupidId, @Field("room_mode") String roomString);

    @FormUrlEncoded
    @POST("v3/chats/delete")
    Call<V1HttpConversationBean> deleteChat(@Field("chat_id") String conversationId);

    @GET("v3/video_room/love_room/chat_love_rooms")
    Call<List<Room>> getChatLoveRooms(@Query("page") int page);

    @GET("v3/products/noble_vip")
    Call<ProductsNobleVipBean> getNobleVipProducts();

    /**
     * Each id becomes a plain target_ids parameter, and the levels come back as a list inside
     * ResponseBaseBean.
     */
    @GET("v3/grow_up_v2/intimacy")
    Call<ResponseBaseBean<List<FriendshipBean>>> getFriendshipLevels(@Query("target_ids") List<String> friendTargetIds);

    @GET("v3/family_union/jump_h5_page")
    Call<ResponseBaseBean<RelationPageJump>> getFamilyUnionJumpPage(@Query("target_id") String target_id, @Query("category") String category);

    /**
     * The nickname and slogan go in the query string and the avatar part forms the multipart body.
     */
    @Multipart
    @POST("v3/smallteams/edit")
    Call<ApiResult> editSyriVelWithAvatar(@Query("small_team_id") String syriVelId, @Query("nickname") String nickname, @Query("slogan") String slogan, @Part MultipartBody.Part avatar);

    @POST("/v3/small_teams/force_room_out")
    Call<ApiResult> forceSyriVelRoomOut(@Query("target_id") String target_id, @Query("small_team_id") String small_team_id);

    @POST("v3/video_rooms_new/{id}/no_feel")
    Call<ApiResult> noFeel(@Path("id") String roomId);

    @POST("/v3/ltv/pop_show")
    Call<ResponseBaseBean<ApiResult>> ltvPopShow(@Query("pop_id") String popId);

    @FormUrlEncoded
    @POST("v3/chats/send_dynamic_effect")
    Call<ResponseBaseBean<CommonBean>> sendDynamicEffect(@Field("target_id") String targetId);

    /**
     * send_im is written as true or false, and the reply parses into ConversationId, the same as
     * sayHello.
     */
    @POST("v3/relations/follow")
    Call<ConversationId> follow(@Query("member_id") String memberId, @Query("send_im") boolean sendIm, @Query("source") String source,
                                @Query("recomId") String recomId, @Query("page_title") String pageTitle);

    @GET("v3/members/checking")
    Call<CheckMeStatus> getMemberCheckingStatus();

    /**
     * gift_id is an int and always sent.
     */
    @POST("v2/video_blind_dates/{id}/male_has_feel")
    Call<GiftConsumeRecord> maleHasFeel(@Path("id") String id, @Query("gift_id") int giftId);

    /**
     * page and page_count are both always present.
     */
    @GET("v3/relations/someone_look_and_look")
    Call<RequestMemberList> getSomeoneLookAndLookList(@Query("page") int page, @Query("page_count") int pageCount);

    /**
     * amount is a boxed Integer and is dropped when null.
     */
    @POST("v3/cash_requests")
    Call<ApiResult> createCashRequest(@Query("amount") Integer amount);

    @GET("v3/video_rooms/birthday_pop")
    Call<BirthdayFriendsBean> getBirthdayPop(@Query("action") String action);

    @GET("v3/configurations/splash")
    Call<DaltaViaAdvSplash> getSplashConfig();

    /**
     * page and num are always sent, and nobel_operation keeps its spelling as the key.
     */
    @POST("v3/video_rooms/nobel_operation_records")
    Call<NobleRecordBeans> getNobleOperationRecords(@Query("nobel_operation") String nobelOperation, @Query("page") int page, @Query("num") int num);

    /**
     * Three form fields are sent, each omitted when null.
     */
    @FormUrlEncoded
    @POST("v3/ab_test/report")
    Call<ApiResult> reportAbTest(@Field("s_id") String sId, @Field("t_id") String tId, @Field("g_id") String gId);

    @POST("v3/members_del_picture/{id}/delete_picture")
    Call<ApiResult> deleteMemberPicture(@Path("id") String id, @Query("picture_id") String pictureId);

    @POST("v3/rc/device_token/report")
    Call<UmidBean> reportDeviceToken(@Query("device_token") String deviceToken);

    /**
     * The values are form fields here, while sendFriendRequest puts them in the query string.
     * scene is a boxed Integer and dropped when null.
     */
    @FormUrlEncoded
    @POST("v3/video_blind_date/friend_requests")
    Call<FriendRequest> sendVideoBlindDateFriendRequest(@Field("target_id") String targetId, @Field("source") String source, @Field("source_id") String sourceId,
                                                        @Field("scene") Integer scene);

    /**
     * scene is boxed and omitted when null, and ab_group[] carries at most one value because it is
     * a single String.
     */
    @POST("v3/friend_requests")
    Call<FriendRequest> sendFriendRequest(@Query("target_id") String targetId, @Query("source") String source, @Query("source_id") String sourceId,
                                          @Query("scene") Integer scene, @Query("ab_group[]") String abGroup, @Query("page_title") String pageTitle,
                                          @Query("recomId") String recomId);

    @POST("v3/family_union/family_reply")
    Call<ResponseBaseBean<ApiResult>> replyFamilyUnion(@Query("family_id") String familyId, @Query("action") int action);

    @GET("v3/banners")
    Call<List<BannerModel>> getBanners();

    /**
     * gift_props_type is an int and always sent on this PUT.
     */
    @PUT("v3/chats/update_gift_msg_state")
    Call<GetGiftResult> updateGiftMsgState(@Query("chat_id") String chatId, @Query("msg_id") String msgId, @Query("gift_props_id") String giftPropsId,
                                           @Query("gift_props_type") int giftPropsType);

    @POST("v3/logouts/update_logouts_status")
    Call<ApiResult> updateLogoutStatus(@Body CancelLogoutRequestBody body);

    @GET("v2/rooms/wait_invite")
    Call<List<Member>> getWaitInviteMembers(@Query("status") String status, @Query("page") int page);

    /**
     * rose and count are ints and always present; the other four Strings are dropped when null.
     */
    @POST("v2/red_packets")
    Call<RosePacketDetail> createRosePacket(@Query("scene_id") String sceneId, @Query("scene_type") String sceneType, @Query("rose") int rose,
                                            @Query("count") int count, @Query("range") String range, @Query("play") String play);

    /**
     * is_join_room is an int and always sent, and id fills the path segment.
     */
    @GET("v3/members_new/{id}/ext")
    Call<ExtendInfo> getMemberExtendInfo(@Path("id") String id, @Query("scene_id") String sceneId, @Query("scene_type") String sceneType,
                                         @Query("content") String content, @Query("mode") String mode, @Query("is_join_room") int isJoinRoom);

    /**
     * pay_method fills the path segment, so the chosen method picks the endpoint. Map keys that
     * repeat a named key are sent twice.
     */
    @POST("v3/pays/{pay_method}")
    Call<Order> payByMethod(@Path("pay_method") String payMethod, @Query("source") String source, @Query("pay_type") String payType,
                            @QueryMap Map<String, String> map);

    /**
     * count is a primitive int here, unlike the boxed count in getRecommendedMembers.
     */
    @GET("v2/members/{id}/favourite.json")
    Call<List<Member>> getFavouriteMembers(@Path("id") String id, @Query("count") int count);

    @GET("v3/chat_reward/total_score")
    Call<ApiResult> getChatRewardTotalScore(@Query("id") String id);

    /**
     * family_id goes in the query string and the avatar part forms the body.
     */
    @Multipart
    @POST("v3/family_union/family_avatar_edit")
    Call<ResponseBaseBean<ApiResult>> editFamilyAvatar(@Query("family_id") String familyId, @Part MultipartBody.Part avatar);

    @POST("/v3/video_room/wonderful_video_record/delete")
    Call<ApiResult> deleteWonderfulVideoRecord(@Query("video_id") String videoId, @Query("target_id") String targetId);

    @POST("v3/relation/{conversation_id}/friend_answer")
    Call<ApiResult> answerFriendRequest(@Path("conversation_id") String conversationId, @Query("scene_type") String sceneType,
                                        @Query("target_id") String targetId);

    /**
     * Five query values on a POST with an empty body, returning the updated SyriVel.
     */
    @POST("v3/smallteams/edit")
    Call<SyriVel> editSyriVel(@Query("small_team_id") String syriVelId, @Query("nickname") String nickname, @Query("slogan") String slogan,
                                  @Query("title_theme") String titleTheme, @Query("tag_id") String tagId);

    @FormUrlEncoded
    @POST("v3/moments/subjects")
    Call<MomentTheme> createMomentSubject(@Field("title") String title);

    @GET("v3/rooms/get_room_extend")
    Call<VideoRoomBaseExtendBean> getRoomExtend(@Query("id") String id, @Query("ids[]") List<String> ids);

    /**
     * The four int fields are always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/rooms/report_member_count")
    Call<MemberCountResult> reportMemberCount(@Field("room_type") int roomType, @Field("room_id") String roomId, @Field("type") int type,
                                              @Field("member_count") int memberCount, @Field("referrer") int referrer);

    @POST("v3/member/unactive_member_reception")
    Call<ResponseBaseBean<UserRecallBean>> getUnactiveMemberReception();

    @GET("v2/video_rooms/room.json?agora_sdk=2.3.1")
    Call<VideoRoom> getVideoRoom(@Query("member_id") String memberId, @Query("matchmaker_id") String matchmakerId,
                                 @Query("rtc_arr") ArrayList<Integer> rtcArr);

    /**
     * Five String values, each dropped when null.
     */
    @GET("v3/app_versions")
    Call<AppVersions> getAppVersions(@Query("version_num") String versionNum, @Query("api_key") String apiKey, @Query("channel_key") String channelKey,
                                     @Query("is_user_active") String isUserActive, @Query("abi") String abi);

    @GET("v3/family_union/family_member_info")
    Call<ResponseBaseBean<MemberFamilyInfo>> getFamilyMemberInfo(@Query("member_id") String memberId);

    @POST("v2/red_packets/{id}")
    Call<RosePacketDetail> openRosePacket(@Path("id") String id);

    /**
     * Each member id becomes a member_ids[] form field, followed by source.
     */
    @FormUrlEncoded
    @POST("v3/small_teams/join_invite")
    Call<ApiResult> inviteSyriVelJoin(@Field("id") String id, @Field("member_ids[]") List<String> memberIds, @Field("source") String source);

    @GET("v3/new_user/is_show_button_desc")
    Call<ResponseBaseBean<PayDescStatusBean>> getPayDescStatus(@Query("sex") Integer sex);

    /**
     * The two booleans and two ints are always present; category and exposure_guest_id are omitted
     * when null.
     */
    @GET("v3/video_rooms/recommend")
    Call<RecommendInviteModel> getRecommendInvite(@Query("available") boolean available, @Query("inapp") boolean inApp,
                                                  @Query("room_num") int roomNum, @Query("popup_count") int popupCount, @Query("category") String category,
                                                  @Query("exposure_guest_id") String exposureGuestId);

    @POST("v2/video_bd_requests.json")
    Call<VideoBlindDateRequest> createVideoBlindDateRequest(@Query("member_id") String memberId, @Query("target_id") String targetId,
                                                            @Query("scene_type") String sceneType, @Query("video_room_id") String videoRoomId);

    @GET("v3/member/skins/list")
    Call<ArrayList<ThemeData>> getSkinList(@Query("type") String type, @Query("possess") boolean possess);

    @GET("v3/members")
    Call<List<Member>> getMembers(@Query("ids[]") List<String> ids);

    @POST("v2/video_rooms/app_review")
    Call<ApiResult> reportAppReview(@Query("action_type") int actionType);

    /**
     * The type part is named by its annotation, while the image part supplies its own
     * Content-Disposition.
     */
    @Multipart
    @POST("v3/rc/id_card_image/upload")
    Call<ApiResult> uploadIdCardImage(@Part("type") RequestBody type, @Part MultipartBody.Part image);

    @PUT("v3/chats/update_msg_state")
    Call<ApiResult> updateMsgState(@Query("chat_id") String chatId, @Query("msg_id") String msgId, @Query("msg_lock") int msgLock);

    @POST("v3/small_teams/recommend_list/top_hot")
    Call<SyriVelHotRecommend> getSyriVelTopHotRecommend(@Query("small_team_id") String syriVelId, @Query("type") int type);

    /**
     * A PUT with token and both maps in the query string. A key in both maps is sent twice, and
     * null map values throw.
     */
    @PUT("v3/members/{id}")
    Call<MemberSmall> updateMember(@Path("id") String id, @Query("token") String token, @QueryMap Map<String, Integer> intParams,
                                   @QueryMap Map<String, String> stringParams);

    /**
     * A multipart POST whose many values sit in the query string. Every primitive is always sent,
     * so defaults must be passed explicitly, and the single file part forms the body.
     */
    @Multipart
    @POST("v3/chat/{conversation_id}/msgs")
    Call<MessageEntity> sendChatMessage(@Path("conversation_id") String conversationId, @Query("member_id") String memberId,
                                        @Query("meta_type") String metaType, @Query("scene_type") String sceneType, @Query("scene_id") String sceneId,
                                        @Query("is_copy") int isCopy, @Query("enter_time") long enterTime, @Query("audio_duration") int audioDuration,
                                        @Query("code_type") int codeType, @Query("go_on_flag") int goOnFlag, @Query("edit_count") int editCount,
                                        @Query("edit_start") long editStart, @Query("edit_end") long editEnd, @Query("edit_type") String editType,
                                        @Query("click_pressure") float clickPressure, @Query("click_size") float clickSize, @Query("album_count") int albumCount,
                                        @Query("date_taken") String dateTaken, @Query("click_at") String clickAt, @Query("front_time") long frontTime,
                                        @Query("input_source") String inputSource, @Part MultipartBody.Part file);

    /**
     * mode is an int and always present; the other six Strings are dropped when null.
     */
    @GET("v3/members/info_ext")
    Call<ResponseBaseBean<MemberInfoExt>> getMemberInfoExt(@Query("target_id") String targetId, @Query("scene_type") String sceneType,
                                                           @Query("room_id") String roomId, @Query("live_id") String liveId, @Query("mode") int mode, @Query("category") String category,
                                                           @Query("cupid_id") String cupidId);

    /**
     * mode is always in the form body, and the reply is an OpenLiveResponse inside
     * ResponseWrapper.
     */
    @FormUrlEncoded
    @POST("v3/video_room_base/new_live_room/room_info")
    Call<ResponseWrapper<OpenLiveResponse>> getNewLiveRoomInfo(@Field("video_room_id") String videoRoomId, @Field("mode") int mode);

    @FormUrlEncoded
    @POST("v3/video_room_base/new_live_room/check_and_kick")
    Call<ApiResult> checkAndKick(@Field("room_id") String roomId, @Field("mode") String mode, @Field("live_id") String liveId,
                                 @Field("channel_id") String channelId, @Field("cupid_id") String cupidId);

    /**
     * user_id and token go in the query string, and the picture part is the body.
     */
    @Multipart
    @POST("v3/pictures")
    Call<ApiResult> uploadPicture(@Query("user_id") String userId, @Query("token") String token, @Part MultipartBody.Part picture);

    /**
     * clearFollowedsBadge POSTs to this same path; this GET only reads the badge.
     */
    @GET("v3/relations/followeds_badge")
    Call<ResponseBaseBean<ApiResult>> getFollowedsBadge();

    /**
     * The team data is passed as one String in the query string.
     */
    @POST("v3/small_teams/create")
    Call<SyriVel> createSyriVel(@Query("data") String data);

    @GET("v3/products/config")
    Call<ProductConfig> getProductConfig();

    @GET("v3/chats/refresh_question")
    Call<QuestCardResult> refreshQuestion();

    /**
     * Three String values, each omitted when null.
     */
    @GET("v3/video_room/love_room/match/status")
    Call<ResponseBaseBean<InviteResponse>> getLoveRoomMatchStatus(@Query("target_id") String targetId, @Query("mode") String mode,
                                                                  @Query("unique_id") String uniqueId);

    @POST("v3/chats/wechat")
    Call<V1HttpConversationBean> createWechatChat(@Query("target_id") String targetId);

    /**
     * The map is typed Map<String, Object>, so each value is converted with String.valueOf before
     * it is sent; null values throw.
     */
    @GET("v3/members/list")
    Call<List<RecommendUserBean>> getMemberList(@QueryMap Map<String, Object> params);

    @POST("v3/chats/update_recall_msg")
    Call<ApiResult> updateRecallMsg(@Query("chat_id") String chatId, @Query("msg_id") String msgId, @Query("msg_type") String msgType);

    /**
     * The overload below sends the same request without m_type.
     */
    @GET("v3/small_teams/check")
    Call<CreateConditionCheckResult> checkSyriVelCreateCondition(@Query("m_type") int mType);

    /**
     * small_team_id goes in the query string and the serialized SyriVelExitBody fills the body.
     */
    @POST("v3/small_teams/room_quit")
    Call<ApiResult> quitSyriVelRoom(@Query("small_team_id") String syriVelId, @Body SyriVelExitBody body);

    /**
     * enter is an int and always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/chats/read")
    Call<ReadReceipt> readChat(@Field("id") String id, @Field("read_at") String readAt, @Field("enter") int enter);

    /**
     * scene_id is fixed in the path, so every call sends that same value and callers cannot change
     * it.
     */
    @GET("v3/video_rooms/chat_msg_recom?scene_id=1")
    Call<VideoRoom> getChatMsgRecommendRoom();

    @POST("v2/video_blind_dates/{id}/female_has_feel")
    Call<ApiResult> femaleHasFeel(@Path("id") String id);

    @POST("v3/members_demands/report")
    Call<ApiResult> reportMemberDemands(@Query("content") String content);

    @POST("v3/small_teams/join_request")
    Call<ApiResult> requestJoinSyriVel(@Query("id") String id, @Query("source") String source);

    @PUT("v3/small_teams/join_handle")
    Call<ApiResult> handleJoinRequest(@Query("request_id") String requestId, @Query("type") String type);

    /**
     * Same GET as getMyMemberInfo, but it returns the raw ResponseBody unconverted, so the caller
     * must read or close it.
     */
    @GET("v3/members/mine")
    Call<ResponseBody> getMyMemberInfoBody();

    @FormUrlEncoded
    @POST("v3/app_store_review")
    Call<ApiResult> reportAppStoreReview(@Field("action") int action, @Field("score") int score);

    /**
     * Each reason becomes a reasons[] parameter, and null Strings are dropped.
     */
    @POST("v3/video_room/love_room/comment_1v1")
    Call<CommentResult> commentLoveRoom(@Query("live_id") String liveId, @Query("target_id") String targetId,
                                        @Query("main_comment") String mainComment, @Query("reasons[]") List<Integer> reasons, @Query("other_reason") String otherReason);

    @GET("v2/red_packets")
    Call<CreateRosePacketData> getRosePacketConfig(@Query("scene_id") String sceneId, @Query("scene_type") String sceneType);

    @GET("v3/config/getUniversitys")
    Call<UniversityRes> getUniversities();

    @POST("v3/relations/block")
    Call<ApiResult> blockMember(@Query("member_id") String memberId, @Query("action") String action);

    @GET("v3/family/get_challenge_enter")
    Call<ResponseWrapper<ChallengeDetail>> getChallengeEnter(@Query("room_id") String roomId, @Query("room_type") String roomType);

    @GET("v3/relations/count")
    Call<ResponseBaseBean<FriendsCountBean>> getFriendsCount();

    @GET("v3/video_rooms/ktv/selected_list")
    Call<SongsList> getKtvSelectedList(@Query("id") String id, @Query("page") int page, @Query("scene_type") String sceneType,
                                       @Query("scene") String scene);

    @GET("v3/ab_test/group")
    Call<AbGroups> getAbTestGroups(@Query("s_id") String sId, @Query("d_id") String dId);

    /**
     * scene is an int and always sent.
     */
    @POST("v3/rooms/response")
    Call<ApiResult> respondRoom(@Query("room_id") String roomId, @Query("action") String action, @Query("sex") String sex,
                                @Query("score") String score, @Query("scene") int scene);

    @GET("v3/relations/follows_new_is_session")
    Call<RequestMemberList> getFollowsInSession(@Query("page") int page);

    @GET("v2/cupids/apply_age_limit")
    Call<ApiResult> getCupidApplyAgeLimit();

    /**
     * The caller-built RequestBody is sent as is, with no converter involved.
     */
    @POST("v2/cupid_alarms")
    Call<ApiResult> createCupidAlarm(@Body RequestBody body);

    /** Asks the server to close a video room (the room's more-tools panel). */
    @POST("v3/video_rooms/apply_close")
    Call<ApiResult> closeRoom(@Query("room_id") String roomId);

    /**
     * The reply is a map from String keys to LiveContribution values.
     */
    @GET("v3/rooms_new/{id}/mic_contribution")
    Call<HashMap<String, LiveContribution>> getMicContribution(@Path("id") String id);

    /**
     * hide is written as true or false.
     */
    @PUT("v2/members/geo_location")
    Call<ClientLocation> updateGeoLocation(@Query("hide") boolean hide);

    @POST("v2/video_bd_requests/{id}.json")
    Call<VideoBlindDateRequest> updateVideoBlindDateRequest(@Path("id") String id, @Query("member_id") String memberId, @Query("type") String type);

    @GET("v3/members_demands/check_report")
    Call<DemandsCheckBean> checkDemandsReport();

    @GET("v3/members/badge_new")
    Call<ResponseBaseBean<MedalBean>> getMemberBadges(@Query("member_id") String memberId);

    /**
     * moment_tag_id is always present, and each member id repeats member_ids[].
     */
    @FormUrlEncoded
    @POST("v3/moments/share")
    Call<ApiResult> shareMoment(@Field("moment_tag_id") int momentTagId, @Field("member_ids[]") List<String> memberIds);

    @POST("v3/relations/unfollow")
    Call<ApiResult> unfollow(@Query("member_id") String memberId);

    @GET("v2/red_packets/{id}")
    Call<RosePacketDetail> getRosePacketDetail(@Path("id") String id);

    /**
     * The serialized QueryHotCardBody is posted, and the prop list comes back inside
     * ResponseBaseBean.
     */
    @POST("v3/gifts/virtual_props/prop_list")
    Call<ResponseBaseBean<SevenRoomHotCardBeans>> getVirtualPropList(@Body QueryHotCardBody body);

    @GET("v3/operation/tags_show")
    Call<ArrayList<LiveVideoButtonBean>> getOperationTags();

    @GET("v3/conversations/member/list")
    Call<List<V2Member>> getConversationMembers(@Query("page") int page);

    /**
     * question_id and answer_option are always in the form body.
     */
    @FormUrlEncoded
    @POST("v3/chats/send_question")
    Call<ApiResult> sendChatQuestion(@Field("chat_id") String chatId, @Field("question_id") int questionId, @Field("answer_option") int answerOption,
                                     @Field("answer_content") String answerContent);

    @FormUrlEncoded
    @POST("v3/pays/cancel_agreement")
    Call<CancelAutoRenewal> cancelAgreement(@Field("agreement_method") String agreementMethod);

    /**
     * page and op are ints and always sent; keyword is omitted when null.
     */
    @GET("v3/relations/friends/search")
    Call<List<FollowMember>> searchFriends(@Query("keyword") String keyword, @Query("page") int page, @Query("op") int op);

    @GET("v3/rooms/set_rooms_button")
    Call<ApiResult> setRoomsButton(@Query("room_id") String roomId);

    @GET("v3/new_male_guide/info")
    Call<ResponseBaseBean<MessageGuideTip>> getNewMaleGuideInfo();

    /**
     * POST on the same path as getFollowedsBadge, with no parameters and an empty body.
     */
    @POST("v3/relations/followeds_badge")
    Call<ResponseBaseBean<ApiResult>> clearFollowedsBadge();

    /**
     * Overload of checkSyriVelCreateCondition that leaves out m_type; otherwise it sends the
     * same request.
     */
    @GET("v3/small_teams/check")
    Call<CreateConditionCheckResult> checkSyriVelCreateCondition();

    /**
     * Reports how the member answered a system-recommended room invite pop-up (accept, refuse,
     * cancel, faild), with the room kind, the member's sex, the recommendation score and where the
     * member was (0 outside rooms, 1 in a group room, 2 in a video room).
     */
    @FormUrlEncoded
    @POST("v3/video_rooms/recom_popup_status")
    Call<ResponseBaseBean<Object>> postRecomPopupStatus(@Field("room_id") String roomId,
                                                        @Field("action") String action,
                                                        @Field("type") String type,
                                                        @Field("sex") String sex,
                                                        @Field("score") String score,
                                                        @Field("source") int source);

    /**
     * Answers the chat's super-like or gift thanks sheet ("accept" with the member, "refuse" with an
     * empty target); the sheet's error path names the same path and parameters.
     */
    @FormUrlEncoded
    @POST("v3/relation/{conversation_id}/friend_answer")
    Call<ApiResult> friendAnswer(@Path("conversation_id") String conversationId,
                                 @Field("scene_type") String sceneType,
                                 @Field("target_id") String targetId);
}
