/*
 * Binds the views of the family-room top layout. inflate expands the layout without attaching it,
 * adds it to the parent when asked, then hands the root to bind. bind looks up each required child
 * by id in a fixed order and stops at the first one that is absent, turning its resource name into
 * an exception. When every child is found it builds the binding, whose final fields callers read
 * directly. layoutTop and rootView are the same object: the root cast to ConstraintLayout.
 */
package familyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrovan.core.uikit.view.stateview.StateLinearLayout;
import com.obrovan.core.uikit.view.stateview.StateTextView;
import com.daltavia.feature.live.familyroom.top.LayoutRes;
import com.daltavia.feature.live.familyroom.top.ViewIds;

public final class FamilyRoomTopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final StateTextView btnContent;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same instance as rootView; bind fills both from the root view, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView rvTabs;

  @NonNull
  public final StateLinearLayout topCard;

  @NonNull
  public final TextView tvCurrentFamilyName;

  @NonNull
  public final TextView tvIdText;

  /**
   * Stores the views as given and checks nothing; bind is the path that verifies each view exists.
   */
  public FamilyRoomTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull StateTextView btnContent, @NonNull FrameLayout container,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView rvTabs, @NonNull StateLinearLayout topCard,
      @NonNull TextView tvCurrentFamilyName, @NonNull TextView tvIdText) {
    this.rootView = rootView;
    this.btnContent = btnContent;
    this.container = container;
    this.ivClose = ivClose;
    this.layoutTop = layoutTop;
    this.rvTabs = rvTabs;
    this.topCard = topCard;
    this.tvCurrentFamilyName = tvCurrentFamilyName;
    this.tvIdText = tvIdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRoomTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false leaves the add to the next step, so
    // the root is added to the parent only once.
    View root = inflater.inflate(LayoutRes.familyRoomTop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  @NonNull
  public static FamilyRoomTopBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // holding the id that failed; the code after the block runs only through a break.
    missingId: {
      id = ViewIds.btnContent;
      StateTextView btnContent = ViewBindings.findChildViewById(rootView, id);
      if (btnContent == null) {
        break missingId;
      }

      id = ViewIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException rather
      // than the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;
      id = ViewIds.rvTabs;
      RecyclerView rvTabs = ViewBindings.findChildViewById(rootView, id);
      if (rvTabs == null) {
        break missingId;
      }

      id = ViewIds.topCard;
      StateLinearLayout topCard = ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = ViewIds.tvCurrentFamilyName;
      TextView tvCurrentFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFamilyName == null) {
        break missingId;
      }

      id = ViewIds.tvIdText;
      TextView tvIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvIdText == null) {
        break missingId;
      }

      return new FamilyRoomTopBinding((ConstraintLayout) rootView, btnContent, container, ivClose,
          layoutTop, rvTabs, topCard, tvCurrentFamilyName, tvIdText);
    }
    // getResourceName turns the numeric id into its entry name, so the message names the missing
    // view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
