/*
 * Binds R.layout.thanks_dialog, the gift thanks sheet of the chat: close button, gift image, title, subtitle and the thanks button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class ThanksDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView closeButton;
    public final ImageView giftImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView thanksButton;

    /**
     * There is one findChildViewById call per child. Any id not found under root's children leaves
     * that field null, and a view of the wrong class throws ClassCastException at its assignment.
     */
    private ThanksDialogBinding(LinearLayout root) {
        this.root = root;
        this.closeButton = ViewBindings.findChildViewById(root, R.id.close_button);
        this.giftImage = ViewBindings.findChildViewById(root, R.id.gift_image);
        this.titleText = ViewBindings.findChildViewById(root, R.id.title_text);
        this.subtitleText = ViewBindings.findChildViewById(root, R.id.subtitle_text);
        this.thanksButton = ViewBindings.findChildViewById(root, R.id.thanks_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the sheet comes back detached and with no
     * parent layout params.
     */
    public static ThanksDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent gives the root layout params for that parent type without attaching
     * it. When attachToParent is true, parent must not be null.
     */
    public static ThanksDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.thanks_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Entry point for a view inflated elsewhere. The LinearLayout cast happens before any lookup.
     */
    public static ThanksDialogBinding bind(View rootView) {
        return new ThanksDialogBinding((LinearLayout) rootView);
    }
}
