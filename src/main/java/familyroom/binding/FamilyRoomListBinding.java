/*
 * Binds the family-room list layout, whose only required child is the RecyclerView rvFamilyRoot.
 * inflate creates the root unattached, adds it to the parent when asked, and passes it to bind.
 * bind throws with the id's resource name when the child is absent. layoutFamilyRoomList is the
 * root itself, so both root fields point to the same ConstraintLayout.
 */
package familyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.feature.live.familyroom.top.LayoutRes;
import com.daltavia.feature.live.familyroom.top.ViewIds;

public final class FamilyRoomListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFamilyRoomList;

  @NonNull
  public final RecyclerView rvFamilyRoot;

  /**
   * Parameters come as rootView, rvFamilyRoot, layoutFamilyRoomList, which differs from the field
   * order; callers must pass the list before the layout.
   */
  public FamilyRoomListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvFamilyRoot, @NonNull ConstraintLayout layoutFamilyRoomList) {
    this.rootView = rootView;
    this.layoutFamilyRoomList = layoutFamilyRoomList;
    this.rvFamilyRoot = rvFamilyRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false applies its layout params; the add happens below
    // only when attachToParent is true.
    View root = inflater.inflate(LayoutRes.familyRoomList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRoomListBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported.
    int id;
    // Only one lookup can fail here, so whenever the break is taken id holds the rvFamilyRoot id.
    missingId: {
      id = ViewIds.rvFamilyRoot;
      RecyclerView rvFamilyRoot = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyRoot == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout, or this cast throws before the binding is built.
      ConstraintLayout layoutFamilyRoomList = (ConstraintLayout) rootView;

      return new FamilyRoomListBinding((ConstraintLayout) rootView, rvFamilyRoot,
          layoutFamilyRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
