/*
 * Turns a pair of an internal layout index and a view's tag string into a newly built binding
 * object for that layout. getDataBinder2 switches on the index, then requires the tag to equal one
 * exact string before it calls the matching binding class's constructor with the component and
 * view it was given. A known index with the wrong tag throws. An index outside the handled range
 * returns null, so a caller can tell "not handled here" apart from "handled but mismatched". The
 * class holds no fields, so calls share no state and their order does not matter.
 */
package me.daltavia;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import me.daltavia.databinding.DaltaviaViewRegisterLayoutBindingImpl;
import me.daltavia.databinding.DaltaviaViewSeparateRepeatClickBindingImpl;
import me.daltavia.databinding.DaltaviaViewSideVideoListBindingImpl;
import me.daltavia.databinding.DaltaviaViewTextLoadingBindingImpl;
import me.daltavia.databinding.DaltaviaViewTitleBarBindingImpl;
import me.daltavia.databinding.DaltaviaViewVideoChatBindingImpl;
import me.daltavia.databinding.DaltaviaViewVideoFloatViewBindingImpl;
import me.daltavia.databinding.DaltaviaViewVideoPlayerBindingImpl;
import me.daltavia.databinding.DaltaviaViewVideoTimerBindingImpl;
import me.daltavia.databinding.YouxianVestFragmentCreateBindingImpl;
import me.daltavia.databinding.YouxianVestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.YouxianVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.YouxianVestMeFragmentBindingImpl;
import me.daltavia.databinding.YouxianVestViewFriendsCountBindingImpl;
import me.daltavia.databinding.YouyuVestFragmentCreateBindingImpl;
import me.daltavia.databinding.YouyuVestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.YouyuVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.YouyuVestMeFragmentBindingImpl;
import me.daltavia.databinding.YouyuViewFriendsCountBindingImpl;
import me.daltavia.databinding.YuanhuaVestFragmentCreateBindingImpl;
import me.daltavia.databinding.YuanhuaVestFragmentUploadAvatarBindingImpl;
import me.daltavia.databinding.YuanhuaVestItemProductRoses1BindingImpl;
import me.daltavia.databinding.YuanhuaVestMeFragmentBindingImpl;

