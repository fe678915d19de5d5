/*
 * Typed access to the views of R.layout.ui_screens_hello_item (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class HelloItemBinding implements ViewBinding {
    /**
     * Exposed directly as a public field as well as through getRoot.
     */
    public final LinearLayout root;
    public final TextView tvContent;

    private HelloItemBinding(LinearLayout root, TextView tvContent) {
        this.root = root;
        this.tvContent = tvContent;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Shorthand with no parent. The root gets no layout params from a container and is not
     * attached.
     */
    public static HelloItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HelloItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ui_screens_hello_item, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static HelloItemBinding bind(View rootView) {
        // Only tv_content is required, so the labeled block has one exit, and id keeps that ID for
        // the message.
        int id;
        missingId: {
            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails with ClassCastException here.
            return new HelloItemBinding((LinearLayout) rootView, tvContent);
        }
        // Builds the same message text as the other bindings using + instead of concat.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
