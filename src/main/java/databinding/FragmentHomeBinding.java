/*
 * View binding of R.layout.fragment_home, one member list page of the home tab (recommend
 * HomeFragment): the list area (baseLayout, where the empty view goes) with the pull-to-refresh
 * frame and its preloading list, the location-permission tip above them, the result tip and the
 * loading view. bind looks every child up by ID and throws NullPointerException naming the first
 * missing one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.ui.base.view.PreLoadRecyclerView;
import com.daltavia.ui.home.view.LocationPermissionTipView;
import com.daltavia.view.common.Loading;
import com.daltavia.view.common.RefreshLayout;
import me.daltavia.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  @NonNull
  public final RelativeLayout baseLayout;
  @NonNull
  public final RefreshLayout refreshView;
  @NonNull
  public final PreLoadRecyclerView recyclerView;
  @NonNull
  public final LocationPermissionTipView locationPermissionTip;
  @NonNull
  public final TextView tvTips;
  @NonNull
  public final Loading loading;

  /**
   * Every argument is NonNull because bind returns a binding only after all six lookups succeed.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout baseLayout, @NonNull RefreshLayout refreshView, @NonNull PreLoadRecyclerView recyclerView, @NonNull LocationPermissionTipView locationPermissionTip, @NonNull TextView tvTips, @NonNull Loading loading) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.refreshView = refreshView;
    this.recyclerView = recyclerView;
    this.locationPermissionTip = locationPermissionTip;
    this.tvTips = tvTips;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the page with no parent: the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding below keeps this page's root as the view bind receives;
    // attaching inside inflate would return parent instead.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the failed child for the
    // message below.
    int id;
    // The six lookups run in order and stop at the first miss: with both the refresh view and the
    // loading view absent, only the refresh view is reported.
    missingId: {
      id = R.id.home_list_base_layout;
      RelativeLayout baseLayout = ViewBindings.findChildViewById(rootView, id);
      if (baseLayout == null) {
        break missingId;
      }

      id = R.id.home_list_refresh_view;
      RefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.home_list_recycler_view;
      // The list is typed as PreLoadRecyclerView; the view under this id must be that type, or the
      // assignment's cast fails.
      PreLoadRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.home_list_location_permission_tip;
      LocationPermissionTipView locationPermissionTip = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionTip == null) {
        break missingId;
      }

      id = R.id.home_list_tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.home_list_loading;
      Loading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, baseLayout, refreshView, recyclerView, locationPermissionTip, tvTips, loading);
    }
    // getResourceName turns the numeric id into its full "package:id/name" form, so the exception
    // names the view that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
