/*
 * Maps this module's three data-bound layouts to their binding classes for the data-binding
 * library. A layout resource id is first turned into a small local code through layoutCodes.
 * getDataBinder then switches on that code, checks the root view's tag against the expected layout
 * tag and builds the matching binding. getLayoutId runs the reverse path, from a tag string to a
 * layout id. convertBrIdToString names binding-variable ids, and collectDependencies lists the
 * mappers of other modules that are consulted alongside this one.
 */
package com.daltavia.home_api;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltavia.home_api.databinding.FriendsVestCardViewInfoBindingImpl;
import com.daltavia.home_api.databinding.HomeCardFragmentBindingImpl;
import com.daltavia.home_api.databinding.HomeCardViewInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are the layout ids read from LayoutIds when this class initializes, and values 1 to 3 are
   * the switch cases in getDataBinder. Code 0 is kept for layouts that are not in this module,
   * because SparseIntArray.get returns 0 for a missing key.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(3);

  static {
    layoutCodes.put(LayoutIds.friendsVestCardViewInfoLayout, 1);

    layoutCodes.put(LayoutIds.homeCardFragmentLayout, 2);

    layoutCodes.put(LayoutIds.homeCardViewInfoLayout, 3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on every call, and the capacity of 7 matches the seven mappers added
    // below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.obrovan.core.common.DataBinderMapperImpl());
    result.add(new com.obrovan.core.uikit.DataBinderMapperImpl());
    result.add(new com.obrovan.data.account.DataBinderMapperImpl());
    result.add(new com.daltavia.business.moment.DataBinderMapperImpl());
    result.add(new com.daltavia.feature.home.common.DataBinderMapperImpl());
    result.add(new com.daltavia.home_card.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered in BrIdNames, so every other id yields null.
    String localizedName = BrIdNames.brIdStrings.get(localId);
    return localizedName;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, homeCardFragmentLayout gives code 2, which requires the tag
    // "layout/home_card_fragment_0" and yields a HomeCardFragmentBindingImpl; a layout from
    // another module gives 0 and falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag is treated as an error rather than as an unknown
      // layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // A tag that names a different layout than the id asked for throws instead of building the
      // wrong binding class.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/friends_vest_card_view_info_0".equals(tag)) {
            return new FriendsVestCardViewInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for friends_vest_card_view_info is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/home_card_fragment_0".equals(tag)) {
            return new HomeCardFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_card_fragment is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/home_card_view_info_0".equals(tag)) {
            return new HomeCardViewInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_card_view_info is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unregistered tags both map to 0, the same value layoutCodes uses for a layout
    // outside this module.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    if(view == null || view.length == 0) {
      return null;
    }
    // This array form checks only the first view's tag and returns null for every layout code,
    // known or not.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIdLookup {
    /**
     * Keys must match the tag strings that getDataBinder compares against, or a tag would resolve
     * here but be rejected there.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(3);

    static {
      layoutIdMap.put("layout/friends_vest_card_view_info_0", com.daltavia.home_api.LayoutIds.friendsVestCardViewInfoLayout);

      layoutIdMap.put("layout/home_card_fragment_0", com.daltavia.home_api.LayoutIds.homeCardFragmentLayout);

      layoutIdMap.put("layout/home_card_view_info_0", com.daltavia.home_api.LayoutIds.homeCardViewInfoLayout);
    }
  }

  public static class BrIdNames {
    public static final SparseArray<String> brIdStrings = new SparseArray<String>(1);

    static {
      brIdStrings.put(0, "_all");
    }
  }
}
