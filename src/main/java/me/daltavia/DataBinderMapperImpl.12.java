/*
 * Turns a numeric layout id and its inflated root view into the matching generated binding object,
 * for the ids 301 through 350. The single method switches on the id, and each case compares the
 * view's tag with the exact string expected for that layout before constructing the binding class
 * with the same component and view. A matching id with the wrong tag is treated as an error and
 * throws IllegalArgumentException naming the layout and the tag that arrived. An id with no case
 * falls out of the switch, and the method returns null, so the caller must check for that result.
 */
package me.daltavia;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import me.daltavia.databinding.SihuaVestMeFragmentBindingImpl;
import me.daltavia.databinding.SihuaViewFriendsCountBindingImpl;
import me.daltavia.databinding.UiAddFriendBindingImpl;
import me.daltavia.databinding.UiChoosePicDialogBindingImpl;
import me.daltavia.databinding.UiConversationBindingImpl;
import me.daltavia.databinding.UiConversationListEmptyDataBindingImpl;
import me.daltavia.databinding.UiExpressionBindingImpl;
import me.daltavia.databinding.UiH5GiftBindingImpl;
import me.daltavia.databinding.UiHeartBeatFriendBindingImpl;
import me.daltavia.databinding.UiLayoutFamilyInviteMeBindingImpl;
import me.daltavia.databinding.UiLayoutFamilyInviteOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemAnswerMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemAnswerOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemAudioMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemAudioOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemBlindDateMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemBlindDateOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemChatCardTopBindingImpl;
import me.daltavia.databinding.UiLayoutItemChatUserCardBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationAiAssistantLuBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationAssistantBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationBeLikedListBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationCharmRushBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationChatmatchBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationDynamicEffectMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationDynamicEffectOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationFamilyHomePageBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationFastVideoMatchBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationFixLiveRoomBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationLikeMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationLikeMeFriendFootBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationLove1v1BindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationMelveRenRoomBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationNearbyBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationNetPoliceBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationNormalBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationNotificationBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationOfficialBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationPkAudioBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationPkVideoBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationRecentVisitorBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationSyriVelBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationSystemMessageBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationTopLiveBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationUnknowBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationVideoRecordBindingImpl;
import me.daltavia.databinding.UiLayoutItemConversationVipSubscriberBindingImpl;
import me.daltavia.databinding.UiLayoutItemCoverMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemCoverOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemEchoMeBindingImpl;

