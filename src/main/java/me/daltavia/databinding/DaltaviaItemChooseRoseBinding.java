/*
 * Holds the views of the rose option layout plus two bound variables: the Product being shown and
 * whether the option is selected. Callers inflate or bind through the static factories, which
 * funnel into the deprecated pair that takes a component and pass one R.layout constant to
 * ViewDataBinding. The variables are written only through the abstract setters, which the concrete
 * subclass implements. The getters just return the stored fields.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.pay.bean.Product;
import me.daltavia.R;


public abstract class DaltaviaItemChooseRoseBinding extends ViewDataBinding {
  @NonNull
  public final TextView roseItemCountTv;

  @NonNull
  public final TextView roseItemCountUnitTv;

  @NonNull
  public final TextView roseItemPriceExtra;

  @NonNull
  public final TextView roseItemPriceTv;

  @NonNull
  public final ConstraintLayout roseItemRootLayout;

  @NonNull
  public final ImageView roseItemStrokeIv;

  @NonNull
  public final StateTextView textPriceExtraDesc;

  @NonNull
  public final TextView tvFirstCharge;

  @NonNull
  public final TextView tvRecommended;

  /**
   * A boxed Boolean, so it starts as null, which is distinct from false. getIsSelected reads it
   * back.
   */
  public Boolean mIsSelected;

  public Product mModel;

  /**
   * Views arrive in parameter order from the subclass. The two variables are not constructor
   * arguments and stay null here.
   */
  public DaltaviaItemChooseRoseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView roseItemCountTv, TextView roseItemCountUnitTv, TextView roseItemPriceExtra,
      TextView roseItemPriceTv, ConstraintLayout roseItemRootLayout, ImageView roseItemStrokeIv,
      StateTextView textPriceExtraDesc, TextView tvFirstCharge, TextView tvRecommended) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roseItemCountTv = roseItemCountTv;
    this.roseItemCountUnitTv = roseItemCountUnitTv;
    this.roseItemPriceExtra = roseItemPriceExtra;
    this.roseItemPriceTv = roseItemPriceTv;
    this.roseItemRootLayout = roseItemRootLayout;
    this.roseItemStrokeIv = roseItemStrokeIv;
    this.textPriceExtraDesc = textPriceExtraDesc;
    this.tvFirstCharge = tvFirstCharge;
    this.tvRecommended = tvRecommended;
  }

  @NonNull
  public static DaltaviaItemChooseRoseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DaltaviaItemChooseRoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so storing the value and applying it to the views is the subclass's job. The base
   * class only keeps the field that the getter reads.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setModel(@Nullable Product model);

  @Nullable
  public Product getModel() {
    return mModel;
  }

  /**
   * Deprecated, yet every bind call ends here. The component may be null and is passed through to
   * ViewDataBinding.bind.
   */
  @Deprecated
  @NonNull
  public static DaltaviaItemChooseRoseBinding bind(@NonNull View view, @Nullable Object component) {
    return (DaltaviaItemChooseRoseBinding)bind(component, view, R.layout.K5);
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemChooseRoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DaltaviaItemChooseRoseBinding)inflateInternal(inflater, R.layout.K5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static DaltaviaItemChooseRoseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemChooseRoseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DaltaviaItemChooseRoseBinding)inflateInternal(inflater, R.layout.K5, null, false, component);
  }
}
