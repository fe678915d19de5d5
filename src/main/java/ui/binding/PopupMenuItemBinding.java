/*
 * Binds R.layout.popup_menu_item, one row of a pop-up menu: the title and the divider under it.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * The children are resolved in bind rather than in the constructor, so a row that is already
 * inflated can be wrapped as well as a new one.
 */
public final class PopupMenuItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final View divider;

  /**
   * Takes views that bind has already found and checked; the constructor does no lookup of its
   * own.
   */
  private PopupMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull View divider) {
    this.rootView = rootView;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false; otherwise the addView below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.popup_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMenuItemBinding bind(@NonNull View rootView) {
    // Both lookups run before the check. One message covers either view being absent, so it does
    // not say which one.
    TextView title = rootView.findViewById(R.id.title);
    View divider = rootView.findViewById(R.id.divider);
    if (title == null || divider == null) {
      throw new NullPointerException("Missing required view in popup_menu_item");
    }
    // The cast throws ClassCastException when rootView is not a LinearLayout.
    return new PopupMenuItemBinding((LinearLayout) rootView, title, divider);
  }
}
