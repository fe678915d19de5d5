/*
 * Gives typed access to the views of a camera capture screen: a TextureView preview, a captured
 * photo ImageView, capture and back buttons, and confirm and cancel buttons. The confirm and
 * cancel buttons are grouped by a ConstraintLayout Group and aligned by a Barrier. Static inflate
 * and bind overloads use DataBindingUtil's default component when none is given. They all resolve
 * through R.layout.activity_face_beauty, whose subclass supplies each view to the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.daltavia.R;

/**
 * Fields are final and set once, so a binding always refers to the same views.
 */
public abstract class ActivityFaceBeautyBinding extends ViewDataBinding {
  public final ImageButton backBtn;

  public final ImageView cameraPhotoIv;

  public final AppCompatImageButton cancelBtn;

  public final AppCompatImageButton confirmBtn;

  /**
   * A ConstraintLayout Group; changing its visibility also changes the visibility of every view it
   * references.
   */
  public final Group confirmGroup;

  /**
   * A Barrier only positions other views by the edge of the views it references and draws nothing.
   */
  public final Barrier controlBarrier;

  /**
   * A TextureView, which shows content only once its SurfaceTexture is available.
   */
  public final TextureView previewTextureview;

  public final Button takePhotoBtn;

  /**
   * Views arrive in alphabetical order of field name, and _localFieldCount goes to the superclass.
   */
  public ActivityFaceBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backBtn, ImageView cameraPhotoIv, AppCompatImageButton cancelBtn,
      AppCompatImageButton confirmBtn, Group confirmGroup, Barrier controlBarrier,
      TextureView previewTextureview, Button takePhotoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.cameraPhotoIv = cameraPhotoIv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.confirmGroup = confirmGroup;
    this.controlBarrier = controlBarrier;
    this.previewTextureview = previewTextureview;
    this.takePhotoBtn = takePhotoBtn;
  }

  public static ActivityFaceBeautyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFaceBeautyBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent leaves the XML root's layout parameters unresolved until the view
    // is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBeautyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths use this layout id, which fixes the concrete binding class created.
    return ViewDataBinding.<ActivityFaceBeautyBinding>inflateInternal(inflater, R.layout.activity_face_beauty, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityFaceBeautyBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with no attach, as the one-argument inflate uses.
    return ViewDataBinding.<ActivityFaceBeautyBinding>inflateInternal(inflater, R.layout.activity_face_beauty, null, false, component);
  }

  public static ActivityFaceBeautyBinding bind(View view) {
    // Use this for a view already inflated from this layout, such as the activity's content view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceBeautyBinding bind(View view, Object component) {
    // The cast holds because the layout id picks a subclass of this type.
    return (ActivityFaceBeautyBinding)bind(component, view, R.layout.activity_face_beauty);
  }
}
