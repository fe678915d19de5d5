/*
 * Binds the R.layout.L2 tree, a LinearLayout root with a HorizontalListView and a
 * StateRelativeLayout, so callers reach both directly. bind checks the two IDs in order and
 * constructs the instance only when neither is null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltavia.ui.me.widget.HorizontalListView;
import com.daltavia.view.stateview.StateRelativeLayout;

import me.daltavia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HorizontalListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalListView horizontalList;

  @NonNull
  public final StateRelativeLayout stateLayout;

  public HorizontalListBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalListView horizontalList, @NonNull StateRelativeLayout stateLayout) {
    this.rootView = rootView;
    this.horizontalList = horizontalList;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the root itself. addView below attaches it and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id tracks the current child. If R.id.Bo is null, R.id.Tt is never checked and the error
    // names Bo.
    missingId: {
      id = R.id.Bo;
      HorizontalListView horizontalList = (HorizontalListView) ViewBindings.findChildViewById(rootView, id);
      if (horizontalList == null) {
        break missingId;
      }

      id = R.id.Tt;
      StateRelativeLayout stateLayout = (StateRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Casting the root last means a non-LinearLayout root throws ClassCastException only after
      // both children were found.
      return new HorizontalListBinding((LinearLayout) rootView, horizontalList, stateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
