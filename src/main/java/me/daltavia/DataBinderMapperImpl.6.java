/*
 * Turns a numeric layout id and the tag found on an inflated root view into the matching binding
 * object, for the fifty layouts numbered 501 through 550. The caller supplies the id, the view and
 * its tag. One switch picks the case, and an exact string comparison confirms the tag belongs to
 * that layout; only then is a binding built around the view. A mismatch ends in an exception, so
 * no binding is built around views that do not fit, while an id outside the range yields null. No
 * state is kept between calls, so calls may come in any order.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.DaltaviaItemLiveHeaderAudienceItemBindingImpl;
import me.daltavia.databinding.DaltaviaItemLiveHeaderBindingImpl;
import me.daltavia.databinding.DaltaviaItemLiveMicApplyBindingImpl;
import me.daltavia.databinding.DaltaviaItemMsgInputBindingImpl;
import me.daltavia.databinding.DaltaviaItemMyTeamBindingImpl;
import me.daltavia.databinding.DaltaviaItemNaviBindingImpl;
import me.daltavia.databinding.DaltaviaItemNaviWhiteBindingImpl;
import me.daltavia.databinding.DaltaviaItemProductRoses1BindingImpl;
import me.daltavia.databinding.DaltaviaItemProductRosesBindingImpl;
import me.daltavia.databinding.DaltaviaItemProductVipBindingImpl;
import me.daltavia.databinding.DaltaviaItemSelfChooseDialogBindingImpl;
import me.daltavia.databinding.DaltaviaItemSidePkRoomListBindingImpl;
import me.daltavia.databinding.DaltaviaItemSingleTeamListBindingImpl;
import me.daltavia.databinding.DaltaviaItemTeamActiveMemberBindingImpl;
import me.daltavia.databinding.DaltaviaItemTopGiftFloatBindingImpl;
import me.daltavia.databinding.DaltaviaItemTopGuardFloatBindingImpl;
import me.daltavia.databinding.DaltaviaItemTopSweetheartFloatBindingImpl;
import me.daltavia.databinding.DaltaviaItemVideoLiveQueuingListBindingImpl;
import me.daltavia.databinding.DaltaviaItemViewTextBindingImpl;
import me.daltavia.databinding.DaltaviaLiveDialogListViewBindingImpl;
import me.daltavia.databinding.DaltaviaMeFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaMeMiyouVestFragment2BindingImpl;
import me.daltavia.databinding.DaltaviaMeMiyouVestFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaMeMoshuVestFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaMeQianyuVestFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaMeSamecityVestFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaMeVestFragmentBindingImpl;
import me.daltavia.databinding.DaltaviaRucksackItemGiftViewBindingImpl;
import me.daltavia.databinding.DaltaviaShowAddDataBindingImpl;
import me.daltavia.databinding.DaltaviaViewActiveDragBindingImpl;
import me.daltavia.databinding.DaltaviaViewConversationGiftSendEffectBindingImpl;
import me.daltavia.databinding.DaltaviaViewCustomAvatarBindingImpl;
import me.daltavia.databinding.DaltaviaViewCustomCircleButtonBindingImpl;
import me.daltavia.databinding.DaltaviaViewCustomDialogContentBindingImpl;
import me.daltavia.databinding.DaltaviaViewCustomTextBindingImpl;
import me.daltavia.databinding.DaltaviaViewDiaryHeartBindingImpl;
import me.daltavia.databinding.DaltaviaViewGiftSendEffectBindingImpl;
import me.daltavia.databinding.DaltaviaViewGuestBottomBindingImpl;
import me.daltavia.databinding.DaltaviaViewGuestLinkBottomBindingImpl;
import me.daltavia.databinding.DaltaviaViewGuestTopBindingImpl;
import me.daltavia.databinding.DaltaviaViewLaughterBindingImpl;
import me.daltavia.databinding.DaltaviaViewLiveAppraiseButtonBindingImpl;
import me.daltavia.databinding.DaltaviaViewLiveAudienceRewardBindingImpl;
import me.daltavia.databinding.DaltaviaViewLiveKtvBindingImpl;
import me.daltavia.databinding.DaltaviaViewLivePresenterRewardBindingImpl;
import me.daltavia.databinding.DaltaviaViewLoadMoreBindingImpl;
import me.daltavia.databinding.DaltaviaViewMsgSidebarBindingImpl;
import me.daltavia.databinding.DaltaviaViewMsgSidebarLuckyboxBindingImpl;
import me.daltavia.databinding.DaltaviaViewMsgSidebarMysteryboxBindingImpl;
import me.daltavia.databinding.DaltaviaViewPkLiveRoomMsgInputBindingImpl;

/**
 * Holds no fields, so every result comes from the arguments alone, and each successful call builds
 * a fresh binding with new rather than handing back a cached one.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 501-550 after checking the root view's layout tag.
  public final ViewDataBinding getDataBinderByLayoutTag(DataBindingComponent bindingComponent, View view, int localizeLayoutId, Object tag) {
    // Every block either returns or throws, so no case can run on into the next one even though
    // none ends in break.
    switch(localizeLayoutId) {
      // Case labels run without gaps from 501 to 550 and follow the layout names in alphabetical
      // order, so the block for a given layout name can be found by position.
      case 501: {
        // The literal is the receiver of equals, so a null tag does not raise a
        // NullPointerException; it fails the test and reaches the throw, whose message then reads
        // "Received: null". Because tag is an Object, a non-String value holding the same
        // characters also fails, since String.equals returns true only for another String.
        if ("layout/daltavia_item_live_header_0".equals(tag)) {
          // The root view goes straight to the constructor. The tag test above is the only check
          // here that the view really came from this layout.
          return new DaltaviaItemLiveHeaderBindingImpl(bindingComponent, view);
        }
        // A failed tag test means the id and the view disagree. Throwing here keeps a binding
        // class from being built around a view tree it was not made for. The message names the
        // expected layout and shows the tag actually received.
        throw new IllegalArgumentException("The tag for daltavia_item_live_header is invalid. Received: " + tag);
      }
      case 502: {
        // The match is exact, not a prefix test. The tag of case 501,
        // "layout/daltavia_item_live_header_0", differs from this literal right after "header", so
        // calling with id 502 and a 501 view throws instead of building the audience-item binding.
        if ("layout/daltavia_item_live_header_audience_item_0".equals(tag)) {
          return new DaltaviaItemLiveHeaderAudienceItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_live_header_audience_item is invalid. Received: " + tag);
      }
      case 503: {
        if ("layout/daltavia_item_live_mic_apply_0".equals(tag)) {
          return new DaltaviaItemLiveMicApplyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_live_mic_apply is invalid. Received: " + tag);
      }
      case 504: {
        if ("layout/daltavia_item_msg_input_0".equals(tag)) {
          return new DaltaviaItemMsgInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_msg_input is invalid. Received: " + tag);
      }
      case 505: {
        if ("layout/daltavia_item_my_team_0".equals(tag)) {
          return new DaltaviaItemMyTeamBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_my_team is invalid. Received: " + tag);
      }
      case 506: {
        if ("layout/daltavia_item_navi_0".equals(tag)) {
          return new DaltaviaItemNaviBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_navi is invalid. Received: " + tag);
      }
      case 507: {
        if ("layout/daltavia_item_navi_white_0".equals(tag)) {
          return new DaltaviaItemNaviWhiteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_navi_white is invalid. Received: " + tag);
      }
      case 508: {
        if ("layout/daltavia_item_product_roses_0".equals(tag)) {
          return new DaltaviaItemProductRosesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_product_roses is invalid. Received: " + tag);
      }
      case 509: {
        // Worked example: id 509 with tag "layout/daltavia_item_product_roses_0" compares against
        // "layout/daltavia_item_product_roses_1_0". The strings part at "_1", equals returns false,
        // and the call throws, although that same tag would have succeeded under id 508.
        if ("layout/daltavia_item_product_roses_1_0".equals(tag)) {
          return new DaltaviaItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_product_roses_1 is invalid. Received: " + tag);
      }
      case 510: {
        // Every block has the same shape: test the tag, construct, otherwise throw. The tag
        // literal and the constructor in a block must change together. Editing only one of them
        // either builds the wrong binding class for a valid tag or rejects every view of that
        // layout.
        if ("layout/daltavia_item_product_vip_0".equals(tag)) {
          return new DaltaviaItemProductVipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_product_vip is invalid. Received: " + tag);
      }
      case 511: {
        if ("layout/daltavia_item_self_choose_dialog_0".equals(tag)) {
          return new DaltaviaItemSelfChooseDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_self_choose_dialog is invalid. Received: " + tag);
      }
      case 512: {
        if ("layout/daltavia_item_side_pk_room_list_0".equals(tag)) {
          return new DaltaviaItemSidePkRoomListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_side_pk_room_list is invalid. Received: " + tag);
      }
      case 513: {
        if ("layout/daltavia_item_single_team_list_0".equals(tag)) {
          return new DaltaviaItemSingleTeamListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_single_team_list is invalid. Received: " + tag);
      }
      case 514: {
        if ("layout/daltavia_item_team_active_member_0".equals(tag)) {
          return new DaltaviaItemTeamActiveMemberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_team_active_member is invalid. Received: " + tag);
      }
      case 515: {
        if ("layout/daltavia_item_top_gift_float_0".equals(tag)) {
          return new DaltaviaItemTopGiftFloatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_top_gift_float is invalid. Received: " + tag);
      }
      case 516: {
        // Cases 515 to 517 hold three float layouts whose tags share the "layout/daltavia_item_top_"
        // start. Each is matched in full, so a guard view can be bound only under 516, never as
        // gift or sweetheart.
        if ("layout/daltavia_item_top_guard_float_0".equals(tag)) {
          return new DaltaviaItemTopGuardFloatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_top_guard_float is invalid. Received: " + tag);
      }
      case 517: {
        if ("layout/daltavia_item_top_sweetheart_float_0".equals(tag)) {
          return new DaltaviaItemTopSweetheartFloatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_top_sweetheart_float is invalid. Received: " + tag);
      }
      case 518: {
        if ("layout/daltavia_item_video_live_queuing_list_0".equals(tag)) {
          return new DaltaviaItemVideoLiveQueuingListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_video_live_queuing_list is invalid. Received: " + tag);
      }
      case 519: {
        if ("layout/daltavia_item_view_text_0".equals(tag)) {
          return new DaltaviaItemViewTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_item_view_text is invalid. Received: " + tag);
      }
      case 520: {
        if ("layout/daltavia_live_dialog_list_view_0".equals(tag)) {
          return new DaltaviaLiveDialogListViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_live_dialog_list_view is invalid. Received: " + tag);
      }
      case 521: {
        // Only the plain "layout/" form ending in "_0" is accepted. A tag naming this same layout
        // under any other folder prefix or index fails the comparison and throws.
        if ("layout/daltavia_me_fragment_0".equals(tag)) {
          return new DaltaviaMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_fragment is invalid. Received: " + tag);
      }
      case 522: {
        if ("layout/daltavia_me_miyou_vest_fragment_0".equals(tag)) {
          return new DaltaviaMeMiyouVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_miyou_vest_fragment is invalid. Received: " + tag);
      }
      case 523: {
        // Ids 522 and 523 differ only by the "2" before "_0". A 522 view passed with id 523
        // carries "layout/daltavia_me_miyou_vest_fragment_0", which fails this test and throws rather
        // than building the fragment2 binding.
        if ("layout/daltavia_me_miyou_vest_fragment2_0".equals(tag)) {
          return new DaltaviaMeMiyouVestFragment2BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_miyou_vest_fragment2 is invalid. Received: " + tag);
      }
      case 524: {
        if ("layout/daltavia_me_moshu_vest_fragment_0".equals(tag)) {
          return new DaltaviaMeMoshuVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_moshu_vest_fragment is invalid. Received: " + tag);
      }
      case 525: {
        if ("layout/daltavia_me_qianyu_vest_fragment_0".equals(tag)) {
          return new DaltaviaMeQianyuVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_qianyu_vest_fragment is invalid. Received: " + tag);
      }
      case 526: {
        if ("layout/daltavia_me_samecity_vest_fragment_0".equals(tag)) {
          return new DaltaviaMeSamecityVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_samecity_vest_fragment is invalid. Received: " + tag);
      }
      case 527: {
        // Id 527 is the vest fragment without a qualifier, and ids 522 to 526 hold the named
        // variants, each tied to its own tag and class. Which variant gets built depends entirely
        // on the id the caller pairs with a matching view.
        if ("layout/daltavia_me_vest_fragment_0".equals(tag)) {
          return new DaltaviaMeVestFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_me_vest_fragment is invalid. Received: " + tag);
      }
      case 528: {
        if ("layout/daltavia_rucksack_item_gift_view_0".equals(tag)) {
          return new DaltaviaRucksackItemGiftViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_rucksack_item_gift_view is invalid. Received: " + tag);
      }
      case 529: {
        if ("layout/daltavia_show_add_data_0".equals(tag)) {
          return new DaltaviaShowAddDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_show_add_data is invalid. Received: " + tag);
      }
      case 530: {
        if ("layout/daltavia_view_active_drag_0".equals(tag)) {
          return new DaltaviaViewActiveDragBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_active_drag is invalid. Received: " + tag);
      }
      case 531: {
        // Ids 531 and 537 both end in gift_send_effect. The shorter tag of 537 does not satisfy
        // this longer conversation literal, so the two bindings cannot be swapped.
        if ("layout/daltavia_view_conversation_gift_send_effect_0".equals(tag)) {
          return new DaltaviaViewConversationGiftSendEffectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_conversation_gift_send_effect is invalid. Received: " + tag);
      }
      case 532: {
        if ("layout/daltavia_view_custom_avatar_0".equals(tag)) {
          return new DaltaviaViewCustomAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_custom_avatar is invalid. Received: " + tag);
      }
      case 533: {
        if ("layout/daltavia_view_custom_circle_button_0".equals(tag)) {
          return new DaltaviaViewCustomCircleButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_custom_circle_button is invalid. Received: " + tag);
      }
      case 534: {
        if ("layout/daltavia_view_custom_dialog_content_0".equals(tag)) {
          // No inflation or view lookup happens in this method. It only wraps the already inflated
          // root it was given.
          return new DaltaviaViewCustomDialogContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_custom_dialog_content is invalid. Received: " + tag);
      }
      case 535: {
        if ("layout/daltavia_view_custom_text_0".equals(tag)) {
          return new DaltaviaViewCustomTextBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_custom_text is invalid. Received: " + tag);
      }
      case 536: {
        if ("layout/daltavia_view_diary_heart_0".equals(tag)) {
          return new DaltaviaViewDiaryHeartBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_diary_heart is invalid. Received: " + tag);
      }
      case 537: {
        if ("layout/daltavia_view_gift_send_effect_0".equals(tag)) {
          return new DaltaviaViewGiftSendEffectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_gift_send_effect is invalid. Received: " + tag);
      }
      case 538: {
        if ("layout/daltavia_view_guest_bottom_0".equals(tag)) {
          return new DaltaviaViewGuestBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_guest_bottom is invalid. Received: " + tag);
      }
      case 539: {
        // The guest bottom layouts at 538 and 539 differ by "link_". Each literal is checked
        // whole, so a link-bottom view sent with id 538 throws.
        if ("layout/daltavia_view_guest_link_bottom_0".equals(tag)) {
          return new DaltaviaViewGuestLinkBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_guest_link_bottom is invalid. Received: " + tag);
      }
      case 540: {
        if ("layout/daltavia_view_guest_top_0".equals(tag)) {
          return new DaltaviaViewGuestTopBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_guest_top is invalid. Received: " + tag);
      }
      case 541: {
        if ("layout/daltavia_view_laughter_0".equals(tag)) {
          return new DaltaviaViewLaughterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_laughter is invalid. Received: " + tag);
      }
      case 542: {
        if ("layout/daltavia_view_live_appraise_button_0".equals(tag)) {
          return new DaltaviaViewLiveAppraiseButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_live_appraise_button is invalid. Received: " + tag);
      }
      case 543: {
        // The audience reward at 543 and the presenter reward at 545 are separate layouts with
        // separate classes. Their tags differ after "live_", so neither view passes the other's
        // test.
        if ("layout/daltavia_view_live_audience_reward_0".equals(tag)) {
          return new DaltaviaViewLiveAudienceRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_live_audience_reward is invalid. Received: " + tag);
      }
      case 544: {
        if ("layout/daltavia_view_live_ktv_0".equals(tag)) {
          return new DaltaviaViewLiveKtvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_live_ktv is invalid. Received: " + tag);
      }
      case 545: {
        if ("layout/daltavia_view_live_presenter_reward_0".equals(tag)) {
          return new DaltaviaViewLivePresenterRewardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_live_presenter_reward is invalid. Received: " + tag);
      }
      case 546: {
        if ("layout/daltavia_view_load_more_0".equals(tag)) {
          return new DaltaviaViewLoadMoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_load_more is invalid. Received: " + tag);
      }
      case 547: {
        if ("layout/daltavia_view_msg_sidebar_0".equals(tag)) {
          return new DaltaviaViewMsgSidebarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_msg_sidebar is invalid. Received: " + tag);
      }
      case 548: {
        // Ids 547 to 549 form the message sidebar family. The plain sidebar tag is a prefix of the
        // other two, but with exact equals each view matches only its own id.
        if ("layout/daltavia_view_msg_sidebar_luckybox_0".equals(tag)) {
          return new DaltaviaViewMsgSidebarLuckyboxBindingImpl(bindingComponent, view);
        }
        // The exception is an unchecked IllegalArgumentException, so nothing in the method
        // signature warns callers. A wrong id and view pairing shows up only at runtime, at the
        // moment of binding.
        throw new IllegalArgumentException("The tag for daltavia_view_msg_sidebar_luckybox is invalid. Received: " + tag);
      }
      case 549: {
        if ("layout/daltavia_view_msg_sidebar_mysterybox_0".equals(tag)) {
          return new DaltaviaViewMsgSidebarMysteryboxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_msg_sidebar_mysterybox is invalid. Received: " + tag);
      }
      case 550: {
        // 550 is the highest id handled here. Id 551 and above fall through to the default block.
        if ("layout/daltavia_view_pk_live_room_msg_input_0".equals(tag)) {
          return new DaltaviaViewPkLiveRoomMsgInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_pk_live_room_msg_input is invalid. Received: " + tag);
      }
      // Any id outside 501 to 550, including zero and negative values, returns null without
      // looking at the tag at all. Unlike a tag mismatch, an unknown id therefore fails silently,
      // and a result used without a null check raises a NullPointerException.
      default: {
        return null;
      }
    }
  }
}
