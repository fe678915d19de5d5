/*
 * Turns a layout index plus the tag found on an inflated view into the matching data-binding
 * object, for one block of fifty layouts. The single method switches on the index and compares the
 * tag with the one string expected for that layout. It then either constructs the binding from the
 * given component and view, or throws. Indexes outside 151 to 200 yield null, so a null result
 * means the index was not one this method handles, not that a tag was wrong. Nothing is stored
 * between calls, and every successful call builds a fresh binding object.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.GuestAndTouristsItemBindingImpl;
import me.daltavia.databinding.GuyouVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.GuyouVestMeFragmentBindingImpl;
import me.daltavia.databinding.HomeUserListItemGuyouRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemOrangeMeetRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemQianyuRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemShujianRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemShunbanRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemSihuaRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemVestRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemXianbanRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemYouxianRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemYouyuRecommendBindingImpl;
import me.daltavia.databinding.HomeUserListItemYuanhuaRecommendBindingImpl;
import me.daltavia.databinding.ImgeAvatarItemBindingImpl;
import me.daltavia.databinding.ItemApplyFriendBindingImpl;
import me.daltavia.databinding.ItemApplyHelpCupidBindingImpl;
import me.daltavia.databinding.ItemChatFunctionSelectDialogBindingImpl;
import me.daltavia.databinding.ItemCpRoomGridBindingImpl;
import me.daltavia.databinding.ItemCpRoomLinearBindingImpl;
import me.daltavia.databinding.ItemCustomPriceBindingImpl;
import me.daltavia.databinding.ItemDialogChooseVideoBindingImpl;
import me.daltavia.databinding.ItemDoneTaskRecordViewBindingImpl;
import me.daltavia.databinding.ItemEditCallMsgAudioBindingImpl;
import me.daltavia.databinding.ItemEditCallMsgHintBindingImpl;
import me.daltavia.databinding.ItemEditCallMsgImageBindingImpl;
import me.daltavia.databinding.ItemEditCallMsgTextBindingImpl;
import me.daltavia.databinding.ItemEditCallPopBindingImpl;
import me.daltavia.databinding.ItemExchangeTicketViewBindingImpl;
import me.daltavia.databinding.ItemFamilyRoomGridBindingImpl;
import me.daltavia.databinding.ItemFirstPayFixedBindingImpl;
import me.daltavia.databinding.ItemFirstPayFixedSimpleBindingImpl;
import me.daltavia.databinding.ItemFriendsFollowMeBindingImpl;
import me.daltavia.databinding.ItemHallRoomGridBindingImpl;
import me.daltavia.databinding.ItemHeartDiaryBannerViewBindingImpl;
import me.daltavia.databinding.ItemLayoutRecentVisitorCardBindingImpl;
import me.daltavia.databinding.ItemMelveRenListBindingImpl;
import me.daltavia.databinding.ItemMeImgViewBindingImpl;
import me.daltavia.databinding.ItemMsgButtonViewBindingImpl;
import me.daltavia.databinding.ItemMsgListGiftMarginBindingImpl;
import me.daltavia.databinding.ItemMsgListMsgUrgentBindingImpl;
import me.daltavia.databinding.ItemMsgNotificationGuideBindingImpl;
import me.daltavia.databinding.ItemMsgSmallButtonViewBindingImpl;
import me.daltavia.databinding.ItemMyCallViewBindingImpl;
import me.daltavia.databinding.ItemPayFixedFlipperBindingImpl;
import me.daltavia.databinding.ItemPresenterToolCanEidtBindingImpl;
import me.daltavia.databinding.ItemValueServiceTagBindingImpl;
import me.daltavia.databinding.ItemViewConversationTopItemBindingImpl;
import me.daltavia.databinding.ItemViewConversationTopItemChatBindingImpl;

/**
 * Extends the library's DataBinderMapper but declares no fields, so calls to the method below
 * share no state and may run in any order or on any thread that is allowed to touch the given
 * view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the layouts with internal indexes 151 to 200, checking the view's tag first.
  public final ViewDataBinding createBindingForLayouts151To200(DataBindingComponent component, View view, int layoutIndex, Object tag) {
    // Each case has its own braced block and always ends in either return or throw, so no case can
    // fall through into the next and no break is needed. An index with no case leaves the switch
    // and reaches the null return at the end.
    switch(layoutIndex) {
      // Index 151 pairs with exactly one tag string. For example, index 151 with tag
      // "layout/guest_and_tourists_item_0" yields a new GuestAndTouristsItemBindingImpl built from
      // the same component and view.
      case 151: {
        // The literal sits on the left of equals, so a null tag cannot throw NullPointerException
        // here. String.equals returns false for null, and control drops to the throw below with
        // "Received: null" in its message.
        if ("layout/guest_and_tourists_item_0".equals(tag)) {
          // Nothing is cached, so two calls for the same view and index construct two separate
          // binding instances.
          return new GuestAndTouristsItemBindingImpl(component, view);
        }
        // A mismatched tag means the view does not carry the tag this index expects. For example,
        // index 151 with "layout/imge_avatar_item_0" throws "The tag for guest_and_tourists_item
        // is invalid. Received: layout/imge_avatar_item_0", and no binding is constructed.
        throw new IllegalArgumentException("The tag for guest_and_tourists_item is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/guyou_vest_item_product_roses_1_0".equals(tag)) {
          return new GuyouVestItemProductRoses1BindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix or "_0" suffix, then appends
        // the received tag by string concatenation. That prints the tag object's toString, or
        // "null" when it is absent.
        throw new IllegalArgumentException("The tag for guyou_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/guyou_vest_me_fragment_0".equals(tag)) {
          return new GuyouVestMeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for guyou_vest_me_fragment is invalid. Received: " + tag);
      }
      // Cases 154 to 165 handle a run of home_user_list_item layouts whose tags differ only in the
      // middle word. Each tag is matched whole, so passing one of these tags with a neighbouring
      // index still throws instead of building the neighbour's class.
      case 154: {
        if ("layout/home_user_list_item_guyou_recommend_0".equals(tag)) {
          return new HomeUserListItemGuyouRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_guyou_recommend is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/home_user_list_item_orange_meet_recommend_0".equals(tag)) {
          return new HomeUserListItemOrangeMeetRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_orange_meet_recommend is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/home_user_list_item_qianyu_recommend_0".equals(tag)) {
          return new HomeUserListItemQianyuRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_qianyu_recommend is invalid. Received: " + tag);
      }
      case 157: {
        // This tag has no middle word between home_user_list_item and recommend. Because equals
        // compares the full string, it matches none of the longer tags in cases 154 to 165, and
        // none of them matches it.
        if ("layout/home_user_list_item_recommend_0".equals(tag)) {
          return new HomeUserListItemRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_recommend is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/home_user_list_item_shujian_recommend_0".equals(tag)) {
          return new HomeUserListItemShujianRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_shujian_recommend is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/home_user_list_item_shunban_recommend_0".equals(tag)) {
          return new HomeUserListItemShunbanRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_shunban_recommend is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/home_user_list_item_sihua_recommend_0".equals(tag)) {
          return new HomeUserListItemSihuaRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_sihua_recommend is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/home_user_list_item_vest_recommend_0".equals(tag)) {
          return new HomeUserListItemVestRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_vest_recommend is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/home_user_list_item_xianban_recommend_0".equals(tag)) {
          return new HomeUserListItemXianbanRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_xianban_recommend is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/home_user_list_item_youxian_recommend_0".equals(tag)) {
          return new HomeUserListItemYouxianRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_youxian_recommend is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/home_user_list_item_youyu_recommend_0".equals(tag)) {
          return new HomeUserListItemYouyuRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_youyu_recommend is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/home_user_list_item_yuanhua_recommend_0".equals(tag)) {
          return new HomeUserListItemYuanhuaRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_user_list_item_yuanhua_recommend is invalid. Received: " + tag);
      }
      // Case 166 follows the same check-then-construct pattern. The index alone decides which tag
      // is expected and which class is built.
      case 166: {
        if ("layout/imge_avatar_item_0".equals(tag)) {
          return new ImgeAvatarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for imge_avatar_item is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/item_apply_friend_0".equals(tag)) {
          return new ItemApplyFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_friend is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/item_apply_help_cupid_0".equals(tag)) {
          return new ItemApplyHelpCupidBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_help_cupid is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/item_chat_function_select_dialog_0".equals(tag)) {
          return new ItemChatFunctionSelectDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_function_select_dialog is invalid. Received: " + tag);
      }
      case 170: {
        // Cases 170 and 171 build different binding classes for the grid and linear cp_room
        // layouts. The index chooses the class, and the tag check rejects a view that carries the
        // other layout's tag.
        if ("layout/item_cp_room_grid_0".equals(tag)) {
          return new ItemCpRoomGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cp_room_grid is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_cp_room_linear_0".equals(tag)) {
          return new ItemCpRoomLinearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cp_room_linear is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_custom_price_0".equals(tag)) {
          return new ItemCustomPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_price is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_dialog_choose_video_0".equals(tag)) {
          return new ItemDialogChooseVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_choose_video is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_done_task_record_view_0".equals(tag)) {
          return new ItemDoneTaskRecordViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_done_task_record_view is invalid. Received: " + tag);
      }
      // Cases 175 to 178 cover four separate edit_call_msg layouts: audio, hint, image and text.
      // Each gets its own binding class, so a view carrying one of these tags can only be bound
      // through its own index.
      case 175: {
        if ("layout/item_edit_call_msg_audio_0".equals(tag)) {
          return new ItemEditCallMsgAudioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_call_msg_audio is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_edit_call_msg_hint_0".equals(tag)) {
          return new ItemEditCallMsgHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_call_msg_hint is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_edit_call_msg_image_0".equals(tag)) {
          return new ItemEditCallMsgImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_call_msg_image is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_edit_call_msg_text_0".equals(tag)) {
          return new ItemEditCallMsgTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_call_msg_text is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_edit_call_pop_0".equals(tag)) {
          return new ItemEditCallPopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_edit_call_pop is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_exchange_ticket_view_0".equals(tag)) {
          return new ItemExchangeTicketViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exchange_ticket_view is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_family_room_grid_0".equals(tag)) {
          return new ItemFamilyRoomGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_family_room_grid is invalid. Received: " + tag);
      }
      case 182: {
        // The tag for case 183 starts with this same text, but equals needs an exact match. Index
        // 182 with "layout/item_first_pay_fixed_simple_0" therefore throws rather than building
        // ItemFirstPayFixedBindingImpl, and index 183 rejects this shorter tag.
        if ("layout/item_first_pay_fixed_0".equals(tag)) {
          return new ItemFirstPayFixedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_pay_fixed is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_first_pay_fixed_simple_0".equals(tag)) {
          return new ItemFirstPayFixedSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_first_pay_fixed_simple is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_friends_follow_me_0".equals(tag)) {
          return new ItemFriendsFollowMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_friends_follow_me is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_hall_room_grid_0".equals(tag)) {
          return new ItemHallRoomGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hall_room_grid is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_heart_diary_banner_view_0".equals(tag)) {
          return new ItemHeartDiaryBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_heart_diary_banner_view is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_layout_recent_visitor_card_0".equals(tag)) {
          return new ItemLayoutRecentVisitorCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_layout_recent_visitor_card is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_love_video_list_0".equals(tag)) {
          return new ItemMelveRenListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_love_video_list is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_me_img_view_0".equals(tag)) {
          return new ItemMeImgViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_img_view is invalid. Received: " + tag);
      }
      case 190: {
        // Cases 190 and 194 differ only by the word small in their tags. Exact comparison keeps a
        // view carrying either tag from being bound with the other's class.
        if ("layout/item_msg_button_view_0".equals(tag)) {
          return new ItemMsgButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_button_view is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_msg_list_gift_margin_0".equals(tag)) {
          return new ItemMsgListGiftMarginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_gift_margin is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_msg_list_msg_urgent_0".equals(tag)) {
          return new ItemMsgListMsgUrgentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_list_msg_urgent is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_msg_notification_guide_0".equals(tag)) {
          return new ItemMsgNotificationGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_notification_guide is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_msg_small_button_view_0".equals(tag)) {
          return new ItemMsgSmallButtonViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_msg_small_button_view is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_my_call_view_0".equals(tag)) {
          return new ItemMyCallViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_call_view is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_pay_fixed_flipper_0".equals(tag)) {
          return new ItemPayFixedFlipperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pay_fixed_flipper is invalid. Received: " + tag);
      }
      case 197: {
        // Tag literals must agree character for character with the tag on the view. Renaming a
        // layout without changing its literal here would make every call for that index throw.
        if ("layout/item_presenter_tool_can_eidt_0".equals(tag)) {
          return new ItemPresenterToolCanEidtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_presenter_tool_can_eidt is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_value_service_tag_0".equals(tag)) {
          return new ItemValueServiceTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_value_service_tag is invalid. Received: " + tag);
      }
      case 199: {
        // Cases 199 and 200 are another pair where one tag extends the other,
        // item_view_conversation_top_item versus item_view_conversation_top_item_chat. As with 182
        // and 183, the exact comparison keeps each index bound to its own class.
        if ("layout/item_view_conversation_top_item_0".equals(tag)) {
          return new ItemViewConversationTopItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_conversation_top_item is invalid. Received: " + tag);
      }
      case 200: {
        // This is the highest index handled. Any value above 200 skips every case, whatever the
        // tag.
        if ("layout/item_view_conversation_top_item_chat_0".equals(tag)) {
          return new ItemViewConversationTopItemChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_conversation_top_item_chat is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutIndex lies outside 151 to 200, since every case inside the range
    // returns or throws. For example, 150 or 201 return null without reading the tag, so a null or
    // wrong tag with such an index does not throw here.
    return null;
  }

}
