/*
 * View binding of R.layout.showcase_entrance, the footer of the video room list's first rows: six
 * entrances, three to party categories (KTV, beauty, angel) and three to the list's own tabs.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import me.daltavia.R;

/**
 * All six entries are declared as plain View, so bind needs no casts for them; only the root is
 * cast.
 */
public final class ShowcaseEntranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View ktvView;
  @NonNull
  public final View beautyView;
  @NonNull
  public final View angelView;
  @NonNull
  public final View firstTabView;
  @NonNull
  public final View secondTabView;
  @NonNull
  public final View thirdTabView;

  /**
   * Only bind calls this, after every child has been found, so no field is null.
   */
  private ShowcaseEntranceBinding(@NonNull LinearLayout rootView, @NonNull View ktvView, @NonNull View beautyView, @NonNull View angelView, @NonNull View firstTabView, @NonNull View secondTabView, @NonNull View thirdTabView) {
    this.rootView = rootView;
    this.ktvView = ktvView;
    this.beautyView = beautyView;
    this.angelView = angelView;
    this.firstTabView = firstTabView;
    this.secondTabView = secondTabView;
    this.thirdTabView = thirdTabView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseEntranceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first stores its id in id, so a break leaves id naming the view
    // that failed. For example, if showcase_ktv_view is found but showcase_beauty_view is not, id
    // holds showcase_beauty_view and the later four are never searched.
    missingId: {
      id = R.id.showcase_ktv_view;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null for a root that is not a ViewGroup, which then reports showcase_ktv_view
      // as missing.
      View ktvView = ViewBindings.findChildViewById(rootView, id);
      if (ktvView == null) {
        break missingId;
      }

      id = R.id.showcase_beauty_view;
      View beautyView = ViewBindings.findChildViewById(rootView, id);
      if (beautyView == null) {
        break missingId;
      }

      id = R.id.showcase_angel_view;
      View angelView = ViewBindings.findChildViewById(rootView, id);
      if (angelView == null) {
        break missingId;
      }

      id = R.id.showcase_first_tab_view;
      View firstTabView = ViewBindings.findChildViewById(rootView, id);
      if (firstTabView == null) {
        break missingId;
      }

      id = R.id.showcase_second_tab_view;
      View secondTabView = ViewBindings.findChildViewById(rootView, id);
      if (secondTabView == null) {
        break missingId;
      }

      id = R.id.showcase_third_tab_view;
      View thirdTabView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTabView == null) {
        break missingId;
      }

      // Reached only when all six were found. The cast throws ClassCastException for a root that
      // is not a LinearLayout.
      return new ShowcaseEntranceBinding((LinearLayout) rootView, ktvView, beautyView, angelView, firstTabView, secondTabView, thirdTabView);
    }
    // getResourceName gives the package:type/entry form, so the message reads like Missing
    // required view with ID: <package>:id/showcase_beauty_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
