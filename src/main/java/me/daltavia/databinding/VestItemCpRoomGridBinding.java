/*
 * Holds typed references to the seven views of the R.layout.v2 grid item and offers two ways to
 * get them: inflate the layout, or bind a view already inflated from it. All inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.v2, and both bind overloads reach the base
 * bind. The concrete subclass for that layout then finds the views and sets these final fields
 * once, through the constructor.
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
import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class VestItemCpRoomGridBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final ImageView roomAvatar;

  @NonNull
  public final TextView roomFamily;

  @NonNull
  public final ImageView roomFamilyAvatar;

  @NonNull
  public final StateTextView roomMemberAge;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final LiveVideoSvgView svgLiveStatus;

  /**
   * Parameters are listed alphabetically, and the subclass must pass its array slots in this same
   * order. Each slot is cast to its parameter's type, so a swap would wire the wrong view or throw
   * ClassCastException.
   */
  public VestItemCpRoomGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickname, ImageView roomAvatar, TextView roomFamily, ImageView roomFamilyAvatar,
      StateTextView roomMemberAge, TextView roomName, LiveVideoSvgView svgLiveStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = nickname;
    this.roomAvatar = roomAvatar;
    this.roomFamily = roomFamily;
    this.roomFamilyAvatar = roomFamilyAvatar;
    this.roomMemberAge = roomMemberAge;
    this.roomName = roomName;
    this.svgLiveStatus = svgLiveStatus;
  }

  @NonNull
  public static VestItemCpRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestItemCpRoomGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the item root comes back unattached, ready to be handed to whatever
    // container the caller chooses.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestItemCpRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.v2.
    return ViewDataBinding.<VestItemCpRoomGridBinding>inflateInternal(inflater, R.layout.v2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VestItemCpRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestItemCpRoomGridBinding>inflateInternal(inflater, R.layout.v2, null, false, component);
  }

  public static VestItemCpRoomGridBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestItemCpRoomGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to create for view; the result is cast back to
    // this type.
    return (VestItemCpRoomGridBinding)bind(component, view, R.layout.v2);
  }
}
