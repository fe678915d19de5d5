/*
 * Maps a numeric layout id and the tag on an inflated root view to a binding object for one of
 * fifty layouts, numbered 201 through 250. The single method switches on the id and checks that
 * the tag is exactly the string expected for that id. Only then does it construct the matching
 * binding class with the given component and view. A known id with a wrong or missing tag ends in
 * an IllegalArgumentException, while an id outside the range gives null, so callers must handle
 * both outcomes.
 */
package me.daltavia;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import me.daltavia.databinding.ItemViewConversationTopItemLikeMeBindingImpl;
import me.daltavia.databinding.ItemViewConversationTopItemStBindingImpl;
import me.daltavia.databinding.ItemViewVideoInviteBindingImpl;
import me.daltavia.databinding.ItemWalletBindingImpl;
import me.daltavia.databinding.LayoutBoostCupidVerticalViewpagerItemBindingImpl;
import me.daltavia.databinding.LayoutCommonRefreshListBindingImpl;
import me.daltavia.databinding.LayoutConversationLoadStateBindingImpl;
import me.daltavia.databinding.LayoutItemMsgHtmlContentBindingImpl;
import me.daltavia.databinding.LayoutItemMsgHtmlPeachContentBindingImpl;
import me.daltavia.databinding.LayoutItemPrivatePayBindingImpl;
import me.daltavia.databinding.LayoutMatchmakerWatchVideoBindingImpl;
import me.daltavia.databinding.LayoutMsgSmallButtonShimmerBindingImpl;
import me.daltavia.databinding.LayoutRelationFloatActionButtonBindingImpl;
import me.daltavia.databinding.LayoutVideoTaskEntranceBindingImpl;
import me.daltavia.databinding.LayoutWatchVideoTipDialogBindingImpl;
import me.daltavia.databinding.LiveBlindBoxItemBindingImpl;
import me.daltavia.databinding.LiveBlindManageItemBindingImpl;
import me.daltavia.databinding.LiveBelneLiaFragmentBindingImpl;
import me.daltavia.databinding.LiveContainerFragmentBindingImpl;
import me.daltavia.databinding.LiveDanmakuFragmentBindingImpl;
import me.daltavia.databinding.LiveEmptyCheckFragmentBindingImpl;
import me.daltavia.databinding.LiveFastSendGiftItemBindingImpl;
import me.daltavia.databinding.LiveGiftBannerFragmentBindingImpl;
import me.daltavia.databinding.LiveGiftChangeMemberFragmentBindingImpl;
import me.daltavia.databinding.LiveGiftFragmentBindingImpl;
import me.daltavia.databinding.LiveQuadeLioTabFragmentBindingImpl;
import me.daltavia.databinding.LiveGiftRecomFragmentBindingImpl;
import me.daltavia.databinding.LiveInfoCardDialogBindingImpl;
import me.daltavia.databinding.LiveInviteDialogTabViewBindingImpl;
import me.daltavia.databinding.LiveMemberCardCloseFriendAvatarListItemBindingImpl;
import me.daltavia.databinding.LiveMoreToolsFragmentBindingImpl;
import me.daltavia.databinding.LiveMoreToolsFragmentNewBindingImpl;
import me.daltavia.databinding.LiveRelationshipFragmentBindingImpl;
import me.daltavia.databinding.LiveRoomFlowCardCountdownViewBindingImpl;
import me.daltavia.databinding.LiveRoomFlowCardEntranceViewBindingImpl;
import me.daltavia.databinding.LiveRoomFlowCardEntranceViewDialogBindingImpl;
import me.daltavia.databinding.LiveRoomFlowCardEntranceViewNewBindingImpl;
import me.daltavia.databinding.LiveRoomFlowCardViewBindingImpl;
import me.daltavia.databinding.LiveRtcAudioFragmentBindingImpl;
import me.daltavia.databinding.LiveSpecialEffectFragmentBindingImpl;
import me.daltavia.databinding.LiveTodayTaskFragmentBindingImpl;
import me.daltavia.databinding.LiveTopEffectFragmentBindingImpl;
import me.daltavia.databinding.LiveTopMsgFragmentBindingImpl;
import me.daltavia.databinding.LiveTopicAnimFragmentBindingImpl;
import me.daltavia.databinding.LiveTransferFragmentBindingImpl;
import me.daltavia.databinding.LiveVideoViewBindingImpl;
import me.daltavia.databinding.LiveViewInputEditCpBindingImpl;
import me.daltavia.databinding.LiveWreathFragmentBindingImpl;
import me.daltavia.databinding.LoveAudioCallFloatViewBindingImpl;
import me.daltavia.databinding.MelveRenCallFloatViewBindingImpl;

