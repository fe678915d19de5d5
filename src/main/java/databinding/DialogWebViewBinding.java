/*
 * Binds R.layout.dialog_web_view, the dialog-styled web page: the web view's container and the
 * gift panel frame. bind throws, naming the first missing child id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Both children are checked in bind, so a built binding holds no null field.
 */
public final class DialogWebViewBinding implements ViewBinding {
    public final FrameLayout root;
    public final ConstraintLayout webViewContainer;
    public final FrameLayout flLargeGiftPanel;

    private DialogWebViewBinding(FrameLayout root, ConstraintLayout webViewContainer, FrameLayout flLargeGiftPanel) {
        this.root = root;
        this.webViewContainer = webViewContainer;
        this.flLargeGiftPanel = flLargeGiftPanel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static DialogWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Without a parent the root gets no parent layout params; with attachToParent true, parent
     * must be non-null.
     */
    public static DialogWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Nested checks keep id at the last id tried, so the shared error below names the container if
     * it is missing, else the gift panel.
     */
    public static DialogWebViewBinding bind(View rootView) {
        int id = R.id.web_view_container;
        ConstraintLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
        if (webViewContainer != null) {
            // Example: the container found and the panel missing leaves id at fl_large_gift_panel,
            // and that is the name thrown.
            id = R.id.fl_large_gift_panel;
            FrameLayout flLargeGiftPanel = ViewBindings.findChildViewById(rootView, id);
            if (flLargeGiftPanel != null) {
                // The cast requires the layout's root to be a FrameLayout.
                return new DialogWebViewBinding((FrameLayout) rootView, webViewContainer, flLargeGiftPanel);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
