/*
 * View binding of R.layout.layoutRoomItem, one row of the video room list (VideoRoomListAdapter):
 * a vertical LinearLayout with the row of two room cards (llItems, each card a VideoItemHolder,
 * included) and the showcase footer under it (ShowcaseEntranceBinding, included). bind looks every
 * child up by ID and throws NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import databinding.ShowcaseEntranceBinding;
import me.daltavia.R;

/**
 * Composes two VideoItemHolder bindings and a ShowcaseEntranceBinding, so callers reach each
 * card's views through leftItem and rightItem instead of looking them up again.
 */
public final class VideoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final LinearLayout llItems;
  @NonNull
  public final VideoItemHolder leftItem;
  @NonNull
  public final VideoItemHolder rightItem;
  @NonNull
  public final ShowcaseEntranceBinding footerItem;

  /**
   * Receives only views and nested bindings that bind has already resolved and checked.
   */
  private VideoItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItems, @NonNull VideoItemHolder leftItem, @NonNull VideoItemHolder rightItem, @NonNull ShowcaseEntranceBinding footerItem) {
    this.rootView = rootView;
    this.llItems = llItems;
    this.leftItem = leftItem;
    this.rightItem = rightItem;
    this.footerItem = footerItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layoutRoomItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below, with id set to the lookup that failed.
    missingId: {
      id = R.id.room_item_ll_items;
      LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
      if (llItems == null) {
        break missingId;
      }

      // The card's root is found here, then VideoItemHolder.bind resolves its children. If one of
      // those is absent, that bind throws naming the card's child, not an id of this row.
      id = R.id.room_item_left;
      View leftItem_ = ViewBindings.findChildViewById(rootView, id);
      if (leftItem_ == null) {
        break missingId;
      }
      VideoItemHolder leftItem = VideoItemHolder.bind(leftItem_);

      id = R.id.room_item_right;
      View rightItem_ = ViewBindings.findChildViewById(rootView, id);
      if (rightItem_ == null) {
        break missingId;
      }
      VideoItemHolder rightItem = VideoItemHolder.bind(rightItem_);

      // The footer's root is found here and handed to ShowcaseEntranceBinding.bind, which binds
      // the footer's own children.
      id = R.id.room_item_footer;
      View footerItem_ = ViewBindings.findChildViewById(rootView, id);
      if (footerItem_ == null) {
        break missingId;
      }
      ShowcaseEntranceBinding footerItem = ShowcaseEntranceBinding.bind(footerItem_);

      // The cast throws ClassCastException if the row layout's root is not a LinearLayout.
      return new VideoItemBinding((LinearLayout) rootView, llItems, leftItem, rightItem, footerItem);
    }
    // Reached only through a break. For example, if room_item_ll_items and room_item_left are
    // found but room_item_right is not, id is R.id.room_item_right and the message names that
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
