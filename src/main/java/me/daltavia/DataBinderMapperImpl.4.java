/*
 * Maps an integer layout id plus the tag found on a root view to a newly built binding object for
 * one of fifty layouts. A caller passes getDataBinder6 the binding component, the inflated root
 * view, the id and that view's tag. The switch picks the case for the id, and the tag is compared
 * with one exact string. Only on a match is the matching BindingImpl constructed with the same
 * component and view. A known id with a wrong tag throws IllegalArgumentException, while an id
 * outside the switch returns null, so the two failures stay distinct; no state is kept between
 * calls.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import me.daltavia.databinding.ActivityAutoRenewalManagerBindingImpl;
import me.daltavia.databinding.ActivityBaseLiveRoomBindingImpl;
import me.daltavia.databinding.ActivityBillDetailBindingImpl;
import me.daltavia.databinding.ActivityBundlingBindingImpl;
import me.daltavia.databinding.ActivityCharmLeveUpgradeDialogLayoutBindingImpl;
import me.daltavia.databinding.ActivityChatVideoInviteBindingImpl;
import me.daltavia.databinding.ActivityChooseRoseProduct1BindingImpl;
import me.daltavia.databinding.ActivityExpCardInviteDialogBindingImpl;
import me.daltavia.databinding.ActivityFaceBeautyBindingImpl;
import me.daltavia.databinding.ActivityGuestHomeBindingImpl;
import me.daltavia.databinding.ActivityImageViewerBindingImpl;
import me.daltavia.databinding.ActivityLiveLoveBindingImpl;
import me.daltavia.databinding.ActivityMelveRenInviteDialogBindingImpl;
import me.daltavia.databinding.ActivityMelveRenListBindingImpl;
import me.daltavia.databinding.ActivityMyWalletBindingImpl;
import me.daltavia.databinding.ActivityPayVipSuccessTipBindingImpl;
import me.daltavia.databinding.ActivityReportChatSelectBindingImpl;
import me.daltavia.databinding.ActivityRosesBillBindingImpl;
import me.daltavia.databinding.ActivityUploadingCardBindingImpl;
import me.daltavia.databinding.ActivityUploadingCardCameraBindingImpl;
import me.daltavia.databinding.ActivityWithdrawBindingImpl;
import me.daltavia.databinding.BannerViewVipItemBindingImpl;
import me.daltavia.databinding.BoostCupidAvatarListItemBindingImpl;
import me.daltavia.databinding.ClearGiftSendEffectViewBindingImpl;
import me.daltavia.databinding.CommonGiftListFragmentBindingImpl;
import me.daltavia.databinding.ConversationGiftSidebarReverseBindingImpl;
import me.daltavia.databinding.ConversationSetTopGuideFragmentBindingImpl;
import me.daltavia.databinding.ConverstaionGiftSidebarBindingImpl;
import me.daltavia.databinding.DialogBeautyReminderBindingImpl;
import me.daltavia.databinding.DialogBirthdaySettingLayoutBindingImpl;
import me.daltavia.databinding.DialogBottomTrafficCardDescLayoutBindingImpl;
import me.daltavia.databinding.DialogBuyVipCenterBindingImpl;
import me.daltavia.databinding.DialogBuyVipProductItemBindingImpl;
import me.daltavia.databinding.DialogCallEditBindingImpl;
import me.daltavia.databinding.DialogChatTicketIntroduceBindingImpl;
import me.daltavia.databinding.DialogCustomAccountTextHintBindingImpl;
import me.daltavia.databinding.DialogEditCallTipsBindingImpl;
import me.daltavia.databinding.DialogEditCompanyBindingImpl;
import me.daltavia.databinding.DialogFirstPayFixedBBindingImpl;
import me.daltavia.databinding.DialogFirstPayFixedBindingImpl;
import me.daltavia.databinding.DialogFragmentMsgChooseVideoBindingImpl;
import me.daltavia.databinding.DialogFragmentMsgChooseVideoOldBindingImpl;
import me.daltavia.databinding.DialogFriendsFullAndUnlockBindingImpl;
import me.daltavia.databinding.DialogFriendshipLevelBindingImpl;
import me.daltavia.databinding.DialogGiftBackpackItemBindingImpl;
import me.daltavia.databinding.DialogGiftWallItemLayoutBindingImpl;
import me.daltavia.databinding.DialogGravityLevelItemBindingImpl;
import me.daltavia.databinding.DialogHeartDiaryInviteBindingImpl;
import me.daltavia.databinding.DialogInvitationUpMicItemBindingImpl;
import me.daltavia.databinding.DialogItemGiftGivingItemBindingImpl;

/**
 * Subclass of the androidx DataBinderMapper base that declares no fields, so every lookup depends
 * only on its arguments, and calls share nothing except the component and view objects their
 * callers pass in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for layout ids 1..50 after checking the root view's tag; unknown ids give null.
  public final ViewDataBinding getDataBinder6(DataBindingComponent bindingComponent, View view,
      int internalId, Object tag) {
    // The int id alone picks the branch, and the tag is only used to confirm it. For example,
    // internalId 15 always reaches the activity_my_wallet case whatever tag the view carries, and
    // the result is then either an ActivityMyWalletBindingImpl or an exception. Ids 1 through 50
    // each appear once, so no two layouts compete for one number.
    switch(internalId) {
          // Every case has the same shape: a braced block, an equals test, a return on success and
          // a throw otherwise. Because each path ends in return or throw, control never falls
          // through into the next case.
          case 1: {
            // The string literal is the receiver of equals, so a null tag yields false instead of
            // a NullPointerException and ends in the throw below, whose message then reads
            // "Received: null". A tag of another type, such as an Integer, also fails, because
            // String.equals matches only a String with the same characters.
            if ("layout/activity_auto_renewal_manager_0".equals(tag)) {
              // The new binding receives the very component and view the caller passed, so the
              // view must already be inflated from this layout; the constructor works from that
              // root view.
              return new ActivityAutoRenewalManagerBindingImpl(bindingComponent, view);
            }
            // Thrown instead of returning null because the id was recognised, so a mismatched tag
            // means the view and the id disagree. The message names the layout without its
            // "layout/" prefix and "_0" suffix and appends the received tag. For example, id 1
            // with tag "layout/activity_bill_detail_0" produces "The tag for
            // activity_auto_renewal_manager is invalid. Received: layout/activity_bill_detail_0".
            throw new IllegalArgumentException("The tag for activity_auto_renewal_manager is invalid. Received: " + tag);
          }
          case 2: {
            if ("layout/activity_base_live_room_0".equals(tag)) {
              return new ActivityBaseLiveRoomBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_base_live_room is invalid. Received: " + tag);
          }
          case 3: {
            if ("layout/activity_bill_detail_0".equals(tag)) {
              return new ActivityBillDetailBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_bill_detail is invalid. Received: " + tag);
          }
          case 4: {
            if ("layout/activity_bundling_0".equals(tag)) {
              return new ActivityBundlingBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_bundling is invalid. Received: " + tag);
          }
          case 5: {
            if ("layout/activity_charm_leve_upgrade_dialog_layout_0".equals(tag)) {
              return new ActivityCharmLeveUpgradeDialogLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_charm_leve_upgrade_dialog_layout is invalid. Received: " + tag);
          }
          case 6: {
            if ("layout/activity_chat_video_invite_0".equals(tag)) {
              return new ActivityChatVideoInviteBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_chat_video_invite is invalid. Received: " + tag);
          }
          case 7: {
            // The "_1" is part of the layout name and shows up as "Product1" in the class name.
            // The trailing "_0" after it is the separate suffix that every tag in this switch
            // carries, so both must be present for the match.
            if ("layout/activity_choose_rose_product_1_0".equals(tag)) {
              return new ActivityChooseRoseProduct1BindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_choose_rose_product_1 is invalid. Received: " + tag);
          }
          case 8: {
            if ("layout/activity_exp_card_invite_dialog_0".equals(tag)) {
              return new ActivityExpCardInviteDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_exp_card_invite_dialog is invalid. Received: " + tag);
          }
          case 9: {
            if ("layout/activity_face_beauty_0".equals(tag)) {
              return new ActivityFaceBeautyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_face_beauty is invalid. Received: " + tag);
          }
          case 10: {
            if ("layout/activity_guest_home_0".equals(tag)) {
              return new ActivityGuestHomeBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_guest_home is invalid. Received: " + tag);
          }
          case 11: {
            if ("layout/activity_image_viewer_0".equals(tag)) {
              return new ActivityImageViewerBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
          }
          case 12: {
            if ("layout/activity_live_love_0".equals(tag)) {
              return new ActivityLiveLoveBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_live_love is invalid. Received: " + tag);
          }
          case 13: {
            if ("layout/activity_love_video_invite_dialog_0".equals(tag)) {
              return new ActivityMelveRenInviteDialogBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_love_video_invite_dialog is invalid. Received: " + tag);
          }
          case 14: {
            if ("layout/activity_love_video_list_0".equals(tag)) {
              return new ActivityMelveRenListBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_love_video_list is invalid. Received: " + tag);
          }
          case 15: {
            if ("layout/activity_my_wallet_0".equals(tag)) {
              return new ActivityMyWalletBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
          }
          case 16: {
            if ("layout/activity_pay_vip_success_tip_0".equals(tag)) {
              return new ActivityPayVipSuccessTipBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_pay_vip_success_tip is invalid. Received: " + tag);
          }
          case 17: {
            if ("layout/activity_report_chat_select_0".equals(tag)) {
              return new ActivityReportChatSelectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_report_chat_select is invalid. Received: " + tag);
          }
          case 18: {
            if ("layout/activity_roses_bill_0".equals(tag)) {
              return new ActivityRosesBillBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_roses_bill is invalid. Received: " + tag);
          }
          case 19: {
            if ("layout/activity_uploading_card_0".equals(tag)) {
              return new ActivityUploadingCardBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_uploading_card is invalid. Received: " + tag);
          }
          // Cases 19 and 20 show why the match is exact rather than a prefix test. With id 19, a
          // view tagged "layout/activity_uploading_card_camera_0" fails equals against
          // "layout/activity_uploading_card_0" and throws, even though the names share a start.
          // With id 20 the same tag builds ActivityUploadingCardCameraBindingImpl.
          case 20: {
            if ("layout/activity_uploading_card_camera_0".equals(tag)) {
              return new ActivityUploadingCardCameraBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_uploading_card_camera is invalid. Received: " + tag);
          }
          case 21: {
            if ("layout/activity_withdraw_0".equals(tag)) {
              return new ActivityWithdrawBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
          }
          case 22: {
            if ("layout/banner_view_vip_item_0".equals(tag)) {
              return new BannerViewVipItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for banner_view_vip_item is invalid. Received: " + tag);
          }
          case 23: {
            if ("layout/boost_cupid_avatar_list_item_0".equals(tag)) {
              return new BoostCupidAvatarListItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for boost_cupid_avatar_list_item is invalid. Received: " + tag);
          }
          case 24: {
            if ("layout/clear_gift_send_effect_view_0".equals(tag)) {
              return new ClearGiftSendEffectViewBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for clear_gift_send_effect_view is invalid. Received: " + tag);
          }
          case 25: {
            if ("layout/common_gift_list_fragment_0".equals(tag)) {
              return new CommonGiftListFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for common_gift_list_fragment is invalid. Received: " + tag);
          }
          case 26: {
            if ("layout/conversation_gift_sidebar_reverse_0".equals(tag)) {
              return new ConversationGiftSidebarReverseBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_gift_sidebar_reverse is invalid. Received: " + tag);
          }
          case 27: {
            if ("layout/conversation_set_top_guide_fragment_0".equals(tag)) {
              return new ConversationSetTopGuideFragmentBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for conversation_set_top_guide_fragment is invalid. Received: " + tag);
          }
          case 28: {
            // The spelling "converstaion" must stay identical in this literal, the message and the
            // class it pairs with. Changing only the tag string would make every view of this
            // layout fail the check with IllegalArgumentException. It is distinct from the
            // "conversation_gift_sidebar_reverse" tag of case 26, which builds a different class.
            if ("layout/converstaion_gift_sidebar_0".equals(tag)) {
              return new ConverstaionGiftSidebarBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for converstaion_gift_sidebar is invalid. Received: " + tag);
          }
          case 29: {
            if ("layout/dialog_beauty_reminder_0".equals(tag)) {
              return new DialogBeautyReminderBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_beauty_reminder is invalid. Received: " + tag);
          }
          case 30: {
            if ("layout/dialog_birthday_setting_layout_0".equals(tag)) {
              return new DialogBirthdaySettingLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_birthday_setting_layout is invalid. Received: " + tag);
          }
          case 31: {
            if ("layout/dialog_bottom_traffic_card_desc_layout_0".equals(tag)) {
              return new DialogBottomTrafficCardDescLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_bottom_traffic_card_desc_layout is invalid. Received: " + tag);
          }
          case 32: {
            if ("layout/dialog_buy_vip_center_0".equals(tag)) {
              return new DialogBuyVipCenterBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_buy_vip_center is invalid. Received: " + tag);
          }
          case 33: {
            if ("layout/dialog_buy_vip_product_item_0".equals(tag)) {
              return new DialogBuyVipProductItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_buy_vip_product_item is invalid. Received: " + tag);
          }
          case 34: {
            if ("layout/dialog_call_edit_0".equals(tag)) {
              return new DialogCallEditBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_call_edit is invalid. Received: " + tag);
          }
          case 35: {
            if ("layout/dialog_chat_ticket_introduce_0".equals(tag)) {
              return new DialogChatTicketIntroduceBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_chat_ticket_introduce is invalid. Received: " + tag);
          }
          case 36: {
            if ("layout/dialog_custom_account_text_hint_0".equals(tag)) {
              return new DialogCustomAccountTextHintBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_custom_account_text_hint is invalid. Received: " + tag);
          }
          case 37: {
            if ("layout/dialog_edit_call_tips_0".equals(tag)) {
              return new DialogEditCallTipsBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_edit_call_tips is invalid. Received: " + tag);
          }
          case 38: {
            if ("layout/dialog_edit_company_0".equals(tag)) {
              return new DialogEditCompanyBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_edit_company is invalid. Received: " + tag);
          }
          case 39: {
            // Cases 39 and 40 differ only by the "_b" in the tag and the extra B in the class
            // name. A view tagged "layout/dialog_first_pay_fixed_b_0" passed with id 39 does not
            // match here and throws, so if either layout's id changes, its id and tag must be
            // updated together.
            if ("layout/dialog_first_pay_fixed_0".equals(tag)) {
              return new DialogFirstPayFixedBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_first_pay_fixed is invalid. Received: " + tag);
          }
          case 40: {
            if ("layout/dialog_first_pay_fixed_b_0".equals(tag)) {
              return new DialogFirstPayFixedBBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_first_pay_fixed_b is invalid. Received: " + tag);
          }
          case 41: {
            // Case 42 uses the same name with "_old" appended. Each id accepts only its own tag,
            // so the two variants never stand in for one another, even though their roots may look
            // alike.
            if ("layout/dialog_fragment_msg_choose_video_0".equals(tag)) {
              return new DialogFragmentMsgChooseVideoBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_msg_choose_video is invalid. Received: " + tag);
          }
          case 42: {
            if ("layout/dialog_fragment_msg_choose_video_old_0".equals(tag)) {
              return new DialogFragmentMsgChooseVideoOldBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_fragment_msg_choose_video_old is invalid. Received: " + tag);
          }
          case 43: {
            if ("layout/dialog_friends_full_and_unlock_0".equals(tag)) {
              return new DialogFriendsFullAndUnlockBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_friends_full_and_unlock is invalid. Received: " + tag);
          }
          case 44: {
            if ("layout/dialog_friendship_level_0".equals(tag)) {
              return new DialogFriendshipLevelBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_friendship_level is invalid. Received: " + tag);
          }
          case 45: {
            if ("layout/dialog_gift_backpack_item_0".equals(tag)) {
              return new DialogGiftBackpackItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gift_backpack_item is invalid. Received: " + tag);
          }
          case 46: {
            if ("layout/dialog_gift_wall_item_layout_0".equals(tag)) {
              return new DialogGiftWallItemLayoutBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gift_wall_item_layout is invalid. Received: " + tag);
          }
          case 47: {
            if ("layout/dialog_gravity_level_item_0".equals(tag)) {
              return new DialogGravityLevelItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_gravity_level_item is invalid. Received: " + tag);
          }
          case 48: {
            if ("layout/dialog_heart_diary_invite_0".equals(tag)) {
              return new DialogHeartDiaryInviteBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_heart_diary_invite is invalid. Received: " + tag);
          }
          case 49: {
            if ("layout/dialog_invitation_up_mic_item_0".equals(tag)) {
              return new DialogInvitationUpMicItemBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for dialog_invitation_up_mic_item is invalid. Received: " + tag);
          }
          case 50: {
            // Case 50 is the highest id handled here. An id of 51 or above, zero, or any negative
            // number skips every case and reaches the final return.
            if ("layout/dialog_item_gift_giving_item_0".equals(tag)) {
              return new DialogItemGiftGivingItemBindingImpl(bindingComponent, view);
            }
            // The last throw in the switch. Like the others, it puts the received tag in the
            // message, so the error shows which view was passed with id 50 when it did not carry
            // this layout's tag.
            throw new IllegalArgumentException("The tag for dialog_item_gift_giving_item is invalid. Received: " + tag);
          }
    }
    // Reached only when no case matched, since every case either returns or throws. The null lets
    // a caller tell an id this method does not handle apart from a handled id with a bad tag.
    // Callers must check for null before using the result.
    return null;
  }

}
