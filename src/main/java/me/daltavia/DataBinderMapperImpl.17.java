/*
 * Supplies a data-binding mapper with two static lookup tables: one from binding-resource ids to
 * property names, and one from layout tag strings to layout resource ids. The property table fills
 * itself in a static initializer the first time InnerBrLookup is touched. The layout table stays
 * empty until putLayoutIds runs, so any read of InnerLayoutIdLookup.sKeys must come after that
 * call. Both tables are public, static and mutable, so every caller shares one instance of each
 * and any write is seen process-wide.
 */
package me.daltavia;

import android.util.SparseArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * The nested lookup classes are static, so they are reached as DataBinderMapperImpl.InnerBrLookup
 * and DataBinderMapperImpl.InnerLayoutIdLookup without creating a mapper instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each binding-resource id to the name of the property it stands for, so an integer id can
   * be turned back into a readable name.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 4 matches the four entries put below, so the backing arrays never need to
     * grow; the keys run densely from 0 to 3, and get on any other id returns null.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Id 0 is given the name _all, which data binding uses to mean every property at once rather
      // than a single field.
      sKeys.put(0, "_all");
      sKeys.put(1, "isSelected");
      sKeys.put(2, "model");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps a layout tag string, such as layout/daltavia_me_fragment_0, to the generated R.layout
   * resource id for that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity 573 is only a sizing hint: HashMap rounds it up to 1024 buckets and, at the
     * default load factor of 0.75, resizes only once more than 768 entries are stored. An unknown
     * tag gives null from get.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(573);

    // Adds this share of the layout tag to layout id entries.
    public static void putLayoutIds() {
      // Each key is the layout file name wrapped as layout/<name>_0, and the bare name is the
      // matching R.layout field, so a new layout needs one more line in this form. Calling the
      // method again only rewrites equal keys with equal ids, so repeat calls leave the map
      // unchanged.
      sKeys.put("layout/daltavia_item_live_header_0", R.layout.daltavia_item_live_header);
      sKeys.put("layout/daltavia_item_live_header_audience_item_0", R.layout.daltavia_item_live_header_audience_item);
      sKeys.put("layout/daltavia_item_live_mic_apply_0", R.layout.daltavia_item_live_mic_apply);
      sKeys.put("layout/daltavia_item_msg_input_0", R.layout.daltavia_item_msg_input);
      sKeys.put("layout/daltavia_item_my_team_0", R.layout.daltavia_item_my_team);
      sKeys.put("layout/daltavia_item_navi_0", R.layout.daltavia_item_navi);
      sKeys.put("layout/daltavia_item_navi_white_0", R.layout.daltavia_item_navi_white);
      sKeys.put("layout/daltavia_item_product_roses_0", R.layout.daltavia_item_product_roses);
      // daltavia_item_product_roses_1 is a layout of its own, so its tag ends in _1_0; the _1 belongs
      // to the file name and is not a second variant of daltavia_item_product_roses.
      sKeys.put("layout/daltavia_item_product_roses_1_0", R.layout.daltavia_item_product_roses_1);
      sKeys.put("layout/daltavia_item_product_vip_0", R.layout.daltavia_item_product_vip);
      sKeys.put("layout/daltavia_item_self_choose_dialog_0", R.layout.daltavia_item_self_choose_dialog);
      sKeys.put("layout/daltavia_item_side_pk_room_list_0", R.layout.daltavia_item_side_pk_room_list);
      sKeys.put("layout/daltavia_item_single_team_list_0", R.layout.daltavia_item_single_team_list);
      sKeys.put("layout/daltavia_item_team_active_member_0", R.layout.daltavia_item_team_active_member);
      sKeys.put("layout/daltavia_item_top_gift_float_0", R.layout.daltavia_item_top_gift_float);
      sKeys.put("layout/daltavia_item_top_guard_float_0", R.layout.daltavia_item_top_guard_float);
      sKeys.put("layout/daltavia_item_top_sweetheart_float_0", R.layout.daltavia_item_top_sweetheart_float);
      sKeys.put("layout/daltavia_item_video_live_queuing_list_0", R.layout.daltavia_item_video_live_queuing_list);
      sKeys.put("layout/daltavia_item_view_text_0", R.layout.daltavia_item_view_text);
      sKeys.put("layout/daltavia_live_dialog_list_view_0", R.layout.daltavia_live_dialog_list_view);
      sKeys.put("layout/daltavia_me_fragment_0", R.layout.daltavia_me_fragment);
      sKeys.put("layout/daltavia_me_miyou_vest_fragment_0", R.layout.daltavia_me_miyou_vest_fragment);
      sKeys.put("layout/daltavia_me_miyou_vest_fragment2_0", R.layout.daltavia_me_miyou_vest_fragment2);
      sKeys.put("layout/daltavia_me_moshu_vest_fragment_0", R.layout.daltavia_me_moshu_vest_fragment);
      sKeys.put("layout/daltavia_me_qianyu_vest_fragment_0", R.layout.daltavia_me_qianyu_vest_fragment);
      sKeys.put("layout/daltavia_me_samecity_vest_fragment_0", R.layout.daltavia_me_samecity_vest_fragment);
      sKeys.put("layout/daltavia_me_vest_fragment_0", R.layout.daltavia_me_vest_fragment);
      sKeys.put("layout/daltavia_rucksack_item_gift_view_0", R.layout.daltavia_rucksack_item_gift_view);
      sKeys.put("layout/daltavia_show_add_data_0", R.layout.daltavia_show_add_data);
      sKeys.put("layout/daltavia_view_active_drag_0", R.layout.daltavia_view_active_drag);
      sKeys.put("layout/daltavia_view_conversation_gift_send_effect_0", R.layout.daltavia_view_conversation_gift_send_effect);
      sKeys.put("layout/daltavia_view_custom_avatar_0", R.layout.daltavia_view_custom_avatar);
      sKeys.put("layout/daltavia_view_custom_circle_button_0", R.layout.daltavia_view_custom_circle_button);
      sKeys.put("layout/daltavia_view_custom_dialog_content_0", R.layout.daltavia_view_custom_dialog_content);
      sKeys.put("layout/daltavia_view_custom_text_0", R.layout.daltavia_view_custom_text);
      sKeys.put("layout/daltavia_view_diary_heart_0", R.layout.daltavia_view_diary_heart);
      sKeys.put("layout/daltavia_view_gift_send_effect_0", R.layout.daltavia_view_gift_send_effect);
      sKeys.put("layout/daltavia_view_guest_bottom_0", R.layout.daltavia_view_guest_bottom);
      sKeys.put("layout/daltavia_view_guest_link_bottom_0", R.layout.daltavia_view_guest_link_bottom);
      sKeys.put("layout/daltavia_view_guest_top_0", R.layout.daltavia_view_guest_top);
      sKeys.put("layout/daltavia_view_laughter_0", R.layout.daltavia_view_laughter);
      sKeys.put("layout/daltavia_view_live_appraise_button_0", R.layout.daltavia_view_live_appraise_button);
      sKeys.put("layout/daltavia_view_live_audience_reward_0", R.layout.daltavia_view_live_audience_reward);
      sKeys.put("layout/daltavia_view_live_ktv_0", R.layout.daltavia_view_live_ktv);
      sKeys.put("layout/daltavia_view_live_presenter_reward_0", R.layout.daltavia_view_live_presenter_reward);
      sKeys.put("layout/daltavia_view_load_more_0", R.layout.daltavia_view_load_more);
      sKeys.put("layout/daltavia_view_msg_sidebar_0", R.layout.daltavia_view_msg_sidebar);
      sKeys.put("layout/daltavia_view_msg_sidebar_luckybox_0", R.layout.daltavia_view_msg_sidebar_luckybox);
      sKeys.put("layout/daltavia_view_msg_sidebar_mysterybox_0", R.layout.daltavia_view_msg_sidebar_mysterybox);
      sKeys.put("layout/daltavia_view_pk_live_room_msg_input_0", R.layout.daltavia_view_pk_live_room_msg_input);
      sKeys.put("layout/daltavia_view_register_layout_0", R.layout.daltavia_view_register_layout);
      sKeys.put("layout/daltavia_view_separate_repeat_click_0", R.layout.daltavia_view_separate_repeat_click);
      sKeys.put("layout/daltavia_view_side_video_list_0", R.layout.daltavia_view_side_video_list);
      sKeys.put("layout/daltavia_view_text_loading_0", R.layout.daltavia_view_text_loading);
      sKeys.put("layout/daltavia_view_title_bar_0", R.layout.daltavia_view_title_bar);
      sKeys.put("layout/daltavia_view_video_chat_0", R.layout.daltavia_view_video_chat);
      sKeys.put("layout/daltavia_view_video_float_view_0", R.layout.daltavia_view_video_float_view);
      sKeys.put("layout/daltavia_view_video_player_0", R.layout.daltavia_view_video_player);
      sKeys.put("layout/daltavia_view_video_timer_0", R.layout.daltavia_view_video_timer);
      // Entries follow the alphabetical order of layout names, which has no effect on the HashMap
      // but makes a missing or duplicated name easy to spot.
      sKeys.put("layout/youxian_vest_fragment_create_0", R.layout.youxian_vest_fragment_create);
      sKeys.put("layout/youxian_vest_fragment_upload_avatar_0", R.layout.youxian_vest_fragment_upload_avatar);
      sKeys.put("layout/youxian_vest_item_product_roses_1_0", R.layout.youxian_vest_item_product_roses_1);
      sKeys.put("layout/youxian_vest_me_fragment_0", R.layout.youxian_vest_me_fragment);
      sKeys.put("layout/youxian_vest_view_friends_count_0", R.layout.youxian_vest_view_friends_count);
      sKeys.put("layout/youyu_vest_fragment_create_0", R.layout.youyu_vest_fragment_create);
      sKeys.put("layout/youyu_vest_fragment_upload_avatar_0", R.layout.youyu_vest_fragment_upload_avatar);
      sKeys.put("layout/youyu_vest_item_product_roses_1_0", R.layout.youyu_vest_item_product_roses_1);
      sKeys.put("layout/youyu_vest_me_fragment_0", R.layout.youyu_vest_me_fragment);
      sKeys.put("layout/youyu_view_friends_count_0", R.layout.youyu_view_friends_count);
      sKeys.put("layout/yuanhua_vest_fragment_create_0", R.layout.yuanhua_vest_fragment_create);
      sKeys.put("layout/yuanhua_vest_fragment_upload_avatar_0", R.layout.yuanhua_vest_fragment_upload_avatar);
      sKeys.put("layout/yuanhua_vest_item_product_roses_1_0", R.layout.yuanhua_vest_item_product_roses_1);
      // Nothing checks that the map holds every expected layout, so a tag left out of this list
      // makes its lookup return null.
      sKeys.put("layout/yuanhua_vest_me_fragment_0", R.layout.yuanhua_vest_me_fragment);
    }
  }
}
