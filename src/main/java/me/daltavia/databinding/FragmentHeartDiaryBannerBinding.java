/*
 * Wraps the heart-diary banner layout, which has a single named HeartDiaryView, and offers
 * factories that bind or inflate R.layout.fragment_heart_diary_banner. The public overloads supply
 * the default component. The deprecated ones call the library and cast the result to this type.
 */
package me.daltavia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daltavia.ui.message.detail.diary.HeartDiaryView;

import me.daltavia.R;

/**
 * Abstract holder. The subclass finds the view and passes it in.
 */
@SuppressWarnings("unchecked")
public abstract class FragmentHeartDiaryBannerBinding extends ViewDataBinding {

  /**
   * The only view callers get directly. It is filled from slot 1.
   */
  @NonNull public final HeartDiaryView viewDiary;

  /**
   * localFieldCount is 0 when the subclass calls, since nothing here is observable.
   */
  public FragmentHeartDiaryBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HeartDiaryView viewDiary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewDiary = viewDiary;
  }

  /**
   * Expects the root of the banner layout.
   */
  public static FragmentHeartDiaryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot controls whether the tree is added to root or only sized by it.
   */
  @NonNull
  public static FragmentHeartDiaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept as the delegate of the one-argument bind.
   */
  @Deprecated
  public static FragmentHeartDiaryBannerBinding bind(@NonNull View view, Object component) {
    return (FragmentHeartDiaryBannerBinding)bind(component, view, R.layout.fragment_heart_diary_banner);
  }

  @Deprecated
  @NonNull
  public static FragmentHeartDiaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id fixes which binding class the library builds.
    return (FragmentHeartDiaryBannerBinding)inflateInternal(inflater, R.layout.fragment_heart_diary_banner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHeartDiaryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHeartDiaryBannerBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // No parent, so the tree is returned detached.
    return (FragmentHeartDiaryBannerBinding)inflateInternal(inflater, R.layout.fragment_heart_diary_banner, null, false, component);
  }
}
