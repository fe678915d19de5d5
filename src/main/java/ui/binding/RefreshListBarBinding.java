/*
 * View binding of the bar included at the top of the refresh-list layout (RefreshListBinding): the included view itself is its root.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RefreshListBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private RefreshListBarBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new RefreshListBarBinding(rootView);
  }
}
