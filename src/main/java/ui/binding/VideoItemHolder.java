/*
 * View binding of R.layout.video_room_card, one room card of the video room list (two to a row of
 * VideoItemBinding): the live preview container, the guest's avatar, name, age and location, the live
 * status and tag, the marker badges and the waiting, notice, tag and subtitle texts.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.view.common.LiveVideoSvgView;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import me.daltavia.R;

/**
 * All twenty child views are resolved by bind and held as final fields that are non-null once bind
 * returns. The root is reached only through getRoot.
 */
public final class VideoItemHolder implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the card layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final FrameLayout videoContainer;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final ImageView ivCorner;
  @NonNull
  public final LinearLayout layoutLiveStatus;
  /**
   * Typed as the custom LiveVideoSvgView. The lookup in bind throws ClassCastException if the view
   * under this id is of another class.
   */
  @NonNull
  public final LiveVideoSvgView svgStatus;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final LinearLayout layoutLiveTag;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvAge;
  @NonNull
  public final TextView tvLocation;
  @NonNull
  public final LinearLayout layoutLabel;
  /**
   * Kept at the ui kit's StateLinearLayout type rather than plain LinearLayout. The lookup's
   * implicit cast enforces that type.
   */
  @NonNull
  public final StateLinearLayout layoutMarker;
  @NonNull
  public final ImageView ivMarker;
  @NonNull
  public final TextView tvMarker;
  /**
   * A text view separate from tvMarker, with its own id, room_card_tv_second_marker.
   */
  @NonNull
  public final TextView tvSecondMarker;
  /**
   * Not the same view as layoutMarker above: this one has its own id, room_card_layout_markers.
   */
  @NonNull
  public final LinearLayout layoutMarkers;
  @NonNull
  public final TextView tvWaiting;
  @NonNull
  public final TextView tvNotice;
  @NonNull
  public final TextView tvTag;
  @NonNull
  public final TextView tvSub;

  /**
   * Only bind calls this, after every argument has been found non-null.
   */
  private VideoItemHolder(@NonNull RelativeLayout rootView, @NonNull FrameLayout videoContainer, @NonNull ImageView ivAvatar, @NonNull ImageView ivCorner, @NonNull LinearLayout layoutLiveStatus, @NonNull LiveVideoSvgView svgStatus, @NonNull TextView tvStatus, @NonNull LinearLayout layoutLiveTag, @NonNull TextView tvName, @NonNull TextView tvAge, @NonNull TextView tvLocation, @NonNull LinearLayout layoutLabel, @NonNull StateLinearLayout layoutMarker, @NonNull ImageView ivMarker, @NonNull TextView tvMarker, @NonNull TextView tvSecondMarker, @NonNull LinearLayout layoutMarkers, @NonNull TextView tvWaiting, @NonNull TextView tvNotice, @NonNull TextView tvTag, @NonNull TextView tvSub) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.ivAvatar = ivAvatar;
    this.ivCorner = ivCorner;
    this.layoutLiveStatus = layoutLiveStatus;
    this.svgStatus = svgStatus;
    this.tvStatus = tvStatus;
    this.layoutLiveTag = layoutLiveTag;
    this.tvName = tvName;
    this.tvAge = tvAge;
    this.tvLocation = tvLocation;
    this.layoutLabel = layoutLabel;
    this.layoutMarker = layoutMarker;
    this.ivMarker = ivMarker;
    this.tvMarker = tvMarker;
    this.tvSecondMarker = tvSecondMarker;
    this.layoutMarkers = layoutMarkers;
    this.tvWaiting = tvWaiting;
    this.tvNotice = tvNotice;
    this.tvTag = tvTag;
    this.tvSub = tvSub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here. The card view arrives from an enclosing layout, as
   * VideoItemBinding.bind does for both room_item_left and room_item_right.
   */
  @NonNull
  public static VideoItemHolder bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. The first one that returns null breaks out, so the exception
    // always names the earliest absent view in this order.
    missingId: {
      id = R.id.room_card_video_container;
      // findChildViewById searches beneath rootView and returns null when nothing matches, so a
      // card root carrying this id itself would not count.
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.room_card_iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.room_card_iv_corner;
      ImageView ivCorner = ViewBindings.findChildViewById(rootView, id);
      if (ivCorner == null) {
        break missingId;
      }

      id = R.id.room_card_layout_live_status;
      LinearLayout layoutLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveStatus == null) {
        break missingId;
      }

      id = R.id.room_card_svg_status;
      // Assigning the result to LiveVideoSvgView inserts a cast, so a view of another class here
      // throws ClassCastException rather than the NullPointerException below.
      LiveVideoSvgView svgStatus = ViewBindings.findChildViewById(rootView, id);
      if (svgStatus == null) {
        break missingId;
      }

      id = R.id.room_card_tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.room_card_layout_live_tag;
      LinearLayout layoutLiveTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutLiveTag == null) {
        break missingId;
      }

      id = R.id.room_card_tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.room_card_tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.room_card_tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.room_card_layout_label;
      LinearLayout layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }

      id = R.id.room_card_layout_marker;
      // As with svgStatus, the implicit cast to StateLinearLayout fails with ClassCastException if
      // the layout places a plain LinearLayout under this id.
      StateLinearLayout layoutMarker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarker == null) {
        break missingId;
      }

      id = R.id.room_card_iv_marker;
      ImageView ivMarker = ViewBindings.findChildViewById(rootView, id);
      if (ivMarker == null) {
        break missingId;
      }

      id = R.id.room_card_tv_marker;
      TextView tvMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvMarker == null) {
        break missingId;
      }

      id = R.id.room_card_tv_second_marker;
      TextView tvSecondMarker = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondMarker == null) {
        break missingId;
      }

      id = R.id.room_card_layout_markers;
      LinearLayout layoutMarkers = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarkers == null) {
        break missingId;
      }

      id = R.id.room_card_tv_waiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      id = R.id.room_card_tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.room_card_tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.room_card_tv_sub;
      // The last lookup; once it passes, every field handed to the constructor is non-null.
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the card root is not a RelativeLayout.
      return new VideoItemHolder((RelativeLayout) rootView, videoContainer, ivAvatar, ivCorner, layoutLiveStatus, svgStatus, tvStatus, layoutLiveTag, tvName, tvAge, tvLocation, layoutLabel, layoutMarker, ivMarker, tvMarker, tvSecondMarker, layoutMarkers, tvWaiting, tvNotice, tvTag, tvSub);
    }
    // For example, a card laid out without room_card_tv_notice but with all earlier ids present
    // reaches here with id equal to R.id.room_card_tv_notice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
