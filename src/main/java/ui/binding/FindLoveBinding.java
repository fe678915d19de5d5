/*
 * View binding of R.layout.find_love, the find-love tab page of FindLoveFragment: a vertical
 * LinearLayout with the category tab row, the personalized-recommendation tip, the room list
 * (FindLoveRoomListBinding, included) and the empty-list image. bind looks every child up by ID and
 * throws NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.ui.home.view.RecommendationTopTipView;
import me.daltavia.R;

/**
 * rootView is private and reached only through getRoot. Each child is a public final field, set
 * once by the private constructor from a successful bind.
 */
public final class FindLoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final RecyclerView tabList;
  @NonNull
  public final RecommendationTopTipView recommendationTip;
  @NonNull
  public final FindLoveRoomListBinding roomList;
  @NonNull
  public final ImageView ivEmptyRoom;

  private FindLoveBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView tabList, @NonNull RecommendationTopTipView recommendationTip, @NonNull FindLoveRoomListBinding roomList, @NonNull ImageView ivEmptyRoom) {
    this.rootView = rootView;
    this.tabList = tabList;
    this.recommendationTip = recommendationTip;
    this.roomList = roomList;
    this.ivEmptyRoom = ivEmptyRoom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindLoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.find_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindLoveBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    // Each failed lookup jumps out of this labeled block to the throw below. Only the path where
    // every child is found returns from inside it.
    missingId: {
      id = R.id.find_love_tab_list;
      RecyclerView tabList = ViewBindings.findChildViewById(rootView, id);
      if (tabList == null) {
        break missingId;
      }

      id = R.id.find_love_recommendation_tip;
      RecommendationTopTipView recommendationTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTip == null) {
        break missingId;
      }

      id = R.id.find_love_room_list;
      // The included room list is first found as a plain View under its include ID. It is then
      // handed to FindLoveRoomListBinding.bind, which looks up that layout's own children and can
      // throw for them with their IDs.
      View roomList_ = ViewBindings.findChildViewById(rootView, id);
      if (roomList_ == null) {
        break missingId;
      }
      FindLoveRoomListBinding roomList = FindLoveRoomListBinding.bind(roomList_);

      id = R.id.iv_empty_room;
      ImageView ivEmptyRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyRoom == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout, the cast throws ClassCastException rather than the
      // missing-view error.
      return new FindLoveBinding((LinearLayout) rootView, tabList, recommendationTip, roomList, ivEmptyRoom);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. For
    // example, a missing tab list gives a message ending in id/find_love_tab_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
