/*
 * Carries one custom room message as a flat set of fields that Gson fills from JSON. The fields
 * cover many unrelated payloads and none is required, so any of them may be null or still at its
 * starting value. The few methods derive values from these fields: a gift total from price and
 * count, the video room from the wrapped room message, and whether an id matches one of two member
 * fields. The nested classes are non-static, so each instance holds a reference to an enclosing
 * CustomMsg; they model the nested JSON objects that some fields carry.
 */
package com.daltavia.model.live.custom;

import gift.GiftSendOptions;

import com.google.gson.annotations.SerializedName;
import com.obrovan.core.common.bean.live.BreakTheRoleMsg;
import com.obrovan.core.liveroom.repo.bean.FamilyInfo;
import com.obrovan.core.liveroom.repo.bean.ReceiveMicInfo;
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeEffectBean;
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBoxBean;
import com.obrovan.core.liveroom.ui.broadcast.bean.TalbeTraBtnBean;
import com.obrovan.core.liveroom.ui.broadcast.bean.LargeMp4EffectsUrlBean;
import com.obrovan.data.account.bean.BaseMemberBean;
import com.obrovan.data.message.bean.BosomFriendBean;
import com.obrovan.data.message.db.table.MessageEntity;
import com.daltavia.feature.live.familyeffect.bean.FloatingInfo;
import com.daltavia.feature.live.familyeffect.bean.RoomInfo;
import com.daltavia.feature.live.familymanage.bean.CommonInfo;
import com.daltavia.featurelive.galdeto.repo.datasource.resp.GaldeToMemberBean;
import com.daltavia.model.live.custom.bean.CallGroupSchedule;
import com.daltavia.model.live.custom.bean.GiftRepeatBean;
import com.daltavia.model.live.custom.bean.PayResultBean;
import com.daltavia.ui.gift.bean.Gift;
import com.daltavia.ui.gift.bean.GiftConsumeRecord;
import com.daltavia.ui.live.audio.pk.bean.SevenSollaLinBean;
import com.daltavia.ui.live.audio.seven.bean.Room;
import com.daltavia.ui.live.audio.seven.bean.RoomContribution;
import com.daltavia.ui.live.business.broadcast.bean.BlindBoxImBean;
import com.daltavia.ui.live.group.model.KaraokeMatch;
import com.daltavia.ui.live.group.model.RoleEnterMessage;
import com.daltavia.ui.live.group.model.STLiveMember;
import com.daltavia.ui.live.group.model.SyriVel;
import com.daltavia.ui.live.group.model.SyriVelRankChanged;
import com.daltavia.ui.live.group.model.SyriVelTitleMsg;
import com.daltavia.ui.live.love_video.bean.MelveRenRoom;
import com.daltavia.ui.live.pk_live.bean.AnnounceTextBean;
import com.daltavia.ui.live.pk_live.bean.PkLiveInviteInfo;
import com.daltavia.ui.live.pk_live.bean.PkLiveRoom;
import com.daltavia.ui.live.pk_live.bean.PkLiveRoomAudienceList;
import com.daltavia.ui.live.pk_live.bean.PkLiveStatus;
import com.daltavia.ui.live.video.bean.BoostCupidBestBean;
import com.daltavia.ui.live.video.bean.LiveCommentMessage;
import com.daltavia.ui.live.video.bean.LiveContribution;
import com.daltavia.ui.live.video.bean.SevenInviteMessage;
import com.daltavia.ui.live.video.bean.VideoRoom;
import com.daltavia.ui.live.video.bean.VideoRoomMsg;
import com.daltavia.ui.live.video.ktv.bean.VideoKtvProgram;
import com.daltavia.ui.me.bean.Audit;
import com.daltavia.ui.me.bean.ExtendInfo;
import com.daltavia.ui.me.bean.FriendRelationshipBean;
import com.daltavia.ui.me.bean.GuardianMessage;
import com.daltavia.ui.me.bean.SweetheartMessage;
import com.daltavia.ui.me.bean.V2Member;
import com.daltavia.ui.message.bean.Intimacy;
import com.daltavia.ui.message.bean.InviteOpenHeartDiaryBean;
import com.daltavia.ui.webview.entity.WebContainerPopWin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import base.BaseBean;

import util.StringUtils;

import base.BaseModel;

