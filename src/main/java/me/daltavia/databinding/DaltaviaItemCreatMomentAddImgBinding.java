/*
 * Holds the views of the moment image layout: a card with a photo, a delete image, a play image
 * and their container, all final and set once by the constructor. Static factories either inflate
 * that layout or bind an already inflated view. All overloads reach the deprecated pair that takes
 * a component, which hands one R.layout constant to ViewDataBinding. No variables are declared, so
 * the holder offers views only.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import me.daltavia.R;


public abstract class DaltaviaItemCreatMomentAddImgBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final RelativeLayout layoutPhotos;

  @NonNull
  public final ImageView play;

  /**
   * The three ImageView parameters share a type, so only the subclass's argument order keeps
   * imgDelete, imgPhoto and play on the right views.
   */
  public DaltaviaItemCreatMomentAddImgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView imgDelete, ImageView imgPhoto,
      RelativeLayout layoutPhotos, ImageView play) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgDelete = imgDelete;
    this.imgPhoto = imgPhoto;
    this.layoutPhotos = layoutPhotos;
    this.play = play;
  }

  /**
   * Uses DataBindingUtil's default component, then the deprecated overload.
   */
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the new root to root. False only borrows root's layout parameters.
   */
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DaltaviaItemCreatMomentAddImgBinding)bind(component, view, R.layout.L5);
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DaltaviaItemCreatMomentAddImgBinding)inflateInternal(inflater, R.layout.L5, root, attachToRoot, component);
  }

  /**
   * Parentless inflation: a null root and attachToRoot false are passed to the inflating overload.
   */
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DaltaviaItemCreatMomentAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DaltaviaItemCreatMomentAddImgBinding)inflateInternal(inflater, R.layout.L5, null, false, component);
  }
}
