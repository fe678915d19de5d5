/*
 * Binds the R.layout.I2 panel, a RelativeLayout root holding a header row of icon, title and
 * arrow, a content LinearLayout, an empty-state TextView, a RecyclerView and a more TextView.
 * inflate builds the tree and bind checks the seven child IDs in order, returning an instance only
 * when all are present. Callers fill and toggle these views through the public fields.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import me.daltavia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerPanelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView moreText;

  /**
   * Parameters follow lookup order. The three TextViews (titleText, emptyText, moreText) and the
   * two ImageViews share types, so their positions must be kept exactly.
   */
  public RecyclerPanelBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull ImageView arrowIcon,
      @NonNull LinearLayout contentPanel, @NonNull TextView emptyText,
      @NonNull RecyclerView recyclerView, @NonNull TextView moreText) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.emptyText = emptyText;
    this.arrowIcon = arrowIcon;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent shortcut; it always passes false, so it never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root itself and still lets a non-null parent
    // supply its layout params.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each null breaks to the throw with id still set to the failed child. For example, a missing
    // R.id.fK skips only the check of R.id.gK.
    missingId: {
      id = R.id.aK;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.bK;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.cK;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.dK;
      LinearLayout contentPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.eK;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.fK;
      // A child of another type under this ID throws ClassCastException here, not the missing-view
      // NullPointerException.
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.gK;
      TextView moreText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      // The root cast runs only after all seven children were found.
      return new RecyclerPanelBinding((RelativeLayout) rootView, iconImage, titleText, arrowIcon,
          contentPanel, emptyText, recyclerView, moreText);
    }
    // Converts the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
