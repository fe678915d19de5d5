/*
 * Declares typed references to the views of the orange-meet recommend list item, plus static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every field
 * is final and is set once by the constructor, which the concrete binding calls after mapping ids
 * to views. The inflate and bind overloads without a component fill in DataBindingUtil's default
 * component. They then route to the Object-typed overloads, which always pass
 * R.layout.home_user_list_item_orange_meet_recommend to ViewDataBinding. Callers receive the
 * concrete binding typed as this class.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemOrangeMeetRecommendBinding extends ViewDataBinding {

  public final ConstraintLayout clNameContainer;

  public final ImageView imageInfoVip;

  public final ImageView imageLiked;

  public final ImageView imgAvatar;

  public final RelativeLayout imgAvatarLiveStatus;

  /**
   * Typed as a TextView, so it shows text rather than an image.
   */
  public final TextView imgAvatarOnlineStatus;

  public final ImageView imgOnlineNew;

  public final ImageView ivCert;

  /**
   * The album views do not exist until this stub is inflated; after that, their own binding is
   * reached through the proxy.
   */
  public final ViewStubProxy layoutAlbum;

  public final RelativeLayout layoutAvatar;

  public final RelativeLayout layoutAvatarBg;

  public final LinearLayout layoutDetail;

  /**
   * The root view of the item.
   */
  public final ConstraintLayout layoutItem;

  public final LinearLayout layoutLike;

  public final LinearLayout layoutOnlineNew;

  /**
   * A LiveVideoSvgView, so it is driven through that class's API rather than as a plain image.
   */
  public final LiveVideoSvgView lottieLiveStatus;

  public final MemberOnlineStatusTextView onlineHint;

  public final Space space;

  public final Space space1;

  public final LiveStatusTextView textLiveStatus;

  public final TextView textMonologue;

  public final TextView textName;

  public final TextView textSayHi;

  public final TextView textTag;

  public final TextView tvDivide;

  /**
   * An ImageView, not a text view.
   */
  public final ImageView tvHomeAuthIcon;

  public final TextView tvLabels;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The remaining
   * parameters arrive as already-cast views and are stored unchanged.
   */
  public HomeUserListItemOrangeMeetRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNameContainer, ImageView imageInfoVip,
      ImageView imageLiked, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus,
      TextView imgAvatarOnlineStatus, ImageView imgOnlineNew, ImageView ivCert,
      ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg,
      LinearLayout layoutDetail, ConstraintLayout layoutItem, LinearLayout layoutLike,
      LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus,
      MemberOnlineStatusTextView onlineHint, Space space, Space space1,
      LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName,
      TextView textSayHi, TextView textTag, TextView tvDivide, ImageView tvHomeAuthIcon,
      TextView tvLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNameContainer = clNameContainer;
    this.imageInfoVip = imageInfoVip;
    this.imageLiked = imageLiked;
    this.imgAvatar = imgAvatar;
    this.imgAvatarLiveStatus = imgAvatarLiveStatus;
    this.imgAvatarOnlineStatus = imgAvatarOnlineStatus;
    this.imgOnlineNew = imgOnlineNew;
    this.ivCert = ivCert;
    this.layoutAlbum = layoutAlbum;
    this.layoutAvatar = layoutAvatar;
    this.layoutAvatarBg = layoutAvatarBg;
    this.layoutDetail = layoutDetail;
    this.layoutItem = layoutItem;
    this.layoutLike = layoutLike;
    this.layoutOnlineNew = layoutOnlineNew;
    this.lottieLiveStatus = lottieLiveStatus;
    this.onlineHint = onlineHint;
    this.space = space;
    this.space1 = space1;
    this.textLiveStatus = textLiveStatus;
    this.textMonologue = textMonologue;
    this.textName = textName;
    this.textSayHi = textSayHi;
    this.textTag = textTag;
    this.tvDivide = tvDivide;
    this.tvHomeAuthIcon = tvHomeAuthIcon;
    this.tvLabels = tvLabels;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it,
   * as with LayoutInflater.
   */
  public static HomeUserListItemOrangeMeetRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemOrangeMeetRecommendBinding inflate(
      LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
      Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, passing
    // the component through untyped.
    return ViewDataBinding.<HomeUserListItemOrangeMeetRecommendBinding>inflateInternal(inflater, R.layout.home_user_list_item_orange_meet_recommend, root, attachToRoot, component);
  }

  public static HomeUserListItemOrangeMeetRecommendBinding inflate(
      LayoutInflater inflater) {
    // No parent is given, so the new root has no layout params from a container until it is added
    // to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemOrangeMeetRecommendBinding inflate(
      LayoutInflater inflater, Object component) {
    return ViewDataBinding.<HomeUserListItemOrangeMeetRecommendBinding>inflateInternal(inflater, R.layout.home_user_list_item_orange_meet_recommend, null, false, component);
  }

  /**
   * view must be the root of this layout; any other view cannot yield a binding of this type.
   */
  public static HomeUserListItemOrangeMeetRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemOrangeMeetRecommendBinding bind(View view,
      Object component) {
    // The cast depends on the binding created for this layout id being a subclass of this class.
    return (HomeUserListItemOrangeMeetRecommendBinding)bind(component, view, R.layout.home_user_list_item_orange_meet_recommend);
  }
}
