/*
 * Maps a numeric layout id, together with the tag found on a view's root, to the binding class for
 * that layout, covering ids 251 through 300. The single method switches on the id and then checks
 * that the tag is exactly "layout/<name>_0" for that id. Only then does it construct the binding
 * from the given component and view. A known id with a wrong or missing tag throws
 * IllegalArgumentException instead of building a binding of the wrong type. An id outside the
 * range returns null. Nothing is kept between calls, so each call either builds a new binding or
 * fails.
 */
package me.daltavia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import me.daltavia.databinding.MelveRenStopLiveViewBindingImpl;
import me.daltavia.databinding.MemberDetailAboutTaMiyouVestFragmentBindingImpl;
import me.daltavia.databinding.MemberInformationSyriVelItemBindingImpl;
import me.daltavia.databinding.MessageItemGardenBindingImpl;
import me.daltavia.databinding.MiItemCustomerServiceBindingImpl;
import me.daltavia.databinding.MiItemNavibarBindingImpl;
import me.daltavia.databinding.MiItemNavibarWhiteBindingImpl;
import me.daltavia.databinding.MsgItemFriendshipUnlockCardBindingImpl;
import me.daltavia.databinding.MsgItemHintcardMoshuVestBindingImpl;
import me.daltavia.databinding.MsgItemHintcardOrangeMeetVestBindingImpl;
import me.daltavia.databinding.MsgItemHintcardShujianVestBindingImpl;
import me.daltavia.databinding.MsgItemHintcardSihuaVestBindingImpl;
import me.daltavia.databinding.MsgItemHintcardYouxianVestBindingImpl;
import me.daltavia.databinding.MsgItemHintcardYouyuVestBindingImpl;
import me.daltavia.databinding.NewMaleOnmicRewardDialogBindingImpl;
import me.daltavia.databinding.NobleBirthdayDialogItemBindingImpl;
import me.daltavia.databinding.OrangeMeetVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.OrangeMeetVestMeFragmentBindingImpl;
import me.daltavia.databinding.PkLiveAudioFloatViewBindingImpl;
import me.daltavia.databinding.PkLiveItemChangePresenterListBindingImpl;
import me.daltavia.databinding.PkLiveSetAnnouncementItemBindingImpl;
import me.daltavia.databinding.PkSmallMicFragmentLayoutBindingImpl;
import me.daltavia.databinding.QianyuVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.QianyuVestLiveSelectFragmentBindingImpl;
import me.daltavia.databinding.QianyuVestLiveSelectItemBindingImpl;
import me.daltavia.databinding.RedEnvelopeFloatItemBindingImpl;
import me.daltavia.databinding.RelationAdapterItemBindingImpl;
import me.daltavia.databinding.RelationFreeBindDialogBindingImpl;
import me.daltavia.databinding.RelationInviteItemDialogBindingImpl;
import me.daltavia.databinding.RelationshipGiftAdapterItemBindingImpl;
import me.daltavia.databinding.RewardGetDialogBindingImpl;
import me.daltavia.databinding.RucksackGiftListFragmentBindingImpl;
import me.daltavia.databinding.RvRedEnvelopeDetailsItemBindingImpl;
import me.daltavia.databinding.SearchLayoutBindingImpl;
import me.daltavia.databinding.SendQuadeLioFragmentBindingImpl;
import me.daltavia.databinding.SetRoomPasswordItemBindingImpl;
import me.daltavia.databinding.SevensPkAnimatorItemBindingImpl;
import me.daltavia.databinding.SevensPkDialogAdapterItemBindingImpl;
import me.daltavia.databinding.SevensPkFirstKillItemBindingImpl;
import me.daltavia.databinding.ShujianVestFragmentCreateBindingImpl;
import me.daltavia.databinding.ShujianVestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.ShujianVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.ShujianVestMeFragmentBindingImpl;
import me.daltavia.databinding.ShujianViewFriendsCountBindingImpl;
import me.daltavia.databinding.ShunbanVestFragmentCreateBindingImpl;
import me.daltavia.databinding.ShunbanVestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.ShunbanVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.ShunbanVestMeFragmentBindingImpl;
import me.daltavia.databinding.ShunbanVestViewFriendsCountBindingImpl;
import me.daltavia.databinding.SihuaVestItemProductRoses1BindingImpl;

