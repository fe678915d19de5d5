/*
 * Turns a layout id, a root view and that view's tag into a ViewDataBinding instance for one of
 * fifty layouts. createBinding is the only entry point. A switch on layoutId picks a branch, and
 * the branch compares the tag with one exact expected string. On a match it constructs the binding
 * with the caller's DataBindingComponent and view. A known id with a wrong or null tag throws
 * IllegalArgumentException, and an id outside the handled run returns null. The class holds no
 * fields, so calls share no state and can come in any order.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import me.daltavia.databinding.UiLayoutItemVideoInviteMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemVideoInviteOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemWechatMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemWechatOtherBindingImpl;
import me.daltavia.databinding.UiLayoutRelationMeBindingImpl;
import me.daltavia.databinding.UiLayoutRelationOtherBindingImpl;
import me.daltavia.databinding.UiMemberBrandExceedTimeBindingImpl;
import me.daltavia.databinding.UiMemberBrandReplaceTipBindingImpl;
import me.daltavia.databinding.UiMessageBindingImpl;
import me.daltavia.databinding.UiNearbyCardBindingImpl;
import me.daltavia.databinding.UiPartLayoutBannerBindingImpl;
import me.daltavia.databinding.UiPartLayoutDateTimeBindingImpl;
import me.daltavia.databinding.UiPartLayoutHeadMeBindingImpl;
import me.daltavia.databinding.UiPartLayoutHeadOtherBindingImpl;
import me.daltavia.databinding.UiPartLayoutMessageStatusBindingImpl;
import me.daltavia.databinding.UiPartLayoutPermissionBBindingImpl;
import me.daltavia.databinding.UiPartLayoutPermissionBindingImpl;
import me.daltavia.databinding.UiPartLayoutShimmerBlockStatusBindingImpl;
import me.daltavia.databinding.UiPartMessageEmptyDataBindingImpl;
import me.daltavia.databinding.UiPartMessageGiftBindingImpl;
import me.daltavia.databinding.UiPartMessageGiftRepeatBindingImpl;
import me.daltavia.databinding.UiPartMessageIntimacyEffectBindingImpl;
import me.daltavia.databinding.UiPartMessageInviteVideoBindingImpl;
import me.daltavia.databinding.UiPartMessageLiveStatusBindingImpl;
import me.daltavia.databinding.UiPartMessageMyCallBindingImpl;
import me.daltavia.databinding.UiPartMessageRiskHintBindingImpl;
import me.daltavia.databinding.UiPartMessageTaskBindingImpl;
import me.daltavia.databinding.UiPartMessageTitleBarBindingImpl;
import me.daltavia.databinding.UiPartMessageTopicsBindingImpl;
import me.daltavia.databinding.UiPkExpressionBindingImpl;
import me.daltavia.databinding.UiRecentVisitorCardBindingImpl;
import me.daltavia.databinding.UiRecentVisitorMatchBindingImpl;
import me.daltavia.databinding.UiWaitReceptionPreviewBindingImpl;
import me.daltavia.databinding.VestFragmentCreateBindingImpl;
import me.daltavia.databinding.VestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.VestItemCpRoomGridBindingImpl;
import me.daltavia.databinding.VestItemCpRoomLinearBindingImpl;
import me.daltavia.databinding.VestItemHallRoomGridBindingImpl;
import me.daltavia.databinding.VestMeFragmentBindingImpl;
import me.daltavia.databinding.VideoBackgroundEffectButtonBindingImpl;
import me.daltavia.databinding.VideoCallDialogCountDownBindingImpl;
import me.daltavia.databinding.VideoItemSendGiftBindingImpl;
import me.daltavia.databinding.VideoRoomRedEnvelopeViewBindingImpl;
import me.daltavia.databinding.ViewChatSettingItemBindingImpl;
import me.daltavia.databinding.ViewConversationTabSearchBindingImpl;
import me.daltavia.databinding.ViewFragAchieveBindingImpl;
import me.daltavia.databinding.ViewFriendsCountBindingImpl;
import me.daltavia.databinding.ViewGuardianAngelSuperEffectBindingImpl;
import me.daltavia.databinding.ViewHomeTabItemBindingImpl;
import me.daltavia.databinding.ViewItemSpringFestivalCardBindingImpl;

// Given a layout id, a view and its tag, picks the matching generated binding implementation.
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Every call returns a new binding object and nothing is cached, so two calls with the same
   * arguments give two distinct instances over the same view. The bindingComponent goes unchanged
   * to each constructor and is never dereferenced here. The tag is typed Object and is matched
   * with String.equals on a constant, so a non-String tag never matches and takes the exception
   * path rather than causing a ClassCastException.
   */
  public final ViewDataBinding createBinding(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
        // The ids handled here are the unbroken run 401 to 450, one per layout, and an id outside
        // that run skips every case and reaches the final return. Each case block ends in either
        // return or throw, so no case falls through into the next.
        switch(layoutId) {
          // Worked example: layoutId 401 with tag "layout/ui_layout_item_video_invite_me_0"
          // returns a UiLayoutItemVideoInviteMeBindingImpl. The same id with the tag for layout
          // 402 throws instead of building the other binding, because each id accepts exactly one
          // tag string.
          case  401: {
            // The constant is the receiver of equals, so a null tag gives false instead of a
            // NullPointerException. The comparison is exact and case-sensitive, with no trimming
            // or prefix matching.
            if ("layout/ui_layout_item_video_invite_me_0".equals(tag)) {
              // Only the tag is checked against the layout; the view itself is not inspected, and
              // nothing is inflated here, so the binding wraps whatever view the caller supplied.
              return new UiLayoutItemVideoInviteMeBindingImpl(bindingComponent, view);
            }
            // The message names the expected layout and echoes the received tag, so a null tag
            // prints as "Received: null". The exception propagates to the caller; it is not turned
            // into a null return.
            throw new IllegalArgumentException("The tag for ui_layout_item_video_invite_me is invalid. Received: " + tag);
          }
          // Layouts with me and other variants get adjacent ids but separate tags. A view tagged
          // for the me layout but passed with id 402 is rejected, so the two bindings cannot be
          // swapped.
          case  402: {
            if ("layout/ui_layout_item_video_invite_other_0".equals(tag)) {
              return new UiLayoutItemVideoInviteOtherBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_layout_item_video_invite_other is invalid. Received: " + tag);
          }
          case  403: {
            if ("layout/ui_layout_item_wechat_me_0".equals(tag)) {
              return new UiLayoutItemWechatMeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_layout_item_wechat_me is invalid. Received: " + tag);
          }
          case  404: {
            if ("layout/ui_layout_item_wechat_other_0".equals(tag)) {
              return new UiLayoutItemWechatOtherBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_layout_item_wechat_other is invalid. Received: " + tag);
          }
          case  405: {
            if ("layout/ui_layout_relation_me_0".equals(tag)) {
              return new UiLayoutRelationMeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_layout_relation_me is invalid. Received: " + tag);
          }
          case  406: {
            if ("layout/ui_layout_relation_other_0".equals(tag)) {
              return new UiLayoutRelationOtherBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_layout_relation_other is invalid. Received: " + tag);
          }
          case  407: {
            if ("layout/ui_member_brand_exceed_time_0".equals(tag)) {
              return new UiMemberBrandExceedTimeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_member_brand_exceed_time is invalid. Received: " + tag);
          }
          case  408: {
            if ("layout/ui_member_brand_replace_tip_0".equals(tag)) {
              return new UiMemberBrandReplaceTipBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_member_brand_replace_tip is invalid. Received: " + tag);
          }
          // Trace: id 409 with tag "layout/ui_message_0" builds a UiMessageBindingImpl. A tag such
          // as "layout/ui_message_1" differs only in its last character, yet it still fails equals
          // and reaches the throw below.
          case  409: {
            if ("layout/ui_message_0".equals(tag)) {
              return new UiMessageBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_message is invalid. Received: " + tag);
          }
          case  410: {
            if ("layout/ui_nearby_card_0".equals(tag)) {
              return new UiNearbyCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_nearby_card is invalid. Received: " + tag);
          }
          case  411: {
            if ("layout/ui_part_layout_banner_0".equals(tag)) {
              return new UiPartLayoutBannerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_banner is invalid. Received: " + tag);
          }
          case  412: {
            if ("layout/ui_part_layout_date_time_0".equals(tag)) {
              return new UiPartLayoutDateTimeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_date_time is invalid. Received: " + tag);
          }
          case  413: {
            if ("layout/ui_part_layout_head_me_0".equals(tag)) {
              return new UiPartLayoutHeadMeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_head_me is invalid. Received: " + tag);
          }
          case  414: {
            if ("layout/ui_part_layout_head_other_0".equals(tag)) {
              return new UiPartLayoutHeadOtherBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_head_other is invalid. Received: " + tag);
          }
          case  415: {
            if ("layout/ui_part_layout_message_status_0".equals(tag)) {
              return new UiPartLayoutMessageStatusBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_message_status is invalid. Received: " + tag);
          }
          // Ids 416 and 417 both cover permission layouts, but
          // "layout/ui_part_layout_permission_0" and "layout/ui_part_layout_permission_b_0" are
          // distinct strings, so each id builds only its own binding class.
          case  416: {
            if ("layout/ui_part_layout_permission_0".equals(tag)) {
              return new UiPartLayoutPermissionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_permission is invalid. Received: " + tag);
          }
          case  417: {
            if ("layout/ui_part_layout_permission_b_0".equals(tag)) {
              return new UiPartLayoutPermissionBBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_permission_b is invalid. Received: " + tag);
          }
          case  418: {
            if ("layout/ui_part_layout_shimmer_block_status_0".equals(tag)) {
              return new UiPartLayoutShimmerBlockStatusBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_layout_shimmer_block_status is invalid. Received: " + tag);
          }
          case  419: {
            if ("layout/ui_part_message_empty_data_0".equals(tag)) {
              return new UiPartMessageEmptyDataBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_empty_data is invalid. Received: " + tag);
          }
          // The check is full-string equality, so the tag for ui_part_message_gift_repeat is not
          // accepted here even though it starts with the same words; id 421 handles that tag.
          case  420: {
            if ("layout/ui_part_message_gift_0".equals(tag)) {
              return new UiPartMessageGiftBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_gift is invalid. Received: " + tag);
          }
          case  421: {
            if ("layout/ui_part_message_gift_repeat_0".equals(tag)) {
              return new UiPartMessageGiftRepeatBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_gift_repeat is invalid. Received: " + tag);
          }
          case  422: {
            if ("layout/ui_part_message_intimacy_effect_0".equals(tag)) {
              return new UiPartMessageIntimacyEffectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_intimacy_effect is invalid. Received: " + tag);
          }
          case  423: {
            if ("layout/ui_part_message_invite_video_0".equals(tag)) {
              return new UiPartMessageInviteVideoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_invite_video is invalid. Received: " + tag);
          }
          case  424: {
            if ("layout/ui_part_message_live_status_0".equals(tag)) {
              return new UiPartMessageLiveStatusBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_live_status is invalid. Received: " + tag);
          }
          case  425: {
            if ("layout/ui_part_message_my_call_0".equals(tag)) {
              return new UiPartMessageMyCallBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_my_call is invalid. Received: " + tag);
          }
          case  426: {
            if ("layout/ui_part_message_risk_hint_0".equals(tag)) {
              return new UiPartMessageRiskHintBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_risk_hint is invalid. Received: " + tag);
          }
          case  427: {
            if ("layout/ui_part_message_task_0".equals(tag)) {
              return new UiPartMessageTaskBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_task is invalid. Received: " + tag);
          }
          // Each branch keeps the imported class, the tag literal and the layout name in the
          // message side by side, and they must stay in step. Changing one without the others
          // makes a correctly tagged view fail, or builds the wrong class.
          case  428: {
            if ("layout/ui_part_message_title_bar_0".equals(tag)) {
              return new UiPartMessageTitleBarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_title_bar is invalid. Received: " + tag);
          }
          case  429: {
            if ("layout/ui_part_message_topics_0".equals(tag)) {
              return new UiPartMessageTopicsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_part_message_topics is invalid. Received: " + tag);
          }
          case  430: {
            if ("layout/ui_pk_expression_0".equals(tag)) {
              return new UiPkExpressionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_pk_expression is invalid. Received: " + tag);
          }
          case  431: {
            if ("layout/ui_recent_visitor_card_0".equals(tag)) {
              return new UiRecentVisitorCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_recent_visitor_card is invalid. Received: " + tag);
          }
          case  432: {
            if ("layout/ui_recent_visitor_match_0".equals(tag)) {
              return new UiRecentVisitorMatchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_recent_visitor_match is invalid. Received: " + tag);
          }
          case  433: {
            if ("layout/ui_wait_reception_preview_0".equals(tag)) {
              return new UiWaitReceptionPreviewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for ui_wait_reception_preview is invalid. Received: " + tag);
          }
          // The vest_ layouts from 434 to 439 follow the same rule of one id and one tag. Only the
          // layout id decides which class is tried; the tag just confirms it.
          case  434: {
            if ("layout/vest_fragment_create_0".equals(tag)) {
              return new VestFragmentCreateBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_fragment_create is invalid. Received: " + tag);
          }
          case  435: {
            if ("layout/vest_fragment_upload_avatar_0".equals(tag)) {
              return new VestFragmentUploadAvatarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_fragment_upload_avatar is invalid. Received: " + tag);
          }
          // Ids 436 and 437 name grid and linear forms of one item. A view tagged for the linear
          // form but passed with 436 throws, so the id and the tag must both come from the same
          // layout.
          case  436: {
            if ("layout/vest_item_cp_room_grid_0".equals(tag)) {
              return new VestItemCpRoomGridBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_item_cp_room_grid is invalid. Received: " + tag);
          }
          case  437: {
            if ("layout/vest_item_cp_room_linear_0".equals(tag)) {
              return new VestItemCpRoomLinearBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_item_cp_room_linear is invalid. Received: " + tag);
          }
          case  438: {
            if ("layout/vest_item_hall_room_grid_0".equals(tag)) {
              return new VestItemHallRoomGridBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_item_hall_room_grid is invalid. Received: " + tag);
          }
          case  439: {
            if ("layout/vest_me_fragment_0".equals(tag)) {
              return new VestMeFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for vest_me_fragment is invalid. Received: " + tag);
          }
          // The ids run on without gaps across the ui_, vest_, video_ and view_ groups. The order
          // of the cases does not change which branch runs, because a switch jumps straight to the
          // matching label.
          case  440: {
            if ("layout/video_background_effect_button_0".equals(tag)) {
              return new VideoBackgroundEffectButtonBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_background_effect_button is invalid. Received: " + tag);
          }
          case  441: {
            if ("layout/video_call_dialog_count_down_0".equals(tag)) {
              return new VideoCallDialogCountDownBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_call_dialog_count_down is invalid. Received: " + tag);
          }
          case  442: {
            if ("layout/video_item_send_gift_0".equals(tag)) {
              return new VideoItemSendGiftBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_item_send_gift is invalid. Received: " + tag);
          }
          case  443: {
            if ("layout/video_room_red_envelope_view_0".equals(tag)) {
              return new VideoRoomRedEnvelopeViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for video_room_red_envelope_view is invalid. Received: " + tag);
          }
          // Adding a layout means adding a new case with its own id, import, tag constant and
          // exception text. Reusing an existing id would not compile, because Java forbids
          // duplicate case labels in one switch.
          case  444: {
            if ("layout/view_chat_setting_item_0".equals(tag)) {
              return new ViewChatSettingItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_chat_setting_item is invalid. Received: " + tag);
          }
          case  445: {
            if ("layout/view_conversation_tab_search_0".equals(tag)) {
              return new ViewConversationTabSearchBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_conversation_tab_search is invalid. Received: " + tag);
          }
          case  446: {
            if ("layout/view_frag_achieve_0".equals(tag)) {
              return new ViewFragAchieveBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_frag_achieve is invalid. Received: " + tag);
          }
          case  447: {
            if ("layout/view_friends_count_0".equals(tag)) {
              return new ViewFriendsCountBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_friends_count is invalid. Received: " + tag);
          }
          // Worked example near the end: id 448 with a null tag fails equals and throws "The tag
          // for view_guardian_angel_super_effect is invalid. Received: null".
          case  448: {
            if ("layout/view_guardian_angel_super_effect_0".equals(tag)) {
              return new ViewGuardianAngelSuperEffectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_guardian_angel_super_effect is invalid. Received: " + tag);
          }
          case  449: {
            if ("layout/view_home_tab_item_0".equals(tag)) {
              return new ViewHomeTabItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_home_tab_item is invalid. Received: " + tag);
          }
          // This is the last handled id. Any id above 450 or below 401, such as 0 or 451, leaves
          // the switch without a match.
          case  450: {
            if ("layout/view_item_spring_festival_card_0".equals(tag)) {
              return new ViewItemSpringFestivalCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for view_item_spring_festival_card is invalid. Received: " + tag);
          }
        }
    // Null marks an id this method does not handle, which is different from the exception thrown
    // for a known id with the wrong tag. A caller that uses the result without checking it would
    // fail on such ids.
    return null;
  }

}
