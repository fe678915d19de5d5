/*
 * Binds R.layout.education_item, one education option: its label.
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
 * Holds the root FrameLayout and its single label. The constructor is private, so instances come
 * only from bind, either directly or through inflate.
 */
public final class EducationItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvEducation;

  private EducationItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvEducation) {
    this.rootView = rootView;
    this.tvEducation = tvEducation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EducationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, which bind
    // needs. A given parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.education_item, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EducationItemBinding bind(@NonNull View rootView) {
    TextView tvEducation = rootView.findViewById(R.id.tv_education);
    // The message names the layout but not which ID was missing.
    if (tvEducation == null) {
      throw new NullPointerException("Missing required view in education_item");
    }
    return new EducationItemBinding((FrameLayout) rootView, tvEducation);
  }
}
