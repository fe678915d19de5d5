/*
 * Gives typed access to the five id-bearing views of the daltavia_dialog_empty_living_hint layout:
 * the text views, the close and logo images, and the action button. New trees come from the
 * inflate overloads, and an existing tree is wrapped by bind. Both return ViewDataBinding's result
 * cast to this type, with the fields set once by the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.daltavia.R;


public abstract class DaltaviaDialogEmptyLivingHintBinding extends ViewDataBinding {
  /**
   * Stores the views a subclass has located. The root is not among them because it has no id here
   * and is reached through getRoot.
   */
  public DaltaviaDialogEmptyLivingHintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView emptyLivingDialogButton, ImageView emptyLivingDialogCloseBt,
      TextView emptyLivingDialogDescTv, ImageView emptyLivingDialogLogoIv,
      TextView emptyLivingDialogTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLivingDialogButton = emptyLivingDialogButton;
    this.emptyLivingDialogCloseBt = emptyLivingDialogCloseBt;
    this.emptyLivingDialogDescTv = emptyLivingDialogDescTv;
    this.emptyLivingDialogLogoIv = emptyLivingDialogLogoIv;
    this.emptyLivingDialogTitleTv = emptyLivingDialogTitleTv;
  }

  public final TextView emptyLivingDialogButton;

  public final ImageView emptyLivingDialogCloseBt;

  public final TextView emptyLivingDialogDescTv;

  public final ImageView emptyLivingDialogLogoIv;

  public final TextView emptyLivingDialogTitleTv;

  /**
   * Inflates with the default component from DataBindingUtil. The tree is attached to root only
   * when attachToRoot is true and root is not null.
   */
  public static DaltaviaDialogEmptyLivingHintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as above with an explicit component, which may differ from the default.
   */
  @Deprecated
  public static DaltaviaDialogEmptyLivingHintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DaltaviaDialogEmptyLivingHintBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_dialog_empty_living_hint, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the result has no container layout params until the caller places
   * it, for example as a dialog's content.
   */
  public static DaltaviaDialogEmptyLivingHintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaDialogEmptyLivingHintBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false leaves the new tree detached.
    return (DaltaviaDialogEmptyLivingHintBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.daltavia_dialog_empty_living_hint, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of creating another tree.
   */
  public static DaltaviaDialogEmptyLivingHintBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DaltaviaDialogEmptyLivingHintBinding bind(View view,
      Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, which keeps the
    // cast valid.
    return (DaltaviaDialogEmptyLivingHintBinding) ViewDataBinding.bind(component, view,
        R.layout.daltavia_dialog_empty_living_hint);
  }
}
