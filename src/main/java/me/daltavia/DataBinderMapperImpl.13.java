/*
 * Maps an integer layout id from 351 to 400 to a newly built data binding object for a view that
 * is already inflated. The caller passes the id, the root view, that view's tag and a
 * DataBindingComponent. The one method switches on the id and compares the tag with the single
 * string that layout must carry. It then either constructs the binding class for that layout or
 * throws. Nothing is kept between calls, so each call builds a fresh binding and call order never
 * matters, while an id outside the range yields null instead of an exception.
 */
package me.daltavia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.UiLayoutItemEchoOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemFriendShipBindingImpl;
import me.daltavia.databinding.UiLayoutItemGardenMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemGardenOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemGiftCompensateCardBindingImpl;
import me.daltavia.databinding.UiLayoutItemGiftMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemGiftOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemGiftPropsMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemGiftPropsOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemHint2NormalBindingImpl;
import me.daltavia.databinding.UiLayoutItemHint2RealGiftBindingImpl;
import me.daltavia.databinding.UiLayoutItemHintBindingImpl;
import me.daltavia.databinding.UiLayoutItemHintCardBindingImpl;
import me.daltavia.databinding.UiLayoutItemHobbyCardBindingImpl;
import me.daltavia.databinding.UiLayoutItemHyperlinkOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemImageMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemImageOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemInviteMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemInviteOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemLiveRoomMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemLiveRoomOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemLoadingBindingImpl;
import me.daltavia.databinding.UiLayoutItemLoveCardMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemLoveCardOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemMicStatusMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemMicStatusOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemMomentTagMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemMomentTagOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemMsgCardMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemMsgCardOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemNormalSmMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemNormalSmOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemPostCardMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemPostCardOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemPrivateSmMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemPrivateSmOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemQuestCardBindingImpl;
import me.daltavia.databinding.UiLayoutItemQuestCardMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemQuestCardOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemReadedGuideMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemReplaceGiftOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemReplaceSpeakOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemRetreatBindingImpl;
import me.daltavia.databinding.UiLayoutItemRiskHintBindingImpl;
import me.daltavia.databinding.UiLayoutItemSpringFestivalCardMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemSpringFestivalCardOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemTextMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemTextOtherBindingImpl;
import me.daltavia.databinding.UiLayoutItemUnknowMeBindingImpl;
import me.daltavia.databinding.UiLayoutItemUnknowOtherBindingImpl;

/**
 * Extends androidx DataBinderMapper but declares no fields; its behavior here is one stateless
 * lookup, so a single instance can serve any number of calls and no setup step has to run before
 * the first one.
 */
public class DataBinderMapperImpl extends DataBinderMapper{

