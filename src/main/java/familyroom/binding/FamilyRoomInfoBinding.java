/*
 * Binds the family-room info layout: a logo image and a name text inside a ConstraintLayout root.
 * inflate expands the layout unattached, adds it to the parent when asked, and delegates to bind.
 * bind finds ivFamilyLogo, then tvFamilyName, and throws naming the first one absent.
 * layoutFamilyDetail is not looked up; it is the root cast to ConstraintLayout, so it and rootView
 * are one view.
 */
package familyroom.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltavia.feature.live.familyroom.top.LayoutRes;
import com.daltavia.feature.live.familyroom.top.ViewIds;

public final class FamilyRoomInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFamilyLogo;

  @NonNull
  public final ConstraintLayout layoutFamilyDetail;

  @NonNull
  public final TextView tvFamilyName;

  public FamilyRoomInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFamilyLogo, @NonNull ConstraintLayout layoutFamilyDetail,
      @NonNull TextView tvFamilyName) {
    this.rootView = rootView;
    this.ivFamilyLogo = ivFamilyLogo;
    this.layoutFamilyDetail = layoutFamilyDetail;
    this.tvFamilyName = tvFamilyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while false defers the add, so the root is
    // added at most once.
    View root = inflater.inflate(LayoutRes.familyRoomInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyRoomInfoBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing id is reported.
    int id;
    // A break leaves id holding the lookup that failed; because of the order, a layout missing
    // both children reports ivFamilyLogo.
    missingId: {
      id = ViewIds.ivFamilyLogo;
      ImageView ivFamilyLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyLogo == null) {
        break missingId;
      }

      // Taken from the root rather than a child, so this step cannot trigger the missing-view
      // error.
      ConstraintLayout layoutFamilyDetail = (ConstraintLayout) rootView;
      id = ViewIds.tvFamilyName;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }

      return new FamilyRoomInfoBinding((ConstraintLayout) rootView, ivFamilyLogo,
          layoutFamilyDetail, tvFamilyName);
    }
    // The message carries the id's entry name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
