/*
 * Holds references to the views of the home_user_list_item_guyou_recommend layout so callers reach
 * them without findViewById lookups. Instances come from the static inflate and bind methods,
 * which use DataBindingUtil's default component and end in inflateInternal or the base bind with
 * this layout id. The constructor stores each view once in a final field. The album area is held
 * as a ViewStubProxy instead of a view, so its content exists only after the stub has been
 * inflated.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemGuyouRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clNameContainer;

  @NonNull
  public final ImageView imageInfoVip;

  @NonNull
  public final ImageView imageLiked;

  @NonNull
  public final ImageView imgAvatar;

  @NonNull
  public final RelativeLayout imgAvatarLiveStatus;

  @NonNull
  public final TextView imgAvatarOnlineStatus;

  @NonNull
  public final ImageView imgOnlineNew;

  @NonNull
  public final ImageView ivCert;

  /**
   * ViewStubProxy wraps a ViewStub, and inflating the row does not create the album views; check
   * isInflated, or inflate through getViewStub, before using getRoot or getBinding, which stay
   * null until then.
   */
  @NonNull
  public final ViewStubProxy layoutAlbum;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final RelativeLayout layoutAvatarBg;

  @NonNull
  public final LinearLayout layoutDetail;

  @NonNull
  public final ConstraintLayout layoutItem;

  @NonNull
  public final LinearLayout layoutLike;

  @NonNull
  public final LinearLayout layoutOnlineNew;

  @NonNull
  public final LiveVideoSvgView lottieLiveStatus;

  @NonNull
  public final MemberOnlineStatusTextView onlineHint;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space1;

  @NonNull
  public final LiveStatusTextView textLiveStatus;

  @NonNull
  public final TextView textMonologue;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSayHi;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView tvDivide;

  @NonNull
  public final ImageView tvHomeAuthIcon;

  @NonNull
  public final TextView tvLabels;

  /**
   * Views arrive in alphabetical field order and must be passed in exactly this sequence; seven
   * parameters are plain TextView and several share ImageView or RelativeLayout, so a swapped pair
   * would still compile but bind the wrong view.
   */
  public HomeUserListItemGuyouRecommendBinding(Object _bindingComponent, View _root,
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

  @NonNull
  public static HomeUserListItemGuyouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was set; pass the
    // parent with attachToRoot false to get its layout params without adding the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeUserListItemGuyouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-parent overload, with the layout fixed to
    // home_user_list_item_guyou_recommend.
    return inflateInternal(inflater, R.layout.home_user_list_item_guyou_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static HomeUserListItemGuyouRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static HomeUserListItemGuyouRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root layout params are not resolved until the view is added to a
    // container.
    return inflateInternal(inflater, R.layout.home_user_list_item_guyou_recommend, null, false, component);
  }

  public static HomeUserListItemGuyouRecommendBinding bind(@NonNull View view) {
    // For a row view that is already inflated; the view must be the root of this layout for the
    // lookup to match this class.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemGuyouRecommendBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the base bind yields a binding of this type for this layout id.
    return (HomeUserListItemGuyouRecommendBinding)bind(component, view, R.layout.home_user_list_item_guyou_recommend);
  }
}