  // Creates the binding for internal layout ids 351 to 400 once the given tag matches the layout.
  public final ViewDataBinding getBindingForLayouts351To400(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The switch uses the int id alone, and the tag is checked only inside the chosen case. A
    // wrong tag can therefore never redirect the lookup to a different layout; it only makes that
    // case throw. The ids are dense, one per layout, fifty in all, so adding or removing a case
    // changes which numbers this method accepts.
    switch(localizedLayoutId) {
      // Every case has the same three steps: compare, construct, otherwise throw. The comparison
      // calls equals on the string literal rather than on tag, so a null tag raises no
      // NullPointerException. It just fails the match and reaches the throw, and the message then
      // ends in the text null.
      case 351: {
        // The expected tag is the folder name layout, a slash, the layout name and the suffix _0,
        // and only an exact, case-sensitive match passes. A tag that is not a String, such as an
        // Integer, always compares unequal, because String.equals returns false for an argument of
        // any other type.
        if ("layout/ui_layout_item_echo_other_0".equals(tag)) {
          // The component and the view are handed straight to the binding constructor, and this
          // method never reads or checks the component itself. Nothing is cached, so two calls
          // with the same view and id produce two distinct binding objects.
          return new UiLayoutItemEchoOtherBindingImpl(bindingComponent, view);
        }
        // The message names the layout without the layout/ prefix or the _0 suffix and appends the
        // received tag by string concatenation, which calls toString on a non-null tag. For
        // example, id 351 passed with the tag layout/ui_layout_item_garden_me_0 fails the
        // echo_other comparison and ends here, with that garden_me string at the end of the
        // message.
        throw new IllegalArgumentException("The tag for ui_layout_item_echo_other is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/ui_layout_item_friend_ship_0".equals(tag)) {
          return new UiLayoutItemFriendShipBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_friend_ship is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/ui_layout_item_garden_me_0".equals(tag)) {
          return new UiLayoutItemGardenMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_garden_me is invalid. Received: " + tag);
      }
      // Most layouts in this range come in pairs that end in _me and _other and have adjacent ids,
      // 353 and 354 here. Each member has its own tag and its own binding class, so passing the
      // tag of one member with the id of the other throws instead of returning the partner's
      // binding.
      case 354: {
        if ("layout/ui_layout_item_garden_other_0".equals(tag)) {
          return new UiLayoutItemGardenOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_garden_other is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/ui_layout_item_gift_compensate_card_0".equals(tag)) {
          return new UiLayoutItemGiftCompensateCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_gift_compensate_card is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/ui_layout_item_gift_me_0".equals(tag)) {
          return new UiLayoutItemGiftMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_gift_me is invalid. Received: " + tag);
      }
      // The gift layouts run from 355 to 359 in name order: compensate_card, me, other, then
      // props_me and props_other. Each case still checks its full tag, so passing gift_props_me's
      // tag with id 356 fails even though the names share the gift_ prefix.
      case 357: {
        if ("layout/ui_layout_item_gift_other_0".equals(tag)) {
          return new UiLayoutItemGiftOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_gift_other is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/ui_layout_item_gift_props_me_0".equals(tag)) {
          return new UiLayoutItemGiftPropsMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_gift_props_me is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/ui_layout_item_gift_props_other_0".equals(tag)) {
          return new UiLayoutItemGiftPropsOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_gift_props_other is invalid. Received: " + tag);
      }
      // From 360 to 363 the ids follow the layout names in plain character order, which is why
      // hint comes first and hint_card comes last. The bare name hint is a prefix of the others
      // and sorts first, and at 361 and 362 the character 2 sorts before the underscore, so
      // hint2_normal and hint2_real_gift come before hint_card.
      case 360: {
        if ("layout/ui_layout_item_hint_0".equals(tag)) {
          return new UiLayoutItemHintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hint is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/ui_layout_item_hint2_normal_0".equals(tag)) {
          return new UiLayoutItemHint2NormalBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hint2_normal is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/ui_layout_item_hint2_real_gift_0".equals(tag)) {
          return new UiLayoutItemHint2RealGiftBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hint2_real_gift is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/ui_layout_item_hint_card_0".equals(tag)) {
          return new UiLayoutItemHintCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hint_card is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/ui_layout_item_hobby_card_0".equals(tag)) {
          return new UiLayoutItemHobbyCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hobby_card is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/ui_layout_item_hyperlink_other_0".equals(tag)) {
          return new UiLayoutItemHyperlinkOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_hyperlink_other is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/ui_layout_item_image_me_0".equals(tag)) {
          return new UiLayoutItemImageMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_image_me is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/ui_layout_item_image_other_0".equals(tag)) {
          return new UiLayoutItemImageOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_image_other is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/ui_layout_item_invite_me_0".equals(tag)) {
          return new UiLayoutItemInviteMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_invite_me is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/ui_layout_item_invite_other_0".equals(tag)) {
          return new UiLayoutItemInviteOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_invite_other is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/ui_layout_item_live_room_me_0".equals(tag)) {
          return new UiLayoutItemLiveRoomMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_live_room_me is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/ui_layout_item_live_room_other_0".equals(tag)) {
          return new UiLayoutItemLiveRoomOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_live_room_other is invalid. Received: " + tag);
      }
      // Layout 372 has no _me or _other partner, so it stands alone between the live_room pair at
      // 370 and 371 and the love_card pair at 373 and 374. Its check and its throw work exactly
      // like those of the paired layouts.
      case 372: {
        if ("layout/ui_layout_item_loading_0".equals(tag)) {
          return new UiLayoutItemLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_loading is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout/ui_layout_item_love_card_me_0".equals(tag)) {
          return new UiLayoutItemLoveCardMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_love_card_me is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout/ui_layout_item_love_card_other_0".equals(tag)) {
          return new UiLayoutItemLoveCardOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_love_card_other is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/ui_layout_item_mic_status_me_0".equals(tag)) {
          return new UiLayoutItemMicStatusMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_mic_status_me is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/ui_layout_item_mic_status_other_0".equals(tag)) {
          return new UiLayoutItemMicStatusOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_mic_status_other is invalid. Received: " + tag);
      }
      case 377: {
        if ("layout/ui_layout_item_moment_tag_me_0".equals(tag)) {
          return new UiLayoutItemMomentTagMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_moment_tag_me is invalid. Received: " + tag);
      }
      case 378: {
        if ("layout/ui_layout_item_moment_tag_other_0".equals(tag)) {
          return new UiLayoutItemMomentTagOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_moment_tag_other is invalid. Received: " + tag);
      }
      case 379: {
        if ("layout/ui_layout_item_msg_card_me_0".equals(tag)) {
          return new UiLayoutItemMsgCardMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_msg_card_me is invalid. Received: " + tag);
      }
      case 380: {
        if ("layout/ui_layout_item_msg_card_other_0".equals(tag)) {
          return new UiLayoutItemMsgCardOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_msg_card_other is invalid. Received: " + tag);
      }
      // Ids 381 to 386 hold two pairs with the same shape, normal_sm and private_sm. The layout
      // names differ only in their middle word, so a tag copied from the wrong pair fails the
      // exact equals check and throws here.
      case 381: {
        if ("layout/ui_layout_item_normal_sm_me_0".equals(tag)) {
          return new UiLayoutItemNormalSmMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_normal_sm_me is invalid. Received: " + tag);
      }
      case 382: {
        if ("layout/ui_layout_item_normal_sm_other_0".equals(tag)) {
          return new UiLayoutItemNormalSmOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_normal_sm_other is invalid. Received: " + tag);
      }
      case 383: {
        if ("layout/ui_layout_item_post_card_me_0".equals(tag)) {
          return new UiLayoutItemPostCardMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_post_card_me is invalid. Received: " + tag);
      }
      case 384: {
        if ("layout/ui_layout_item_post_card_other_0".equals(tag)) {
          return new UiLayoutItemPostCardOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_post_card_other is invalid. Received: " + tag);
      }
      case 385: {
        if ("layout/ui_layout_item_private_sm_me_0".equals(tag)) {
          return new UiLayoutItemPrivateSmMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_private_sm_me is invalid. Received: " + tag);
      }
      case 386: {
        if ("layout/ui_layout_item_private_sm_other_0".equals(tag)) {
          return new UiLayoutItemPrivateSmOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_private_sm_other is invalid. Received: " + tag);
      }
      // Three related layouts occupy 387 to 389: quest_card with no suffix first, then
      // quest_card_me and quest_card_other. The bare name is a prefix of the other two and so
      // sorts ahead of them, and all three check separate tags and build separate binding classes.
      case 387: {
        if ("layout/ui_layout_item_quest_card_0".equals(tag)) {
          return new UiLayoutItemQuestCardBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_quest_card is invalid. Received: " + tag);
      }
      case 388: {
        if ("layout/ui_layout_item_quest_card_me_0".equals(tag)) {
          return new UiLayoutItemQuestCardMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_quest_card_me is invalid. Received: " + tag);
      }
      case 389: {
        if ("layout/ui_layout_item_quest_card_other_0".equals(tag)) {
          return new UiLayoutItemQuestCardOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_quest_card_other is invalid. Received: " + tag);
      }
      case 390: {
        if ("layout/ui_layout_item_readed_guide_me_0".equals(tag)) {
          return new UiLayoutItemReadedGuideMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_readed_guide_me is invalid. Received: " + tag);
      }
      // replace_gift_other and replace_speak_other have no _me partner in this range, so the id
      // right after 390, whose layout name ends in _me, already belongs to an _other layout. This
      // is why parity cannot tell an _me id from an _other id.
      case 391: {
        if ("layout/ui_layout_item_replace_gift_other_0".equals(tag)) {
          return new UiLayoutItemReplaceGiftOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_replace_gift_other is invalid. Received: " + tag);
      }
      case 392: {
        if ("layout/ui_layout_item_replace_speak_other_0".equals(tag)) {
          return new UiLayoutItemReplaceSpeakOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_replace_speak_other is invalid. Received: " + tag);
      }
      case 393: {
        if ("layout/ui_layout_item_retreat_0".equals(tag)) {
          return new UiLayoutItemRetreatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_retreat is invalid. Received: " + tag);
      }
      // Like 372, layouts 393 and 394 are single layouts with no paired variant. A tag mismatch
      // for either still reaches its own throw, whose message names that layout.
      case 394: {
        if ("layout/ui_layout_item_risk_hint_0".equals(tag)) {
          return new UiLayoutItemRiskHintBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_risk_hint is invalid. Received: " + tag);
      }
      case 395: {
        if ("layout/ui_layout_item_spring_festival_card_me_0".equals(tag)) {
          return new UiLayoutItemSpringFestivalCardMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_spring_festival_card_me is invalid. Received: " + tag);
      }
      case 396: {
        if ("layout/ui_layout_item_spring_festival_card_other_0".equals(tag)) {
          return new UiLayoutItemSpringFestivalCardOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_spring_festival_card_other is invalid. Received: " + tag);
      }
      case 397: {
        if ("layout/ui_layout_item_text_me_0".equals(tag)) {
          return new UiLayoutItemTextMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_text_me is invalid. Received: " + tag);
      }
      case 398: {
        if ("layout/ui_layout_item_text_other_0".equals(tag)) {
          return new UiLayoutItemTextOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_text_other is invalid. Received: " + tag);
      }
      case 399: {
        if ("layout/ui_layout_item_unknow_me_0".equals(tag)) {
          return new UiLayoutItemUnknowMeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_unknow_me is invalid. Received: " + tag);
      }
      // 400 is the highest id handled here. Any larger id, and any id below 351, matches no case
      // and leaves the switch quietly instead of throwing.
      case 400: {
        if ("layout/ui_layout_item_unknow_other_0".equals(tag)) {
          return new UiLayoutItemUnknowOtherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for ui_layout_item_unknow_other is invalid. Received: " + tag);
      }
    }
    // Null is returned only when the id matched no case, because every matched case either returns
    // a binding or throws. Callers must check for null before using the result, or a later
    // dereference raises NullPointerException. An unknown id gives null, while a known id with a
    // wrong or null tag gives IllegalArgumentException, so the two failures must be handled
    // differently.
    return null;
  }

}
