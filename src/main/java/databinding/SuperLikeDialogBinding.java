/*
 * Binds R.layout.super_like_dialog, the chat's super-like sheet: the member's avatar, the prompt and the cancel / accept buttons.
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

public final class SuperLikeDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView avatarImage;
    public final TextView contentText;
    public final TextView cancelButton;
    public final TextView acceptButton;

    /**
     * findChildViewById returns null when no child of root has the id, so each view field may be
     * null; the constructor never throws for a missing view.
     */
    private SuperLikeDialogBinding(LinearLayout root) {
        this.root = root;
        this.avatarImage = ViewBindings.findChildViewById(root, R.id.avatar_image);
        this.contentText = ViewBindings.findChildViewById(root, R.id.content_text);
        this.cancelButton = ViewBindings.findChildViewById(root, R.id.cancel_button);
        this.acceptButton = ViewBindings.findChildViewById(root, R.id.accept_button);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflate(inflater, null, false): the root gets no parent layout params and nothing is
     * attached.
     */
    public static SuperLikeDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root gets layout params for that parent type.
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static SuperLikeDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.super_like_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only casts and looks up. A root that is not a LinearLayout throws ClassCastException before
     * any lookup.
     */
    public static SuperLikeDialogBinding bind(View rootView) {
        return new SuperLikeDialogBinding((LinearLayout) rootView);
    }
}
