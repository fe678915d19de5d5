/*
 * Turns a layout id and an inflated root view into the matching data binding object, for a block
 * of fifty layouts. A caller passes the binding component, the root view, an id and the view's
 * tag. createDataBinding uses the id to choose a case, checks that the tag names the same layout,
 * and only then builds that layout's binding class. No state is kept between calls, so calls can
 * happen in any order and any number of times. An id outside 51 to 100 gives null, while a known
 * id with the wrong tag throws IllegalArgumentException.
 */
package me.daltavia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.DialogLiveBlindBoxBindingImpl;
import me.daltavia.databinding.DialogLiveMemberDetailBindingImpl;
import me.daltavia.databinding.DialogLocationChoicesItemBindingImpl;
import me.daltavia.databinding.DialogMelveRenMoreButtonsBindingImpl;
import me.daltavia.databinding.DialogLuckyBagOpenBindingImpl;
import me.daltavia.databinding.DialogMarketReviewBindingImpl;
import me.daltavia.databinding.DialogMatchmakerRecommendBindingImpl;
import me.daltavia.databinding.DialogMatchmakerTaskBindingImpl;
import me.daltavia.databinding.DialogMsgNotificationTipsBindingImpl;
import me.daltavia.databinding.DialogNewBuyVipItemBindingImpl;
import me.daltavia.databinding.DialogPkExpressionFsvorBindingImpl;
import me.daltavia.databinding.DialogPkJoinTeamGuideBindingImpl;
import me.daltavia.databinding.DialogPresenterToolSetBindingImpl;
import me.daltavia.databinding.DialogPublishBindingImpl;
import me.daltavia.databinding.DialogQualityUserBonusBindingImpl;
import me.daltavia.databinding.DialogQualityUserBonusItemBindingImpl;
import me.daltavia.databinding.DialogRenewalAgreementBindingImpl;
import me.daltavia.databinding.DialogReplayAuthBindingImpl;
import me.daltavia.databinding.DialogSaveWechatIdBindingImpl;
import me.daltavia.databinding.DialogSevenInviteItemBindingImpl;
import me.daltavia.databinding.DialogSevensPkItemBindingImpl;
import me.daltavia.databinding.DialogSingleTeamMemberListBindingImpl;
import me.daltavia.databinding.DialogTypeItemBindingImpl;
import me.daltavia.databinding.DialogUnlockFriendItemBindingImpl;
import me.daltavia.databinding.DialogUploadingCardItemBindingImpl;
import me.daltavia.databinding.DialogVideoGiftWallLayoutBindingImpl;
import me.daltavia.databinding.DialogVideoRewardBindingImpl;
import me.daltavia.databinding.DialogVipAutoRenewalTipBindingImpl;
import me.daltavia.databinding.EmptyControlVideoViewBindingImpl;
import me.daltavia.databinding.ExpCardInviteDialogBindingImpl;
import me.daltavia.databinding.FamilyLiveAudioFloatViewBindingImpl;
import me.daltavia.databinding.FirstPayAdapterBItemBindingImpl;
import me.daltavia.databinding.FirstPayAdapterCItemBindingImpl;
import me.daltavia.databinding.FirstPayFragmentItemBindingImpl;
import me.daltavia.databinding.FirstPayRosePopItemBindingImpl;
import me.daltavia.databinding.FirstpayDialogFirstPayBItemBindingImpl;
import me.daltavia.databinding.FragmentBaseLiveMelveRenBindingImpl;
import me.daltavia.databinding.FragmentBeautyPreviewBindingImpl;
import me.daltavia.databinding.FragmentBeautyPreviewSetBindingImpl;
import me.daltavia.databinding.FragmentBeautySettingLayoutBindingImpl;
import me.daltavia.databinding.FragmentChatFunctionSelectBackgroundDialogBindingImpl;
import me.daltavia.databinding.FragmentChatFunctionSelectDialogBindingImpl;
import me.daltavia.databinding.FragmentChatIncomeBindingImpl;
import me.daltavia.databinding.FragmentChatSettingBindingImpl;
import me.daltavia.databinding.FragmentCommonParentBindingImpl;
import me.daltavia.databinding.FragmentCpRoomListBindingImpl;
import me.daltavia.databinding.FragmentCupidsTaskProgressTipDialogBindingImpl;
import me.daltavia.databinding.FragmentCustomPriceBindingImpl;
import me.daltavia.databinding.FragmentDetailGiftBindingImpl;
import me.daltavia.databinding.FragmentExchangeTicketBindingImpl;

