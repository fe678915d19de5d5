/*
 * Declares typed references to the views of the qianyu recommend list item, whose root is a
 * StateConstraintLayout, plus static entry points that inflate the layout or attach to a view
 * already inflated from it. Each field is final and is assigned once, in the order the concrete
 * binding passes them to the constructor. The overloads without a component supply
 * DataBindingUtil's default component and forward to the Object-typed overloads. Those overloads
 * always pass R.layout.home_user_list_item_qianyu_recommend to ViewDataBinding, so the result is
 * the concrete binding typed as this class.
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

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemQianyuRecommendBinding extends ViewDataBinding {

  public final ConstraintLayout clNameContainer;

  public final ImageView imageInfoVip;

  public final ImageView imageLiked;

  /**
   * An ImageView, not a text view.
   */
  public final ImageView imageSayHi;

  public final ImageView imgAvatar;

  public final RelativeLayout imgAvatarLiveStatus;

  /**
   * Typed as a TextView, so it shows text rather than an image.
   */
  public final TextView imgAvatarOnlineStatus;

  public final ImageView imgOnlineNew;

  public final ImageView ivCert;

  /**
   * The album views appear only after this stub is inflated, and their binding is then reached
   * through the proxy.
   */
  public final ViewStubProxy layoutAlbum;

  public final RelativeLayout layoutAvatar;

  public final RelativeLayout layoutAvatarBg;

  public final LinearLayout layoutDetail;

  /**
   * The root view, typed as StateConstraintLayout rather than a plain ConstraintLayout.
   */
  public final StateConstraintLayout layoutItem;

  public final LinearLayout layoutLike;

  public final LinearLayout layoutOnlineNew;

  public final LiveVideoSvgView lottieLiveStatus;

  public final MemberOnlineStatusTextView onlineHint;

  public final Space space;

  public final Space space1;

  public final LiveStatusTextView textLiveStatus;

  public final TextView textMonologue;

  public final TextView textName;

  public final TextView textTag;

  public final TextView tvDivide;

  /**
   * An ImageView, not a text view.
   */
  public final ImageView tvHomeAuthIcon;

  public final TextView tvLabels;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. Each view
   * parameter arrives already cast and is stored as is; the order matches the concrete binding's
   * call.
   */
  public HomeUserListItemQianyuRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNameContainer, ImageView imageInfoVip,
      ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar,
      RelativeLayout imgAvatarLiveStatus, TextView imgAvatarOnlineStatus, ImageView imgOnlineNew,
      ImageView ivCert, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar,
      RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateConstraintLayout layoutItem,
      LinearLayout layoutLike, LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus,
      MemberOnlineStatusTextView onlineHint, Space space, Space space1,
      LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName,
      TextView textTag, TextView tvDivide, ImageView tvHomeAuthIcon, TextView tvLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clNameContainer = clNameContainer;
    this.imageInfoVip = imageInfoVip;
    this.imageLiked = imageLiked;
    this.imageSayHi = imageSayHi;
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
    this.textTag = textTag;
    this.tvDivide = tvDivide;
    this.tvHomeAuthIcon = tvHomeAuthIcon;
    this.tvLabels = tvLabels;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view is not added to it,
   * as with LayoutInflater.
   */
  public static HomeUserListItemQianyuRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one was installed through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemQianyuRecommendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the fixed layout and returns the binding created for it, passing
    // the component through untyped.
    return ViewDataBinding.<HomeUserListItemQianyuRecommendBinding>inflateInternal(inflater, R.layout.home_user_list_item_qianyu_recommend, root, attachToRoot, component);
  }

  public static HomeUserListItemQianyuRecommendBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemQianyuRecommendBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<HomeUserListItemQianyuRecommendBinding>inflateInternal(inflater, R.layout.home_user_list_item_qianyu_recommend, null, false, component);
  }

  /**
   * view must be the root of this layout; any other view cannot yield a binding of this type.
   */
  public static HomeUserListItemQianyuRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static HomeUserListItemQianyuRecommendBinding bind(View view,
      Object component) {
    // The cast depends on the binding created for this layout id being a subclass of this class.
    return (HomeUserListItemQianyuRecommendBinding)bind(component, view, R.layout.home_user_list_item_qianyu_recommend);
  }
}
