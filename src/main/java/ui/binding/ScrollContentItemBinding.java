/*
 * View binding of one item of the scroll-content layout (ScrollContentBinding binds two of them): the included view itself is its root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ScrollContentItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ScrollContentItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ScrollContentItemBinding(rootView);
  }
}
