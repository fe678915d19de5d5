/*
 * View binding of R.layout.home_fragment, the home tab screen of TabHomeFragment: a CoordinatorLayout
 * root holding the top bar (tab row, location filter, search and create entrances, tips), the tab bar
 * container, the page ViewPager and the floating gift icon. inflate builds the tree and hands its root
 * to bind; bind looks every child up by ID and throws NullPointerException naming the first missing one.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.daltavia.ui.home.view.RecommendationTopTipView;
import com.obrovan.core.uikit.view.UiKitTabLayout;

import me.daltavia.R;

/**
 * Every field is final and assigned once in the private constructor. A binding therefore always
 * holds the full set of views from one bind call, never a partial one.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the CoordinatorLayout only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;
  @NonNull
  public final RelativeLayout topBar;
  @NonNull
  public final RelativeLayout tabRow;
  @NonNull
  public final UiKitTabLayout tabLayout;
  /**
   * Declared as a plain View, so any view class under home_cp_divider binds without a cast
   * failure.
   */
  @NonNull
  public final View cpDivider;
  @NonNull
  public final ImageView cpIndicator;
  @NonNull
  public final LinearLayout searchContainer;
  @NonNull
  public final TextView textSelect;
  @NonNull
  public final ImageView selectLocationArrow;
  @NonNull
  public final ImageView locationFilterBt;
  @NonNull
  public final ImageView mapBt;
  @NonNull
  public final ImageView commentBt;
  @NonNull
  public final ImageView homeTopSearchBt;
  @NonNull
  public final TextView homeTopCreateBt;
  @NonNull
  public final TextView selectLocationTip;
  @NonNull
  public final TextView homeFilterTips;
  /**
   * FindLoveBinding has a field with the same name and type, but there it is found under
   * find_love_recommendation_tip. Here the ID is home_recommendation_tip.
   */
  @NonNull
  public final RecommendationTopTipView recommendationTip;
  @NonNull
  public final FrameLayout tabBarContainer;
  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final ImageView floatIcon;

  /**
   * Parameter order must match both the field list and the argument list in bind. Neighbours of
   * the same type would still compile if swapped but would silently bind the wrong views. Examples
   * are the RelativeLayouts topBar and tabRow, or the run of ImageViews from selectLocationArrow
   * to homeTopSearchBt.
   */
  private HomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout topBar,
      @NonNull RelativeLayout tabRow,
      @NonNull UiKitTabLayout tabLayout,
      @NonNull View cpDivider,
      @NonNull ImageView cpIndicator,
      @NonNull LinearLayout searchContainer,
      @NonNull TextView textSelect,
      @NonNull ImageView selectLocationArrow,
      @NonNull ImageView locationFilterBt,
      @NonNull ImageView mapBt,
      @NonNull ImageView commentBt,
      @NonNull ImageView homeTopSearchBt,
      @NonNull TextView homeTopCreateBt,
      @NonNull TextView selectLocationTip,
      @NonNull TextView homeFilterTips,
      @NonNull RecommendationTopTipView recommendationTip,
      @NonNull FrameLayout tabBarContainer,
      @NonNull ViewPager viewPager,
      @NonNull ImageView floatIcon) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.tabRow = tabRow;
    this.tabLayout = tabLayout;
    this.cpDivider = cpDivider;
    this.cpIndicator = cpIndicator;
    this.searchContainer = searchContainer;
    this.textSelect = textSelect;
    this.selectLocationArrow = selectLocationArrow;
    this.locationFilterBt = locationFilterBt;
    this.mapBt = mapBt;
    this.commentBt = commentBt;
    this.homeTopSearchBt = homeTopSearchBt;
    this.homeTopCreateBt = homeTopCreateBt;
    this.selectLocationTip = selectLocationTip;
    this.homeFilterTips = homeFilterTips;
    this.recommendationTip = recommendationTip;
    this.tabBarContainer = tabBarContainer;
    this.viewPager = viewPager;
    this.floatIcon = floatIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). The root gets no layout params from a container and is
   * not attached.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies the root's layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.home_fragment, parent, false);
    // parent must be non-null here, or addView throws NullPointerException. Inflating detached and
    // adding afterwards keeps the value from inflate as the layout's own root, which bind and its
    // CoordinatorLayout cast expect.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it identifies the first missing
    // view.
    int id;
    // Each null lookup breaks out to the throw below. Only when all nineteen children are found
    // does the block return a binding.
    missingId: {
      // Lookups follow field order, so when several views are missing the message names the
      // earliest in this sequence. For example, if both home_map_bt and home_float_icon are
      // absent, only home_map_bt is reported.
      id = R.id.home_top_bar;
      // findChildViewById looks only below rootView, never at rootView itself. The declared type
      // of the local drives the cast, so a view of another class under an ID fails with
      // ClassCastException, not with the missing-view message.
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.home_tab_row;
      RelativeLayout tabRow = ViewBindings.findChildViewById(rootView, id);
      if (tabRow == null) {
        break missingId;
      }

      id = R.id.home_tab_layout;
      UiKitTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.home_cp_divider;
      View cpDivider = ViewBindings.findChildViewById(rootView, id);
      if (cpDivider == null) {
        break missingId;
      }

      id = R.id.home_cp_indicator;
      ImageView cpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cpIndicator == null) {
        break missingId;
      }

      id = R.id.home_search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.home_text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.home_select_location_arrow;
      ImageView selectLocationArrow = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationArrow == null) {
        break missingId;
      }

      id = R.id.home_location_filter_bt;
      ImageView locationFilterBt = ViewBindings.findChildViewById(rootView, id);
      if (locationFilterBt == null) {
        break missingId;
      }

      id = R.id.home_map_bt;
      ImageView mapBt = ViewBindings.findChildViewById(rootView, id);
      if (mapBt == null) {
        break missingId;
      }

      id = R.id.home_comment_bt;
      ImageView commentBt = ViewBindings.findChildViewById(rootView, id);
      if (commentBt == null) {
        break missingId;
      }

      id = R.id.home_top_search_bt;
      ImageView homeTopSearchBt = ViewBindings.findChildViewById(rootView, id);
      if (homeTopSearchBt == null) {
        break missingId;
      }

      id = R.id.home_top_create_bt;
      TextView homeTopCreateBt = ViewBindings.findChildViewById(rootView, id);
      if (homeTopCreateBt == null) {
        break missingId;
      }

      id = R.id.home_select_location_tip;
      TextView selectLocationTip = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationTip == null) {
        break missingId;
      }

      id = R.id.home_filter_tips;
      TextView homeFilterTips = ViewBindings.findChildViewById(rootView, id);
      if (homeFilterTips == null) {
        break missingId;
      }

      id = R.id.home_recommendation_tip;
      // The same view class is bound by FindLoveBinding. Each binding only finds it under its own
      // layout's ID.
      RecommendationTopTipView recommendationTip = ViewBindings.findChildViewById(rootView, id);
      if (recommendationTip == null) {
        break missingId;
      }

      id = R.id.home_tab_bar_container;
      FrameLayout tabBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabBarContainer == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.home_float_icon;
      ImageView floatIcon = ViewBindings.findChildViewById(rootView, id);
      if (floatIcon == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout fails with ClassCastException if bind is handed another kind
      // of root, even one that contains all these IDs.
      return new HomeFragmentBinding((CoordinatorLayout) rootView, topBar, tabRow, tabLayout, cpDivider, cpIndicator, searchContainer, textSelect, selectLocationArrow, locationFilterBt, mapBt, commentBt, homeTopSearchBt, homeTopCreateBt, selectLocationTip, homeFilterTips, recommendationTip, tabBarContainer, viewPager, floatIcon);
    }
    // getResourceName gives the full resource name. A missing pager, for example, yields a message
    // ending in id/home_view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
