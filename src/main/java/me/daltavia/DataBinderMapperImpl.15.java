/*
 * Maps integer layout ids to binding objects for a fixed set of fifty layouts. createBinding
 * switches on the id, then compares the view's tag with the one exact string expected for that
 * layout before it builds the matching binding class from the given component and root view. A
 * known id with any other tag throws, and an unknown id yields null. getDataBinder handles the
 * array-of-roots form: it consults the shared static layoutBindingIds table and reports a known
 * layout whose first root has no tag. LayoutIdLookup holds a name-to-id map, filled by two calls
 * made once, in order, when that nested class is initialized.
 */
package me.daltavia;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.HashMap;
import me.daltavia.databinding.ViewMelveRenBottomBindingImpl;
import me.daltavia.databinding.ViewMelveRenGuestBindingImpl;
import me.daltavia.databinding.ViewMessageDetailLiveRoomEntranceBindingImpl;
import me.daltavia.databinding.ViewMsgRedPacketBindingImpl;
import me.daltavia.databinding.ViewMsgRedPacketTaskListBindingImpl;
import me.daltavia.databinding.ViewMsgRedPacketTaskListItemBindingImpl;
import me.daltavia.databinding.ViewPkLiveRecordListBindingImpl;
import me.daltavia.databinding.ViewPkLiveTopBindingImpl;
import me.daltavia.databinding.ViewRoseEffectBindingImpl;
import me.daltavia.databinding.ViewSkipRelationGuideBindingImpl;
import me.daltavia.databinding.ViewSuperGift1314BindingImpl;
import me.daltavia.databinding.ViewSuperGift200BindingImpl;
import me.daltavia.databinding.ViewSuperGift999BindingImpl;
import me.daltavia.databinding.ViewSuperGift999StarBindingImpl;
import me.daltavia.databinding.ViewSuperGiftBindingImpl;
import me.daltavia.databinding.ViewSweetheartsEffectBindingImpl;
import me.daltavia.databinding.ViewSweetheartsSuperEffectBindingImpl;
import me.daltavia.databinding.ViewVideoInviteDialogBindingImpl;
import me.daltavia.databinding.ViewVideoInviteNewDialogBindingImpl;
import me.daltavia.databinding.ViewVideoRewardDialogItemBindingImpl;
import me.daltavia.databinding.ViewVideoRewardDialogTimeBindingImpl;
import me.daltavia.databinding.ViewVideoRewardItemBindingImpl;
import me.daltavia.databinding.ViewVideoRewardTimeBindingImpl;
import me.daltavia.databinding.XianbanVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.XianbanVestVestMeFragmentBindingImpl;
import me.daltavia.databinding.XianbanVestViewFriendsCountBindingImpl;
import me.daltavia.databinding.DaltaviaActivityLiveInviteForBindLoverBindingImpl;
import me.daltavia.databinding.DaltaviaActivityProductRosesBindingImpl;
import me.daltavia.databinding.DaltaviaDialogEmptyLivingHintBindingImpl;
import me.daltavia.databinding.DaltaviaDialogJoinSyriVelInviteBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentFriendsVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentGuyouVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentMiyouVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentMoshuVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentNewUiBaseInfoBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentOrangeMeetVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentXianbanVestCreateBindingImpl;
import me.daltavia.databinding.DaltaviaFragmentsConversationBindingImpl;
import me.daltavia.databinding.DaltaviaItemAnnounceGiftViewBindingImpl;
import me.daltavia.databinding.DaltaviaItemChooseRoseBindingImpl;
import me.daltavia.databinding.DaltaviaItemCreatMomentAddImgBindingImpl;
import me.daltavia.databinding.DaltaviaItemCrystalGiftViewBindingImpl;
import me.daltavia.databinding.DaltaviaItemDialogViewBindingImpl;
import me.daltavia.databinding.DaltaviaItemGiftViewBindingImpl;
import me.daltavia.databinding.DaltaviaItemGuestInfoBindingImpl;
import me.daltavia.databinding.DaltaviaItemGuradianGift2BindingImpl;
import me.daltavia.databinding.DaltaviaItemGuradianGiftBindingImpl;
import me.daltavia.databinding.DaltaviaItemLiveDynamicBindingImpl;
import me.daltavia.databinding.DaltaviaItemLiveDynamicMsgItemBindingImpl;
import me.daltavia.databinding.DaltaviaItemLiveDynamicMsgNoticeBindingImpl;

