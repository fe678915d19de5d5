/*
 * Binds R.layout.item_age_normal, one age of the age picker.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Same shape as the age list item binding but over item_age_normal; rootView and tvAge are fixed
 * at construction.
 */
public final class AgeNormalItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAge;

  private AgeNormalItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeNormalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while parent still supplies layout params;
    // attaching with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_age_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeNormalItemBinding bind(@NonNull View rootView) {
    // A missing tv_age throws before the cast below, so a layout without it never yields a
    // binding.
    TextView tvAge = rootView.findViewById(R.id.tv_age);
    if (tvAge == null) {
      throw new NullPointerException("Missing required view in item_age_normal");
    }
    return new AgeNormalItemBinding((FrameLayout) rootView, tvAge);
  }
}
