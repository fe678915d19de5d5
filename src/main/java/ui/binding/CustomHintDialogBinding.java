/*
 * Binds R.layout.custom_hint_dialog: title, content, edit-text row, checkbox row, consume tip and
 * the two buttons.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Holds the root and nine children; the edit-text row and checkbox row are kept apart from the
 * EditText and CheckBox inside them, so a row can be handled separately from its input.
 */
public final class CustomHintDialogBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView titleText;
  @NonNull public final TextView contentText;
  @NonNull public final LinearLayout editTextLayout;
  @NonNull public final EditText editText;
  @NonNull public final LinearLayout checkBoxLayout;
  @NonNull public final CheckBox checkBox;
  @NonNull public final TextView consumeTipText;
  @NonNull public final Button negativeButton;
  @NonNull public final Button positiveButton;

  /**
   * Lookups run here without a null check, so a field whose id the layout lacks stays null; since
   * no lookup depends on another, their order does not matter.
   */
  private CustomHintDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    titleText = rootView.findViewById(R.id.title_text);
    contentText = rootView.findViewById(R.id.content_text);
    editTextLayout = rootView.findViewById(R.id.edit_text_layout);
    editText = rootView.findViewById(R.id.edit_text);
    checkBoxLayout = rootView.findViewById(R.id.check_box_layout);
    checkBox = rootView.findViewById(R.id.check_box);
    consumeTipText = rootView.findViewById(R.id.consume_tip_text);
    negativeButton = rootView.findViewById(R.id.negative_button);
    positiveButton = rootView.findViewById(R.id.positive_button);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.custom_hint_dialog, null, false));
  }

  @NonNull
  public static CustomHintDialogBinding bind(@NonNull View root) {
    // bind only casts and looks up; it throws ClassCastException if the root is not a LinearLayout
    // and otherwise never throws for a missing child.
    return new CustomHintDialogBinding((LinearLayout) root);
  }
}
