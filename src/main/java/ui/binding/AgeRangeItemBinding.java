/*
 * Binds R.layout.item_age_range, a range label row of the age picker.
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
 * Binds the range row: a FrameLayout root and its range TextView, both set once by the private
 * constructor.
 */
public final class AgeRangeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvRange;

  private AgeRangeItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvRange) {
    this.rootView = rootView;
    this.tvRange = tvRange;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeRangeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the explicit addView below runs only when
    // attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_age_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeRangeItemBinding bind(@NonNull View rootView) {
    // The lookup covers rootView and its descendants; the cast below throws ClassCastException if
    // the root is not a FrameLayout.
    TextView tvRange = rootView.findViewById(R.id.tv_range);
    if (tvRange == null) {
      throw new NullPointerException("Missing required view in item_age_range");
    }
    return new AgeRangeItemBinding((FrameLayout) rootView, tvRange);
  }
}
