/*
 * Holds typed references to the nine views of the R.layout.x2 hall room grid item, among them a
 * RecyclerView for audience avatars and a live-status view. The binding comes either from
 * inflating that layout or from binding a view already inflated from it. All inflate overloads
 * reach ViewDataBinding.inflateInternal with R.layout.x2, and both bind overloads reach the base
 * bind. The concrete subclass then finds the views and sets these final fields once, through the
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.daltavia.view.common.LiveVideoSvgView;

import me.daltavia.R;

public abstract class VestItemHallRoomGridBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView audienceAvatar;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final ImageView roomAvatar;

  @NonNull
  public final TextView roomGroupName;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final LiveVideoSvgView svgLiveStatus;

  @NonNull
  public final TextView tvHot;

  /**
   * Nine views follow in a fixed order that the subclass constructor must match slot for slot.
   * Each slot is cast to its parameter's type, so a mismatch would wire the wrong view or throw
   * ClassCastException.
   */
  public VestItemHallRoomGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView audienceAvatar, ImageView ivBg, TextView nickname, TextView roleName,
      ImageView roomAvatar, TextView roomGroupName, TextView roomName, LiveVideoSvgView svgLiveStatus,
      TextView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audienceAvatar = audienceAvatar;
    this.ivBg = ivBg;
    this.nickname = nickname;
    this.roleName = roleName;
    this.roomAvatar = roomAvatar;
    this.roomGroupName = roomGroupName;
    this.roomName = roomName;
    this.svgLiveStatus = svgLiveStatus;
    this.tvHot = tvHot;
  }

  @NonNull
  public static VestItemHallRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root and attachToRoot go to the inflater unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VestItemHallRoomGridBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VestItemHallRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with R.layout.x2.
    return ViewDataBinding.<VestItemHallRoomGridBinding>inflateInternal(inflater, R.layout.x2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VestItemHallRoomGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VestItemHallRoomGridBinding>inflateInternal(inflater, R.layout.x2, null, false, component);
  }

  public static VestItemHallRoomGridBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VestItemHallRoomGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base which binding to create for view; the result is cast back to
    // this type.
    return (VestItemHallRoomGridBinding)bind(component, view, R.layout.x2);
  }
}
