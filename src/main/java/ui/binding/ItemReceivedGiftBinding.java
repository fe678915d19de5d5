/*
 * Binds R.layout.item_received_gift, one received gift's icon in a member profile's gift row.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Binding for a FrameLayout root with one required image child.
 */
public final class ItemReceivedGiftBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  private ItemReceivedGiftBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReceivedGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_received_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookup runs after the optional attach. If image is missing, the exception is thrown with
    // the root already inside parent.
    ImageView image = root.findViewById(R.id.image);
    if (image == null) {
      // The message is fixed text naming the layout and field; the id is not resolved.
      throw new NullPointerException("Missing required view in item_received_gift: image");
    }
    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new ItemReceivedGiftBinding((FrameLayout) root, image);
  }
}
