/*
 * Exposes typed, final references to the views of the home_user_list_item_sihua_recommend layout;
 * the constructor sets them once and nothing replaces them. Callers get an instance only through
 * bind, for a view already inflated from that layout, or through inflate, which creates the views.
 * The plain overloads add DataBindingUtil's default component and pass through to the deprecated
 * ones. Those call ViewDataBinding with this layout's id and cast the result. The album area is
 * held as a ViewStubProxy, so it may not exist yet when the other views do.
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

public abstract class HomeUserListItemSihuaRecommendBinding extends ViewDataBinding {
  /**
   * Sits inside the ConstraintLayout root as a nested ConstraintLayout of its own.
   */
  public final ConstraintLayout clNameContainer;

  public final ImageView imageInfoVip;

  public final ImageView imageLiked;

  public final ImageView imgAvatar;

  public final RelativeLayout imgAvatarLiveStatus;

  public final TextView imgAvatarOnlineStatus;

  public final ImageView imgOnlineNew;

  public final ImageView ivCert;

  public final ImageView ivSayHiLogo;

  /**
   * Holds the album ViewStub. Its getRoot() and getBinding() stay null until the stub has been
   * inflated, so check isInflated() first.
   */
  public final ViewStubProxy layoutAlbum;

  public final RelativeLayout layoutAvatar;

  public final RelativeLayout layoutAvatarBg;

  public final LinearLayout layoutDetail;

  /**
   * Root view of the item, typed as StateConstraintLayout. The subclass takes it from slot 0, the
   * root's slot in its bindings array.
   */
  public final StateConstraintLayout layoutItem;

  public final LinearLayout layoutLike;

  public final LinearLayout layoutOnlineNew;

  public final LinearLayout layoutSayHi;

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

  public final ImageView tvHomeAuthIcon;

  public final TextView tvLabels;

  /**
   * Views arrive positionally in field order, and each is stored as given. The subclass builds
   * this list by casting slots of its bindings array, so any added, removed or reordered view must
   * change both lists in step. _localFieldCount is how many observable fields ViewDataBinding
   * should track.
   */
  public HomeUserListItemSihuaRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clNameContainer, ImageView imageInfoVip,
      ImageView imageLiked, ImageView imgAvatar, RelativeLayout imgAvatarLiveStatus,
      TextView imgAvatarOnlineStatus, ImageView imgOnlineNew, ImageView ivCert,
      ImageView ivSayHiLogo, ViewStubProxy layoutAlbum, RelativeLayout layoutAvatar,
      RelativeLayout layoutAvatarBg, LinearLayout layoutDetail, StateConstraintLayout layoutItem,
      LinearLayout layoutLike, LinearLayout layoutOnlineNew, LinearLayout layoutSayHi,
      LiveVideoSvgView lottieLiveStatus, MemberOnlineStatusTextView onlineHint, Space space,
      Space space1, LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName,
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
    this.ivSayHiLogo = ivSayHiLogo;
    this.layoutAlbum = layoutAlbum;
    this.layoutAvatar = layoutAvatar;
    this.layoutAvatarBg = layoutAvatarBg;
    this.layoutDetail = layoutDetail;
    this.layoutItem = layoutItem;
    this.layoutLike = layoutLike;
    this.layoutOnlineNew = layoutOnlineNew;
    this.layoutSayHi = layoutSayHi;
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
   * Wraps a view already inflated from this layout; nothing is inflated here.
   */
  public static HomeUserListItemSihuaRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent and no attach, so LayoutInflater has no parent against which to turn the root's
   * layout_ attributes into LayoutParams.
   */
  public static HomeUserListItemSihuaRecommendBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing the parent lets the root's layout_ attributes be resolved. With attachToParent true,
   * the root is also added to that parent before the binding is returned.
   */
  public static HomeUserListItemSihuaRecommendBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUserListItemSihuaRecommendBinding bind(View view,
      Object bindingComponent) {
    // The cast relies on the view coming from home_user_list_item_sihua_recommend, because
    // ViewDataBinding looks up the binding for the layout id given here.
    return (HomeUserListItemSihuaRecommendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_user_list_item_sihua_recommend);
  }

  @Deprecated
  public static HomeUserListItemSihuaRecommendBinding inflate(
      LayoutInflater inflater, Object bindingComponent) {
    // Same as inflate(inflater), with parent null and attach false, but the caller chooses the
    // component.
    return (HomeUserListItemSihuaRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_sihua_recommend, null, false, bindingComponent);
  }

  @Deprecated
  public static HomeUserListItemSihuaRecommendBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    // Every inflate path ends in ViewDataBinding.inflateInternal with this layout id.
    return (HomeUserListItemSihuaRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_sihua_recommend, parent, attachToParent, bindingComponent);
  }
}
