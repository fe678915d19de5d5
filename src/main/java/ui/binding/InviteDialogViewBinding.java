/*
 * Binds R.layout.invite_dialog_view, the invitation card of InviteDialogView.
 */
package ui.binding;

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
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * All lookups happen in the constructor, and bind only calls it. The root may be any View type
 * because it is never cast.
 */
public final class InviteDialogViewBinding implements ViewBinding {
  /**
   * Public and typed as a plain View, since nothing narrows the root passed to bind.
   */
  @NonNull
  public final View rootView;

  /**
   * Looked up first, so a layout without it fails before any other view is checked.
   */
  @NonNull
  public final RelativeLayout rlInviteDiglogLayout;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FrameLayout layoutAvatars;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPresenterAvatar;

  /**
   * viewAngelTag and viewInfoBackground are plain View fields. findViewById's result is assigned
   * to them without a cast, so any view class is accepted under those IDs.
   */
  @NonNull
  public final View viewAngelTag;

  @NonNull
  public final FrameLayout videoLayoutContainer;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final TextView tvRoomType;

  @NonNull
  public final TextView tvMatchmakerRole;

  @NonNull
  public final TextView tvPresenterNickname;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final RelativeLayout rlInvitePrivate;

  @NonNull
  public final View viewInfoBackground;

  @NonNull
  public final TextView tvGuestNickname;

  @NonNull
  public final TextView tvGuestAge;

  @NonNull
  public final TextView tvGuestLocation;

  @NonNull
  public final TextView tvGuestDistance;

  @NonNull
  public final TextView tvInviteMessage;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RelativeLayout rlNegative;

  @NonNull
  public final TextView tvInviteNegative;

  @NonNull
  public final RelativeLayout rlPositive;

  @NonNull
  public final TextView tvInvitePositive;

