/*
 * Binds R.layout.custom_accept_dialog: title, content, sub content and the two loading buttons.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltavia.view.common.CustomLoadingButton;

import me.daltavia.R;

/**
 * Holds the root and five children of the accept dialog; unlike the id-checked bindings, its
 * lookups run in the constructor with no presence check.
 */
public final class CustomAcceptDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final TextView contentText;
  @NonNull public final TextView subContentText;
  @NonNull public final CustomLoadingButton negativeButton;
  @NonNull public final CustomLoadingButton positiveButton;

  /**
   * Each field takes findViewById's result as it is, so a field whose id is absent from the layout
   * stays null and fails only where it is used.
   */
  private CustomAcceptDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleText = rootView.findViewById(R.id.title_text);
    contentText = rootView.findViewById(R.id.content_text);
    subContentText = rootView.findViewById(R.id.sub_content_text);
    negativeButton = rootView.findViewById(R.id.negative_button);
    positiveButton = rootView.findViewById(R.id.positive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAcceptDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root's layout params stay unresolved and the
    // caller places the view.
    return bind(inflater.inflate(R.layout.custom_accept_dialog, null, false));
  }

  @NonNull
  public static CustomAcceptDialogBinding bind(@NonNull View root) {
    // The cast throws ClassCastException when root is not a LinearLayout; no other check happens
    // here.
    return new CustomAcceptDialogBinding((LinearLayout) root);
  }
}
