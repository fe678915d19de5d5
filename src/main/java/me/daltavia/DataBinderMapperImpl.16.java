/*
 * Builds a lookup table that pairs each string key of the form "layout/<name>_0" with the value
 * R.layout.<name> for the same <name>, kept inside a subclass of the androidx data binding
 * DataBinderMapper. The nested LayoutIdLookup owns one static map and one static method that fills
 * it. The map is empty when the class is initialised and gets its 500 entries only when
 * fillLayoutIds runs, so that call must come before any read of layoutIds. A reader passes a full
 * key string and gets back the boxed R.layout value, or null when the key is absent.
 */
package me.daltavia;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * All state in this class is static and sits in LayoutIdLookup, so reaching the table needs no
 * DataBinderMapperImpl instance, only the qualified path
 * DataBinderMapperImpl.LayoutIdLookup.layoutIds.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps the binding tag of each layout ("layout/<name>_0") to its layout resource id.
  public static class LayoutIdLookup {
    /**
     * Created empty with initial capacity 573. HashMap rounds that up to the next power of two,
     * 1024 buckets, and with the default load factor of 0.75 it resizes only once the size passes
     * 768. fillLayoutIds adds 500 keys, so the table is never rehashed while it is being filled.
     * The reference is final, but the map is public and mutable, so any code can add, replace or
     * remove entries. get returns null for an absent key, and callers must check for that before
     * unboxing to int.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(573);
    /**
     * Adds one key per layout name, built by putting "layout/" before the name and "_0" after it,
     * and pairs it with the R.layout value of that same name. It neither clears the map nor checks
     * for existing keys. HashMap.put replaces the value of a key that is already present, so a
     * second call leaves the size at 500 and writes each value again. HashMap keeps no order, so
     * the order of the puts has no effect on lookups; the alphabetical listing only helps a reader
     * find an entry.
     */
    public static void fillLayoutIds() {
      // Worked example: layoutIds.get("layout/activity_auto_renewal_manager_0") hashes the whole
      // string, finds this entry and returns R.layout.activity_auto_renewal_manager boxed as an
      // Integer. The bare "activity_auto_renewal_manager", or
      // "layout/activity_auto_renewal_manager" without the "_0", finds nothing and returns null,
      // because String equality is exact and case-sensitive.
      layoutIds.put("layout/activity_auto_renewal_manager_0", R.layout.activity_auto_renewal_manager);
      layoutIds.put("layout/activity_base_live_room_0", R.layout.activity_base_live_room);
      layoutIds.put("layout/activity_bill_detail_0", R.layout.activity_bill_detail);
      layoutIds.put("layout/activity_bundling_0", R.layout.activity_bundling);
      layoutIds.put("layout/activity_charm_leve_upgrade_dialog_layout_0", R.layout.activity_charm_leve_upgrade_dialog_layout);
      layoutIds.put("layout/activity_chat_video_invite_0", R.layout.activity_chat_video_invite);
      // The trailing "_1" is part of the layout name, so this key ends in "_1_0". Code that
      // recovers a name from a key must remove only the leading "layout/" and the final "_0".
      // Cutting at the first underscore followed by a digit would give
      // "activity_choose_rose_product" here, which matches no entry.
      layoutIds.put("layout/activity_choose_rose_product_1_0", R.layout.activity_choose_rose_product_1);
      layoutIds.put("layout/activity_exp_card_invite_dialog_0", R.layout.activity_exp_card_invite_dialog);
      layoutIds.put("layout/activity_face_beauty_0", R.layout.activity_face_beauty);
      layoutIds.put("layout/activity_guest_home_0", R.layout.activity_guest_home);
      // A key built at run time matches a literal one: "layout/" + "activity_image_viewer" + "_0"
      // is equal to this key. HashMap compares keys with equals and hashCode, not identity, so the
      // concatenated string finds this entry even though it is a different String object from the
      // literal stored here.
      layoutIds.put("layout/activity_image_viewer_0", R.layout.activity_image_viewer);
      layoutIds.put("layout/activity_live_love_0", R.layout.activity_live_love);
      layoutIds.put("layout/activity_love_video_invite_dialog_0", R.layout.activity_love_video_invite_dialog);
      layoutIds.put("layout/activity_love_video_list_0", R.layout.activity_love_video_list);
      // Deleting a put removes only that key. After such a deletion, get with
      // "layout/activity_my_wallet_0" returns null instead of a boxed value, and the size becomes
      // 499. No other entry shifts or changes, because each key is stored on its own.
      layoutIds.put("layout/activity_my_wallet_0", R.layout.activity_my_wallet);
      layoutIds.put("layout/activity_pay_vip_success_tip_0", R.layout.activity_pay_vip_success_tip);
      layoutIds.put("layout/activity_report_chat_select_0", R.layout.activity_report_chat_select);
      layoutIds.put("layout/activity_roses_bill_0", R.layout.activity_roses_bill);
      // These two names share the prefix activity_uploading_card, but each has its own key.
      // "layout/activity_uploading_card_0" matches only the shorter name, because its "_0" comes
      // straight after "card". HashMap compares whole strings, so neither key can be taken for the
      // other.
      layoutIds.put("layout/activity_uploading_card_0", R.layout.activity_uploading_card);
      layoutIds.put("layout/activity_uploading_card_camera_0", R.layout.activity_uploading_card_camera);
      layoutIds.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      // The grouping by leading word exists only in this listing. Where a key is stored is set by
      // the hash of the whole string, reduced to one of 1024 buckets, so entries next to each
      // other here can sit far apart in the table, and the distance has no effect on lookup cost.
      layoutIds.put("layout/banner_view_vip_item_0", R.layout.banner_view_vip_item);
      layoutIds.put("layout/boost_cupid_avatar_list_item_0", R.layout.boost_cupid_avatar_list_item);
      layoutIds.put("layout/clear_gift_send_effect_view_0", R.layout.clear_gift_send_effect_view);
      layoutIds.put("layout/common_gift_list_fragment_0", R.layout.common_gift_list_fragment);
      layoutIds.put("layout/conversation_gift_sidebar_reverse_0", R.layout.conversation_gift_sidebar_reverse);
      layoutIds.put("layout/conversation_set_top_guide_fragment_0", R.layout.conversation_set_top_guide_fragment);
      layoutIds.put("layout/converstaion_gift_sidebar_0", R.layout.converstaion_gift_sidebar);
      // To add a layout, follow the same shape: the key wraps the name in "layout/" and "_0", and
      // the value names R.layout with the same name. put checks nothing, so a key paired with
      // another name's value is stored without error and later returns that other value.
      layoutIds.put("layout/dialog_beauty_reminder_0", R.layout.dialog_beauty_reminder);
      layoutIds.put("layout/dialog_birthday_setting_layout_0", R.layout.dialog_birthday_setting_layout);
      layoutIds.put("layout/dialog_bottom_traffic_card_desc_layout_0", R.layout.dialog_bottom_traffic_card_desc_layout);
      layoutIds.put("layout/dialog_buy_vip_center_0", R.layout.dialog_buy_vip_center);
      layoutIds.put("layout/dialog_buy_vip_product_item_0", R.layout.dialog_buy_vip_product_item);
      layoutIds.put("layout/dialog_call_edit_0", R.layout.dialog_call_edit);
      layoutIds.put("layout/dialog_chat_ticket_introduce_0", R.layout.dialog_chat_ticket_introduce);
      layoutIds.put("layout/dialog_custom_account_text_hint_0", R.layout.dialog_custom_account_text_hint);
      layoutIds.put("layout/dialog_edit_call_tips_0", R.layout.dialog_edit_call_tips);
      layoutIds.put("layout/dialog_edit_company_0", R.layout.dialog_edit_company);
      // dialog_first_pay_fixed and dialog_first_pay_fixed_b get distinct keys,
      // "layout/dialog_first_pay_fixed_0" and "layout/dialog_first_pay_fixed_b_0". They differ
      // before the suffix, so adding, changing or removing one entry never affects a lookup of the
      // other.
      layoutIds.put("layout/dialog_first_pay_fixed_0", R.layout.dialog_first_pay_fixed);
      layoutIds.put("layout/dialog_first_pay_fixed_b_0", R.layout.dialog_first_pay_fixed_b);
      // The "_old" form has its own key, ending "_old_0". A lookup for the plain
      // dialog_fragment_msg_choose_video key never falls back to it, and the reverse is also true,
      // because HashMap does no partial or nearest-key matching.
      layoutIds.put("layout/dialog_fragment_msg_choose_video_0", R.layout.dialog_fragment_msg_choose_video);
      layoutIds.put("layout/dialog_fragment_msg_choose_video_old_0", R.layout.dialog_fragment_msg_choose_video_old);
      layoutIds.put("layout/dialog_friends_full_and_unlock_0", R.layout.dialog_friends_full_and_unlock);
      layoutIds.put("layout/dialog_friendship_level_0", R.layout.dialog_friendship_level);
      layoutIds.put("layout/dialog_gift_backpack_item_0", R.layout.dialog_gift_backpack_item);
      // If a name is added a second time with another value, HashMap.put keeps one entry and the
      // later call wins, so the earlier value is lost and no exception is raised. The count of 500
      // holds only while every name in this list stays unique.
      layoutIds.put("layout/dialog_gift_wall_item_layout_0", R.layout.dialog_gift_wall_item_layout);
      layoutIds.put("layout/dialog_gravity_level_item_0", R.layout.dialog_gravity_level_item);
      layoutIds.put("layout/dialog_heart_diary_invite_0", R.layout.dialog_heart_diary_invite);
      layoutIds.put("layout/dialog_invitation_up_mic_item_0", R.layout.dialog_invitation_up_mic_item);
      layoutIds.put("layout/dialog_item_gift_giving_item_0", R.layout.dialog_item_gift_giving_item);
      layoutIds.put("layout/dialog_live_blind_box_0", R.layout.dialog_live_blind_box);
      layoutIds.put("layout/dialog_live_member_detail_0", R.layout.dialog_live_member_detail);
      layoutIds.put("layout/dialog_location_choices_item_0", R.layout.dialog_location_choices_item);
      layoutIds.put("layout/dialog_love_video_more_buttons_0", R.layout.dialog_love_video_more_buttons);
      // Each value goes through an Integer, because the map's value type is Integer. A caller that
      // compares two values taken from the map should use equals or unbox to int, since comparing
      // boxed Integers with == checks identity, not numeric value.
      layoutIds.put("layout/dialog_lucky_bag_open_0", R.layout.dialog_lucky_bag_open);
      layoutIds.put("layout/dialog_market_review_0", R.layout.dialog_market_review);
      layoutIds.put("layout/dialog_matchmaker_recommend_0", R.layout.dialog_matchmaker_recommend);
      layoutIds.put("layout/dialog_matchmaker_task_0", R.layout.dialog_matchmaker_task);
      layoutIds.put("layout/dialog_msg_notification_tips_0", R.layout.dialog_msg_notification_tips);
      layoutIds.put("layout/dialog_new_buy_vip_item_0", R.layout.dialog_new_buy_vip_item);
      layoutIds.put("layout/dialog_pk_expression_fsvor_0", R.layout.dialog_pk_expression_fsvor);
      layoutIds.put("layout/dialog_pk_join_team_guide_0", R.layout.dialog_pk_join_team_guide);
      layoutIds.put("layout/dialog_presenter_tool_set_0", R.layout.dialog_presenter_tool_set);
      layoutIds.put("layout/dialog_publish_0", R.layout.dialog_publish);
      // The bare dialog_quality_user_bonus and the same name with "_item" are two separate
      // entries. The shorter key is not a prefix lookup for the longer one, so each layout is
      // reached only through its own full key.
      layoutIds.put("layout/dialog_quality_user_bonus_0", R.layout.dialog_quality_user_bonus);
      layoutIds.put("layout/dialog_quality_user_bonus_item_0", R.layout.dialog_quality_user_bonus_item);
      layoutIds.put("layout/dialog_renewal_agreement_0", R.layout.dialog_renewal_agreement);
      layoutIds.put("layout/dialog_replay_auth_0", R.layout.dialog_replay_auth);
      layoutIds.put("layout/dialog_save_wechat_id_0", R.layout.dialog_save_wechat_id);
      layoutIds.put("layout/dialog_seven_invite_item_0", R.layout.dialog_seven_invite_item);
      layoutIds.put("layout/dialog_sevens_pk_item_0", R.layout.dialog_sevens_pk_item);
      layoutIds.put("layout/dialog_single_team_member_list_0", R.layout.dialog_single_team_member_list);
      layoutIds.put("layout/dialog_type_item_0", R.layout.dialog_type_item);
      layoutIds.put("layout/dialog_unlock_friend_item_0", R.layout.dialog_unlock_friend_item);
      layoutIds.put("layout/dialog_uploading_card_item_0", R.layout.dialog_uploading_card_item);
      // Names that contain the same words in another order, such as gift_wall here and the earlier
      // dialog_gift_wall_item_layout, produce unrelated keys. String.hashCode depends on every
      // character and its position, so the two usually fall into different buckets.
      layoutIds.put("layout/dialog_video_gift_wall_layout_0", R.layout.dialog_video_gift_wall_layout);
      layoutIds.put("layout/dialog_video_reward_0", R.layout.dialog_video_reward);
      layoutIds.put("layout/dialog_vip_auto_renewal_tip_0", R.layout.dialog_vip_auto_renewal_tip);
      // containsKey gives the same answer as checking get for null here, because put is never
      // given a null value in this method. That holds only while every value listed is a real
      // R.layout reference and no other code stores null.
      layoutIds.put("layout/empty_control_video_view_0", R.layout.empty_control_video_view);
      layoutIds.put("layout/exp_card_invite_dialog_0", R.layout.exp_card_invite_dialog);
      layoutIds.put("layout/family_live_audio_float_view_0", R.layout.family_live_audio_float_view);
      layoutIds.put("layout/first_pay_adapter_b_item_0", R.layout.first_pay_adapter_b_item);
      layoutIds.put("layout/first_pay_adapter_c_item_0", R.layout.first_pay_adapter_c_item);
      layoutIds.put("layout/first_pay_fragment_item_0", R.layout.first_pay_fragment_item);
      layoutIds.put("layout/first_pay_rose_pop_item_0", R.layout.first_pay_rose_pop_item);
      layoutIds.put("layout/firstpay_dialog_first_pay_b_item_0", R.layout.firstpay_dialog_first_pay_b_item);
      // The map indexes only by key. Finding the key for a given value means walking entrySet, up
      // to 500 comparisons in the worst case. HashMap also allows two keys to share one value, and
      // nothing in this method prevents that.
      layoutIds.put("layout/fragment_base_live_love_video_0", R.layout.fragment_base_live_love_video);
      layoutIds.put("layout/fragment_beauty_preview_0", R.layout.fragment_beauty_preview);
      layoutIds.put("layout/fragment_beauty_preview_set_0", R.layout.fragment_beauty_preview_set);
      layoutIds.put("layout/fragment_beauty_setting_layout_0", R.layout.fragment_beauty_setting_layout);
      layoutIds.put("layout/fragment_chat_function_select_background_dialog_0", R.layout.fragment_chat_function_select_background_dialog);
      layoutIds.put("layout/fragment_chat_function_select_dialog_0", R.layout.fragment_chat_function_select_dialog);
      layoutIds.put("layout/fragment_chat_income_0", R.layout.fragment_chat_income);
      layoutIds.put("layout/fragment_chat_setting_0", R.layout.fragment_chat_setting);
      // A key with no "layout/" prefix, or one that uses a different directory word, never
      // matches, because every key in this method begins with exactly "layout/". Callers that
      // build keys must use that prefix letter for letter.
      layoutIds.put("layout/fragment_common_parent_0", R.layout.fragment_common_parent);
      layoutIds.put("layout/fragment_cp_room_list_0", R.layout.fragment_cp_room_list);
      layoutIds.put("layout/fragment_cupids_task_progress_tip_dialog_0", R.layout.fragment_cupids_task_progress_tip_dialog);
      layoutIds.put("layout/fragment_custom_price_0", R.layout.fragment_custom_price);
      layoutIds.put("layout/fragment_detail_gift_0", R.layout.fragment_detail_gift);
      layoutIds.put("layout/fragment_exchange_ticket_0", R.layout.fragment_exchange_ticket);
      layoutIds.put("layout/fragment_family_room_top_share_0", R.layout.fragment_family_room_top_share);
      layoutIds.put("layout/fragment_friend_footprint_0", R.layout.fragment_friend_footprint);
      layoutIds.put("layout/fragment_friends_vest_upload_avatar_0", R.layout.fragment_friends_vest_upload_avatar);
      layoutIds.put("layout/fragment_gift_lucky_box_guide_0", R.layout.fragment_gift_lucky_box_guide);
      layoutIds.put("layout/fragment_guyou_vest_upload_avatar_0", R.layout.fragment_guyou_vest_upload_avatar);
      layoutIds.put("layout/fragment_heart_diary_0", R.layout.fragment_heart_diary);
      layoutIds.put("layout/fragment_heart_diary_banner_0", R.layout.fragment_heart_diary_banner);
      layoutIds.put("layout/fragment_home_parent_0", R.layout.fragment_home_parent);
      layoutIds.put("layout/fragment_home_red_envelope_0", R.layout.fragment_home_red_envelope);
      // The five fragment_input_bottom_ and fragment_input_small_ names below each get their own
      // key. Looking one up tells nothing about whether the others are present; each must be
      // queried by its full string.
      layoutIds.put("layout/fragment_input_bottom_audio_0", R.layout.fragment_input_bottom_audio);
      layoutIds.put("layout/fragment_input_bottom_blank_0", R.layout.fragment_input_bottom_blank);
      layoutIds.put("layout/fragment_input_bottom_emoji_0", R.layout.fragment_input_bottom_emoji);
      layoutIds.put("layout/fragment_input_bottom_extend_0", R.layout.fragment_input_bottom_extend);
      layoutIds.put("layout/fragment_input_small_button_0", R.layout.fragment_input_small_button);
      layoutIds.put("layout/fragment_live_love_audio_0", R.layout.fragment_live_love_audio);
      layoutIds.put("layout/fragment_live_love_video_0", R.layout.fragment_live_love_video);
      layoutIds.put("layout/fragment_live_presenter_task_0", R.layout.fragment_live_presenter_task);
      // The "_new" here is part of the layout name and comes before the "_0" suffix, giving
      // "layout/fragment_love_video_match_new_0". Only that exact string reaches this entry.
      layoutIds.put("layout/fragment_love_video_match_new_0", R.layout.fragment_love_video_match_new);
      layoutIds.put("layout/fragment_love_video_settlement_0", R.layout.fragment_love_video_settlement);
      layoutIds.put("layout/fragment_love_video_stage_0", R.layout.fragment_love_video_stage);
      layoutIds.put("layout/fragment_me_img_items_0", R.layout.fragment_me_img_items);
      layoutIds.put("layout/fragment_member_drawer_0", R.layout.fragment_member_drawer);
      layoutIds.put("layout/fragment_member_status_0", R.layout.fragment_member_status);
      layoutIds.put("layout/fragment_message_input_0", R.layout.fragment_message_input);
      layoutIds.put("layout/fragment_miyou_vest_upload_avatar_0", R.layout.fragment_miyou_vest_upload_avatar);
      layoutIds.put("layout/fragment_moment_parent_0", R.layout.fragment_moment_parent);
      layoutIds.put("layout/fragment_moshu_vest_upload_avatar_0", R.layout.fragment_moshu_vest_upload_avatar);
      layoutIds.put("layout/fragment_msg_list_0", R.layout.fragment_msg_list);
      layoutIds.put("layout/fragment_my_call_function_0", R.layout.fragment_my_call_function);
      layoutIds.put("layout/fragment_my_call_list_0", R.layout.fragment_my_call_list);
      layoutIds.put("layout/fragment_orange_meet_vest_upload_avatar_0", R.layout.fragment_orange_meet_vest_upload_avatar);
      // fragment_pk_live and fragment_pk_live_add_layout are separate keys. Note that
      // "_add_layout" ends the second name, so its key is "layout/fragment_pk_live_add_layout_0",
      // with the word layout appearing at both ends of the string.
      layoutIds.put("layout/fragment_pk_live_0", R.layout.fragment_pk_live);
      layoutIds.put("layout/fragment_pk_live_add_layout_0", R.layout.fragment_pk_live_add_layout);
      layoutIds.put("layout/fragment_qianyu_vest_upload_avatar_0", R.layout.fragment_qianyu_vest_upload_avatar);
      layoutIds.put("layout/fragment_register_upload_avatar_0", R.layout.fragment_register_upload_avatar);
      layoutIds.put("layout/fragment_relation_float_action_0", R.layout.fragment_relation_float_action);
      layoutIds.put("layout/fragment_sihua_vest_create_0", R.layout.fragment_sihua_vest_create);
      layoutIds.put("layout/fragment_sihua_vest_upload_avatar_0", R.layout.fragment_sihua_vest_upload_avatar);
      layoutIds.put("layout/fragment_ui_part_message_bottom_0", R.layout.fragment_ui_part_message_bottom);
      // fragment_upload_avatar and fragment_upload_avatar_parent are paired with their own values.
      // A caller that strips "_parent" from one name lands on the other entry, not on a miss, so a
      // name must not be edited before lookup.
      layoutIds.put("layout/fragment_upload_avatar_0", R.layout.fragment_upload_avatar);
      layoutIds.put("layout/fragment_upload_avatar_parent_0", R.layout.fragment_upload_avatar_parent);
      layoutIds.put("layout/fragment_webview_0", R.layout.fragment_webview);
      layoutIds.put("layout/fragment_world_broadcast_0", R.layout.fragment_world_broadcast);
      layoutIds.put("layout/fragment_xianban_vest_upload_avatar_0", R.layout.fragment_xianban_vest_upload_avatar);
      layoutIds.put("layout/gift_back_pack_adapter_item_0", R.layout.gift_back_pack_adapter_item);
      // The four gradient_income_ names share their first two words and differ only after them.
      // Each full key is distinct, so all four sit in the map side by side with no collision in
      // equality, whatever buckets their hashes select.
      layoutIds.put("layout/gradient_income_banner_item_0", R.layout.gradient_income_banner_item);
      layoutIds.put("layout/gradient_income_fragment_0", R.layout.gradient_income_fragment);
      layoutIds.put("layout/gradient_income_guide_fragment_0", R.layout.gradient_income_guide_fragment);
      layoutIds.put("layout/gradient_income_shadow_0", R.layout.gradient_income_shadow);
      layoutIds.put("layout/gravity_leave_angel_item_0", R.layout.gravity_leave_angel_item);
      layoutIds.put("layout/guest_and_tourists_item_0", R.layout.guest_and_tourists_item);
      layoutIds.put("layout/guyou_vest_item_product_roses_1_0", R.layout.guyou_vest_item_product_roses_1);
      layoutIds.put("layout/guyou_vest_me_fragment_0", R.layout.guyou_vest_me_fragment);
      // The home_user_list_item_..._recommend names that follow differ only in a middle word, and
      // the bare home_user_list_item_recommend is one of them. Because String.hashCode depends on
      // every character, the middle difference spreads them across buckets like any other keys.
      layoutIds.put("layout/home_user_list_item_guyou_recommend_0", R.layout.home_user_list_item_guyou_recommend);
      layoutIds.put("layout/home_user_list_item_orange_meet_recommend_0", R.layout.home_user_list_item_orange_meet_recommend);
      layoutIds.put("layout/home_user_list_item_qianyu_recommend_0", R.layout.home_user_list_item_qianyu_recommend);
      layoutIds.put("layout/home_user_list_item_recommend_0", R.layout.home_user_list_item_recommend);
      layoutIds.put("layout/home_user_list_item_shujian_recommend_0", R.layout.home_user_list_item_shujian_recommend);
      layoutIds.put("layout/home_user_list_item_shunban_recommend_0", R.layout.home_user_list_item_shunban_recommend);
      layoutIds.put("layout/home_user_list_item_sihua_recommend_0", R.layout.home_user_list_item_sihua_recommend);
      layoutIds.put("layout/home_user_list_item_vest_recommend_0", R.layout.home_user_list_item_vest_recommend);
      layoutIds.put("layout/home_user_list_item_xianban_recommend_0", R.layout.home_user_list_item_xianban_recommend);
      layoutIds.put("layout/home_user_list_item_youxian_recommend_0", R.layout.home_user_list_item_youxian_recommend);
      layoutIds.put("layout/home_user_list_item_youyu_recommend_0", R.layout.home_user_list_item_youyu_recommend);
      layoutIds.put("layout/home_user_list_item_yuanhua_recommend_0", R.layout.home_user_list_item_yuanhua_recommend);
      layoutIds.put("layout/imge_avatar_item_0", R.layout.imge_avatar_item);
      // Every value is read from R.layout when fillLayoutIds runs, not when the class loads. Code
      // that reads layoutIds before that call sees an empty map, and get returns null for this key
      // and every other.
      layoutIds.put("layout/item_apply_friend_0", R.layout.item_apply_friend);
      layoutIds.put("layout/item_apply_help_cupid_0", R.layout.item_apply_help_cupid);
      layoutIds.put("layout/item_chat_function_select_dialog_0", R.layout.item_chat_function_select_dialog);
      layoutIds.put("layout/item_cp_room_grid_0", R.layout.item_cp_room_grid);
      layoutIds.put("layout/item_cp_room_linear_0", R.layout.item_cp_room_linear);
      layoutIds.put("layout/item_custom_price_0", R.layout.item_custom_price);
      layoutIds.put("layout/item_dialog_choose_video_0", R.layout.item_dialog_choose_video);
      layoutIds.put("layout/item_done_task_record_view_0", R.layout.item_done_task_record_view);
      // The four item_edit_call_msg_ names end in audio, hint, image and text. Each forms a
      // separate key such as "layout/item_edit_call_msg_text_0", and each returns only its own
      // R.layout value.
      layoutIds.put("layout/item_edit_call_msg_audio_0", R.layout.item_edit_call_msg_audio);
      layoutIds.put("layout/item_edit_call_msg_hint_0", R.layout.item_edit_call_msg_hint);
      layoutIds.put("layout/item_edit_call_msg_image_0", R.layout.item_edit_call_msg_image);
      layoutIds.put("layout/item_edit_call_msg_text_0", R.layout.item_edit_call_msg_text);
      layoutIds.put("layout/item_edit_call_pop_0", R.layout.item_edit_call_pop);
      layoutIds.put("layout/item_exchange_ticket_view_0", R.layout.item_exchange_ticket_view);
      layoutIds.put("layout/item_family_room_grid_0", R.layout.item_family_room_grid);
      layoutIds.put("layout/item_first_pay_fixed_0", R.layout.item_first_pay_fixed);
      layoutIds.put("layout/item_first_pay_fixed_simple_0", R.layout.item_first_pay_fixed_simple);
      layoutIds.put("layout/item_friends_follow_me_0", R.layout.item_friends_follow_me);
      layoutIds.put("layout/item_hall_room_grid_0", R.layout.item_hall_room_grid);
      layoutIds.put("layout/item_heart_diary_banner_view_0", R.layout.item_heart_diary_banner_view);
      layoutIds.put("layout/item_layout_recent_visitor_card_0", R.layout.item_layout_recent_visitor_card);
      layoutIds.put("layout/item_love_video_list_0", R.layout.item_love_video_list);
      layoutIds.put("layout/item_me_img_view_0", R.layout.item_me_img_view);
      layoutIds.put("layout/item_msg_button_view_0", R.layout.item_msg_button_view);
      layoutIds.put("layout/item_msg_list_gift_margin_0", R.layout.item_msg_list_gift_margin);
      layoutIds.put("layout/item_msg_list_msg_urgent_0", R.layout.item_msg_list_msg_urgent);
      layoutIds.put("layout/item_msg_notification_guide_0", R.layout.item_msg_notification_guide);
      layoutIds.put("layout/item_msg_small_button_view_0", R.layout.item_msg_small_button_view);
      layoutIds.put("layout/item_my_call_view_0", R.layout.item_my_call_view);
      layoutIds.put("layout/item_pay_fixed_flipper_0", R.layout.item_pay_fixed_flipper);
      layoutIds.put("layout/item_presenter_tool_can_eidt_0", R.layout.item_presenter_tool_can_eidt);
      layoutIds.put("layout/item_value_service_tag_0", R.layout.item_value_service_tag);
      // item_view_conversation_top_item and its three longer forms with _chat, _like_me and _st
      // make four keys. The shortest is not a default for the others: a missing longer key returns
      // null, not the base entry.
      layoutIds.put("layout/item_view_conversation_top_item_0", R.layout.item_view_conversation_top_item);
      layoutIds.put("layout/item_view_conversation_top_item_chat_0", R.layout.item_view_conversation_top_item_chat);
      layoutIds.put("layout/item_view_conversation_top_item_like_me_0", R.layout.item_view_conversation_top_item_like_me);
      layoutIds.put("layout/item_view_conversation_top_item_st_0", R.layout.item_view_conversation_top_item_st);
      layoutIds.put("layout/item_view_video_invite_0", R.layout.item_view_video_invite);
      layoutIds.put("layout/item_wallet_0", R.layout.item_wallet);
      layoutIds.put("layout/layout_boost_cupid_vertical_viewpager_item_0", R.layout.layout_boost_cupid_vertical_viewpager_item);
      // Names that begin with "layout_" give keys with the word twice, for example
      // "layout/layout_common_refresh_list_0". Stripping the "layout/" prefix once leaves
      // "layout_common_refresh_list_0", and only then should the final "_0" be removed to get the
      // name back.
      layoutIds.put("layout/layout_common_refresh_list_0", R.layout.layout_common_refresh_list);
      layoutIds.put("layout/layout_conversation_load_state_0", R.layout.layout_conversation_load_state);
      layoutIds.put("layout/layout_item_msg_html_content_0", R.layout.layout_item_msg_html_content);
      layoutIds.put("layout/layout_item_msg_html_peach_content_0", R.layout.layout_item_msg_html_peach_content);
      layoutIds.put("layout/layout_item_private_pay_0", R.layout.layout_item_private_pay);
      layoutIds.put("layout/layout_matchmaker_watch_video_0", R.layout.layout_matchmaker_watch_video);
      layoutIds.put("layout/layout_msg_small_button_shimmer_0", R.layout.layout_msg_small_button_shimmer);
      layoutIds.put("layout/layout_relation_float_action_button_0", R.layout.layout_relation_float_action_button);
      layoutIds.put("layout/layout_video_task_entrance_0", R.layout.layout_video_task_entrance);
      layoutIds.put("layout/layout_watch_video_tip_dialog_0", R.layout.layout_watch_video_tip_dialog);
      // The live_ names start here. put is called once per name in this straight-line method, so
      // the total is fixed at 500 when the method completes normally. Nothing here branches, loops
      // or skips an entry on any condition.
      layoutIds.put("layout/live_blind_box_item_0", R.layout.live_blind_box_item);
      layoutIds.put("layout/live_blind_manage_item_0", R.layout.live_blind_manage_item);
      layoutIds.put("layout/live_bottom_tools_fragment_0", R.layout.live_bottom_tools_fragment);
      layoutIds.put("layout/live_container_fragment_0", R.layout.live_container_fragment);
      layoutIds.put("layout/live_danmaku_fragment_0", R.layout.live_danmaku_fragment);
      layoutIds.put("layout/live_empty_check_fragment_0", R.layout.live_empty_check_fragment);
      layoutIds.put("layout/live_fast_send_gift_item_0", R.layout.live_fast_send_gift_item);
      layoutIds.put("layout/live_gift_banner_fragment_0", R.layout.live_gift_banner_fragment);
      layoutIds.put("layout/live_gift_change_member_fragment_0", R.layout.live_gift_change_member_fragment);
      layoutIds.put("layout/live_gift_fragment_0", R.layout.live_gift_fragment);
      layoutIds.put("layout/live_gift_panel_tab_fragment_0", R.layout.live_gift_panel_tab_fragment);
      layoutIds.put("layout/live_gift_recom_fragment_0", R.layout.live_gift_recom_fragment);
      layoutIds.put("layout/live_info_card_dialog_0", R.layout.live_info_card_dialog);
      layoutIds.put("layout/live_invite_dialog_tab_view_0", R.layout.live_invite_dialog_tab_view);
      layoutIds.put("layout/live_member_card_close_friend_avatar_list_item_0", R.layout.live_member_card_close_friend_avatar_list_item);
      // live_more_tools_fragment and live_more_tools_fragment_new each keep their own value.
      // Changing one put leaves the other untouched, because HashMap stores them under unrelated
      // keys.
      layoutIds.put("layout/live_more_tools_fragment_0", R.layout.live_more_tools_fragment);
      layoutIds.put("layout/live_more_tools_fragment_new_0", R.layout.live_more_tools_fragment_new);
      layoutIds.put("layout/live_relationship_fragment_0", R.layout.live_relationship_fragment);
      // The five live_room_flow_card_ names differ in their last words: countdown_view,
      // entrance_view, entrance_view_dialog, entrance_view_new and view. Each key ends with "_0"
      // after the full name, so "entrance_view_0" and "entrance_view_dialog_0" never match each
      // other.
      layoutIds.put("layout/live_room_flow_card_countdown_view_0", R.layout.live_room_flow_card_countdown_view);
      layoutIds.put("layout/live_room_flow_card_entrance_view_0", R.layout.live_room_flow_card_entrance_view);
      layoutIds.put("layout/live_room_flow_card_entrance_view_dialog_0", R.layout.live_room_flow_card_entrance_view_dialog);
      layoutIds.put("layout/live_room_flow_card_entrance_view_new_0", R.layout.live_room_flow_card_entrance_view_new);
      layoutIds.put("layout/live_room_flow_card_view_0", R.layout.live_room_flow_card_view);
      layoutIds.put("layout/live_rtc_audio_fragment_0", R.layout.live_rtc_audio_fragment);
      layoutIds.put("layout/live_special_effect_fragment_0", R.layout.live_special_effect_fragment);
      layoutIds.put("layout/live_today_task_fragment_0", R.layout.live_today_task_fragment);
      layoutIds.put("layout/live_top_effect_fragment_0", R.layout.live_top_effect_fragment);
      layoutIds.put("layout/live_top_msg_fragment_0", R.layout.live_top_msg_fragment);
      layoutIds.put("layout/live_topic_anim_fragment_0", R.layout.live_topic_anim_fragment);
      layoutIds.put("layout/live_transfer_fragment_0", R.layout.live_transfer_fragment);
      layoutIds.put("layout/live_video_view_0", R.layout.live_video_view);
      layoutIds.put("layout/live_view_input_edit_cp_0", R.layout.live_view_input_edit_cp);
      layoutIds.put("layout/live_wreath_fragment_0", R.layout.live_wreath_fragment);
      // The three names ending in _float_view and _live_view here are all-lowercase, like every
      // key in this method. A lookup that changes case, such as
      // "Layout/love_audio_call_float_view_0", returns null.
      layoutIds.put("layout/love_audio_call_float_view_0", R.layout.love_audio_call_float_view);
      layoutIds.put("layout/love_video_call_float_view_0", R.layout.love_video_call_float_view);
      layoutIds.put("layout/love_video_stop_live_view_0", R.layout.love_video_stop_live_view);
      layoutIds.put("layout/member_detail_about_ta_miyou_vest_fragment_0", R.layout.member_detail_about_ta_miyou_vest_fragment);
      layoutIds.put("layout/member_information_small_team_item_0", R.layout.member_information_small_team_item);
      layoutIds.put("layout/message_item_garden_0", R.layout.message_item_garden);
      layoutIds.put("layout/mi_item_customer_service_0", R.layout.mi_item_customer_service);
      layoutIds.put("layout/mi_item_navibar_0", R.layout.mi_item_navibar);
      layoutIds.put("layout/mi_item_navibar_white_0", R.layout.mi_item_navibar_white);
      // The msg_item_hintcard_ names below differ only in their third word, and each maps to its
      // own value. Adding another name of the same form needs one more put with that exact name in
      // both the key and R.layout.
      layoutIds.put("layout/msg_item_friendship_unlock_card_0", R.layout.msg_item_friendship_unlock_card);
      layoutIds.put("layout/msg_item_hintcard_moshu_vest_0", R.layout.msg_item_hintcard_moshu_vest);
      layoutIds.put("layout/msg_item_hintcard_orange_meet_vest_0", R.layout.msg_item_hintcard_orange_meet_vest);
      layoutIds.put("layout/msg_item_hintcard_shujian_vest_0", R.layout.msg_item_hintcard_shujian_vest);
      layoutIds.put("layout/msg_item_hintcard_sihua_vest_0", R.layout.msg_item_hintcard_sihua_vest);
      layoutIds.put("layout/msg_item_hintcard_youxian_vest_0", R.layout.msg_item_hintcard_youxian_vest);
      layoutIds.put("layout/msg_item_hintcard_youyu_vest_0", R.layout.msg_item_hintcard_youyu_vest);
      layoutIds.put("layout/new_male_onmic_reward_dialog_0", R.layout.new_male_onmic_reward_dialog);
      layoutIds.put("layout/noble_birthday_dialog_item_0", R.layout.noble_birthday_dialog_item);
      layoutIds.put("layout/orange_meet_vest_item_product_roses_1_0", R.layout.orange_meet_vest_item_product_roses_1);
      layoutIds.put("layout/orange_meet_vest_me_fragment_0", R.layout.orange_meet_vest_me_fragment);
      // If new names push the map past 768 entries, the 769th put doubles the table to 2048
      // buckets and rehashes every key. That is 268 more names beyond the 500 here, and lookups
      // still work after the resize.
      layoutIds.put("layout/pk_live_audio_float_view_0", R.layout.pk_live_audio_float_view);
      layoutIds.put("layout/pk_live_item_change_presenter_list_0", R.layout.pk_live_item_change_presenter_list);
      layoutIds.put("layout/pk_live_set_announcement_item_0", R.layout.pk_live_set_announcement_item);
      layoutIds.put("layout/pk_small_mic_fragment_layout_0", R.layout.pk_small_mic_fragment_layout);
      layoutIds.put("layout/qianyu_vest_item_product_roses_1_0", R.layout.qianyu_vest_item_product_roses_1);
      layoutIds.put("layout/qianyu_vest_live_select_fragment_0", R.layout.qianyu_vest_live_select_fragment);
      layoutIds.put("layout/qianyu_vest_live_select_item_0", R.layout.qianyu_vest_live_select_item);
      layoutIds.put("layout/red_envelope_float_item_0", R.layout.red_envelope_float_item);
      layoutIds.put("layout/relation_adapter_item_0", R.layout.relation_adapter_item);
      layoutIds.put("layout/relation_free_bind_dialog_0", R.layout.relation_free_bind_dialog);
      layoutIds.put("layout/relation_invite_item_dialog_0", R.layout.relation_invite_item_dialog);
      layoutIds.put("layout/relationship_gift_adapter_item_0", R.layout.relationship_gift_adapter_item);
      // Removing entries with remove or clear leaves the table at its current bucket count,
      // because HashMap does not shrink. Calling fillLayoutIds again after clear restores all 500
      // keys.
      layoutIds.put("layout/reward_get_dialog_0", R.layout.reward_get_dialog);
      layoutIds.put("layout/rucksack_gift_list_fragment_0", R.layout.rucksack_gift_list_fragment);
      layoutIds.put("layout/rv_red_envelope_details_item_0", R.layout.rv_red_envelope_details_item);
      layoutIds.put("layout/search_layout_0", R.layout.search_layout);
      layoutIds.put("layout/send_gift_panel_fragment_0", R.layout.send_gift_panel_fragment);
      layoutIds.put("layout/set_room_password_item_0", R.layout.set_room_password_item);
      // The three sevens_pk_ names each end in _item. The shared word "item" before the suffix is
      // part of every name, so the keys are "layout/sevens_pk_animator_item_0" and so on, and none
      // of them is a shorter form of another.
      layoutIds.put("layout/sevens_pk_animator_item_0", R.layout.sevens_pk_animator_item);
      layoutIds.put("layout/sevens_pk_dialog_adapter_item_0", R.layout.sevens_pk_dialog_adapter_item);
      layoutIds.put("layout/sevens_pk_first_kill_item_0", R.layout.sevens_pk_first_kill_item);
      // The names ending in _vest_fragment_create, _vest_fragment_upload_avatar,
      // _vest_item_product_roses_1 and _vest_me_fragment repeat here under several leading words.
      // Each combination is one more key, and the "_1" in roses_1 stays in front of the "_0"
      // suffix, as in "..._roses_1_0".
      layoutIds.put("layout/shujian_vest_fragment_create_0", R.layout.shujian_vest_fragment_create);
      layoutIds.put("layout/shujian_vest_fragment_upload_avatar_0", R.layout.shujian_vest_fragment_upload_avatar);
      layoutIds.put("layout/shujian_vest_item_product_roses_1_0", R.layout.shujian_vest_item_product_roses_1);
      layoutIds.put("layout/shujian_vest_me_fragment_0", R.layout.shujian_vest_me_fragment);
      layoutIds.put("layout/shujian_view_friends_count_0", R.layout.shujian_view_friends_count);
      layoutIds.put("layout/shunban_vest_fragment_create_0", R.layout.shunban_vest_fragment_create);
      layoutIds.put("layout/shunban_vest_fragment_upload_avatar_0", R.layout.shunban_vest_fragment_upload_avatar);
      layoutIds.put("layout/shunban_vest_item_product_roses_1_0", R.layout.shunban_vest_item_product_roses_1);
      layoutIds.put("layout/shunban_vest_me_fragment_0", R.layout.shunban_vest_me_fragment);
      layoutIds.put("layout/shunban_vest_view_friends_count_0", R.layout.shunban_vest_view_friends_count);
      layoutIds.put("layout/sihua_vest_item_product_roses_1_0", R.layout.sihua_vest_item_product_roses_1);
      layoutIds.put("layout/sihua_vest_me_fragment_0", R.layout.sihua_vest_me_fragment);
      layoutIds.put("layout/sihua_view_friends_count_0", R.layout.sihua_view_friends_count);
      // The ui_ names start here and make up the largest group. Their values go into the same map
      // as every other entry, with no nesting or sub-maps, so a lookup costs the same whichever
      // group its key belongs to.
      layoutIds.put("layout/ui_add_friend_0", R.layout.ui_add_friend);
      layoutIds.put("layout/ui_choose_pic_dialog_0", R.layout.ui_choose_pic_dialog);
      layoutIds.put("layout/ui_conversation_0", R.layout.ui_conversation);
      layoutIds.put("layout/ui_conversation_list_empty_data_0", R.layout.ui_conversation_list_empty_data);
      layoutIds.put("layout/ui_expression_0", R.layout.ui_expression);
      layoutIds.put("layout/ui_h5_gift_0", R.layout.ui_h5_gift);
      layoutIds.put("layout/ui_heart_beat_friend_0", R.layout.ui_heart_beat_friend);
      layoutIds.put("layout/ui_layout_family_invite_me_0", R.layout.ui_layout_family_invite_me);
      layoutIds.put("layout/ui_layout_family_invite_other_0", R.layout.ui_layout_family_invite_other);
      // Many names from here on come in pairs ending _me and _other. Each half is its own key, so
      // "layout/ui_layout_item_answer_me_0" and "layout/ui_layout_item_answer_other_0" return
      // different values, and a lookup must use the exact half it needs.
      layoutIds.put("layout/ui_layout_item_answer_me_0", R.layout.ui_layout_item_answer_me);
      layoutIds.put("layout/ui_layout_item_answer_other_0", R.layout.ui_layout_item_answer_other);
      layoutIds.put("layout/ui_layout_item_audio_me_0", R.layout.ui_layout_item_audio_me);
      layoutIds.put("layout/ui_layout_item_audio_other_0", R.layout.ui_layout_item_audio_other);
      layoutIds.put("layout/ui_layout_item_blind_date_me_0", R.layout.ui_layout_item_blind_date_me);
      layoutIds.put("layout/ui_layout_item_blind_date_other_0", R.layout.ui_layout_item_blind_date_other);
      layoutIds.put("layout/ui_layout_item_chat_card_top_0", R.layout.ui_layout_item_chat_card_top);
      layoutIds.put("layout/ui_layout_item_chat_user_card_0", R.layout.ui_layout_item_chat_user_card);
      layoutIds.put("layout/ui_layout_item_conversation_ai_assistant_lu_0", R.layout.ui_layout_item_conversation_ai_assistant_lu);
      layoutIds.put("layout/ui_layout_item_conversation_assistant_0", R.layout.ui_layout_item_conversation_assistant);
      layoutIds.put("layout/ui_layout_item_conversation_be_liked_list_0", R.layout.ui_layout_item_conversation_be_liked_list);
      layoutIds.put("layout/ui_layout_item_conversation_charm_rush_0", R.layout.ui_layout_item_conversation_charm_rush);
      layoutIds.put("layout/ui_layout_item_conversation_chatmatch_0", R.layout.ui_layout_item_conversation_chatmatch);
      layoutIds.put("layout/ui_layout_item_conversation_dynamic_effect_me_0", R.layout.ui_layout_item_conversation_dynamic_effect_me);
      layoutIds.put("layout/ui_layout_item_conversation_dynamic_effect_other_0", R.layout.ui_layout_item_conversation_dynamic_effect_other);
      layoutIds.put("layout/ui_layout_item_conversation_family_home_page_0", R.layout.ui_layout_item_conversation_family_home_page);
      layoutIds.put("layout/ui_layout_item_conversation_fast_video_match_0", R.layout.ui_layout_item_conversation_fast_video_match);
      layoutIds.put("layout/ui_layout_item_conversation_fix_live_room_0", R.layout.ui_layout_item_conversation_fix_live_room);
      layoutIds.put("layout/ui_layout_item_conversation_like_me_0", R.layout.ui_layout_item_conversation_like_me);
      layoutIds.put("layout/ui_layout_item_conversation_like_me_friend_foot_0", R.layout.ui_layout_item_conversation_like_me_friend_foot);
      layoutIds.put("layout/ui_layout_item_conversation_love_1v1_0", R.layout.ui_layout_item_conversation_love_1v1);
      layoutIds.put("layout/ui_layout_item_conversation_love_video_room_0", R.layout.ui_layout_item_conversation_love_video_room);
      layoutIds.put("layout/ui_layout_item_conversation_nearby_0", R.layout.ui_layout_item_conversation_nearby);
      layoutIds.put("layout/ui_layout_item_conversation_net_police_0", R.layout.ui_layout_item_conversation_net_police);
      // The ui_layout_item_conversation_ names run across 28 consecutive puts, from
      // ai_assistant_lu to vip_subscriber. A missing one, such as a misspelled middle word, gives
      // null and does not fall back to the _normal entry here.
      layoutIds.put("layout/ui_layout_item_conversation_normal_0", R.layout.ui_layout_item_conversation_normal);
      layoutIds.put("layout/ui_layout_item_conversation_notification_0", R.layout.ui_layout_item_conversation_notification);
      layoutIds.put("layout/ui_layout_item_conversation_official_0", R.layout.ui_layout_item_conversation_official);
      layoutIds.put("layout/ui_layout_item_conversation_pk_audio_0", R.layout.ui_layout_item_conversation_pk_audio);
      layoutIds.put("layout/ui_layout_item_conversation_pk_video_0", R.layout.ui_layout_item_conversation_pk_video);
      layoutIds.put("layout/ui_layout_item_conversation_recent_visitor_0", R.layout.ui_layout_item_conversation_recent_visitor);
      layoutIds.put("layout/ui_layout_item_conversation_small_team_0", R.layout.ui_layout_item_conversation_small_team);
      layoutIds.put("layout/ui_layout_item_conversation_system_message_0", R.layout.ui_layout_item_conversation_system_message);
      layoutIds.put("layout/ui_layout_item_conversation_top_live_0", R.layout.ui_layout_item_conversation_top_live);
      layoutIds.put("layout/ui_layout_item_conversation_unknow_0", R.layout.ui_layout_item_conversation_unknow);
      layoutIds.put("layout/ui_layout_item_conversation_video_record_0", R.layout.ui_layout_item_conversation_video_record);
      layoutIds.put("layout/ui_layout_item_conversation_vip_subscriber_0", R.layout.ui_layout_item_conversation_vip_subscriber);
      layoutIds.put("layout/ui_layout_item_cover_me_0", R.layout.ui_layout_item_cover_me);
      layoutIds.put("layout/ui_layout_item_cover_other_0", R.layout.ui_layout_item_cover_other);
      layoutIds.put("layout/ui_layout_item_echo_me_0", R.layout.ui_layout_item_echo_me);
      layoutIds.put("layout/ui_layout_item_echo_other_0", R.layout.ui_layout_item_echo_other);
      layoutIds.put("layout/ui_layout_item_friend_ship_0", R.layout.ui_layout_item_friend_ship);
      layoutIds.put("layout/ui_layout_item_garden_me_0", R.layout.ui_layout_item_garden_me);
      layoutIds.put("layout/ui_layout_item_garden_other_0", R.layout.ui_layout_item_garden_other);
      layoutIds.put("layout/ui_layout_item_gift_compensate_card_0", R.layout.ui_layout_item_gift_compensate_card);
      layoutIds.put("layout/ui_layout_item_gift_me_0", R.layout.ui_layout_item_gift_me);
      layoutIds.put("layout/ui_layout_item_gift_other_0", R.layout.ui_layout_item_gift_other);
      layoutIds.put("layout/ui_layout_item_gift_props_me_0", R.layout.ui_layout_item_gift_props_me);
      layoutIds.put("layout/ui_layout_item_gift_props_other_0", R.layout.ui_layout_item_gift_props_other);
      // ui_layout_item_hint, ui_layout_item_hint2_normal, ui_layout_item_hint2_real_gift and
      // ui_layout_item_hint_card are four keys. The digit in "hint2" is part of the name, so
      // "layout/ui_layout_item_hint2_normal_0" is the only key that reaches the second entry.
      layoutIds.put("layout/ui_layout_item_hint_0", R.layout.ui_layout_item_hint);
      layoutIds.put("layout/ui_layout_item_hint2_normal_0", R.layout.ui_layout_item_hint2_normal);
      layoutIds.put("layout/ui_layout_item_hint2_real_gift_0", R.layout.ui_layout_item_hint2_real_gift);
      layoutIds.put("layout/ui_layout_item_hint_card_0", R.layout.ui_layout_item_hint_card);
      layoutIds.put("layout/ui_layout_item_hobby_card_0", R.layout.ui_layout_item_hobby_card);
      layoutIds.put("layout/ui_layout_item_hyperlink_other_0", R.layout.ui_layout_item_hyperlink_other);
      layoutIds.put("layout/ui_layout_item_image_me_0", R.layout.ui_layout_item_image_me);
      layoutIds.put("layout/ui_layout_item_image_other_0", R.layout.ui_layout_item_image_other);
      layoutIds.put("layout/ui_layout_item_invite_me_0", R.layout.ui_layout_item_invite_me);
      layoutIds.put("layout/ui_layout_item_invite_other_0", R.layout.ui_layout_item_invite_other);
      layoutIds.put("layout/ui_layout_item_live_room_me_0", R.layout.ui_layout_item_live_room_me);
      layoutIds.put("layout/ui_layout_item_live_room_other_0", R.layout.ui_layout_item_live_room_other);
      layoutIds.put("layout/ui_layout_item_loading_0", R.layout.ui_layout_item_loading);
      layoutIds.put("layout/ui_layout_item_love_card_me_0", R.layout.ui_layout_item_love_card_me);
      layoutIds.put("layout/ui_layout_item_love_card_other_0", R.layout.ui_layout_item_love_card_other);
      layoutIds.put("layout/ui_layout_item_mic_status_me_0", R.layout.ui_layout_item_mic_status_me);
      layoutIds.put("layout/ui_layout_item_mic_status_other_0", R.layout.ui_layout_item_mic_status_other);
      layoutIds.put("layout/ui_layout_item_moment_tag_me_0", R.layout.ui_layout_item_moment_tag_me);
      layoutIds.put("layout/ui_layout_item_moment_tag_other_0", R.layout.ui_layout_item_moment_tag_other);
      layoutIds.put("layout/ui_layout_item_msg_card_me_0", R.layout.ui_layout_item_msg_card_me);
      layoutIds.put("layout/ui_layout_item_msg_card_other_0", R.layout.ui_layout_item_msg_card_other);
      layoutIds.put("layout/ui_layout_item_normal_sm_me_0", R.layout.ui_layout_item_normal_sm_me);
      layoutIds.put("layout/ui_layout_item_normal_sm_other_0", R.layout.ui_layout_item_normal_sm_other);
      layoutIds.put("layout/ui_layout_item_post_card_me_0", R.layout.ui_layout_item_post_card_me);
      layoutIds.put("layout/ui_layout_item_post_card_other_0", R.layout.ui_layout_item_post_card_other);
      layoutIds.put("layout/ui_layout_item_private_sm_me_0", R.layout.ui_layout_item_private_sm_me);
      layoutIds.put("layout/ui_layout_item_private_sm_other_0", R.layout.ui_layout_item_private_sm_other);
      // ui_layout_item_quest_card appears bare as well as with _me and _other, giving three keys.
      // The bare entry is not shared by the paired ones; each returns its own value.
      layoutIds.put("layout/ui_layout_item_quest_card_0", R.layout.ui_layout_item_quest_card);
      layoutIds.put("layout/ui_layout_item_quest_card_me_0", R.layout.ui_layout_item_quest_card_me);
      layoutIds.put("layout/ui_layout_item_quest_card_other_0", R.layout.ui_layout_item_quest_card_other);
      layoutIds.put("layout/ui_layout_item_readed_guide_me_0", R.layout.ui_layout_item_readed_guide_me);
      layoutIds.put("layout/ui_layout_item_replace_gift_other_0", R.layout.ui_layout_item_replace_gift_other);
      layoutIds.put("layout/ui_layout_item_replace_speak_other_0", R.layout.ui_layout_item_replace_speak_other);
      layoutIds.put("layout/ui_layout_item_retreat_0", R.layout.ui_layout_item_retreat);
      layoutIds.put("layout/ui_layout_item_risk_hint_0", R.layout.ui_layout_item_risk_hint);
      layoutIds.put("layout/ui_layout_item_spring_festival_card_me_0", R.layout.ui_layout_item_spring_festival_card_me);
      layoutIds.put("layout/ui_layout_item_spring_festival_card_other_0", R.layout.ui_layout_item_spring_festival_card_other);
      layoutIds.put("layout/ui_layout_item_text_me_0", R.layout.ui_layout_item_text_me);
      layoutIds.put("layout/ui_layout_item_text_other_0", R.layout.ui_layout_item_text_other);
      layoutIds.put("layout/ui_layout_item_unknow_me_0", R.layout.ui_layout_item_unknow_me);
      layoutIds.put("layout/ui_layout_item_unknow_other_0", R.layout.ui_layout_item_unknow_other);
      layoutIds.put("layout/ui_layout_item_video_invite_me_0", R.layout.ui_layout_item_video_invite_me);
      layoutIds.put("layout/ui_layout_item_video_invite_other_0", R.layout.ui_layout_item_video_invite_other);
      layoutIds.put("layout/ui_layout_item_wechat_me_0", R.layout.ui_layout_item_wechat_me);
      layoutIds.put("layout/ui_layout_item_wechat_other_0", R.layout.ui_layout_item_wechat_other);
      layoutIds.put("layout/ui_layout_relation_me_0", R.layout.ui_layout_relation_me);
      layoutIds.put("layout/ui_layout_relation_other_0", R.layout.ui_layout_relation_other);
      layoutIds.put("layout/ui_member_brand_exceed_time_0", R.layout.ui_member_brand_exceed_time);
      layoutIds.put("layout/ui_member_brand_replace_tip_0", R.layout.ui_member_brand_replace_tip);
      // ui_message is one of the shortest names, yet its key still has the full form
      // "layout/ui_message_0". Key length has no effect on whether an entry is found; only exact
      // equality matters.
      layoutIds.put("layout/ui_message_0", R.layout.ui_message);
      layoutIds.put("layout/ui_nearby_card_0", R.layout.ui_nearby_card);
      // The ui_part_layout_ names end in words such as head_me, head_other, permission and
      // permission_b. The "_b" name has its own key, "layout/ui_part_layout_permission_b_0",
      // separate from the plain permission entry.
      layoutIds.put("layout/ui_part_layout_banner_0", R.layout.ui_part_layout_banner);
      layoutIds.put("layout/ui_part_layout_date_time_0", R.layout.ui_part_layout_date_time);
      layoutIds.put("layout/ui_part_layout_head_me_0", R.layout.ui_part_layout_head_me);
      layoutIds.put("layout/ui_part_layout_head_other_0", R.layout.ui_part_layout_head_other);
      layoutIds.put("layout/ui_part_layout_message_status_0", R.layout.ui_part_layout_message_status);
      layoutIds.put("layout/ui_part_layout_permission_0", R.layout.ui_part_layout_permission);
      layoutIds.put("layout/ui_part_layout_permission_b_0", R.layout.ui_part_layout_permission_b);
      layoutIds.put("layout/ui_part_layout_shimmer_block_status_0", R.layout.ui_part_layout_shimmer_block_status);
      // The ui_part_message_ names, from empty_data to topics, each get one put. gift and
      // gift_repeat are separate, so "layout/ui_part_message_gift_0" never returns the _repeat
      // value.
      layoutIds.put("layout/ui_part_message_empty_data_0", R.layout.ui_part_message_empty_data);
      layoutIds.put("layout/ui_part_message_gift_0", R.layout.ui_part_message_gift);
      layoutIds.put("layout/ui_part_message_gift_repeat_0", R.layout.ui_part_message_gift_repeat);
      layoutIds.put("layout/ui_part_message_intimacy_effect_0", R.layout.ui_part_message_intimacy_effect);
      layoutIds.put("layout/ui_part_message_invite_video_0", R.layout.ui_part_message_invite_video);
      layoutIds.put("layout/ui_part_message_live_status_0", R.layout.ui_part_message_live_status);
      layoutIds.put("layout/ui_part_message_my_call_0", R.layout.ui_part_message_my_call);
      layoutIds.put("layout/ui_part_message_risk_hint_0", R.layout.ui_part_message_risk_hint);
      layoutIds.put("layout/ui_part_message_task_0", R.layout.ui_part_message_task);
      layoutIds.put("layout/ui_part_message_title_bar_0", R.layout.ui_part_message_title_bar);
      layoutIds.put("layout/ui_part_message_topics_0", R.layout.ui_part_message_topics);
      layoutIds.put("layout/ui_pk_expression_0", R.layout.ui_pk_expression);
      layoutIds.put("layout/ui_recent_visitor_card_0", R.layout.ui_recent_visitor_card);
      layoutIds.put("layout/ui_recent_visitor_match_0", R.layout.ui_recent_visitor_match);
      layoutIds.put("layout/ui_wait_reception_preview_0", R.layout.ui_wait_reception_preview);
      // Names that begin with vest_ are stored beside names that contain _vest_ later on. Nothing
      // in the map links them: a key is found only by its own full string, never by a shared word.
      layoutIds.put("layout/vest_fragment_create_0", R.layout.vest_fragment_create);
      layoutIds.put("layout/vest_fragment_upload_avatar_0", R.layout.vest_fragment_upload_avatar);
      layoutIds.put("layout/vest_item_cp_room_grid_0", R.layout.vest_item_cp_room_grid);
      layoutIds.put("layout/vest_item_cp_room_linear_0", R.layout.vest_item_cp_room_linear);
      layoutIds.put("layout/vest_item_hall_room_grid_0", R.layout.vest_item_hall_room_grid);
      layoutIds.put("layout/vest_me_fragment_0", R.layout.vest_me_fragment);
      layoutIds.put("layout/video_background_effect_button_0", R.layout.video_background_effect_button);
      layoutIds.put("layout/video_call_dialog_count_down_0", R.layout.video_call_dialog_count_down);
      layoutIds.put("layout/video_item_send_gift_0", R.layout.video_item_send_gift);
      layoutIds.put("layout/video_room_red_envelope_view_0", R.layout.video_room_red_envelope_view);
      // The view_ names start here. Their values come from R.layout like all others, and the map
      // holds no record of which leading word a key had; any grouping a caller needs must be
      // worked out from the key text.
      layoutIds.put("layout/view_chat_setting_item_0", R.layout.view_chat_setting_item);
      layoutIds.put("layout/view_conversation_tab_search_0", R.layout.view_conversation_tab_search);
      layoutIds.put("layout/view_frag_achieve_0", R.layout.view_frag_achieve);
      layoutIds.put("layout/view_friends_count_0", R.layout.view_friends_count);
      layoutIds.put("layout/view_guardian_angel_super_effect_0", R.layout.view_guardian_angel_super_effect);
      layoutIds.put("layout/view_home_tab_item_0", R.layout.view_home_tab_item);
      layoutIds.put("layout/view_item_spring_festival_card_0", R.layout.view_item_spring_festival_card);
      layoutIds.put("layout/view_love_video_bottom_0", R.layout.view_love_video_bottom);
      layoutIds.put("layout/view_love_video_guest_0", R.layout.view_love_video_guest);
      layoutIds.put("layout/view_message_detail_live_room_entrance_0", R.layout.view_message_detail_live_room_entrance);
      layoutIds.put("layout/view_msg_red_packet_0", R.layout.view_msg_red_packet);
      layoutIds.put("layout/view_msg_red_packet_task_list_0", R.layout.view_msg_red_packet_task_list);
      layoutIds.put("layout/view_msg_red_packet_task_list_item_0", R.layout.view_msg_red_packet_task_list_item);
      layoutIds.put("layout/view_pk_live_record_list_0", R.layout.view_pk_live_record_list);
      layoutIds.put("layout/view_pk_live_top_0", R.layout.view_pk_live_top);
      layoutIds.put("layout/view_rose_effect_0", R.layout.view_rose_effect);
      layoutIds.put("layout/view_skip_relation_guide_0", R.layout.view_skip_relation_guide);
      // The digits after view_super_gift belong to the names: view_super_gift,
      // view_super_gift1314, view_super_gift200, view_super_gift999 and view_super_gift999_star
      // are five separate keys. "layout/view_super_gift999_0" and
      // "layout/view_super_gift999_star_0" differ before the suffix, so a prefix match would pick
      // the wrong one and exact equality does not.
      layoutIds.put("layout/view_super_gift_0", R.layout.view_super_gift);
      layoutIds.put("layout/view_super_gift1314_0", R.layout.view_super_gift1314);
      layoutIds.put("layout/view_super_gift200_0", R.layout.view_super_gift200);
      layoutIds.put("layout/view_super_gift999_0", R.layout.view_super_gift999);
      layoutIds.put("layout/view_super_gift999_star_0", R.layout.view_super_gift999_star);
      layoutIds.put("layout/view_sweethearts_effect_0", R.layout.view_sweethearts_effect);
      layoutIds.put("layout/view_sweethearts_super_effect_0", R.layout.view_sweethearts_super_effect);
      layoutIds.put("layout/view_video_invite_dialog_0", R.layout.view_video_invite_dialog);
      layoutIds.put("layout/view_video_invite_new_dialog_0", R.layout.view_video_invite_new_dialog);
      // The four view_video_reward_ names split into dialog_item, dialog_time, item and time. The
      // shorter item and time keys do not match the dialog forms, and each returns only its own
      // value.
      layoutIds.put("layout/view_video_reward_dialog_item_0", R.layout.view_video_reward_dialog_item);
      layoutIds.put("layout/view_video_reward_dialog_time_0", R.layout.view_video_reward_dialog_time);
      layoutIds.put("layout/view_video_reward_item_0", R.layout.view_video_reward_item);
      layoutIds.put("layout/view_video_reward_time_0", R.layout.view_video_reward_time);
      layoutIds.put("layout/xianban_vest_item_product_roses_1_0", R.layout.xianban_vest_item_product_roses_1);
      layoutIds.put("layout/xianban_vest_vest_me_fragment_0", R.layout.xianban_vest_vest_me_fragment);
      layoutIds.put("layout/xianban_vest_view_friends_count_0", R.layout.xianban_vest_view_friends_count);
      // The last group of names shares one leading word. They follow the same key rule, and the
      // method keeps adding entries until the final put below, with no early exit.
      layoutIds.put("layout/daltavia_activity_live_invite_for_bind_lover_0", R.layout.daltavia_activity_live_invite_for_bind_lover);
      layoutIds.put("layout/daltavia_activity_product_roses_0", R.layout.daltavia_activity_product_roses);
      layoutIds.put("layout/daltavia_dialog_empty_living_hint_0", R.layout.daltavia_dialog_empty_living_hint);
      layoutIds.put("layout/daltavia_dialog_join_small_team_invite_0", R.layout.daltavia_dialog_join_small_team_invite);
      layoutIds.put("layout/daltavia_fragment_friends_vest_create_0", R.layout.daltavia_fragment_friends_vest_create);
      layoutIds.put("layout/daltavia_fragment_guyou_vest_create_0", R.layout.daltavia_fragment_guyou_vest_create);
      layoutIds.put("layout/daltavia_fragment_miyou_vest_create_0", R.layout.daltavia_fragment_miyou_vest_create);
      layoutIds.put("layout/daltavia_fragment_moshu_vest_create_0", R.layout.daltavia_fragment_moshu_vest_create);
      layoutIds.put("layout/daltavia_fragment_new_ui_base_info_0", R.layout.daltavia_fragment_new_ui_base_info);
      layoutIds.put("layout/daltavia_fragment_orange_meet_vest_create_0", R.layout.daltavia_fragment_orange_meet_vest_create);
      layoutIds.put("layout/daltavia_fragment_xianban_vest_create_0", R.layout.daltavia_fragment_xianban_vest_create);
      layoutIds.put("layout/daltavia_fragments_conversation_0", R.layout.daltavia_fragments_conversation);
      layoutIds.put("layout/daltavia_item_announce_gift_view_0", R.layout.daltavia_item_announce_gift_view);
      layoutIds.put("layout/daltavia_item_choose_rose_0", R.layout.daltavia_item_choose_rose);
      layoutIds.put("layout/daltavia_item_creat_moment_add_img_0", R.layout.daltavia_item_creat_moment_add_img);
      layoutIds.put("layout/daltavia_item_crystal_gift_view_0", R.layout.daltavia_item_crystal_gift_view);
      layoutIds.put("layout/daltavia_item_dialog_view_0", R.layout.daltavia_item_dialog_view);
      layoutIds.put("layout/daltavia_item_gift_view_0", R.layout.daltavia_item_gift_view);
      layoutIds.put("layout/daltavia_item_guest_info_0", R.layout.daltavia_item_guest_info);
      // daltavia_item_guradian_gift and daltavia_item_guradian_gift2 differ only by the trailing digit.
      // Their keys end in "gift_0" and "gift2_0", so each lookup finds exactly one of them.
      layoutIds.put("layout/daltavia_item_guradian_gift_0", R.layout.daltavia_item_guradian_gift);
      layoutIds.put("layout/daltavia_item_guradian_gift2_0", R.layout.daltavia_item_guradian_gift2);
      layoutIds.put("layout/daltavia_item_live_dynamic_0", R.layout.daltavia_item_live_dynamic);
      layoutIds.put("layout/daltavia_item_live_dynamic_msg_item_0", R.layout.daltavia_item_live_dynamic_msg_item);
      // Last put. Once it returns, layoutIds.size() is 500, provided no other code has added or
      // removed keys, and every key listed above resolves to a non-null Integer.
      layoutIds.put("layout/daltavia_item_live_dynamic_msg_notice_0", R.layout.daltavia_item_live_dynamic_msg_notice);
    }
  }
}