public class CustomMsg extends BaseModel {
   public long gravity;
   /**
    * Starts as an empty list rather than null, so code can add to it without a check until JSON
    * with this key replaces it.
    */
   public List<String> speakings = new ArrayList<>();
   public String content;
   /**
    * The message kind as an enum; it stays null unless the JSON or the enum constructor below sets
    * it.
    */
   public CustomMsgType msgType;
   public boolean toast_content = false;
   public V2Member target;
   public int target_combo = 0;
   public AnnounceTextBean text;
   public String toAccount;
   public String toast;
   public WebContainerPopWin popup;
   public V2Member cupid;
   public boolean is_activity;
   public int type;
   public int status;
   public int pay_type;
   public String member_id;
   /**
    * Reads target_id, or poke_target_id when that key is used instead; if both keys appear, Gson
    * keeps the one it reads last.
    */
   @SerializedName(alternate = "poke_target_id", value = "target_id")
   public String target_id;
   public int gift_rose;
   public String avatar_url;
   public String nickname;
   public String live_id;
   public String from;
   public String cd_rule_icon;
   public String cd_rule_h5;
   public int cd_content_type;
   public V2Member member;
   public String product_id;
   public String action_desc;
   public int action;
   public String msg_id;
   public String price_origin_toast;
   public VideoRoomMsg videoRoomMsg;
   /**
    * Keys and values are both strings, so any numbers in this map stay as text.
    */
   public HashMap<String, String> contribution;
   public String backgound;
   public String background;
   public Gift gift;
   public Gift blind_gift;
   /**
    * Boxed, like show_button and tenRose, so null here means the key was absent, which a primitive
    * false could not show.
    */
   public Boolean isBlock;
   public ArrayList<GiftSendOptions> topN;
   public boolean isAdmin;

   /** Whether the sender is a room admin, as the room chat's medal builder asks it. */
   public boolean is_admin() {
      return isAdmin;
   }
   public BosomFriendBean bosom_friend;
   public int current_rose;
   public ArrayList<BlindBoxImBean> blind_box_messages;
   public String presenter_id;
   public String mode_type;
   public String nobel;
   public ArrayList<Gift> gift_lists;
   public String mode;
   public int pk_status;
   public String pk_id;
   public PkLiveInviteInfo pk_invite;
   public PkLiveRoom pk_room;
   public PkLiveStatus pk;
   public PkLiveRoomAudienceList audience_count;
   public int delay_time;
   public String id;
   public int to_mode;
   public int to_room_id;
   public V2Member female;
   public V2Member male;
   public AttractionEffectUpgrad live_room_member_rank;
   public Audit audit;
   public CharmLevel charm_level;
   public InviteOpenHeartDiaryBean bind_info;
   public String send_gift_avatar;
   public String gift_pic_url;
   public RankingBean ranking;
   public LiveContribution live_contribution;
   public CommonInfo invite_info;
   public CallGroupSchedule send_hello_group_end;
   public CustomMsg.CPMessageMoment moment;
   public String activity_url;
   public Boolean show_button;
   public int rose_num;
   public String chat_id;
   public String entrance_icon;
   public List<RoomContribution> roomContribution;
   public String join_content;
   public ArrayList<GaldeToMemberBean> mine_members;
   public int apply_type;
   public GaldeToMemberBean mine_cupid;
   public FamilyInfo mine_family;
   public String account;
   public String h5_url;
   public FriendRelationshipBean friendRelationshipBean;
   public Intimacy intimacy;
   public String cancelBtnText;
   public String confirmBtnText;
   public boolean showReturnGift = false;
   public String brarinexFrom;
   public FloatingInfo floating_info;
   public String medal_suit;
   public String rank_category;
   public RankInfo rank_info;
   public String rank_content_1;
   public String rank_content_2;
   public String rank_content_3;
   public String h5MsgType;
   public BreakTheRoleMsg break_the_role_msg;
   public CommonInfo invite_reward;
   public String invite_id;
   public String marketPackage;
   public PayResultBean payFail;
   public String avatar;
   public String sensors_content;
   public String distance;
   public String activity_name;
   public int activity_state;
   public String alert_url;
   @SerializedName("auth_url")
   public String authUrl;
   public BoostCupidBestBean best_boost_detail;
   public String bg;
   public String bg_color;
   public String bg_default;
   public String bg_image;
   public V2Member birthday;
   public ArrayList<String> brands;
   public TalbeTraBtnBean btn;
   public String button_title;
   public String button_url;
   public int category;
   public String category_name;
   public String cd_bg_picture;
   public String cd_content;
   public String challenge_gift_detail;
   public int chat_source;
   public CheckContent checkContent;
   public LiveCommentMessage commentMsg;
   public int company_time;
   public String confirmBtnHref;
   public String constellation_introduce;
   public String consume_type;
   public String context;
   public int count;
   public String cupid_id;
   public CommonInfo data;
   public String decorate;
   public String desc;
   /** The members a room event names (e.g. the two who went to a quick video), and a hint text to show. */
   public List<V2Member> liveMembers;
   public String hint;
   public int duration;
   public EventType eventType;
   public String event_tracking_title;
   public String experience_toast;
   public long expired_at;
   public ExtendInfo ext;
   public LargeEffectBean extEffect;
   public FeeSingleGroupOnMic fee_single_group_on_mic;
   public String female_id;
   public String finish_mession_count;
   public V2Member follow_member;
   public String follow_type;
   public String follow_who;
   public int free_friend_request;
   public int friend_level;
   public String friend_level_name;
   public FriendOnWheat friend_onWheat;
   public GiftConsumeRecord giftConsumeRecord;
   public TalbeTraBoxBean gift_box;
   public String gift_id;
   public String gift_name;
   public GiftRepeatBean gift_repeat;
   public String gift_type;
   public int group;
   public GuardianMessage guardian;
   public int horizontal_type;
   public String icon;
   public boolean is_free;
   public int is_invitation_or_receive;
   public boolean is_persist;
   public KaraokeMatch karaoke_match;
   /**
    * The JSON key op lands here, not in a field named op.
    */
   @SerializedName("op")
   public String karaoke_match_result;
   public String left;
   public int left_android;
   public int level;
   public String level_room_effect;
   public MelveRenRoom love_room;
   public V2Member love_video_member;
   public String matchmaker_content;
   public String member_avatar;
   public String member_score;
   public ReceiveMicInfo mic;
   public LargeMp4EffectsUrlBean mp4_effects_url;
   public V2Member nameplate_member;
   public V2Member nameplate_target;
   public String new_year_effect_bg;
   public int pay_member_config;
   public float percent;
   public long pk_end_ts;
   public ArrayList<SevenSollaLinBean.SevenPkMember> pk_member;
   public String price;
   public long punish_end_ts;
   public ConversationMsg push_msg;
   public SendGiftDetail receive_garland;
   public SweetheartMessage relation_members;
   public CommonInfo reply_info;
   public long rest_second;
   public String role;
   public Room room;
   public SevenInviteMessage roomInvite;
   public String room_id;
   public RoomInfo room_info;
   public String scene;
   public String scene_id;
   public String scene_type;
   public boolean show_btn;
   public boolean show_test_btn;
   public int sleep;
   public SyriVel syriVel;
   public SyriVel syriVelKTV;
   public SyriVelRankChanged small_team_rank;
   public VideoKtvProgram songInfo;
   public RoleEnterMessage special_effect;
   public int stage;
   public long start_at;
   @SerializedName("sub_title")
   public String subTitle;
   public String targetId;
   public String target_avatar;
   public GaldeToMemberBean target_cupid;
   public FamilyInfo target_family;
   public ArrayList<GaldeToMemberBean> target_members;
   public STLiveMember teamMember;
   public Boolean tenRose;
   public int ticket_count;
   /**
    * timeStamp and the next field, timestamp, are separate fields because Gson matches names
    * case-sensitively; each one is filled only by its own key.
    */
   public long timeStamp;
   public long timestamp;
   public String title;
   public SyriVelTitleMsg titleTheme;
   public int to_live_id;
   public String top_effect_url;
   public int trans_mode_status;
   public String unique_id;
   public String url;
   /**
    * Fields from here down carry explicit starting values, such as -1 for income_payment and sex
    * and 3 for countdown. Gson builds this class through its no-argument constructor, so these
    * values stay whenever the JSON leaves the keys out.
    */
   public int income_payment = -1;
   public int sex = -1;
   public long current_progress = 0L;
   public int operation = 0;
   public int lotteries_type = 1;
   public String giftUuid = "";
   public long pk_unique_id = 0L;
   public long pk_time = 0L;
   public int mine_combo = 0;
   public int countdown = 3;

