/*
 * Binds R.layout.age_choose_item, one age label of the age list.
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
 * Binding for a layout with a FrameLayout root and one TextView; both fields are set once in the
 * private constructor and never reassigned.
 */
public final class AgeChooseItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAge;

  private AgeChooseItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgeChooseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so parent can supply layout params, then adds the
    // view only when asked; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.age_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgeChooseItemBinding bind(@NonNull View rootView) {
    // findViewById also matches rootView itself, and the message below names the layout, not the
    // missing id.
    TextView tvAge = rootView.findViewById(R.id.tv_age);
    if (tvAge == null) {
      throw new NullPointerException("Missing required view in age_choose_item");
    }
    return new AgeChooseItemBinding((FrameLayout) rootView, tvAge);
  }
}
