/*
 * View binding of R.layout.layoutExclusiveItem, the exclusive section's image row at the top of the
 * video room list.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.daltavia.R;

/**
 * Binds an already inflated exclusive row; with no inflate here, the caller passes the row's root,
 * which bind casts to FrameLayout.
 */
public final class ExclusiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView ivExclusive;

  private ExclusiveBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivExclusive) {
    this.rootView = rootView;
    this.ivExclusive = ivExclusive;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block to the error path, which names the id via
    // getResourceName.
    missingId: {
      id = R.id.exclusive_item_iv;
      // findChildViewById looks only below rootView, so the root itself is never taken for the
      // image.
      ImageView ivExclusive = ViewBindings.findChildViewById(rootView, id);
      if (ivExclusive == null) {
        break missingId;
      }

      // Throws ClassCastException if the row's root is not a FrameLayout.
      return new ExclusiveBinding((FrameLayout) rootView, ivExclusive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