/**
 * Has no fields; all of its work happens in createDataBinding, which is public final so a subclass
 * cannot replace this id-to-binding table. In the range shown, each id maps to exactly one layout
 * name and one binding class. The ids run without gaps, in the sort order of the layout names,
 * from dialog_live_blind_box at 51 to fragment_exchange_ticket at 100.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for internal layout ids 51 to 100 after checking the view's tag.
  public final ViewDataBinding createDataBinding(DataBindingComponent mapper, View view,
      int localizedLayoutId, Object tag) {
      // The id picks the expected layout and the tag confirms it, so both must agree. Every case
      // either returns a new binding or throws, so no case falls through into the next. Only an id
      // that matches no case reaches the null return at the end. The mapper argument goes
      // unchanged into the binding constructor and is not checked here, so whatever the caller
      // passes, null included, reaches the binding.
      switch(localizedLayoutId) {
        case  51: {
          // The string literal is the receiver of equals, so a null tag cannot raise a
          // NullPointerException; it just fails the comparison and reaches the throw below. Only
          // the exact string ending in _0 is accepted for this layout; any other suffix, or a tag
          // that is not a String, fails the check.
          if ("layout/dialog_live_blind_box_0".equals(tag)) {
            // The binding is built only after the tag check passes, so a view inflated from some
            // other layout is never wrapped in this class. A new binding object is made on every
            // successful call; nothing here caches or reuses one.
            return new DialogLiveBlindBoxBindingImpl(mapper, view);
          }
          // Example: id 51 with tag "layout/dialog_live_member_detail_0" ends here, because id 51
          // expects the blind box layout. The message reads "The tag for dialog_live_blind_box is
          // invalid. Received: layout/dialog_live_member_detail_0". The tag is joined with string
          // concatenation, so a null tag prints as "null" instead of failing.
          throw new IllegalArgumentException("The tag for dialog_live_blind_box is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/dialog_live_member_detail_0".equals(tag)) {
            return new DialogLiveMemberDetailBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_live_member_detail is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/dialog_location_choices_item_0".equals(tag)) {
            return new DialogLocationChoicesItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_location_choices_item is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/dialog_love_video_more_buttons_0".equals(tag)) {
            return new DialogMelveRenMoreButtonsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_love_video_more_buttons is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/dialog_lucky_bag_open_0".equals(tag)) {
            return new DialogLuckyBagOpenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_bag_open is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/dialog_market_review_0".equals(tag)) {
            return new DialogMarketReviewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_market_review is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/dialog_matchmaker_recommend_0".equals(tag)) {
            return new DialogMatchmakerRecommendBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_matchmaker_recommend is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/dialog_matchmaker_task_0".equals(tag)) {
            return new DialogMatchmakerTaskBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_matchmaker_task is invalid. Received: " + tag);
        }
        // Every case from here to 100 follows the same pattern: compare, then construct or throw.
        // A new layout in this range needs its id, tag literal, binding class and message layout
        // name to agree, or valid views will be rejected.
        case  59: {
          if ("layout/dialog_msg_notification_tips_0".equals(tag)) {
            return new DialogMsgNotificationTipsBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_msg_notification_tips is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/dialog_new_buy_vip_item_0".equals(tag)) {
            return new DialogNewBuyVipItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_buy_vip_item is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/dialog_pk_expression_fsvor_0".equals(tag)) {
            return new DialogPkExpressionFsvorBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_expression_fsvor is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/dialog_pk_join_team_guide_0".equals(tag)) {
            return new DialogPkJoinTeamGuideBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pk_join_team_guide is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/dialog_presenter_tool_set_0".equals(tag)) {
            return new DialogPresenterToolSetBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_presenter_tool_set is invalid. Received: " + tag);
        }
        case  64: {
          // Example: id 64 with tag "layout/dialog_publish_0" returns a new
          // DialogPublishBindingImpl. The same id with "layout/dialog_publish_1" fails the
          // equality check and throws with that tag in the message.
          if ("layout/dialog_publish_0".equals(tag)) {
            return new DialogPublishBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_publish is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/dialog_quality_user_bonus_0".equals(tag)) {
            return new DialogQualityUserBonusBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quality_user_bonus is invalid. Received: " + tag);
        }
        // The names for ids 65 and 66 differ only by a trailing "_item". Because the check
        // compares whole strings, sending the tag "layout/dialog_quality_user_bonus_0" with id 66
        // still throws and does not build the item binding. A prefix match would have crossed
        // these two layouts.
        case  66: {
          if ("layout/dialog_quality_user_bonus_item_0".equals(tag)) {
            return new DialogQualityUserBonusItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_quality_user_bonus_item is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/dialog_renewal_agreement_0".equals(tag)) {
            return new DialogRenewalAgreementBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_renewal_agreement is invalid. Received: " + tag);
        }
        case  68: {
          if ("layout/dialog_replay_auth_0".equals(tag)) {
            return new DialogReplayAuthBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_replay_auth is invalid. Received: " + tag);
        }
        case  69: {
          if ("layout/dialog_save_wechat_id_0".equals(tag)) {
            return new DialogSaveWechatIdBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_save_wechat_id is invalid. Received: " + tag);
        }
        case  70: {
          if ("layout/dialog_seven_invite_item_0".equals(tag)) {
            return new DialogSevenInviteItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_seven_invite_item is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/dialog_sevens_pk_item_0".equals(tag)) {
            return new DialogSevensPkItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sevens_pk_item is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/dialog_single_team_member_list_0".equals(tag)) {
            return new DialogSingleTeamMemberListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_single_team_member_list is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/dialog_type_item_0".equals(tag)) {
            return new DialogTypeItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_type_item is invalid. Received: " + tag);
        }
        case  74: {
          if ("layout/dialog_unlock_friend_item_0".equals(tag)) {
            return new DialogUnlockFriendItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_unlock_friend_item is invalid. Received: " + tag);
        }
        case  75: {
          if ("layout/dialog_uploading_card_item_0".equals(tag)) {
            return new DialogUploadingCardItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_uploading_card_item is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/dialog_video_gift_wall_layout_0".equals(tag)) {
            return new DialogVideoGiftWallLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_gift_wall_layout is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/dialog_video_reward_0".equals(tag)) {
            return new DialogVideoRewardBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_reward is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/dialog_vip_auto_renewal_tip_0".equals(tag)) {
            return new DialogVipAutoRenewalTipBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_auto_renewal_tip is invalid. Received: " + tag);
        }
        // The ids keep rising across name prefixes: after the last dialog_ layout at 78, the
        // sequence goes on with empty_control_video_view at 79, in name order.
        case  79: {
          if ("layout/empty_control_video_view_0".equals(tag)) {
            return new EmptyControlVideoViewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for empty_control_video_view is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/exp_card_invite_dialog_0".equals(tag)) {
            return new ExpCardInviteDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for exp_card_invite_dialog is invalid. Received: " + tag);
        }
        case  81: {
          if ("layout/family_live_audio_float_view_0".equals(tag)) {
            return new FamilyLiveAudioFloatViewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for family_live_audio_float_view is invalid. Received: " + tag);
        }
        case  82: {
          if ("layout/first_pay_adapter_b_item_0".equals(tag)) {
            return new FirstPayAdapterBItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for first_pay_adapter_b_item is invalid. Received: " + tag);
        }
        case  83: {
          if ("layout/first_pay_adapter_c_item_0".equals(tag)) {
            return new FirstPayAdapterCItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for first_pay_adapter_c_item is invalid. Received: " + tag);
        }
        case  84: {
          if ("layout/first_pay_fragment_item_0".equals(tag)) {
            return new FirstPayFragmentItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for first_pay_fragment_item is invalid. Received: " + tag);
        }
        case  85: {
          if ("layout/first_pay_rose_pop_item_0".equals(tag)) {
            return new FirstPayRosePopItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for first_pay_rose_pop_item is invalid. Received: " + tag);
        }
        case  86: {
          // This name sorts after first_pay_rose_pop_item at 85 because, comparing "firstpay" with
          // "first_pay", the underscore's character code comes before the letter p. That is why
          // the firstpay_ layout gets id 86, after all the first_pay_ ones.
          if ("layout/firstpay_dialog_first_pay_b_item_0".equals(tag)) {
            return new FirstpayDialogFirstPayBItemBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for firstpay_dialog_first_pay_b_item is invalid. Received: " + tag);
        }
        case  87: {
          if ("layout/fragment_base_live_love_video_0".equals(tag)) {
            return new FragmentBaseLiveMelveRenBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_live_love_video is invalid. Received: " + tag);
        }
        case  88: {
          // Ids 88 and 89 also differ only by a suffix ("_set"). Tag
          // "layout/fragment_beauty_preview_set_0" with id 88 fails the exact comparison and
          // throws instead of building the preview binding.
          if ("layout/fragment_beauty_preview_0".equals(tag)) {
            return new FragmentBeautyPreviewBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_preview is invalid. Received: " + tag);
        }
        case  89: {
          if ("layout/fragment_beauty_preview_set_0".equals(tag)) {
            return new FragmentBeautyPreviewSetBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_preview_set is invalid. Received: " + tag);
        }
        case  90: {
          if ("layout/fragment_beauty_setting_layout_0".equals(tag)) {
            return new FragmentBeautySettingLayoutBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beauty_setting_layout is invalid. Received: " + tag);
        }
        case  91: {
          // Ids 91 and 92 share the prefix fragment_chat_function_select_. The background dialog
          // comes first because "background" sorts before "dialog".
          if ("layout/fragment_chat_function_select_background_dialog_0".equals(tag)) {
            return new FragmentChatFunctionSelectBackgroundDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_function_select_background_dialog is invalid. Received: " + tag);
        }
        case  92: {
          if ("layout/fragment_chat_function_select_dialog_0".equals(tag)) {
            return new FragmentChatFunctionSelectDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_function_select_dialog is invalid. Received: " + tag);
        }
        case  93: {
          if ("layout/fragment_chat_income_0".equals(tag)) {
            return new FragmentChatIncomeBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_income is invalid. Received: " + tag);
        }
        case  94: {
          if ("layout/fragment_chat_setting_0".equals(tag)) {
            return new FragmentChatSettingBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_setting is invalid. Received: " + tag);
        }
        case  95: {
          if ("layout/fragment_common_parent_0".equals(tag)) {
            return new FragmentCommonParentBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_parent is invalid. Received: " + tag);
        }
        case  96: {
          if ("layout/fragment_cp_room_list_0".equals(tag)) {
            return new FragmentCpRoomListBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cp_room_list is invalid. Received: " + tag);
        }
        // The class name and the message both come from the layout name
        // fragment_cupids_task_progress_tip_dialog. The tag literal must keep exactly that
        // spelling plus the layout/ prefix and _0 suffix.
        case  97: {
          if ("layout/fragment_cupids_task_progress_tip_dialog_0".equals(tag)) {
            return new FragmentCupidsTaskProgressTipDialogBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cupids_task_progress_tip_dialog is invalid. Received: " + tag);
        }
        case  98: {
          if ("layout/fragment_custom_price_0".equals(tag)) {
            return new FragmentCustomPriceBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_custom_price is invalid. Received: " + tag);
        }
        case  99: {
          if ("layout/fragment_detail_gift_0".equals(tag)) {
            return new FragmentDetailGiftBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_gift is invalid. Received: " + tag);
        }
        // 100 is the highest id handled here; id 101 matches no case and falls through to the null
        // return.
        case  100: {
          if ("layout/fragment_exchange_ticket_0".equals(tag)) {
            return new FragmentExchangeTicketBindingImpl(mapper, view);
          }
          // As in every case above, the message names the expected layout and the tag actually
          // received, so a mismatch can be traced to the view that supplied the wrong tag.
          throw new IllegalArgumentException("The tag for fragment_exchange_ticket is invalid. Received: " + tag);
        }
      }
    // Reached only for ids outside 51 to 100, whatever the tag. An unknown id therefore returns
    // null quietly, while a known id with a bad tag throws, so a caller must check the result for
    // null before using it.
    return null;
  }

}
