/*
 * View binding of R.layout.find_love_room_list, included by the find-love page: a RelativeLayout
 * (baseLayout, also the root, where the empty view goes) holding the pull-to-refresh frame with the
 * preloading room list, and the loading view over them.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.ui.base.view.PreLoadRecyclerView;
import com.daltavia.view.common.Loading;
import com.daltavia.view.common.RefreshLayout;
import me.daltavia.R;

/**
 * There is no inflate method. The view comes from the enclosing layout's include and reaches this
 * class only through bind.
 */
public final class FindLoveRoomListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout baseLayout;
  @NonNull
  public final RefreshLayout refreshView;
  @NonNull
  public final PreLoadRecyclerView recyclerView;
  @NonNull
  public final Loading loading;

  private FindLoveRoomListBinding(@NonNull RelativeLayout rootView, @NonNull RefreshLayout refreshView, @NonNull PreLoadRecyclerView recyclerView, @NonNull Loading loading) {
    this.rootView = rootView;
    // baseLayout and rootView are the same object, so anything done through either field acts on
    // the root RelativeLayout.
    this.baseLayout = rootView;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindLoveRoomListBinding bind(@NonNull View rootView) {
    // Lookups run in the order refresh view, recycler view, loading. The first null stops the
    // search, so only that one ID is reported even if later ones are also missing.
    int id;
    missingId: {
      id = R.id.find_love_refresh_view;
      // ViewBindings.findChildViewById searches only the children of rootView and their
      // descendants, never rootView itself. Each ID must therefore sit inside this included
      // layout, not on its root.
      RefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.find_love_recycler_view;
      PreLoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.find_love_loading;
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException rather than the missing-view
      // message.
      return new FindLoveRoomListBinding((RelativeLayout) rootView, refreshView, recyclerView, loading);
    }
    // Reached only through a break, while id still holds the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
