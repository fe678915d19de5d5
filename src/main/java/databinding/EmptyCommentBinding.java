/*
 * Binds R.layout.empty_comment, the "no comments yet" row of a moment's comment list: the content
 * text. bind throws, naming the missing child id.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

public final class EmptyCommentBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView contentView;

    private EmptyCommentBinding(FrameLayout root, TextView contentView) {
        this.root = root;
        this.contentView = contentView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static EmptyCommentBinding bind(View rootView) {
        int id = R.id.content_view;
        TextView contentView = ViewBindings.findChildViewById(rootView, id);
        if (contentView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EmptyCommentBinding((FrameLayout) rootView, contentView);
    }
}
