/*
 * Gives typed access to a dialog layout with two images, two description texts and a StateTextView
 * confirm control. Static inflate and bind overloads supply DataBindingUtil's default component.
 * They then delegate to inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_exp_card_invite_dialog, and the chosen subclass passes the views to the
 * constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

/**
 * Callers use this type's final fields; a subclass maps the inflated views into them.
 */
public abstract class ActivityExpCardInviteDialogBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageRight;

  /**
   * Declared as StateTextView, not a Button, so only StateTextView and TextView methods are
   * available on it.
   */
  public final StateTextView textConfirm;

  public final TextView textDesc;

  public final TextView textDesc2;

  /**
   * Stores the five views in the order they are passed; _localFieldCount goes to the superclass
   * unchanged.
   */
  public ActivityExpCardInviteDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageLeft, ImageView imageRight, StateTextView textConfirm,
      TextView textDesc, TextView textDesc2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.textConfirm = textConfirm;
    this.textDesc = textDesc;
    this.textDesc2 = textDesc2;
  }

  public static ActivityExpCardInviteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root as well as sized by it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityExpCardInviteDialogBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the XML root's layout parameters are not checked against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpCardInviteDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate paths share this layout id, which fixes the concrete binding class returned.
    return ViewDataBinding.<ActivityExpCardInviteDialogBinding>inflateInternal(inflater, R.layout.activity_exp_card_invite_dialog, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityExpCardInviteDialogBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with no attach, as the one-argument inflate uses.
    return ViewDataBinding.<ActivityExpCardInviteDialogBinding>inflateInternal(inflater, R.layout.activity_exp_card_invite_dialog, null, false, component);
  }

  public static ActivityExpCardInviteDialogBinding bind(View view) {
    // The view must be the root of this layout as already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpCardInviteDialogBinding bind(View view,
      Object component) {
    // The cast holds because the layout id selects a subclass of this type.
    return (ActivityExpCardInviteDialogBinding)bind(component, view, R.layout.activity_exp_card_invite_dialog);
  }
}
