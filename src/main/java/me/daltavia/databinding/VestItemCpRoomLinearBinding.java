/*
 * Holds typed references to the seven views of the R.layout.w2 list item, including the roomBg
 * background image. Callers can get them by inflating that layout or by binding a view already
 * inflated from it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.w2, and both bind overloads reach the base bind. The concrete subclass then finds the
 * views and sets these final fields once, through the constructor.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obrovan.core.uikit.view.stateview.StateTextView;

import me.daltavia.R;

public abstract class VestItemCpRoomLinearBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView roomAvatar;

  @NonNull
  public final ImageView roomBg;

  @NonNull
  public final TextView roomFamily;

  @NonNull
  public final ImageView roomFamilyAvatar;

  @NonNull
  public final StateTextView roomMemberAge;

  @NonNull
  public final TextView roomName;

  /**
   * The subclass passes its array slots in exactly this parameter order. Each slot is cast to its
   * parameter's type, so reordering here without changing the subclass would wire the wrong views
   * or throw ClassCastException.
   */
  public VestItemCpRoomLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickname, ImageView roomAvatar, ImageView roomBg, TextView roomFamily,
      ImageView roomFamilyAvatar, StateTextView roomMemberAge, TextView roomName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = nickname;
    this.roomAvatar = roomAvatar;
    this.roomBg = roomBg;
    this.roomFamily = roomFamily;
    this.roomFamilyAvatar = roomFamilyAvatar;
    this.roomMemberAge = roomMemberAge;
    this.roomName = roomName;
  }

  @NonNull
  public static VestItemCpRoomLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestItemCpRoomLinearBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the returned root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestItemCpRoomLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.w2.
    return ViewDataBinding.<VestItemCpRoomLinearBinding>inflateInternal(inflater, R.layout.w2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VestItemCpRoomLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestItemCpRoomLinearBinding>inflateInternal(inflater, R.layout.w2, null, false, component);
  }

  public static VestItemCpRoomLinearBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestItemCpRoomLinearBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to build for view; the result is cast back to
    // this type.
    return (VestItemCpRoomLinearBinding)bind(component, view, R.layout.w2);
  }
}
