/*
 * Binds the R.layout.E2 tree, a LinearLayout root with twenty required children, into final fields
 * so callers can reach each TextView, ImageView and panel directly. inflate builds the tree and
 * hands its root to bind. bind checks the result for each child ID in a fixed order and either
 * returns a fully populated instance or throws NullPointerException naming the first child that
 * came back null. Nothing is cached or shared between instances; each bind call yields a new
 * object.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.daltavia.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding implements ViewBinding {
  /**
   * Not bound by child ID. bind casts the view it is given, so the bound tree's root must itself
   * be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomPanel;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final LinearLayout centerPanel;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final LinearLayout footerPanel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final LinearLayout headerPanel;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView leftTitle2;

  @NonNull
  public final TextView rightSubtitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final ImageView bottomIcon;

  @NonNull
  public final ImageView footerIcon;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Ten TextView and five ImageView parameters arrive in bind's lookup order, not field order.
   * Swapping two of the same type compiles and silently binds the wrong view, so match names when
   * changing this list.
   */
  public InfoPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView rightTitle,
      @NonNull ImageView rightIcon, @NonNull TextView headerText, @NonNull TextView centerText,
      @NonNull LinearLayout headerPanel, @NonNull TextView centerTitle,
      @NonNull ImageView headerIcon, @NonNull LinearLayout centerPanel, @NonNull TextView leftText,
      @NonNull LinearLayout leftPanel, @NonNull TextView leftTitle2, @NonNull ImageView leftIcon,
      @NonNull TextView rightSubtitle, @NonNull TextView bottomText, @NonNull ImageView bottomIcon,
      @NonNull RelativeLayout bottomPanel, @NonNull LinearLayout footerPanel,
      @NonNull TextView footerTitle, @NonNull TextView footerText, @NonNull ImageView footerIcon) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.bottomText = bottomText;
    this.centerPanel = centerPanel;
    this.centerText = centerText;
    this.centerTitle = centerTitle;
    this.footerPanel = footerPanel;
    this.footerText = footerText;
    this.footerTitle = footerTitle;
    this.headerPanel = headerPanel;
    this.headerText = headerText;
    this.leftPanel = leftPanel;
    this.leftText = leftText;
    this.leftTitle2 = leftTitle2;
    this.rightSubtitle = rightSubtitle;
    this.rightTitle = rightTitle;
    this.bottomIcon = bottomIcon;
    this.footerIcon = footerIcon;
    this.headerIcon = headerIcon;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent-derived layout params and is never
    // attached. This overload cannot reach the null dereference below because it always passes
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the new root itself while still using
    // parent, when given, for the root's layout params.
    View root = inflater.inflate(R.layout.E2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup. After a break, it names the failing child; for example, a null
    // at R.id.pv means the ten later IDs are never checked.
    missingId: {
      id = R.id.sep;
      // Casting null is allowed, so the check below still catches a missing child. A wrong type
      // throws ClassCastException instead.
      TextView rightTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.seq;
      ImageView rightIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ser;
      TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.r0;
      TextView centerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.hv;
      LinearLayout headerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerPanel == null) {
        break missingId;
      }

      id = R.id.lv;
      TextView centerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerTitle == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.pv;
      LinearLayout centerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerPanel == null) {
        break missingId;
      }

      id = R.id.rv;
      TextView leftText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv;
      LinearLayout leftPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = R.id.gI;
      TextView leftTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftTitle2 == null) {
        break missingId;
      }

      id = R.id.hI;
      ImageView leftIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.mI;
      TextView rightSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightSubtitle == null) {
        break missingId;
      }

      id = R.id.VJ;
      TextView bottomText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomText == null) {
        break missingId;
      }

      id = R.id.ZN;
      ImageView bottomIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.aO;
      RelativeLayout bottomPanel = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.bO;
      LinearLayout footerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerPanel == null) {
        break missingId;
      }

      id = R.id.cO;
      TextView footerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = R.id.yO;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.jT;
      ImageView footerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      // The root is cast only after all twenty checks pass. A missing child is therefore reported
      // before a root of the wrong type could throw ClassCastException.
      return new InfoPanelBinding((LinearLayout) rootView, rightTitle, rightIcon, headerText,
          centerText, headerPanel, centerTitle, headerIcon, centerPanel, leftText, leftPanel,
          leftTitle2, leftIcon, rightSubtitle, bottomText, bottomIcon, bottomPanel, footerPanel,
          footerTitle, footerText, footerIcon);
    }
    // getResourceName converts the failed numeric ID into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
