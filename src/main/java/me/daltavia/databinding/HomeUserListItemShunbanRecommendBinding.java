/*
 * Gives typed, final references to the views of the home_user_list_item_shunban_recommend layout,
 * so callers can reach them without findViewById. Instances come only from the static bind and
 * inflate methods. The short overloads fetch DataBindingUtil's default component and pass it on.
 * The deprecated overloads hand the view or inflater to ViewDataBinding with this layout id and
 * cast the result. The constructor only stores the views it is given, so each field is set once
 * for one inflated item.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.ui.home.recommend.view.LiveStatusTextView;
import com.daltavia.ui.me.view.MemberOnlineStatusTextView;
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class HomeUserListItemShunbanRecommendBinding extends ViewDataBinding {
  /**
   * A Barrier draws nothing. ConstraintLayout places it at the outermost edge of the views it
   * references, so other views can be constrained to whichever of them reaches furthest.
   */
  public final Barrier barrierAvatarDetailBottom;

  public final ConstraintLayout clNameContainer;

  public final ImageView imageInfoVip;

  public final ImageView imageLiked;

  public final ImageView imageSayHi;

  public final ImageView imgAvatar;

  public final RelativeLayout imgAvatarLiveStatus;

  public final ImageView ivCert;

  /**
   * The album part stays a ViewStub until something inflates it, so this field is a proxy. Its
   * getRoot() and getBinding() return null until isInflated() is true.
   */
  public final ViewStubProxy layoutAlbum;

  public final RelativeLayout layoutAvatar;

  public final RelativeLayout layoutAvatarBg;

  public final LinearLayout layoutDetail;

  public final StateLinearLayout layoutInfo;

  /**
   * Root of the item. The subclass fills it from slot 0 of its bindings array, which is the slot
   * mapBindings uses for the root view.
   */
  public final ConstraintLayout layoutItem;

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

  public final ImageView tvHomeAuthIcon;

  public final TextView tvLabels;

  /**
   * Arguments are positional and follow field order. The subclass supplies each one by casting a
   * slot of its bindings array, so adding or reordering a view means changing both lists together.
   * _localFieldCount is how many observable fields ViewDataBinding should track.
   */
  public HomeUserListItemShunbanRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier barrierAvatarDetailBottom, ConstraintLayout clNameContainer,
      ImageView imageInfoVip, ImageView imageLiked, ImageView imageSayHi, ImageView imgAvatar,
      RelativeLayout imgAvatarLiveStatus, ImageView ivCert, ViewStubProxy layoutAlbum,
      RelativeLayout layoutAvatar, RelativeLayout layoutAvatarBg, LinearLayout layoutDetail,
      StateLinearLayout layoutInfo, ConstraintLayout layoutItem, LinearLayout layoutLike,
      LinearLayout layoutOnlineNew, LiveVideoSvgView lottieLiveStatus,
      MemberOnlineStatusTextView onlineHint, Space space, Space space1,
      LiveStatusTextView textLiveStatus, TextView textMonologue, TextView textName, TextView textTag,
      ImageView tvHomeAuthIcon, TextView tvLabels) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierAvatarDetailBottom = barrierAvatarDetailBottom;
    this.clNameContainer = clNameContainer;
    this.imageInfoVip = imageInfoVip;
    this.imageLiked = imageLiked;
    this.imageSayHi = imageSayHi;
    this.imgAvatar = imgAvatar;
    this.imgAvatarLiveStatus = imgAvatarLiveStatus;
    this.ivCert = ivCert;
    this.layoutAlbum = layoutAlbum;
    this.layoutAvatar = layoutAvatar;
    this.layoutAvatarBg = layoutAvatarBg;
    this.layoutDetail = layoutDetail;
    this.layoutInfo = layoutInfo;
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
    this.tvHomeAuthIcon = tvHomeAuthIcon;
    this.tvLabels = tvLabels;
  }

  /**
   * Binds a view already inflated from this layout, using whatever component DataBindingUtil
   * currently holds as its default.
   */
  public static HomeUserListItemShunbanRecommendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so LayoutInflater has no parent to resolve the
   * root's layout_ attributes against.
   */
  public static HomeUserListItemShunbanRecommendBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null parent lets the root's layout_ attributes be resolved. With attachToParent true,
   * the root is also added to that parent.
   */
  public static HomeUserListItemShunbanRecommendBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUserListItemShunbanRecommendBinding bind(View view,
      Object bindingComponent) {
    // ViewDataBinding looks up the binding for the layout id passed here, so the cast assumes the
    // view was inflated from home_user_list_item_shunban_recommend.
    return (HomeUserListItemShunbanRecommendBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.home_user_list_item_shunban_recommend);
  }

  @Deprecated
  public static HomeUserListItemShunbanRecommendBinding inflate(
      LayoutInflater inflater, Object bindingComponent) {
    return (HomeUserListItemShunbanRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_shunban_recommend, null, false, bindingComponent);
  }

  @Deprecated
  public static HomeUserListItemShunbanRecommendBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent,
      Object bindingComponent) {
    return (HomeUserListItemShunbanRecommendBinding)ViewDataBinding.inflateInternal(inflater, R.layout.home_user_list_item_shunban_recommend, parent, attachToParent, bindingComponent);
  }
}
