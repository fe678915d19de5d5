/*
 * Holds final references to the eleven views of layout R.layout.g2 for the message task section,
 * and supplies the static bind and inflate factories. Overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.bind or inflateInternal with layout g2 and cast the result to this type. A
 * concrete subclass looks up the views and passes them to the constructor, which stores each one
 * once. After that the fields never change.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.ui.message.detail.task.TaskListView;
import com.daltavia.ui.message.detail.task.TaskRedPacketView;
import me.daltavia.R;


public abstract class UiPartMessageTaskBinding extends ViewDataBinding {
  public final ImageView ivExpand;

  public final FrameLayout layoutGroup;

  public final TaskListView layoutTaskList;

  public final TextSwitcher mTextSwitcher;

  public final LinearLayout msgTaskBubbleLl;

  public final StateTextView msgTaskBubbleTv;

  public final ConstraintLayout msgTaskCl;

  public final ProgressBar msgTaskProgressBar;

  public final TaskRedPacketView msgTaskRedPacketFl;

  public final StateConstraintLayout msgTaskStatusCl;

  public final View space;

  /**
   * The subclass passes the views already cast, in exactly this parameter order. _localFieldCount
   * goes unchanged to ViewDataBinding.
   */
  public UiPartMessageTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, FrameLayout layoutGroup, TaskListView layoutTaskList,
      TextSwitcher mTextSwitcher, LinearLayout msgTaskBubbleLl, StateTextView msgTaskBubbleTv,
      ConstraintLayout msgTaskCl, ProgressBar msgTaskProgressBar,
      TaskRedPacketView msgTaskRedPacketFl, StateConstraintLayout msgTaskStatusCl, View space) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.layoutGroup = layoutGroup;
    this.layoutTaskList = layoutTaskList;
    this.mTextSwitcher = mTextSwitcher;
    this.msgTaskBubbleLl = msgTaskBubbleLl;
    this.msgTaskBubbleTv = msgTaskBubbleTv;
    this.msgTaskCl = msgTaskCl;
    this.msgTaskProgressBar = msgTaskProgressBar;
    this.msgTaskRedPacketFl = msgTaskRedPacketFl;
    this.msgTaskStatusCl = msgTaskStatusCl;
    this.space = space;
  }

  /**
   * Binds an already inflated view tree to layout g2, using the default component.
   */
  public static UiPartMessageTaskBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UiPartMessageTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTaskBinding bind(View view,
      Object _bindingComponent) {
    // The cast holds only if the binding registry maps layout g2 to a subtype of this class.
    return (UiPartMessageTaskBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.g2);
  }

  @Deprecated
  public static UiPartMessageTaskBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies layout params and may be null.
    return (UiPartMessageTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g2, root, attachToRoot, _bindingComponent);
  }

  public static UiPartMessageTaskBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UiPartMessageTaskBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    // The parent is null, so the inflated root gets no layout params from a parent and is not
    // attached anywhere.
    return (UiPartMessageTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g2, null, false, _bindingComponent);
  }
}