/**
 * Declares no fields, so every lookup depends only on its arguments and one call never changes the
 * result of another.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The id picks the binding class, and the tag is a cross-check that the view was inflated from
   * that same layout. For example, id 256 with tag "layout/mi_item_navibar_0" returns a new
   * MiItemNavibarBindingImpl. Id 256 with tag "layout/mi_item_navibar_white_0" throws, even though
   * that tag is valid for id 257. bindingComponent is handed to the constructor unchanged and is
   * never inspected here.
   */
  public final ViewDataBinding getDataBinder4(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // Every case ends in a return or a throw, so control never falls through to the next case. A
    // new case added without either would drop into the case below it and could build the wrong
    // binding or throw a message naming the wrong layout.
    switch(localizedLayoutId) {
      // Each case follows the same two steps: compare the tag, then construct or throw. Both the
      // literal and the message must be changed together when a layout is renamed, or the message
      // will name a layout that is no longer checked.
      case  251: {
        // The literal is the receiver of equals, so a null tag compares false instead of raising
        // NullPointerException. A tag that is not a String also compares false, because
        // String.equals only matches other strings.
        if ("layout/love_video_stop_live_view_0".equals(tag)) {
          return new MelveRenStopLiveViewBindingImpl(bindingComponent, view);
        }
        // Reached for any tag other than the exact expected string. String concatenation prints a
        // null tag as "null", so id 251 with no tag produces a message ending in "Received: null".
        throw new IllegalArgumentException("The tag for love_video_stop_live_view is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/member_detail_about_ta_miyou_vest_fragment_0".equals(tag)) {
          return new MemberDetailAboutTaMiyouVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_detail_about_ta_miyou_vest_fragment is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/member_information_small_team_item_0".equals(tag)) {
          return new MemberInformationSyriVelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for member_information_small_team_item is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/message_item_garden_0".equals(tag)) {
          return new MessageItemGardenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for message_item_garden is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/mi_item_customer_service_0".equals(tag)) {
          return new MiItemCustomerServiceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mi_item_customer_service is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/mi_item_navibar_0".equals(tag)) {
          return new MiItemNavibarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mi_item_navibar is invalid. Received: " + tag);
      }
      case  257: {
        // Only the "_white" suffix separates this layout from id 256. Tags are compared in full,
        // not by prefix, so neither tag is accepted under the other's id.
        if ("layout/mi_item_navibar_white_0".equals(tag)) {
          return new MiItemNavibarWhiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for mi_item_navibar_white is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/msg_item_friendship_unlock_card_0".equals(tag)) {
          return new MsgItemFriendshipUnlockCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_friendship_unlock_card is invalid. Received: " + tag);
      }
      // Ids 259 through 264 are six hint-card layouts whose names differ only in their middle
      // segment. Each id accepts only its own tag, so a moshu tag passed with id 260 throws rather
      // than producing an orange meet binding.
      case  259: {
        if ("layout/msg_item_hintcard_moshu_vest_0".equals(tag)) {
          return new MsgItemHintcardMoshuVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_moshu_vest is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/msg_item_hintcard_orange_meet_vest_0".equals(tag)) {
          return new MsgItemHintcardOrangeMeetVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_orange_meet_vest is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/msg_item_hintcard_shujian_vest_0".equals(tag)) {
          return new MsgItemHintcardShujianVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_shujian_vest is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/msg_item_hintcard_sihua_vest_0".equals(tag)) {
          return new MsgItemHintcardSihuaVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_sihua_vest is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/msg_item_hintcard_youxian_vest_0".equals(tag)) {
          return new MsgItemHintcardYouxianVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_youxian_vest is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/msg_item_hintcard_youyu_vest_0".equals(tag)) {
          return new MsgItemHintcardYouyuVestBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for msg_item_hintcard_youyu_vest is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/new_male_onmic_reward_dialog_0".equals(tag)) {
          return new NewMaleOnmicRewardDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_male_onmic_reward_dialog is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/noble_birthday_dialog_item_0".equals(tag)) {
          return new NobleBirthdayDialogItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for noble_birthday_dialog_item is invalid. Received: " + tag);
      }
      case  267: {
        // The layout name itself ends in "_1", so the expected tag ends in "_1_0". The trailing
        // "_0" is added after the whole name and does not replace its last digit. A tag of
        // "layout/orange_meet_vest_item_product_roses_1" without the extra suffix fails here.
        if ("layout/orange_meet_vest_item_product_roses_1_0".equals(tag)) {
          return new OrangeMeetVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for orange_meet_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/orange_meet_vest_me_fragment_0".equals(tag)) {
          return new OrangeMeetVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for orange_meet_vest_me_fragment is invalid. Received: " + tag);
      }
      case  269: {
        // The tag literal and the constructed class name always come from the same layout name,
        // here pk_live_audio_float_view and PkLiveAudioFloatViewBindingImpl. Keeping that pairing
        // when editing a case is what makes the tag check meaningful.
        if ("layout/pk_live_audio_float_view_0".equals(tag)) {
          return new PkLiveAudioFloatViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pk_live_audio_float_view is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/pk_live_item_change_presenter_list_0".equals(tag)) {
          return new PkLiveItemChangePresenterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pk_live_item_change_presenter_list is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/pk_live_set_announcement_item_0".equals(tag)) {
          return new PkLiveSetAnnouncementItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pk_live_set_announcement_item is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/pk_small_mic_fragment_layout_0".equals(tag)) {
          return new PkSmallMicFragmentLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pk_small_mic_fragment_layout is invalid. Received: " + tag);
      }
      case  273: {
        // Same "_1_0" ending as id 267. The roses_1 layouts at 267, 273, 292, 297 and 300 differ
        // only in their leading segment, and each accepts only its own tag.
        if ("layout/qianyu_vest_item_product_roses_1_0".equals(tag)) {
          return new QianyuVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for qianyu_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/qianyu_vest_live_select_fragment_0".equals(tag)) {
          return new QianyuVestLiveSelectFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for qianyu_vest_live_select_fragment is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/qianyu_vest_live_select_item_0".equals(tag)) {
          return new QianyuVestLiveSelectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for qianyu_vest_live_select_item is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/red_envelope_float_item_0".equals(tag)) {
          return new RedEnvelopeFloatItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for red_envelope_float_item is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/relation_adapter_item_0".equals(tag)) {
          // relation_adapter_item here and relationship_gift_adapter_item at id 280 share only a
          // partial prefix. Matching is whole-string equality, so no tag for one satisfies the
          // other.
          return new RelationAdapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relation_adapter_item is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/relation_free_bind_dialog_0".equals(tag)) {
          return new RelationFreeBindDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relation_free_bind_dialog is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/relation_invite_item_dialog_0".equals(tag)) {
          return new RelationInviteItemDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relation_invite_item_dialog is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/relationship_gift_adapter_item_0".equals(tag)) {
          return new RelationshipGiftAdapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for relationship_gift_adapter_item is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/reward_get_dialog_0".equals(tag)) {
          return new RewardGetDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for reward_get_dialog is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/rucksack_gift_list_fragment_0".equals(tag)) {
          return new RucksackGiftListFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rucksack_gift_list_fragment is invalid. Received: " + tag);
      }
      case  283: {
        // The "rv_" prefix is part of the layout name and must appear in the tag.
        // "layout/red_envelope_details_item_0" would be rejected for this id.
        if ("layout/rv_red_envelope_details_item_0".equals(tag)) {
          return new RvRedEnvelopeDetailsItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for rv_red_envelope_details_item is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/search_layout_0".equals(tag)) {
          return new SearchLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for search_layout is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/send_gift_panel_fragment_0".equals(tag)) {
          return new SendQuadeLioFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for send_gift_panel_fragment is invalid. Received: " + tag);
      }
      case  286: {
        // Ids 286 through 289 hold four unrelated item layouts, three sharing the "sevens_pk"
        // prefix. The tag check keeps them apart, so a view from one cannot be bound with
        // another's id.
        if ("layout/set_room_password_item_0".equals(tag)) {
          return new SetRoomPasswordItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for set_room_password_item is invalid. Received: " + tag);
      }
      case  287: {
        if ("layout/sevens_pk_animator_item_0".equals(tag)) {
          return new SevensPkAnimatorItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sevens_pk_animator_item is invalid. Received: " + tag);
      }
      case  288: {
        if ("layout/sevens_pk_dialog_adapter_item_0".equals(tag)) {
          return new SevensPkDialogAdapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sevens_pk_dialog_adapter_item is invalid. Received: " + tag);
      }
      case  289: {
        if ("layout/sevens_pk_first_kill_item_0".equals(tag)) {
          return new SevensPkFirstKillItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sevens_pk_first_kill_item is invalid. Received: " + tag);
      }
      case  290: {
        // Ids 290 through 294 and 295 through 299 are two parallel groups in the same order:
        // create, upload avatar, product roses, me fragment, friends count. A tag from one group
        // passed with the matching id of the other group throws, for example the shujian create
        // tag with id 295.
        if ("layout/shujian_vest_fragment_create_0".equals(tag)) {
          return new ShujianVestFragmentCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shujian_vest_fragment_create is invalid. Received: " + tag);
      }
      case  291: {
        if ("layout/shujian_vest_fragment_upload_avatar_0".equals(tag)) {
          return new ShujianVestFragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shujian_vest_fragment_upload_avatar is invalid. Received: " + tag);
      }
      case  292: {
        if ("layout/shujian_vest_item_product_roses_1_0".equals(tag)) {
          return new ShujianVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shujian_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  293: {
        if ("layout/shujian_vest_me_fragment_0".equals(tag)) {
          return new ShujianVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shujian_vest_me_fragment is invalid. Received: " + tag);
      }
      case  294: {
        // Unlike its counterpart at id 299, this name has no "vest" segment. A tag built by
        // analogy, such as "layout/shujian_vest_view_friends_count_0", would not match and would
        // throw.
        if ("layout/shujian_view_friends_count_0".equals(tag)) {
          return new ShujianViewFriendsCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shujian_view_friends_count is invalid. Received: " + tag);
      }
      case  295: {
        if ("layout/shunban_vest_fragment_create_0".equals(tag)) {
          return new ShunbanVestFragmentCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shunban_vest_fragment_create is invalid. Received: " + tag);
      }
      case  296: {
        if ("layout/shunban_vest_fragment_upload_avatar_0".equals(tag)) {
          return new ShunbanVestFragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shunban_vest_fragment_upload_avatar is invalid. Received: " + tag);
      }
      case  297: {
        if ("layout/shunban_vest_item_product_roses_1_0".equals(tag)) {
          return new ShunbanVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shunban_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  298: {
        if ("layout/shunban_vest_me_fragment_0".equals(tag)) {
          return new ShunbanVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shunban_vest_me_fragment is invalid. Received: " + tag);
      }
      case  299: {
        if ("layout/shunban_vest_view_friends_count_0".equals(tag)) {
          return new ShunbanVestViewFriendsCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for shunban_vest_view_friends_count is invalid. Received: " + tag);
      }
      case  300: {
        // The last case in the switch. Any id above 300 skips every case and reaches the null
        // return below without the tag being looked at.
        if ("layout/sihua_vest_item_product_roses_1_0".equals(tag)) {
          return new SihuaVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sihua_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is not among 251 through 300, since every listed case returns or
    // throws. For example, id 250 or 301 returns null whatever the tag holds. A null result
    // therefore means the id was not recognized here, never that a tag was wrong.
    return null;
  }
}
