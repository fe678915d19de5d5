/*
 * Declares the holder for the conversation screen layout: one final field per view the layout
 * exposes, filled once by the constructor, plus static factories that either inflate the layout or
 * bind an already inflated view. Every factory overload funnels into the two deprecated ones that
 * take a component, and those hand one R.layout constant to ViewDataBinding. Callers that pass no
 * component get DataBindingUtil's default. The concrete subclass supplies the views and the
 * rebinding logic.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.obrovan.core.uikit.view.UiKitPromptBubbleView;
import com.obrovan.core.uikit.view.UiKitTabLayout;
import com.daltavia.ui.base.view.CustomPromptChatToMicView;
import me.daltavia.R;


public abstract class DaltaviaFragmentsConversationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSearchShow;

  @NonNull
  public final ImageView btnSortShow;

  @NonNull
  public final CustomPromptChatToMicView chatToMicView;

  @NonNull
  public final FrameLayout flSortList;

  @NonNull
  public final UiKitPromptBubbleView friendGuideView;

  @NonNull
  public final RelativeLayout friendsBtn;

  @NonNull
  public final ImageView ivBirthday;

  @NonNull
  public final ImageView ivDotSort;

  @NonNull
  public final ImageView ivFriendHint;

  @NonNull
  public final RelativeLayout layoutFriend;

  /**
   * This is a nested binding for an included layout, not a plain view. The subclass registers it
   * as a contained binding so that rebinds and the lifecycle owner reach it too.
   */
  @NonNull
  public final ViewConversationTabSearchBinding layoutSearch;

  @NonNull
  public final LinearLayout llSortShow;

  @NonNull
  public final ImageView rightImg;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final UiKitTabLayout stlConversation;

  @NonNull
  public final RelativeLayout topTabLayout;

  @NonNull
  public final TextView tvNewFriendCount;

  @NonNull
  public final TextView tvSearchContent;

  @NonNull
  public final ViewPager viewPage;

  @NonNull
  public final LinearLayout youyuFilterBar;

  @NonNull
  public final TextView youyuTabAll;

  @NonNull
  public final TextView youyuTabOnline;

  @NonNull
  public final TextView youyuTabRecommend;

  @NonNull
  public final TextView youyuTabSystem;

  @NonNull
  public final TextView youyuTabUnread;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * from it. Several parameters share a type, such as the five youyuTab TextViews. Swapping two of
   * them in the subclass's call compiles fine but wires text to the wrong view, so the subclass's
   * argument order is the only guard.
   */
  public DaltaviaFragmentsConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSearchShow, ImageView btnSortShow, CustomPromptChatToMicView chatToMicView,
      FrameLayout flSortList, UiKitPromptBubbleView friendGuideView, RelativeLayout friendsBtn,
      ImageView ivBirthday, ImageView ivDotSort, ImageView ivFriendHint,
      RelativeLayout layoutFriend, ViewConversationTabSearchBinding layoutSearch,
      LinearLayout llSortShow, ImageView rightImg, RelativeLayout rootLayout,
      UiKitTabLayout stlConversation, RelativeLayout topTabLayout, TextView tvNewFriendCount,
      TextView tvSearchContent, ViewPager viewPage, LinearLayout youyuFilterBar,
      TextView youyuTabAll, TextView youyuTabOnline, TextView youyuTabRecommend,
      TextView youyuTabSystem, TextView youyuTabUnread) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchShow = btnSearchShow;
    this.btnSortShow = btnSortShow;
    this.chatToMicView = chatToMicView;
    this.flSortList = flSortList;
    this.friendGuideView = friendGuideView;
    this.friendsBtn = friendsBtn;
    this.ivBirthday = ivBirthday;
    this.ivDotSort = ivDotSort;
    this.ivFriendHint = ivFriendHint;
    this.layoutFriend = layoutFriend;
    this.layoutSearch = layoutSearch;
    this.llSortShow = llSortShow;
    this.rightImg = rightImg;
    this.rootLayout = rootLayout;
    this.stlConversation = stlConversation;
    this.topTabLayout = topTabLayout;
    this.tvNewFriendCount = tvNewFriendCount;
    this.tvSearchContent = tvSearchContent;
    this.viewPage = viewPage;
    this.youyuFilterBar = youyuFilterBar;
    this.youyuTabAll = youyuTabAll;
    this.youyuTabOnline = youyuTabOnline;
    this.youyuTabRecommend = youyuTabRecommend;
    this.youyuTabSystem = youyuTabSystem;
    this.youyuTabUnread = youyuTabUnread;
  }

  /**
   * Takes DataBindingUtil's current default component and delegates to the two-argument bind, so
   * both bind paths end in the same call.
   */
  @NonNull
  public static DaltaviaFragmentsConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters. With
   * attachToRoot true, the inflated views are also added to it.
   */
  @NonNull
  public static DaltaviaFragmentsConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated, yet every bind call still ends here. The component may be null and is passed
   * through unchanged to ViewDataBinding.bind, whose result is cast to this type.
   */
  @Deprecated
  @NonNull
  public static DaltaviaFragmentsConversationBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DaltaviaFragmentsConversationBinding)bind(component, view, R.layout.A5);
  }

  /**
   * All inflation that takes a parent ends here: inflateInternal inflates the layout and wraps its
   * root in a binding in one call.
   */
  @Deprecated
  @NonNull
  public static DaltaviaFragmentsConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DaltaviaFragmentsConversationBinding)inflateInternal(inflater, R.layout.A5, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: the overload it reaches passes a null root and attachToRoot false,
   * so the caller must add the returned root view itself.
   */
  @NonNull
  public static DaltaviaFragmentsConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaFragmentsConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DaltaviaFragmentsConversationBinding)inflateInternal(inflater, R.layout.A5, null, false, component);
  }
}
