/*
 * Maps a numeric layout index and a view's tag to a newly constructed ViewDataBinding for one of
 * fifty layouts, indices 101 through 150. The method first picks a case by index alone. It then
 * requires the view's tag to equal exactly one expected string of the form "layout/<name>_0"
 * before calling that layout's binding constructor with the given component and view. A known
 * index with a wrong or null tag throws IllegalArgumentException naming the layout and echoing the
 * received tag. An index outside the block falls out of the switch and yields null. No state is
 * kept between calls, and every success allocates a new binding.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.FragmentFamilyRoomTopShareBindingImpl;
import me.daltavia.databinding.FragmentFriendFootprintBindingImpl;
import me.daltavia.databinding.FragmentFriendsVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentGiftLuckyBoxGuideBindingImpl;
import me.daltavia.databinding.FragmentGuyouVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentHeartDiaryBannerBindingImpl;
import me.daltavia.databinding.FragmentHeartDiaryBindingImpl;
import me.daltavia.databinding.FragmentHomeParentBindingImpl;
import me.daltavia.databinding.FragmentHomeRedEnvelopeBindingImpl;
import me.daltavia.databinding.FragmentInputBottomAudioBindingImpl;
import me.daltavia.databinding.FragmentInputBottomBlankBindingImpl;
import me.daltavia.databinding.FragmentInputBottomEmojiBindingImpl;
import me.daltavia.databinding.FragmentInputBottomExtendBindingImpl;
import me.daltavia.databinding.FragmentInputSmallButtonBindingImpl;
import me.daltavia.databinding.FragmentLiveLoveAudioBindingImpl;
import me.daltavia.databinding.FragmentLiveMelveRenBindingImpl;
import me.daltavia.databinding.FragmentLivePresenterTaskBindingImpl;
import me.daltavia.databinding.FragmentMelveRenMatchNewBindingImpl;
import me.daltavia.databinding.FragmentMelveRenSettlementBindingImpl;
import me.daltavia.databinding.FragmentMelveRenStageBindingImpl;
import me.daltavia.databinding.FragmentMeImgItemsBindingImpl;
import me.daltavia.databinding.FragmentMemberDrawerBindingImpl;
import me.daltavia.databinding.FragmentMemberStatusBindingImpl;
import me.daltavia.databinding.FragmentMessageInputBindingImpl;
import me.daltavia.databinding.FragmentMiyouVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentMomentParentBindingImpl;
import me.daltavia.databinding.FragmentMoshuVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentMsgListBindingImpl;
import me.daltavia.databinding.FragmentMyCallFunctionBindingImpl;
import me.daltavia.databinding.FragmentMyCallListBindingImpl;
import me.daltavia.databinding.FragmentOrangeMeetVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentPkLiveAddLayoutBindingImpl;
import me.daltavia.databinding.FragmentPkLiveBindingImpl;
import me.daltavia.databinding.FragmentQianyuVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentRegisterUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentRelationFloatActionBindingImpl;
import me.daltavia.databinding.FragmentSihuaVestCreateBindingImpl;
import me.daltavia.databinding.FragmentSihuaVestUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentUiPartMessageBottomBindingImpl;
import me.daltavia.databinding.FragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.FragmentUploadAvatarParentBindingImpl;
import me.daltavia.databinding.FragmentWebviewBindingImpl;
import me.daltavia.databinding.FragmentWorldBroadcastBindingImpl;
import me.daltavia.databinding.FragmentXianbanVestUploadAvatarBindingImpl;
import me.daltavia.databinding.GiftBackPackAdapterItemBindingImpl;
import me.daltavia.databinding.GradientIncomeBannerItemBindingImpl;
import me.daltavia.databinding.GradientIncomeFragmentBindingImpl;
import me.daltavia.databinding.GradientIncomeGuideFragmentBindingImpl;
import me.daltavia.databinding.GradientIncomeShadowBindingImpl;
import me.daltavia.databinding.GravityLeaveAngelItemBindingImpl;

/**
 * Extends the data binding library's DataBinderMapper and declares no fields, so getDataBinder3
 * depends only on its arguments. It may be called repeatedly or by several callers without shared
 * state. The method is final, so a subclass cannot change how indices 101 to 150 resolve.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Creates the binding for the internal layout indices 101 to 150 after checking the view's tag.
  public final ViewDataBinding getDataBinder3(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // Dispatch uses layoutId alone, and the tag is read only inside the matched case. Every case
    // body ends in either a return or a throw, so control never falls into the next case, and only
    // ids with no case reach the final return null. Example: layoutId 100 or 151 matches nothing
    // here, and the method returns null without looking at the tag.
    switch(layoutId) {
      // Worked path for index 101: with tag "layout/fragment_family_room_top_share_0" the check
      // passes and a new FragmentFamilyRoomTopShareBindingImpl wrapping the view is returned; with
      // any other tag, including null, the throw below runs.
      case 101: {
        // Calling equals on the literal rather than on tag means a null tag compares false and
        // leads to the exception instead of a NullPointerException. The comparison is exact and
        // case sensitive, so a tag that differs in any character, such as a different digit before
        // the end, is rejected too.
        if ("layout/fragment_family_room_top_share_0".equals(tag)) {
          // The component and view go to the constructor unchanged, and nothing is cached. Two
          // calls with the same view therefore produce two distinct binding objects.
          return new FragmentFamilyRoomTopShareBindingImpl(bindingComponent, view);
        }
        // The message is built by string concatenation, so a null tag shows up as the text null.
        // This throw is the only failure path for a matched index, because a constructor call
        // never evaluates to null.
        throw new IllegalArgumentException("The tag for fragment_family_room_top_share is invalid. Received: " + tag);
      }
      case 102: {
        // Index 102 accepts only the fragment_friend_footprint tag, and index and tag must agree.
        // Sending this tag with any other index in 101 to 150 fails under that other index's case.
        // Sending it with an index outside the block returns null.
        if ("layout/fragment_friend_footprint_0".equals(tag)) {
          return new FragmentFriendFootprintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friend_footprint is invalid. Received: " + tag);
      }
      case 103: {
        // Indices in this block follow the alphabetical order of the layout names, from
        // fragment_family_room_top_share at 101 to gravity_leave_angel_item at 150. Neighbouring
        // ids such as 102 and 103 therefore often carry near-identical names that are easy to mix
        // up when editing a case.
        if ("layout/fragment_friends_vest_upload_avatar_0".equals(tag)) {
          return new FragmentFriendsVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/fragment_gift_lucky_box_guide_0".equals(tag)) {
          return new FragmentGiftLuckyBoxGuideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gift_lucky_box_guide is invalid. Received: " + tag);
      }
      case 105: {
        // The vest upload avatar layouts at 103, 105, 125, 127, 131, 134, 138 and 144 each have
        // their own index, tag and binding class. A view inflated from one of them cannot be bound
        // through another's index.
        if ("layout/fragment_guyou_vest_upload_avatar_0".equals(tag)) {
          return new FragmentGuyouVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guyou_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/fragment_heart_diary_0".equals(tag)) {
          return new FragmentHeartDiaryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_diary is invalid. Received: " + tag);
      }
      case 107: {
        // fragment_heart_diary at 106 and fragment_heart_diary_banner at 107 differ only by a
        // suffix. equals does no prefix matching, so the banner tag sent with index 106 throws
        // rather than building the shorter layout's binding.
        if ("layout/fragment_heart_diary_banner_0".equals(tag)) {
          return new FragmentHeartDiaryBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_heart_diary_banner is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/fragment_home_parent_0".equals(tag)) {
          return new FragmentHomeParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_parent is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/fragment_home_red_envelope_0".equals(tag)) {
          return new FragmentHomeRedEnvelopeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_red_envelope is invalid. Received: " + tag);
      }
      case 110: {
        // Indices 110 to 113 are four sibling input-bottom layouts, each bound by a separate
        // class. Pairing one sibling's tag with another sibling's index throws, even though the
        // names share everything up to the last word.
        if ("layout/fragment_input_bottom_audio_0".equals(tag)) {
          return new FragmentInputBottomAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_bottom_audio is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/fragment_input_bottom_blank_0".equals(tag)) {
          return new FragmentInputBottomBlankBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_bottom_blank is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/fragment_input_bottom_emoji_0".equals(tag)) {
          return new FragmentInputBottomEmojiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_bottom_emoji is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/fragment_input_bottom_extend_0".equals(tag)) {
          return new FragmentInputBottomExtendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_bottom_extend is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/fragment_input_small_button_0".equals(tag)) {
          return new FragmentInputSmallButtonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_input_small_button is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/fragment_live_love_audio_0".equals(tag)) {
          return new FragmentLiveLoveAudioBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_love_audio is invalid. Received: " + tag);
      }
      case 116: {
        // Indices 115 and 116 pair an audio and a video layout. A view's tag names exactly one of
        // them, so only the matching index succeeds.
        if ("layout/fragment_live_love_video_0".equals(tag)) {
          return new FragmentLiveMelveRenBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_love_video is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/fragment_live_presenter_task_0".equals(tag)) {
          return new FragmentLivePresenterTaskBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_presenter_task is invalid. Received: " + tag);
      }
      case 118: {
        // Example: layoutId 118 with tag "layout/fragment_love_video_stage_0" fails here, since
        // that tag is accepted only under 120. The exception then reports
        // fragment_love_video_match_new as the layout whose tag was invalid.
        if ("layout/fragment_love_video_match_new_0".equals(tag)) {
          return new FragmentMelveRenMatchNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_video_match_new is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/fragment_love_video_settlement_0".equals(tag)) {
          return new FragmentMelveRenSettlementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_video_settlement is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/fragment_love_video_stage_0".equals(tag)) {
          return new FragmentMelveRenStageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_love_video_stage is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/fragment_me_img_items_0".equals(tag)) {
          return new FragmentMeImgItemsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_img_items is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/fragment_member_drawer_0".equals(tag)) {
          return new FragmentMemberDrawerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_drawer is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/fragment_member_status_0".equals(tag)) {
          return new FragmentMemberStatusBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_member_status is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/fragment_message_input_0".equals(tag)) {
          return new FragmentMessageInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_input is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/fragment_miyou_vest_upload_avatar_0".equals(tag)) {
          return new FragmentMiyouVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_miyou_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/fragment_moment_parent_0".equals(tag)) {
          return new FragmentMomentParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moment_parent is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/fragment_moshu_vest_upload_avatar_0".equals(tag)) {
          return new FragmentMoshuVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_moshu_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 128: {
        // fragment_msg_list at 128 and fragment_message_input at 124 are separate layouts. The
        // short msg spelling is part of the expected tag and must match exactly.
        if ("layout/fragment_msg_list_0".equals(tag)) {
          return new FragmentMsgListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_msg_list is invalid. Received: " + tag);
      }
      case 129: {
        // 129 and 130 share the fragment_my_call prefix but bind different classes. Swapping their
        // indices in a caller produces an exception, not a binding of the wrong type.
        if ("layout/fragment_my_call_function_0".equals(tag)) {
          return new FragmentMyCallFunctionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_call_function is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_my_call_list_0".equals(tag)) {
          return new FragmentMyCallListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_call_list is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_orange_meet_vest_upload_avatar_0".equals(tag)) {
          return new FragmentOrangeMeetVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orange_meet_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_pk_live_0".equals(tag)) {
          return new FragmentPkLiveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pk_live is invalid. Received: " + tag);
      }
      case 133: {
        // Example: index 133 with tag "layout/fragment_pk_live_0" fails this check because that
        // tag belongs to 132. The exception text then reads "The tag for
        // fragment_pk_live_add_layout is invalid. Received: layout/fragment_pk_live_0".
        if ("layout/fragment_pk_live_add_layout_0".equals(tag)) {
          return new FragmentPkLiveAddLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pk_live_add_layout is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_qianyu_vest_upload_avatar_0".equals(tag)) {
          return new FragmentQianyuVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qianyu_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_register_upload_avatar_0".equals(tag)) {
          return new FragmentRegisterUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_register_upload_avatar is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_relation_float_action_0".equals(tag)) {
          return new FragmentRelationFloatActionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relation_float_action is invalid. Received: " + tag);
      }
      case 137: {
        // 137 and 138 both start with fragment_sihua_vest but end in create and upload_avatar
        // respectively. Each accepts only its own full tag.
        if ("layout/fragment_sihua_vest_create_0".equals(tag)) {
          return new FragmentSihuaVestCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sihua_vest_create is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_sihua_vest_upload_avatar_0".equals(tag)) {
          return new FragmentSihuaVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sihua_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_ui_part_message_bottom_0".equals(tag)) {
          return new FragmentUiPartMessageBottomBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ui_part_message_bottom is invalid. Received: " + tag);
      }
      case 140: {
        // Index 140 is the plain upload avatar layout, distinct from its parent at 141 and from
        // register_upload_avatar at 135. Each of these three checks a separate string and
        // constructs a separate class.
        if ("layout/fragment_upload_avatar_0".equals(tag)) {
          return new FragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_avatar is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_upload_avatar_parent_0".equals(tag)) {
          return new FragmentUploadAvatarParentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_upload_avatar_parent is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_world_broadcast_0".equals(tag)) {
          return new FragmentWorldBroadcastBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_world_broadcast is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_xianban_vest_upload_avatar_0".equals(tag)) {
          return new FragmentXianbanVestUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xianban_vest_upload_avatar is invalid. Received: " + tag);
      }
      case 145: {
        // From 145 onward the names no longer start with fragment_, yet the same rule applies: one
        // exact tag per index and a fresh binding per call. An adapter item inflated many times is
        // therefore wrapped in a new object each time.
        if ("layout/gift_back_pack_adapter_item_0".equals(tag)) {
          return new GiftBackPackAdapterItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gift_back_pack_adapter_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/gradient_income_banner_item_0".equals(tag)) {
          return new GradientIncomeBannerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gradient_income_banner_item is invalid. Received: " + tag);
      }
      case 147: {
        // The four gradient_income layouts fill 146 to 149 in name order: banner_item, fragment,
        // guide_fragment, shadow. Any tag from the group passed with a neighbour's index throws
        // under that neighbour's case.
        if ("layout/gradient_income_fragment_0".equals(tag)) {
          return new GradientIncomeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gradient_income_fragment is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/gradient_income_guide_fragment_0".equals(tag)) {
          return new GradientIncomeGuideFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gradient_income_guide_fragment is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/gradient_income_shadow_0".equals(tag)) {
          return new GradientIncomeShadowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gradient_income_shadow is invalid. Received: " + tag);
      }
      case 150: {
        // Index 150 is the highest id this method handles. Anything from 151 up skips every case
        // and reaches the null return below.
        if ("layout/gravity_leave_angel_item_0".equals(tag)) {
          return new GravityLeaveAngelItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for gravity_leave_angel_item is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId matched no case, meaning any value outside 101 to 150, including
    // zero and negatives. The tag is never examined on this path. A caller that uses the result
    // without a null check will fail on such an id rather than getting an exception from here.
    return null;
  }

}