   /**
    * Sets only content; every other field keeps its declared starting value.
    */
   public CustomMsg(String content) {
      this.content = content;
   }

   public CustomMsg() {
   }

   /**
    * Sets only msgType; content and the rest stay at their starting values.
    */
   public CustomMsg(CustomMsgType msgType) {
      this.msgType = msgType;
   }

   /**
    * Multiplies unit price by count; for example, price 52 and count 3 give 156. A missing gift
    * gives 0, and because this is int arithmetic a very large product wraps around.
    */
   public int getGiftTotalPrice() {
      int totalPrice = 0;
      if (this.gift != null) {
         totalPrice = this.gift.price * this.gift.count;
      }

      return totalPrice;
   }

   /**
    * Returns null both when no room message is attached and when that message holds no room.
    */
   public VideoRoom getVideoRoom() {
      return this.videoRoomMsg != null ? this.videoRoomMsg.videoRoom : null;
   }

   // True when the given id belongs to the message's member or its followed member
   public boolean inPrintPair(String memberId) {
      boolean inPair;
      BaseMemberBean member = this.member;
      BaseMemberBean followMember = this.follow_member;
      // A null or empty id never matches. Otherwise either member or follow_member may match, and
      // a null one is skipped. For example, id "7" with member id "3" and follow_member id "7"
      // gives true.
      if (!StringUtils.isEmpty(memberId) && (member != null && memberId.equals(member.id) || followMember != null && memberId.equals(followMember.id))) {
         inPair = true;
      } else {
         inPair = false;
      }

      return inPair;
   }

