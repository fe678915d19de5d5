/*
 * Gives typed access to the views of the daltavia_activity_product_roses layout, including a nested
 * binding for an included navigation bar. New trees come from the static inflate overloads, and
 * existing ones are wrapped by bind; both cast the result of ViewDataBinding to this type. Unlike
 * the root of a layout without an id, the root here is exposed as the rootLayout field. The
 * constructor sets every field once, so callers can hold them for the life of the binding.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.daltavia.view.common.Loading;
import me.daltavia.R;


public abstract class DaltaviaActivityProductRosesBinding extends ViewDataBinding {
  /**
   * Receives the views and the nested binding found by a subclass and keeps each in a final field.
   */
  public DaltaviaActivityProductRosesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView banner, CardView bannerCard, RelativeLayout contentLayout,
      LinearLayout header, LinearLayout layoutTop, RelativeLayout rootLayout, Loading roseLoading,
      FlexboxLayout vestPrivilegeContainer, StateLinearLayout vestPrivilegeLayout,
      MiItemNavibarWhiteBinding daltaviaRosesNavi, TextView daltaviaRosesPrivilege,
      LinearLayout daltaviaRosesPrivilegeLayout, RecyclerView daltaviaRosesProductsRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bannerCard = bannerCard;
    this.contentLayout = contentLayout;
    this.header = header;
    this.layoutTop = layoutTop;
    this.rootLayout = rootLayout;
    this.roseLoading = roseLoading;
    this.vestPrivilegeContainer = vestPrivilegeContainer;
    this.vestPrivilegeLayout = vestPrivilegeLayout;
    this.daltaviaRosesNavi = daltaviaRosesNavi;
    this.daltaviaRosesPrivilege = daltaviaRosesPrivilege;
    this.daltaviaRosesPrivilegeLayout = daltaviaRosesPrivilegeLayout;
    this.daltaviaRosesProductsRv = daltaviaRosesProductsRv;
  }

  public final ImageView banner;

  public final CardView bannerCard;

  public final RelativeLayout contentLayout;

  public final LinearLayout header;

  public final LinearLayout layoutTop;

  /**
   * The same view as the binding's root, reachable here by field as well as through getRoot.
   */
  public final RelativeLayout rootLayout;

  public final Loading roseLoading;

  public final FlexboxLayout vestPrivilegeContainer;

  public final StateLinearLayout vestPrivilegeLayout;

  /**
   * Binding of the included navigation layout rather than a plain view. Its own fields reach the
   * views inside the include.
   */
  public final MiItemNavibarWhiteBinding daltaviaRosesNavi;

  public final TextView daltaviaRosesPrivilege;

  public final LinearLayout daltaviaRosesPrivilegeLayout;

  public final RecyclerView daltaviaRosesProductsRv;

  /**
   * Inflates under root using the default component from DataBindingUtil. The tree is attached to
   * root only when attachToRoot is true and root is not null.
   */
  public static DaltaviaActivityProductRosesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form of the overload above. The result is cast because ViewDataBinding
   * returns its base type.
   */
  @Deprecated
  public static DaltaviaActivityProductRosesBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DaltaviaActivityProductRosesBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_activity_product_roses, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned root is detached and has no container layout params
   * until the caller adds it to a hierarchy.
   */
  public static DaltaviaActivityProductRosesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaActivityProductRosesBinding inflate(LayoutInflater inflater,
      Object component) {
    // Passing a null root with false means the layout's root attributes are not resolved against
    // any parent.
    return (DaltaviaActivityProductRosesBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_activity_product_roses, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, so no second tree is created.
   */
  public static DaltaviaActivityProductRosesBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells ViewDataBinding which binding to build for the view, which is why the cast
   * holds.
   */
  @Deprecated
  public static DaltaviaActivityProductRosesBinding bind(View view,
      Object component) {
    return (DaltaviaActivityProductRosesBinding) ViewDataBinding.bind(component, view,
        R.layout.daltavia_activity_product_roses);
  }
}
