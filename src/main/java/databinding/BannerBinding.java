/*
 * View binding of R.layout.layoutBannerItem, the banner row of the video room list: the rotating
 * banner pager.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.daltavia.view.common.BannerPagerView;
import me.daltavia.R;

/**
 * Binds an already inflated banner row: there is no inflate here, so the caller passes the row's
 * root, which bind casts to FrameLayout.
 */
public final class BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final BannerPagerView bannerView;

  private BannerBinding(@NonNull FrameLayout rootView, @NonNull BannerPagerView bannerView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    int id;
    // Set id before each lookup so that a failed lookup can break out to one shared error path,
    // which turns id into its resource name for the message.
    missingId: {
      id = R.id.banner_item_banner_view;
      // ViewBindings.findChildViewById searches only below rootView, so the root itself never
      // matches.
      BannerPagerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a FrameLayout.
      return new BannerBinding((FrameLayout) rootView, bannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