/**
 * Extends DataBinderMapper, so instances can be used wherever that base type is expected. The only
 * behaviour added here is the lookup method below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // layoutId is the mapper's internal layout index, not an R.layout value
  public final ViewDataBinding getDataBinder2(DataBindingComponent bindingComponent, View view, int layoutId, Object tag) {
    // The handled indexes run without gaps from 551 to 573, one case per layout. Every case block
    // ends in either a return or a throw, so control never falls through into the next case.
    switch(layoutId) {
      case  551: {
        // The literal sits on the left of equals, so a null tag never causes a
        // NullPointerException; null just fails the comparison and reaches the throw with
        // "Received: null". For example, index 551 with tag "layout/daltavia_view_register_layout_0"
        // builds DaltaviaViewRegisterLayoutBindingImpl, while the same index with
        // "layout/daltavia_view_register_layout_1" throws.
        if ("layout/daltavia_view_register_layout_0".equals(tag)) {
          // Each successful call constructs a new instance and nothing is cached, so two calls
          // with the same view produce two distinct binding objects.
          return new DaltaviaViewRegisterLayoutBindingImpl(bindingComponent, view);
        }
        // The message names the expected layout and echoes the tag actually received, so a failing
        // call can be traced to both values.
        throw new IllegalArgumentException("The tag for daltavia_view_register_layout is invalid. Received: " + tag);
      }
      case  552: {
        if ("layout/daltavia_view_separate_repeat_click_0".equals(tag)) {
          return new DaltaviaViewSeparateRepeatClickBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_separate_repeat_click is invalid. Received: " + tag);
      }
      case  553: {
        if ("layout/daltavia_view_side_video_list_0".equals(tag)) {
          return new DaltaviaViewSideVideoListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_side_video_list is invalid. Received: " + tag);
      }
      case  554: {
        if ("layout/daltavia_view_text_loading_0".equals(tag)) {
          return new DaltaviaViewTextLoadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_text_loading is invalid. Received: " + tag);
      }
      case  555: {
        if ("layout/daltavia_view_title_bar_0".equals(tag)) {
          return new DaltaviaViewTitleBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_title_bar is invalid. Received: " + tag);
      }
      case  556: {
        if ("layout/daltavia_view_video_chat_0".equals(tag)) {
          return new DaltaviaViewVideoChatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_video_chat is invalid. Received: " + tag);
      }
      case  557: {
        if ("layout/daltavia_view_video_float_view_0".equals(tag)) {
          return new DaltaviaViewVideoFloatViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_video_float_view is invalid. Received: " + tag);
      }
      case  558: {
        if ("layout/daltavia_view_video_player_0".equals(tag)) {
          return new DaltaviaViewVideoPlayerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_video_player is invalid. Received: " + tag);
      }
      case  559: {
        if ("layout/daltavia_view_video_timer_0".equals(tag)) {
          return new DaltaviaViewVideoTimerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for daltavia_view_video_timer is invalid. Received: " + tag);
      }
      // Adding or changing a case means keeping three things in step: the index, the exact tag
      // string and the binding class. If the tag and the class disagree, a view that passes the
      // check is handed to a binding class for a different layout.
      case  560: {
        if ("layout/youxian_vest_fragment_create_0".equals(tag)) {
          return new YouxianVestFragmentCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youxian_vest_fragment_create is invalid. Received: " + tag);
      }
      case  561: {
        if ("layout/youxian_vest_fragment_upload_avatar_0".equals(tag)) {
          return new YouxianVestFragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youxian_vest_fragment_upload_avatar is invalid. Received: " + tag);
      }
      case  562: {
        if ("layout/youxian_vest_item_product_roses_1_0".equals(tag)) {
          return new YouxianVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youxian_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  563: {
        if ("layout/youxian_vest_me_fragment_0".equals(tag)) {
          return new YouxianVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youxian_vest_me_fragment is invalid. Received: " + tag);
      }
      case  564: {
        if ("layout/youxian_vest_view_friends_count_0".equals(tag)) {
          return new YouxianVestViewFriendsCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youxian_vest_view_friends_count is invalid. Received: " + tag);
      }
      case  565: {
        // Matching uses exact string equality. A tag that differs only in letter case or in its
        // trailing number is rejected just like an unrelated one.
        if ("layout/youyu_vest_fragment_create_0".equals(tag)) {
          return new YouyuVestFragmentCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youyu_vest_fragment_create is invalid. Received: " + tag);
      }
      case  566: {
        if ("layout/youyu_vest_fragment_upload_avatar_0".equals(tag)) {
          return new YouyuVestFragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youyu_vest_fragment_upload_avatar is invalid. Received: " + tag);
      }
      case  567: {
        if ("layout/youyu_vest_item_product_roses_1_0".equals(tag)) {
          return new YouyuVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youyu_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      case  568: {
        if ("layout/youyu_vest_me_fragment_0".equals(tag)) {
          return new YouyuVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youyu_vest_me_fragment is invalid. Received: " + tag);
      }
      case  569: {
        if ("layout/youyu_view_friends_count_0".equals(tag)) {
          return new YouyuViewFriendsCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for youyu_view_friends_count is invalid. Received: " + tag);
      }
      case  570: {
        if ("layout/yuanhua_vest_fragment_create_0".equals(tag)) {
          return new YuanhuaVestFragmentCreateBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yuanhua_vest_fragment_create is invalid. Received: " + tag);
      }
      case  571: {
        if ("layout/yuanhua_vest_fragment_upload_avatar_0".equals(tag)) {
          return new YuanhuaVestFragmentUploadAvatarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yuanhua_vest_fragment_upload_avatar is invalid. Received: " + tag);
      }
      case  572: {
        // Here the layout name itself ends in a digit, so the full literal ends "roses_1_0". The
        // whole string must match, not a prefix, so "layout/yuanhua_vest_item_product_roses_1"
        // alone would throw.
        if ("layout/yuanhua_vest_item_product_roses_1_0".equals(tag)) {
          return new YuanhuaVestItemProductRoses1BindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yuanhua_vest_item_product_roses_1 is invalid. Received: " + tag);
      }
      // 573 is the highest index handled here. An index of 574 skips every case and reaches the
      // null return below.
      case  573: {
        if ("layout/yuanhua_vest_me_fragment_0".equals(tag)) {
          return new YuanhuaVestMeFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for yuanhua_vest_me_fragment is invalid. Received: " + tag);
      }
    }
    // Null, not an exception, is the result for any index outside 551 to 573, such as 0 or 550. A
    // caller that uses the result without checking it would hit a NullPointerException on such an
    // index.
    return null;
  }

}