/**
 * Extends DataBinderMapper so a caller holding only a layout id and inflated view(s) can get a
 * typed binding. It keeps no instance state, so each call depends only on its arguments and the
 * static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Shared, public, mutable table read by getDataBinder. SparseIntArray.get returns 0 for a key
   * that was never put, so only ids stored with a positive value count as known layouts there. 573
   * is only the initial capacity, not a limit, and the array grows if more keys are added.
   */
  public static final SparseIntArray layoutBindingIds = new SparseIntArray(573);

  /**
   * Layout ids run consecutively from 451 to 500, one for each case in createBinding. Each must
   * stay distinct, because two constants with the same value would produce two equal case labels,
   * which Java rejects at build time.
   */
  private static final int LAYOUT_VIEWLOVEVIDEOBOTTOM = 451;

  private static final int LAYOUT_VIEWLOVEVIDEOGUEST = 452;

  private static final int LAYOUT_VIEWMESSAGEDETAILLIVEROOMENTRANCE = 453;

  private static final int LAYOUT_VIEWMSGREDPACKET = 454;

  private static final int LAYOUT_VIEWMSGREDPACKETTASKLIST = 455;

  private static final int LAYOUT_VIEWMSGREDPACKETTASKLISTITEM = 456;

  private static final int LAYOUT_VIEWPKLIVERECORDLIST = 457;

  private static final int LAYOUT_VIEWPKLIVETOP = 458;

  private static final int LAYOUT_VIEWROSEEFFECT = 459;

  private static final int LAYOUT_VIEWSKIPRELATIONGUIDE = 460;

  /**
   * The plain super-gift id 461 comes before its suffixed variants at 462 to 465. Only the numeric
   * value matters to the switch, so reordering these declarations changes nothing as long as the
   * values stay the same.
   */
  private static final int LAYOUT_VIEWSUPERGIFT = 461;

  private static final int LAYOUT_VIEWSUPERGIFT1314 = 462;

  private static final int LAYOUT_VIEWSUPERGIFT200 = 463;

  private static final int LAYOUT_VIEWSUPERGIFT999 = 464;

  private static final int LAYOUT_VIEWSUPERGIFT999STAR = 465;

  private static final int LAYOUT_VIEWSWEETHEARTSEFFECT = 466;

  private static final int LAYOUT_VIEWSWEETHEARTSSUPEREFFECT = 467;

  private static final int LAYOUT_VIEWVIDEOINVITEDIALOG = 468;

  private static final int LAYOUT_VIEWVIDEOINVITENEWDIALOG = 469;

  private static final int LAYOUT_VIEWVIDEOREWARDDIALOGITEM = 470;

  private static final int LAYOUT_VIEWVIDEOREWARDDIALOGTIME = 471;

  private static final int LAYOUT_VIEWVIDEOREWARDITEM = 472;

  private static final int LAYOUT_VIEWVIDEOREWARDTIME = 473;

  private static final int LAYOUT_XIANBANVESTITEMPRODUCTROSES1 = 474;

  private static final int LAYOUT_XIANBANVESTVESTMEFRAGMENT = 475;

  private static final int LAYOUT_XIANBANVESTVIEWFRIENDSCOUNT = 476;

  private static final int LAYOUT_YIDUIACTIVITYLIVEINVITEFORBINDLOVER = 477;

  private static final int LAYOUT_YIDUIACTIVITYPRODUCTROSES = 478;

  private static final int LAYOUT_YIDUIDIALOGEMPTYLIVINGHINT = 479;

  private static final int LAYOUT_YIDUIDIALOGJOINSMALLTEAMINVITE = 480;

  private static final int LAYOUT_YIDUIFRAGMENTFRIENDSVESTCREATE = 481;

  private static final int LAYOUT_YIDUIFRAGMENTGUYOUVESTCREATE = 482;

  private static final int LAYOUT_YIDUIFRAGMENTMIYOUVESTCREATE = 483;

  private static final int LAYOUT_YIDUIFRAGMENTMOSHUVESTCREATE = 484;

  private static final int LAYOUT_YIDUIFRAGMENTNEWUIBASEINFO = 485;

  private static final int LAYOUT_YIDUIFRAGMENTORANGEMEETVESTCREATE = 486;

  private static final int LAYOUT_YIDUIFRAGMENTXIANBANVESTCREATE = 487;

  private static final int LAYOUT_YIDUIFRAGMENTSCONVERSATION = 488;

  private static final int LAYOUT_YIDUIITEMANNOUNCEGIFTVIEW = 489;

  private static final int LAYOUT_YIDUIITEMCHOOSEROSE = 490;

  private static final int LAYOUT_YIDUIITEMCREATMOMENTADDIMG = 491;

  private static final int LAYOUT_YIDUIITEMCRYSTALGIFTVIEW = 492;

  private static final int LAYOUT_YIDUIITEMDIALOGVIEW = 493;

  private static final int LAYOUT_YIDUIITEMGIFTVIEW = 494;

  private static final int LAYOUT_YIDUIITEMGUESTINFO = 495;

  /**
   * The daltavia_item_guradian_gift id 496 comes before its gift2 sibling at 497. As with the other
   * pairs, the binding is chosen by value, and the two tags differ only by the "2" before "_0".
   */
  private static final int LAYOUT_YIDUIITEMGURADIANGIFT = 496;

  private static final int LAYOUT_YIDUIITEMGURADIANGIFT2 = 497;

  private static final int LAYOUT_YIDUIITEMLIVEDYNAMIC = 498;

  private static final int LAYOUT_YIDUIITEMLIVEDYNAMICMSGITEM = 499;

  /**
   * 500 is the last id this class handles. Any id above it, or below 451, falls through
   * createBinding's switch and gets null.
   */
  private static final int LAYOUT_YIDUIITEMLIVEDYNAMICMSGNOTICE = 500;

  /**
   * Builds the binding for one root view. The id picks the case, and the tag confirms that the
   * view was inflated from that very layout. Only then is the concrete binding constructed, with
   * giftSendOptions and view passed through unchanged. There are three outcomes: a new binding, an
   * IllegalArgumentException for a known id with the wrong tag, or null for an id that no case
   * lists.
   */
  public final ViewDataBinding createBinding(DataBindingComponent giftSendOptions, View view, int id,
      Object tag) {
    // Each case is a block whose every path ends in either return or throw, so no case body can
    // fall through into the next.
    switch(id) {
      // Trace for id 451 with tag "layout/view_love_video_bottom_0": the switch lands here and a
      // ViewMelveRenBottomBindingImpl is returned. The same id with
      // "layout/view_love_video_guest_0" throws, because that tag belongs only to 452.
      case LAYOUT_VIEWLOVEVIDEOBOTTOM: {
        // The literal sits on the left of equals, so a null tag compares as false instead of
        // throwing NullPointerException. It then reaches the throw below, with a message ending in
        // "null". The match is exact and case-sensitive.
        if ("layout/view_love_video_bottom_0".equals(tag)) {
          return new ViewMelveRenBottomBindingImpl(giftSendOptions, view);
        }
        // Throwing instead of returning null separates "id recognized but view does not match"
        // from "id unknown". The received tag is concatenated into the message so the mismatch can
        // be seen.
        throw new IllegalArgumentException("The tag for view_love_video_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOVEVIDEOGUEST: {
        if ("layout/view_love_video_guest_0".equals(tag)) {
          return new ViewMelveRenGuestBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_love_video_guest is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMESSAGEDETAILLIVEROOMENTRANCE: {
        if ("layout/view_message_detail_live_room_entrance_0".equals(tag)) {
          return new ViewMessageDetailLiveRoomEntranceBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_message_detail_live_room_entrance is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGREDPACKET: {
        if ("layout/view_msg_red_packet_0".equals(tag)) {
          return new ViewMsgRedPacketBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_msg_red_packet is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGREDPACKETTASKLIST: {
        if ("layout/view_msg_red_packet_task_list_0".equals(tag)) {
          return new ViewMsgRedPacketTaskListBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_msg_red_packet_task_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMSGREDPACKETTASKLISTITEM: {
        if ("layout/view_msg_red_packet_task_list_item_0".equals(tag)) {
          return new ViewMsgRedPacketTaskListItemBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_msg_red_packet_task_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPKLIVERECORDLIST: {
        if ("layout/view_pk_live_record_list_0".equals(tag)) {
          return new ViewPkLiveRecordListBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_pk_live_record_list is invalid. Received: " + tag);
      }
      // The neighbouring ids 457 and 458 share the view_pk_live prefix but not their tags. Binding
      // a record-list view with the top id therefore fails at the tag check rather than building
      // the wrong class.
      case  LAYOUT_VIEWPKLIVETOP: {
        if ("layout/view_pk_live_top_0".equals(tag)) {
          return new ViewPkLiveTopBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_pk_live_top is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWROSEEFFECT: {
        if ("layout/view_rose_effect_0".equals(tag)) {
          return new ViewRoseEffectBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_rose_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSKIPRELATIONGUIDE: {
        if ("layout/view_skip_relation_guide_0".equals(tag)) {
          return new ViewSkipRelationGuideBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_skip_relation_guide is invalid. Received: " + tag);
      }
      // Trace for id 461: the switch lands here, the tag "layout/view_super_gift_0" matches, and a
      // ViewSuperGiftBindingImpl is returned. A view tagged "layout/view_super_gift1314_0" passed
      // with id 461 throws, because that tag belongs only to 462.
      case  LAYOUT_VIEWSUPERGIFT: {
        if ("layout/view_super_gift_0".equals(tag)) {
          return new ViewSuperGiftBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_super_gift is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPERGIFT1314: {
        if ("layout/view_super_gift1314_0".equals(tag)) {
          return new ViewSuperGift1314BindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_super_gift1314 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPERGIFT200: {
        if ("layout/view_super_gift200_0".equals(tag)) {
          return new ViewSuperGift200BindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_super_gift200 is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSUPERGIFT999: {
        if ("layout/view_super_gift999_0".equals(tag)) {
          return new ViewSuperGift999BindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_super_gift999 is invalid. Received: " + tag);
      }
      // The star variant has its own tag. "layout/view_super_gift999_0" does not pass this case
      // even though the two strings share a prefix, because equals compares the whole string.
      case  LAYOUT_VIEWSUPERGIFT999STAR: {
        if ("layout/view_super_gift999_star_0".equals(tag)) {
          return new ViewSuperGift999StarBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_super_gift999_star is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWEETHEARTSEFFECT: {
        if ("layout/view_sweethearts_effect_0".equals(tag)) {
          return new ViewSweetheartsEffectBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_sweethearts_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSWEETHEARTSSUPEREFFECT: {
        if ("layout/view_sweethearts_super_effect_0".equals(tag)) {
          return new ViewSweetheartsSuperEffectBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_sweethearts_super_effect is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOINVITEDIALOG: {
        if ("layout/view_video_invite_dialog_0".equals(tag)) {
          return new ViewVideoInviteDialogBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_invite_dialog is invalid. Received: " + tag);
      }
      // This case is separate from the one before it. Its tag has "_new" between invite and
      // dialog, and swapping the two ids would make both views throw.
      case  LAYOUT_VIEWVIDEOINVITENEWDIALOG: {
        if ("layout/view_video_invite_new_dialog_0".equals(tag)) {
          return new ViewVideoInviteNewDialogBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_invite_new_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOREWARDDIALOGITEM: {
        if ("layout/view_video_reward_dialog_item_0".equals(tag)) {
          return new ViewVideoRewardDialogItemBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_reward_dialog_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOREWARDDIALOGTIME: {
        if ("layout/view_video_reward_dialog_time_0".equals(tag)) {
          return new ViewVideoRewardDialogTimeBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_reward_dialog_time is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOREWARDITEM: {
        if ("layout/view_video_reward_item_0".equals(tag)) {
          return new ViewVideoRewardItemBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_reward_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVIDEOREWARDTIME: {
        if ("layout/view_video_reward_time_0".equals(tag)) {
          return new ViewVideoRewardTimeBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for view_video_reward_time is invalid. Received: " + tag);
      }
      // Here the layout name itself ends in _1, so the full tag carries two numeric suffixes,
      // "_1_0". Only that complete string passes.
      case  LAYOUT_XIANBANVESTITEMPRODUCTROSES1: {
        if ("layout/xianban_vest_item_product_roses_1_0".equals(tag)) {
          return new XianbanVestItemProductRoses1BindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for xianban_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  LAYOUT_XIANBANVESTVESTMEFRAGMENT: {
        if ("layout/xianban_vest_vest_me_fragment_0".equals(tag)) {
          return new XianbanVestVestMeFragmentBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for xianban_vest_vest_me_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_XIANBANVESTVIEWFRIENDSCOUNT: {
        if ("layout/xianban_vest_view_friends_count_0".equals(tag)) {
          return new XianbanVestViewFriendsCountBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for xianban_vest_view_friends_count is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIACTIVITYLIVEINVITEFORBINDLOVER: {
        if ("layout/daltavia_activity_live_invite_for_bind_lover_0".equals(tag)) {
          return new DaltaviaActivityLiveInviteForBindLoverBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_activity_live_invite_for_bind_lover is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIACTIVITYPRODUCTROSES: {
        if ("layout/daltavia_activity_product_roses_0".equals(tag)) {
          return new DaltaviaActivityProductRosesBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_activity_product_roses is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIDIALOGEMPTYLIVINGHINT: {
        if ("layout/daltavia_dialog_empty_living_hint_0".equals(tag)) {
          return new DaltaviaDialogEmptyLivingHintBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_dialog_empty_living_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIDIALOGJOINSMALLTEAMINVITE: {
        if ("layout/daltavia_dialog_join_small_team_invite_0".equals(tag)) {
          return new DaltaviaDialogJoinSyriVelInviteBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_dialog_join_small_team_invite is invalid. Received: " + tag);
      }
      // Six vest-create cases span 481 to 487, with 485, a different layout, in their midst. Each
      // is bound to one tag. Adding a layout means a new constant, a new case with its own
      // literal, and an import for the class it builds.
      case  LAYOUT_YIDUIFRAGMENTFRIENDSVESTCREATE: {
        if ("layout/daltavia_fragment_friends_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentFriendsVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_friends_vest_create is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTGUYOUVESTCREATE: {
        if ("layout/daltavia_fragment_guyou_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentGuyouVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_guyou_vest_create is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTMIYOUVESTCREATE: {
        if ("layout/daltavia_fragment_miyou_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentMiyouVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_miyou_vest_create is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTMOSHUVESTCREATE: {
        if ("layout/daltavia_fragment_moshu_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentMoshuVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_moshu_vest_create is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTNEWUIBASEINFO: {
        if ("layout/daltavia_fragment_new_ui_base_info_0".equals(tag)) {
          return new DaltaviaFragmentNewUiBaseInfoBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_new_ui_base_info is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTORANGEMEETVESTCREATE: {
        if ("layout/daltavia_fragment_orange_meet_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentOrangeMeetVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_orange_meet_vest_create is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIFRAGMENTXIANBANVESTCREATE: {
        if ("layout/daltavia_fragment_xianban_vest_create_0".equals(tag)) {
          return new DaltaviaFragmentXianbanVestCreateBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragment_xianban_vest_create is invalid. Received: " + tag);
      }
      // The layout name here is "fragments", plural, unlike the "fragment" names above, and the
      // tag must keep that spelling exactly.
      case  LAYOUT_YIDUIFRAGMENTSCONVERSATION: {
        if ("layout/daltavia_fragments_conversation_0".equals(tag)) {
          return new DaltaviaFragmentsConversationBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_fragments_conversation is invalid. Received: " + tag);
      }
      // No two ids in this switch construct the same binding class, so the concrete type of a
      // returned binding identifies the layout it came from.
      case  LAYOUT_YIDUIITEMANNOUNCEGIFTVIEW: {
        if ("layout/daltavia_item_announce_gift_view_0".equals(tag)) {
          return new DaltaviaItemAnnounceGiftViewBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_announce_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMCHOOSEROSE: {
        if ("layout/daltavia_item_choose_rose_0".equals(tag)) {
          return new DaltaviaItemChooseRoseBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_choose_rose is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMCREATMOMENTADDIMG: {
        if ("layout/daltavia_item_creat_moment_add_img_0".equals(tag)) {
          return new DaltaviaItemCreatMomentAddImgBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_creat_moment_add_img is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMCRYSTALGIFTVIEW: {
        if ("layout/daltavia_item_crystal_gift_view_0".equals(tag)) {
          return new DaltaviaItemCrystalGiftViewBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_crystal_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMDIALOGVIEW: {
        if ("layout/daltavia_item_dialog_view_0".equals(tag)) {
          return new DaltaviaItemDialogViewBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_dialog_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMGIFTVIEW: {
        if ("layout/daltavia_item_gift_view_0".equals(tag)) {
          return new DaltaviaItemGiftViewBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_gift_view is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMGUESTINFO: {
        if ("layout/daltavia_item_guest_info_0".equals(tag)) {
          return new DaltaviaItemGuestInfoBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_guest_info is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMGURADIANGIFT: {
        if ("layout/daltavia_item_guradian_gift_0".equals(tag)) {
          return new DaltaviaItemGuradianGiftBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_guradian_gift is invalid. Received: " + tag);
      }
      // Suffixed sibling of the case above. The tags differ only by the "2" before "_0", so each
      // id accepts only its own view.
      case  LAYOUT_YIDUIITEMGURADIANGIFT2: {
        if ("layout/daltavia_item_guradian_gift2_0".equals(tag)) {
          return new DaltaviaItemGuradianGift2BindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_guradian_gift2 is invalid. Received: " + tag);
      }
      case  LAYOUT_YIDUIITEMLIVEDYNAMIC: {
        if ("layout/daltavia_item_live_dynamic_0".equals(tag)) {
          return new DaltaviaItemLiveDynamicBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic is invalid. Received: " + tag);
      }
      // The msg_item and msg_notice cases extend the live_dynamic name of id 498. All three tags
      // must match in full, so a shared prefix such as "layout/daltavia_item_live_dynamic" fails each
      // one.
      case  LAYOUT_YIDUIITEMLIVEDYNAMICMSGITEM: {
        if ("layout/daltavia_item_live_dynamic_msg_item_0".equals(tag)) {
          return new DaltaviaItemLiveDynamicMsgItemBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic_msg_item is invalid. Received: " + tag);
      }
      // Last case; after it the switch closes with no default branch.
      case  LAYOUT_YIDUIITEMLIVEDYNAMICMSGNOTICE: {
        if ("layout/daltavia_item_live_dynamic_msg_notice_0".equals(tag)) {
          return new DaltaviaItemLiveDynamicMsgNoticeBindingImpl(giftSendOptions, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_live_dynamic_msg_notice is invalid. Received: " + tag);
      }
    }
    // Reached only when id matches none of the fifty cases. Null here means this mapper does not
    // handle the layout, not that the tag was bad.
    return null;
  }

  /**
   * Multi-root variant. Only views[0] is inspected, and its tag is checked only for presence, not
   * compared with a string as createBinding does.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent giftSendOptions, View[] views, int layoutId) {
    // No binding is created for multiple root views; only a missing tag on a known layout is reported
    if(views == null || views.length == 0) {
      // A null or zero-length array returns null before any element is read, which keeps views[0]
      // from throwing ArrayIndexOutOfBoundsException.
      return null;
    }
    // Relies on SparseIntArray.get returning 0 for a missing key. For example, a layoutId never
    // put in the table yields 0 and takes the else branch, while one stored as 1 goes on to the
    // tag check. A null first element would throw NullPointerException at getTag.
    if(layoutBindingIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        // An untagged first root on a known layout is a hard error, a RuntimeException, unlike the
        // null returned for unknown ids.
        throw new RuntimeException("view must have a tag");
      }
    } else {
      // Unknown layout ids return null here, the same result createBinding gives for an id it has
      // no case for.
      return null;
    }
    // Reached when the layout is known and the first root has a tag; this path also returns null.
    return null;
  }

  /**
   * Nested holder for a name-to-id map. Because it is a separate class, its static map and the
   * fill calls below are initialized on first use of LayoutIdLookup, not when DataBinderMapperImpl
   * loads.
   */
  public static class LayoutIdLookup {
    /**
     * Public and mutable. 573 is the initial capacity passed to HashMap, not a limit on the number
     * of entries.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(573);

    static {
      // The JVM runs this static block once, under its class-initialization lock, so threads that
      // touch LayoutIdLookup concurrently see layoutIds only after both calls finish.
      // fillLayoutIds runs before fillMoreLayoutIds, so if both were to put the same key,
      // HashMap.put would keep the later value.
      fillLayoutIds();
      fillMoreLayoutIds();
    }
  }
}