/**
 * Holds no fields and keeps no state, so each call's result depends only on its arguments; all
 * behavior lives in the single switch below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 201-250: checks the root view's tag and creates the matching binding.
  public final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case either returns a new binding or throws, so no case can fall through to the next
    // and no break statements are needed; only an id without a case reaches the null return at the
    // end. Ids and tag strings are paired only inside this switch, so renumbering a case without
    // changing whatever supplies internalId would send views to the wrong tag check and make them
    // throw.
    switch (internalId) {
      // Worked case: internalId 201 with tag "layout/item_view_conversation_top_item_like_me_0"
      // returns a new ItemViewConversationTopItemLikeMeBindingImpl, while the same id with any
      // other tag, or with no tag, throws.
      case 201: {
        // The literal is the receiver of equals, so a null tag simply compares false and leads to
        // the throw below instead of a NullPointerException; a tag that is not a String also
        // compares false under String.equals.
        if ("layout/item_view_conversation_top_item_like_me_0".equals(tag)) {
          // The binding is built only after the tag check passes, so no binding object is ever
          // constructed over a view whose tag does not match.
          return new ItemViewConversationTopItemLikeMeBindingImpl(component, view);
        }
        // The message names the layout without the "layout/" prefix and "_0" suffix and appends
        // the received tag, which string concatenation prints as "null" when no tag was set, so a
        // log shows both what was expected and what arrived.
        throw new IllegalArgumentException("The tag for item_view_conversation_top_item_like_me is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/item_view_conversation_top_item_st_0".equals(tag)) {
          return new ItemViewConversationTopItemStBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_conversation_top_item_st is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/item_view_video_invite_0".equals(tag)) {
          return new ItemViewVideoInviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_video_invite is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/item_wallet_0".equals(tag)) {
          return new ItemWalletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wallet is invalid. Received: " + tag);
      }
      // Matching is exact and case-sensitive, so a tag such as
      // "layout/layout_boost_cupid_vertical_viewpager_item_1", or one that differs only in letter
      // case, fails here and throws even though it names the same layout.
      case 205: {
        if ("layout/layout_boost_cupid_vertical_viewpager_item_0".equals(tag)) {
          return new LayoutBoostCupidVerticalViewpagerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_boost_cupid_vertical_viewpager_item is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/layout_common_refresh_list_0".equals(tag)) {
          return new LayoutCommonRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_common_refresh_list is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/layout_conversation_load_state_0".equals(tag)) {
          return new LayoutConversationLoadStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_conversation_load_state is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/layout_item_msg_html_content_0".equals(tag)) {
          return new LayoutItemMsgHtmlContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_msg_html_content is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/layout_item_msg_html_peach_content_0".equals(tag)) {
          return new LayoutItemMsgHtmlPeachContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_msg_html_peach_content is invalid. Received: " + tag);
      }
      // Like every other case, id 210 accepts exactly one tag; when the check fails there is no
      // fallback to a neighbouring id or a default binding.
      case 210: {
        if ("layout/layout_item_private_pay_0".equals(tag)) {
          return new LayoutItemPrivatePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_item_private_pay is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/layout_matchmaker_watch_video_0".equals(tag)) {
          return new LayoutMatchmakerWatchVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_matchmaker_watch_video is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/layout_msg_small_button_shimmer_0".equals(tag)) {
          return new LayoutMsgSmallButtonShimmerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_msg_small_button_shimmer is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/layout_relation_float_action_button_0".equals(tag)) {
          return new LayoutRelationFloatActionButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_relation_float_action_button is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/layout_video_task_entrance_0".equals(tag)) {
          return new LayoutVideoTaskEntranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_video_task_entrance is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/layout_watch_video_tip_dialog_0".equals(tag)) {
          return new LayoutWatchVideoTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_watch_video_tip_dialog is invalid. Received: " + tag);
      }
      // Each branch passes the same component and view unchanged to the constructor; internalId
      // and tag are used only to choose the branch and never reach the binding.
      case 216: {
        if ("layout/live_blind_box_item_0".equals(tag)) {
          return new LiveBlindBoxItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_blind_box_item is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/live_blind_manage_item_0".equals(tag)) {
          return new LiveBlindManageItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_blind_manage_item is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/live_bottom_tools_fragment_0".equals(tag)) {
          return new LiveBelneLiaFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_bottom_tools_fragment is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/live_container_fragment_0".equals(tag)) {
          return new LiveContainerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_container_fragment is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/live_danmaku_fragment_0".equals(tag)) {
          return new LiveDanmakuFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_danmaku_fragment is invalid. Received: " + tag);
      }
      // A tag with the right layout name but without the "layout/" prefix, such as
      // "live_empty_check_fragment_0", does not equal the literal and throws.
      case 221: {
        if ("layout/live_empty_check_fragment_0".equals(tag)) {
          return new LiveEmptyCheckFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_empty_check_fragment is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/live_fast_send_gift_item_0".equals(tag)) {
          return new LiveFastSendGiftItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_fast_send_gift_item is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/live_gift_banner_fragment_0".equals(tag)) {
          return new LiveGiftBannerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_banner_fragment is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/live_gift_change_member_fragment_0".equals(tag)) {
          return new LiveGiftChangeMemberFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_change_member_fragment is invalid. Received: " + tag);
      }
      // Worked contrast: id 225 expects "layout/live_gift_fragment_0", so a view tagged
      // "layout/live_gift_banner_fragment_0" arriving with 225 throws here, while the same view
      // arriving with id 223 is accepted.
      case 225: {
        if ("layout/live_gift_fragment_0".equals(tag)) {
          return new LiveGiftFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_fragment is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/live_gift_panel_tab_fragment_0".equals(tag)) {
          return new LiveQuadeLioTabFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_panel_tab_fragment is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/live_gift_recom_fragment_0".equals(tag)) {
          return new LiveGiftRecomFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_gift_recom_fragment is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/live_info_card_dialog_0".equals(tag)) {
          return new LiveInfoCardDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_info_card_dialog is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/live_invite_dialog_tab_view_0".equals(tag)) {
          return new LiveInviteDialogTabViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_invite_dialog_tab_view is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/live_member_card_close_friend_avatar_list_item_0".equals(tag)) {
          return new LiveMemberCardCloseFriendAvatarListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_member_card_close_friend_avatar_list_item is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/live_more_tools_fragment_0".equals(tag)) {
          return new LiveMoreToolsFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_more_tools_fragment is invalid. Received: " + tag);
      }
      // The "_new" variant has its own id, so a view tagged "layout/live_more_tools_fragment_0"
      // passed with 232 throws because only 231 accepts that tag, and the reverse holds for 231.
      case 232: {
        if ("layout/live_more_tools_fragment_new_0".equals(tag)) {
          return new LiveMoreToolsFragmentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_more_tools_fragment_new is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/live_relationship_fragment_0".equals(tag)) {
          return new LiveRelationshipFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_relationship_fragment is invalid. Received: " + tag);
      }
      case 234: {
        if ("layout/live_room_flow_card_countdown_view_0".equals(tag)) {
          return new LiveRoomFlowCardCountdownViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_flow_card_countdown_view is invalid. Received: " + tag);
      }
      case 235: {
        if ("layout/live_room_flow_card_entrance_view_0".equals(tag)) {
          return new LiveRoomFlowCardEntranceViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_flow_card_entrance_view is invalid. Received: " + tag);
      }
      // Ids 235, 236 and 237 share a name stem, but each expects its own full tag, so the dialog
      // and new variants are never matched against the base entrance view's tag or each other's.
      case 236: {
        if ("layout/live_room_flow_card_entrance_view_dialog_0".equals(tag)) {
          return new LiveRoomFlowCardEntranceViewDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_flow_card_entrance_view_dialog is invalid. Received: " + tag);
      }
      case 237: {
        if ("layout/live_room_flow_card_entrance_view_new_0".equals(tag)) {
          return new LiveRoomFlowCardEntranceViewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_flow_card_entrance_view_new is invalid. Received: " + tag);
      }
      case 238: {
        if ("layout/live_room_flow_card_view_0".equals(tag)) {
          return new LiveRoomFlowCardViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_room_flow_card_view is invalid. Received: " + tag);
      }
      case 239: {
        if ("layout/live_rtc_audio_fragment_0".equals(tag)) {
          return new LiveRtcAudioFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_rtc_audio_fragment is invalid. Received: " + tag);
      }
      case 240: {
        if ("layout/live_special_effect_fragment_0".equals(tag)) {
          return new LiveSpecialEffectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_special_effect_fragment is invalid. Received: " + tag);
      }
      case 241: {
        if ("layout/live_today_task_fragment_0".equals(tag)) {
          return new LiveTodayTaskFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_today_task_fragment is invalid. Received: " + tag);
      }
      case 242: {
        if ("layout/live_top_effect_fragment_0".equals(tag)) {
          return new LiveTopEffectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_top_effect_fragment is invalid. Received: " + tag);
      }
      case 243: {
        if ("layout/live_top_msg_fragment_0".equals(tag)) {
          return new LiveTopMsgFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_top_msg_fragment is invalid. Received: " + tag);
      }
      case 244: {
        if ("layout/live_topic_anim_fragment_0".equals(tag)) {
          return new LiveTopicAnimFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_topic_anim_fragment is invalid. Received: " + tag);
      }
      // Nothing is cached: two calls with id 245 and a matching tag return two distinct
      // LiveTransferFragmentBindingImpl objects, because each call runs the constructor again.
      case 245: {
        if ("layout/live_transfer_fragment_0".equals(tag)) {
          return new LiveTransferFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_transfer_fragment is invalid. Received: " + tag);
      }
      case 246: {
        if ("layout/live_video_view_0".equals(tag)) {
          return new LiveVideoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_video_view is invalid. Received: " + tag);
      }
      case 247: {
        if ("layout/live_view_input_edit_cp_0".equals(tag)) {
          return new LiveViewInputEditCpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_view_input_edit_cp is invalid. Received: " + tag);
      }
      case 248: {
        if ("layout/live_wreath_fragment_0".equals(tag)) {
          return new LiveWreathFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for live_wreath_fragment is invalid. Received: " + tag);
      }
      case 249: {
        if ("layout/love_audio_call_float_view_0".equals(tag)) {
          return new LoveAudioCallFloatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_audio_call_float_view is invalid. Received: " + tag);
      }
      // Id 250 is the top of the contiguous range handled here; the ids run from 201 to 250
      // without gaps, so every value in that range has a case of its own.
      case 250: {
        if ("layout/love_video_call_float_view_0".equals(tag)) {
          return new MelveRenCallFloatViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for love_video_call_float_view is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 201 through 250, including 0, negative values and 251 or
    // higher; returning null instead of throwing lets a caller tell an id this method does not
    // cover apart from a covered id whose tag is wrong.
    return null;
  }

}
