/*
 * Holds typed references to the views of the rose product chooser layout. These include two
 * RecyclerViews, an agreement checkbox with a link text, and three bindings of an included pop
 * item layout. The static inflate and bind overloads fill in DataBindingUtil's default component
 * when none is given. They then delegate to inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_choose_rose_product_1, whose subclass resolves the views. The constructor
 * assigns every reference exactly once, so the fields stay fixed for the binding's life.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obrovan.core.uikit.view.UiKitHrefTextView;

import me.daltavia.R;

/**
 * Code that uses this type only reads these final fields; the view lookup happens in the subclass
 * constructor.
 */
public abstract class ActivityChooseRoseProduct1Binding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper that positions views by the edge of others and draws
   * nothing.
   */
  public final Barrier barrierTitle;

  public final Button btnCommit;

  public final CheckBox cbAgreement;

  /**
   * UiKitHrefTextView shows the charge agreement next to cbAgreement.
   */
  public final UiKitHrefTextView chargeAgreementTv;

  public final ImageView imageClose;

  public final ImageView imageClosePrivate;

  public final ImageView ivCashierBanner;

  /**
   * Also the parent view that holds the three included pop item layouts.
   */
  public final ConstraintLayout layout2;

  public final LinearLayout llBottom;

  /**
   * A nested binding for an included layout, not a View; reach its views through its own fields.
   */
  public final FirstPayRosePopItemBinding llPopCenterBottom;

  /**
   * Same included layout as llPopCenterBottom; only the position in the parent differs.
   */
  public final FirstPayRosePopItemBinding llPopLeftBottom;

  public final FirstPayRosePopItemBinding llPopRightBottom;

  /**
   * Separate from productRv; each RecyclerView needs its own adapter and layout manager.
   */
  public final RecyclerView mRecyclerView;

  public final RecyclerView productRv;

  public final TextView textCurrentRose;

  public final TextView textCurrentRosePrivate;

  public final TextView textPayMethodDesc;

  public final TextView textRefresh;

  public final TextView tvCountDownTitle;

  public final TextView tvDiscountTips;

  public final TextView tvExpandPayMethod;

  public final TextView tvTitle;

  /**
   * A plain View, so only generic View properties such as background and visibility apply.
   */
  public final View viewBg;

  /**
   * Parameters arrive in alphabetical order of field name, and the subclass must pass each view
   * cast to the matching type.
   */
  public ActivityChooseRoseProduct1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierTitle, Button btnCommit, CheckBox cbAgreement,
      UiKitHrefTextView chargeAgreementTv, ImageView imageClose, ImageView imageClosePrivate,
      ImageView ivCashierBanner, ConstraintLayout layout2, LinearLayout llBottom,
      FirstPayRosePopItemBinding llPopCenterBottom, FirstPayRosePopItemBinding llPopLeftBottom,
      FirstPayRosePopItemBinding llPopRightBottom, RecyclerView mRecyclerView,
      RecyclerView productRv, TextView textCurrentRose, TextView textCurrentRosePrivate,
      TextView textPayMethodDesc, TextView textRefresh, TextView tvCountDownTitle,
      TextView tvDiscountTips, TextView tvExpandPayMethod, TextView tvTitle, View viewBg) {
    // _localFieldCount sets how many observable slots the superclass reserves before any field
    // below is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierTitle = barrierTitle;
    this.btnCommit = btnCommit;
    this.cbAgreement = cbAgreement;
    this.chargeAgreementTv = chargeAgreementTv;
    this.imageClose = imageClose;
    this.imageClosePrivate = imageClosePrivate;
    this.ivCashierBanner = ivCashierBanner;
    this.layout2 = layout2;
    this.llBottom = llBottom;
    // The three included bindings are stored as they arrive; linking them to this binding is up to
    // the subclass.
    this.llPopCenterBottom = llPopCenterBottom;
    this.llPopLeftBottom = llPopLeftBottom;
    this.llPopRightBottom = llPopRightBottom;
    this.mRecyclerView = mRecyclerView;
    this.productRv = productRv;
    this.textCurrentRose = textCurrentRose;
    this.textCurrentRosePrivate = textCurrentRosePrivate;
    this.textPayMethodDesc = textPayMethodDesc;
    this.textRefresh = textRefresh;
    this.tvCountDownTitle = tvCountDownTitle;
    this.tvDiscountTips = tvDiscountTips;
    this.tvExpandPayMethod = tvExpandPayMethod;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public static ActivityChooseRoseProduct1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChooseRoseProduct1Binding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves the layout parameters of the XML root unresolved until the
    // view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRoseProduct1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Every inflate path ends here or in the two-argument variant with the same layout id, so all
    // of them produce the same binding type.
    return ViewDataBinding.<ActivityChooseRoseProduct1Binding>inflateInternal(inflater, R.layout.activity_choose_rose_product_1, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChooseRoseProduct1Binding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null parent and no attach.
    return ViewDataBinding.<ActivityChooseRoseProduct1Binding>inflateInternal(inflater, R.layout.activity_choose_rose_product_1, null, false, component);
  }

  public static ActivityChooseRoseProduct1Binding bind(View view) {
    // Use this for a view already inflated from this layout, for example one set as the content
    // view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChooseRoseProduct1Binding bind(View view,
      Object component) {
    // The cast holds because the layout id picks a subclass of this type.
    return (ActivityChooseRoseProduct1Binding)bind(component, view, R.layout.activity_choose_rose_product_1);
  }
}