/**
 * Data binder mapper that maps layout identifiers to their generated binding
 * implementations, validating each layout tag before creating the binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  public final ViewDataBinding getDataBinder5(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Each case label is a fixed integer that must keep pairing with one tag string and one
    // binding class. Java rejects duplicate case labels at compile time, but it does not check
    // that the number, the tag text and the constructed class belong together. When a layout is
    // added or renamed, all three must be changed as a set.
    switch(layoutId) {
        // The ids run one by one from 301 to 350, and the layouts are in alphabetical order of
        // name. The sihua_ layouts come first, then ui_add_friend, ui_choose_pic_dialog and the
        // rest. Keeping that order makes it easy to see which number belongs to which layout.
        case 301: {
          // The comparison calls equals on the literal, not on the tag. A null tag, or a tag that
          // is not a String, just makes the comparison false and leads to the throw below; it
          // never raises a NullPointerException or a ClassCastException. For example, a null tag
          // with id 301 produces the message "The tag for sihua_vest_me_fragment is invalid.
          // Received: null".
          if ("layout/sihua_vest_me_fragment_0".equals(tag)) {
            // The return happens only when the id and the tag agree. Every case passes the
            // caller's component and view straight into the constructor without changing them.
            return new SihuaVestMeFragmentBindingImpl(component, view);
          }
          // The throw is reached only when the id is known but the tag differs, so a view inflated
          // from one layout cannot be silently bound by the class of another. String concatenation
          // turns a null tag into the text null, so building the message itself cannot fail.
          throw new IllegalArgumentException("The tag for sihua_vest_me_fragment is invalid. Received: " + tag);
        }
        // The id is one above the previous case and the tag follows the same "layout/" plus name
        // plus "_0" pattern. A tag that differs from the literal in any character, including case
        // or the suffix, fails the check.
        case 302: {
          if ("layout/sihua_view_friends_count_0".equals(tag)) {
            return new SihuaViewFriendsCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sihua_view_friends_count is invalid. Received: " + tag);
        }
        // As an example, id 303 with the tag "layout/ui_add_friend_0" returns a new
        // UiAddFriendBindingImpl. The same id with "layout/ui_add_friend_1" throws, because only
        // the exact _0 string is accepted here.
        case 303: {
          if ("layout/ui_add_friend_0".equals(tag)) {
            return new UiAddFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_add_friend is invalid. Received: " + tag);
        }
        case 304: {
          if ("layout/ui_choose_pic_dialog_0".equals(tag)) {
            return new UiChoosePicDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_choose_pic_dialog is invalid. Received: " + tag);
        }
        case 305: {
          if ("layout/ui_conversation_0".equals(tag)) {
            return new UiConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_conversation is invalid. Received: " + tag);
        }
        // The layout name here is longer, but the tag check works the same way. The message names
        // ui_conversation_list_empty_data, so a failure can be traced back to id 306.
        case 306: {
          if ("layout/ui_conversation_list_empty_data_0".equals(tag)) {
            return new UiConversationListEmptyDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_conversation_list_empty_data is invalid. Received: " + tag);
        }
        case 307: {
          if ("layout/ui_expression_0".equals(tag)) {
            return new UiExpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_expression is invalid. Received: " + tag);
        }
        case 308: {
          if ("layout/ui_h5_gift_0".equals(tag)) {
            return new UiH5GiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_h5_gift is invalid. Received: " + tag);
        }
        // From here on, every layout name starts with ui_. The numbering stays consecutive, so
        // ui_heart_beat_friend gets 309 and the next entry gets 310.
        case 309: {
          if ("layout/ui_heart_beat_friend_0".equals(tag)) {
            return new UiHeartBeatFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_heart_beat_friend is invalid. Received: " + tag);
        }
        // Cases 310 and 311 are a _me and _other pair of the same family invite layout, with
        // neighbouring ids and separate binding classes. A view tagged for the _other variant but
        // passed with id 310 throws rather than being bound as the _me one.
        case 310: {
          if ("layout/ui_layout_family_invite_me_0".equals(tag)) {
            return new UiLayoutFamilyInviteMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_family_invite_me is invalid. Received: " + tag);
        }
        case 311: {
          if ("layout/ui_layout_family_invite_other_0".equals(tag)) {
            return new UiLayoutFamilyInviteOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_family_invite_other is invalid. Received: " + tag);
        }
        // The item layouts also come in _me and _other pairs: answer at 312 and 313, audio at 314
        // and 315, and blind date at 316 and 317. Each member of a pair has its own id and its own
        // expected tag, so the pair cannot be swapped.
        case 312: {
          if ("layout/ui_layout_item_answer_me_0".equals(tag)) {
            return new UiLayoutItemAnswerMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_answer_me is invalid. Received: " + tag);
        }
        case 313: {
          if ("layout/ui_layout_item_answer_other_0".equals(tag)) {
            return new UiLayoutItemAnswerOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_answer_other is invalid. Received: " + tag);
        }
        case 314: {
          if ("layout/ui_layout_item_audio_me_0".equals(tag)) {
            return new UiLayoutItemAudioMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_audio_me is invalid. Received: " + tag);
        }
        case 315: {
          if ("layout/ui_layout_item_audio_other_0".equals(tag)) {
            return new UiLayoutItemAudioOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_audio_other is invalid. Received: " + tag);
        }
        case 316: {
          if ("layout/ui_layout_item_blind_date_me_0".equals(tag)) {
            return new UiLayoutItemBlindDateMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_blind_date_me is invalid. Received: " + tag);
        }
        case 317: {
          if ("layout/ui_layout_item_blind_date_other_0".equals(tag)) {
            return new UiLayoutItemBlindDateOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_blind_date_other is invalid. Received: " + tag);
        }
        case 318: {
          if ("layout/ui_layout_item_chat_card_top_0".equals(tag)) {
            return new UiLayoutItemChatCardTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_chat_card_top is invalid. Received: " + tag);
        }
        case 319: {
          if ("layout/ui_layout_item_chat_user_card_0".equals(tag)) {
            return new UiLayoutItemChatUserCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_chat_user_card is invalid. Received: " + tag);
        }
        // From 320 to 347, every case handles a ui_layout_item_conversation_ layout. These cases
        // differ only in the suffix after that prefix, and a mistyped suffix shows up only as a
        // thrown exception when the view is bound.
        case 320: {
          if ("layout/ui_layout_item_conversation_ai_assistant_lu_0".equals(tag)) {
            return new UiLayoutItemConversationAiAssistantLuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_ai_assistant_lu is invalid. Received: " + tag);
        }
        case 321: {
          if ("layout/ui_layout_item_conversation_assistant_0".equals(tag)) {
            return new UiLayoutItemConversationAssistantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_assistant is invalid. Received: " + tag);
        }
        case 322: {
          if ("layout/ui_layout_item_conversation_be_liked_list_0".equals(tag)) {
            return new UiLayoutItemConversationBeLikedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_be_liked_list is invalid. Received: " + tag);
        }
        case 323: {
          if ("layout/ui_layout_item_conversation_charm_rush_0".equals(tag)) {
            return new UiLayoutItemConversationCharmRushBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_charm_rush is invalid. Received: " + tag);
        }
        case 324: {
          if ("layout/ui_layout_item_conversation_chatmatch_0".equals(tag)) {
            return new UiLayoutItemConversationChatmatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_chatmatch is invalid. Received: " + tag);
        }
        case 325: {
          if ("layout/ui_layout_item_conversation_dynamic_effect_me_0".equals(tag)) {
            return new UiLayoutItemConversationDynamicEffectMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_dynamic_effect_me is invalid. Received: " + tag);
        }
        // Case 326 is the _other partner of 325. Both carry the long dynamic_effect name, and the
        // tag must match exactly down to the final _0.
        case 326: {
          if ("layout/ui_layout_item_conversation_dynamic_effect_other_0".equals(tag)) {
            return new UiLayoutItemConversationDynamicEffectOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_dynamic_effect_other is invalid. Received: " + tag);
        }
        case 327: {
          if ("layout/ui_layout_item_conversation_family_home_page_0".equals(tag)) {
            return new UiLayoutItemConversationFamilyHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_family_home_page is invalid. Received: " + tag);
        }
        case 328: {
          if ("layout/ui_layout_item_conversation_fast_video_match_0".equals(tag)) {
            return new UiLayoutItemConversationFastVideoMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_fast_video_match is invalid. Received: " + tag);
        }
        case 329: {
          if ("layout/ui_layout_item_conversation_fix_live_room_0".equals(tag)) {
            return new UiLayoutItemConversationFixLiveRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_fix_live_room is invalid. Received: " + tag);
        }
        case 330: {
          if ("layout/ui_layout_item_conversation_like_me_0".equals(tag)) {
            return new UiLayoutItemConversationLikeMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_like_me is invalid. Received: " + tag);
        }
        case 331: {
          if ("layout/ui_layout_item_conversation_like_me_friend_foot_0".equals(tag)) {
            return new UiLayoutItemConversationLikeMeFriendFootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_like_me_friend_foot is invalid. Received: " + tag);
        }
        // The literal and the class name keep the digits as written, love_1v1 in the tag and
        // Love1v1 in the class. The tag check looks only at the string, so the class name never
        // takes part in matching.
        case 332: {
          if ("layout/ui_layout_item_conversation_love_1v1_0".equals(tag)) {
            return new UiLayoutItemConversationLove1v1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_love_1v1 is invalid. Received: " + tag);
        }
        case 333: {
          if ("layout/ui_layout_item_conversation_love_video_room_0".equals(tag)) {
            return new UiLayoutItemConversationMelveRenRoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_love_video_room is invalid. Received: " + tag);
        }
        // The pattern holds here: id 334 with the tag
        // "layout/ui_layout_item_conversation_nearby_0" returns
        // UiLayoutItemConversationNearbyBindingImpl, and any other tag with 334 throws.
        case 334: {
          if ("layout/ui_layout_item_conversation_nearby_0".equals(tag)) {
            return new UiLayoutItemConversationNearbyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_nearby is invalid. Received: " + tag);
        }
        case 335: {
          if ("layout/ui_layout_item_conversation_net_police_0".equals(tag)) {
            return new UiLayoutItemConversationNetPoliceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_net_police is invalid. Received: " + tag);
        }
        case 336: {
          if ("layout/ui_layout_item_conversation_normal_0".equals(tag)) {
            return new UiLayoutItemConversationNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_normal is invalid. Received: " + tag);
        }
        case 337: {
          if ("layout/ui_layout_item_conversation_notification_0".equals(tag)) {
            return new UiLayoutItemConversationNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_notification is invalid. Received: " + tag);
        }
        // Past the middle of the range, the cases are unchanged in form: one equals test, one
        // constructor and one throw, with no state shared between cases and nothing kept between
        // calls.
        case 338: {
          if ("layout/ui_layout_item_conversation_official_0".equals(tag)) {
            return new UiLayoutItemConversationOfficialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_official is invalid. Received: " + tag);
        }
        case 339: {
          if ("layout/ui_layout_item_conversation_pk_audio_0".equals(tag)) {
            return new UiLayoutItemConversationPkAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_pk_audio is invalid. Received: " + tag);
        }
        case 340: {
          if ("layout/ui_layout_item_conversation_pk_video_0".equals(tag)) {
            return new UiLayoutItemConversationPkVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_pk_video is invalid. Received: " + tag);
        }
        case 341: {
          if ("layout/ui_layout_item_conversation_recent_visitor_0".equals(tag)) {
            return new UiLayoutItemConversationRecentVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_recent_visitor is invalid. Received: " + tag);
        }
        case 342: {
          if ("layout/ui_layout_item_conversation_small_team_0".equals(tag)) {
            return new UiLayoutItemConversationSyriVelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_small_team is invalid. Received: " + tag);
        }
        case 343: {
          if ("layout/ui_layout_item_conversation_system_message_0".equals(tag)) {
            return new UiLayoutItemConversationSystemMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_system_message is invalid. Received: " + tag);
        }
        case 344: {
          if ("layout/ui_layout_item_conversation_top_live_0".equals(tag)) {
            return new UiLayoutItemConversationTopLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_top_live is invalid. Received: " + tag);
        }
        // The layout name is spelled unknow, and the tag literal, the class name and the message
        // all use that same spelling. Changing one without the others would make every bind with
        // id 345 throw.
        case 345: {
          if ("layout/ui_layout_item_conversation_unknow_0".equals(tag)) {
            return new UiLayoutItemConversationUnknowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_unknow is invalid. Received: " + tag);
        }
        case 346: {
          if ("layout/ui_layout_item_conversation_video_record_0".equals(tag)) {
            return new UiLayoutItemConversationVideoRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_video_record is invalid. Received: " + tag);
        }
        // Case 347 is the last of the conversation item layouts. The cover and echo item layouts
        // follow with 348 to 350.
        case 347: {
          if ("layout/ui_layout_item_conversation_vip_subscriber_0".equals(tag)) {
            return new UiLayoutItemConversationVipSubscriberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_conversation_vip_subscriber is invalid. Received: " + tag);
        }
        // Cover layouts again come as a _me and _other pair, 348 and 349, each checked against its
        // own tag.
        case 348: {
          if ("layout/ui_layout_item_cover_me_0".equals(tag)) {
            return new UiLayoutItemCoverMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_cover_me is invalid. Received: " + tag);
        }
        case 349: {
          if ("layout/ui_layout_item_cover_other_0".equals(tag)) {
            return new UiLayoutItemCoverOtherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_cover_other is invalid. Received: " + tag);
        }
        // Case 350 is the highest id this switch accepts. It returns UiLayoutItemEchoMeBindingImpl
        // only for the tag "layout/ui_layout_item_echo_me_0", and otherwise throws with that
        // layout's name.
        case 350: {
          if ("layout/ui_layout_item_echo_me_0".equals(tag)) {
            return new UiLayoutItemEchoMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ui_layout_item_echo_me is invalid. Received: " + tag);
        }
    }
    // This line is reached only when layoutId matches no case, such as 300 or 351. No case falls
    // through to it, because each case either returns or throws. A null result means this method
    // does not handle that id, not that the tag failed.
    return null;
  }
}