  /**
   * Runs each findViewById in field order and throws at the first one missing, so the object is
   * never built with a null field. The message gives the layout name and the ID as literal text
   * rather than through getResourceName.
   */
  private InviteDialogViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // Unlike ViewBindings.findChildViewById in the other bindings, findViewById also checks the
    // root itself and returns the first match in traversal order. Casting null succeeds, so an
    // absent view reaches the null check, while a view of the wrong class fails here with
    // ClassCastException.
    this.rlInviteDiglogLayout = (RelativeLayout) rootView.findViewById(R.id.rl_invite_diglog_layout);
    // Each check follows its assignment directly, so later views are not looked up once one is
    // missing. If layout_top and tv_price were both absent, only layout_top would be named.
    if (this.rlInviteDiglogLayout == null) throw new NullPointerException("Missing required view in invite_dialog_view: rl_invite_diglog_layout");
    this.layoutTop = (LinearLayout) rootView.findViewById(R.id.layout_top);
    if (this.layoutTop == null) throw new NullPointerException("Missing required view in invite_dialog_view: layout_top");
    this.layoutAvatars = (FrameLayout) rootView.findViewById(R.id.layout_avatars);
    if (this.layoutAvatars == null) throw new NullPointerException("Missing required view in invite_dialog_view: layout_avatars");
    this.ivAvatar = (ImageView) rootView.findViewById(R.id.iv_avatar);
    if (this.ivAvatar == null) throw new NullPointerException("Missing required view in invite_dialog_view: iv_avatar");
    this.ivPresenterAvatar = (ImageView) rootView.findViewById(R.id.iv_presenter_avatar);
    if (this.ivPresenterAvatar == null) throw new NullPointerException("Missing required view in invite_dialog_view: iv_presenter_avatar");
    this.viewAngelTag = rootView.findViewById(R.id.view_angel_tag);
    if (this.viewAngelTag == null) throw new NullPointerException("Missing required view in invite_dialog_view: view_angel_tag");
    this.videoLayoutContainer = (FrameLayout) rootView.findViewById(R.id.video_layout_container);
    if (this.videoLayoutContainer == null) throw new NullPointerException("Missing required view in invite_dialog_view: video_layout_container");
    this.layoutVideo = (FrameLayout) rootView.findViewById(R.id.layout_video);
    if (this.layoutVideo == null) throw new NullPointerException("Missing required view in invite_dialog_view: layout_video");
    this.tvRoomType = (TextView) rootView.findViewById(R.id.tv_room_type);
    if (this.tvRoomType == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_room_type");
    this.tvMatchmakerRole = (TextView) rootView.findViewById(R.id.tv_matchmaker_role);
    if (this.tvMatchmakerRole == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_matchmaker_role");
    this.tvPresenterNickname = (TextView) rootView.findViewById(R.id.tv_presenter_nickname);
    if (this.tvPresenterNickname == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_presenter_nickname");
    this.tvInviteDesc = (TextView) rootView.findViewById(R.id.tv_invite_desc);
    if (this.tvInviteDesc == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_invite_desc");
    this.rlInvitePrivate = (RelativeLayout) rootView.findViewById(R.id.rl_invite_private);
    if (this.rlInvitePrivate == null) throw new NullPointerException("Missing required view in invite_dialog_view: rl_invite_private");
    // Plain View like viewAngelTag, so only absence is checked, not the class.
    this.viewInfoBackground = rootView.findViewById(R.id.view_info_background);
    if (this.viewInfoBackground == null) throw new NullPointerException("Missing required view in invite_dialog_view: view_info_background");
    this.tvGuestNickname = (TextView) rootView.findViewById(R.id.tv_guest_nickname);
    if (this.tvGuestNickname == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_guest_nickname");
    this.tvGuestAge = (TextView) rootView.findViewById(R.id.tv_guest_age);
    if (this.tvGuestAge == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_guest_age");
    this.tvGuestLocation = (TextView) rootView.findViewById(R.id.tv_guest_location);
    if (this.tvGuestLocation == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_guest_location");
    this.tvGuestDistance = (TextView) rootView.findViewById(R.id.tv_guest_distance);
    if (this.tvGuestDistance == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_guest_distance");
    this.tvInviteMessage = (TextView) rootView.findViewById(R.id.tv_invite_message);
    if (this.tvInviteMessage == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_invite_message");
    this.layoutPrice = (LinearLayout) rootView.findViewById(R.id.layout_price);
    if (this.layoutPrice == null) throw new NullPointerException("Missing required view in invite_dialog_view: layout_price");
    this.tvPrice = (TextView) rootView.findViewById(R.id.tv_price);
    if (this.tvPrice == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_price");
    // Each answer appears as two views found separately from the root. The negative one is the
    // RelativeLayout rl_negative plus the TextView tv_invite_negative, and the positive one is
    // rl_positive plus tv_invite_positive.
    this.rlNegative = (RelativeLayout) rootView.findViewById(R.id.rl_negative);
    if (this.rlNegative == null) throw new NullPointerException("Missing required view in invite_dialog_view: rl_negative");
    this.tvInviteNegative = (TextView) rootView.findViewById(R.id.tv_invite_negative);
    if (this.tvInviteNegative == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_invite_negative");
    this.rlPositive = (RelativeLayout) rootView.findViewById(R.id.rl_positive);
    if (this.rlPositive == null) throw new NullPointerException("Missing required view in invite_dialog_view: rl_positive");
    this.tvInvitePositive = (TextView) rootView.findViewById(R.id.tv_invite_positive);
    if (this.tvInvitePositive == null) throw new NullPointerException("Missing required view in invite_dialog_view: tv_invite_positive");
  }

  /**
   * Returns the root exactly as passed to bind, typed as View because the class never narrows it.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteDialogViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root, not the parent, before
    // the constructor searches it.
    View root = inflater.inflate(R.layout.invite_dialog_view, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteDialogViewBinding bind(@NonNull View rootView) {
    // All checking is in the constructor, and this only forwards the root. bind and inflate
    // therefore fail the same way on a missing view.
    return new InviteDialogViewBinding(rootView);
  }
}