   /**
    * Maps the wire string on each constant to eventType; a string with no matching constant leaves
    * eventType null after Gson parsing.
    */
   public static enum EventType {
      @SerializedName("default")
      DEFAULT,
      @SerializedName("cut_song")
      CUT_SONG,
      @SerializedName("aim_cupid")
      AIM_CUPID,
      @SerializedName("refuse")
      REFUSE,
      @SerializedName("not_answer")
      NOT_ANSWER;
   }

   /**
    * Non-static like every nested class here, so each instance is tied to an enclosing CustomMsg;
    * it backs friend_onWheat.
    */
   public class FriendOnWheat extends BaseModel {
      public String source_id;
      public String id;
      public V2Member target_member;
      public String content;
      public boolean is_agree;
      public String avatar_url;
      public int mode;
      public boolean is_show;
      public String room_id;
      public String member_id;
      public String nickname;
      public boolean is_rewards = false;
   }

   /**
    * Extends BaseBean rather than BaseModel, as CharmLevel does, and backs receive_garland. Its
    * gift_id is an int, while the outer message keeps gift_id as a String.
    */
   public class SendGiftDetail extends BaseBean {
      public String medal_suit;
      public String decorate;
      public int gift_id;
      public int price;
      public String content;
      public String svga_name;
   }

   /**
    * Backs moment; act is a plain int code with no constants defined here.
    */
   public class CPMessageMoment extends BaseModel {
      public String from;
      public String moment_id;
      public int act;
   }

   /**
    * Backs rank_info; the rank texts rank_content_1 to rank_content_3 sit on the outer message
    * instead.
    */
   public class RankInfo extends BaseModel {
      public int rank;
   }

   /**
    * Backs ranking; month, week and day are separate int fields read from their own keys.
    */
   public class RankingBean extends BaseModel {
      public int month;
      public String text;
      public String url;
      public int week;
      public int day;
   }

   /**
    * Backs checkContent; status is a primitive boolean, so a missing key reads as false.
    */
   public class CheckContent extends BaseModel {
      public int category;
      public String cn_name;
      public String pupil_id;
      public boolean status;
      public String superior_id;
      public String nickname;
   }

   /**
    * Backs fee_single_group_on_mic; all three ids are kept as strings.
    */
   public class FeeSingleGroupOnMic extends BaseModel {
      public String cupid;
      public String room_id;
      public String account_id;
   }

   /**
    * Backs live_room_member_rank; rank is an int, and its display name is held in rank_name.
    */
   public class AttractionEffectUpgrad extends BaseModel {
      public String avatar;
      public String rank_name;
      public int rank;
   }

   /**
    * Backs charm_level; level is numeric, while title, desc and upgrade_desc carry the display
    * text.
    */
   public class CharmLevel extends BaseBean {
      public String title;
      public String desc;
      public int level;
      public String upgrade_desc;
      public String level_icon;
   }

   /**
    * Backs push_msg, wrapping a stored message entity in renew_content.
    */
   public class ConversationMsg extends BaseModel {
      public boolean vip_show_dot;
      public String vip_active_desc;
      public MessageEntity renew_content;
   }

   /**
    * Pairs a numeric level with its desc text.
    */
   public class MsgContent extends BaseModel {
      public int level;
      public String desc;
   }

   /**
    * member_id is a long here, while the outer message keeps member_id as a String.
    */
   public class VideoRoomInfo extends BaseModel {
      public int room_id;
      public long member_id;
      public String avatar_url;
      public int status;
   }

   /**
    * Pairs an echo_type string with a nested Data payload; Data is itself an inner class of
    * EchoBean, so it needs an EchoBean instance.
    */
   public class EchoBean extends BaseModel {
      public Data data;
      public String echo_type;
      /**
       * Holds a chat line plus reply details; the reply_ fields mirror the plain ones for the
       * message being answered.
       */
      public class Data extends BaseModel {
         public String chat_id;
         public String content;
         public long created_at;
         public String msg_id;
         /**
          * msg_dead_time and created_at are longs while remaining_time is an int; each is read on
          * its own, and nothing here links them.
          */
         public long msg_dead_time;
         public String msg_tag;
         public List<String> reply_tag_list;
         public List<String> tag_list;
         public String reply_nickname;
         public String reply_msg_id;
         public int msg_tag_type;
         /**
          * Boxed, so when the key is absent the value is null rather than false.
          */
         public Boolean is_avatar_open;
         public String reply_content;
         public String user_id;
         public int remaining_time;
         public String sign_picture;
         public String reply_sign_name;
         public String sign_name;
         public String reply_user_id;
         public String nickname;
         public String reply_sign_picture;
      }
   }
}
