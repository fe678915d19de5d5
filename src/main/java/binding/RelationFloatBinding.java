/*
 * Binds R.layout.relation_float, the content of RelationFloatActionButton: the intimacy score, the
 * level icon, the intimacy level text and the close button. bind throws, naming the first missing
 * child id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Once bind returns, the root and all four child fields are non-null, since bind throws rather
 * than returning a partial binding.
 */
public final class RelationFloatBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView scoreText;
    public final ImageView levelIcon;
    public final TextView intimacyText;
    public final ImageView closeView;

    private RelationFloatBinding(RelativeLayout root, TextView scoreText, ImageView levelIcon,
            TextView intimacyText, ImageView closeView) {
        this.root = root;
        this.scoreText = scoreText;
        this.levelIcon = levelIcon;
        this.intimacyText = intimacyText;
        this.closeView = closeView;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static RelationFloatBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.relation_float, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RelationFloatBinding bind(View rootView) {
        // id records the id of the latest lookup, so after an early exit from the block it names
        // the missing view.
        int id;
        // break missingId skips the return and falls through to the throw, so lookups stop at the
        // first missing child; e.g. with level_icon absent, intimacy_text and close_view are never
        // searched.
        missingId: {
            id = R.id.score_text;
            // ViewBindings.findChildViewById searches below rootView only, through its direct
            // children and their descendants, never rootView itself.
            TextView scoreText = ViewBindings.findChildViewById(rootView, id);
            if (scoreText == null) {
                break missingId;
            }
            id = R.id.level_icon;
            ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
            if (levelIcon == null) {
                break missingId;
            }
            id = R.id.intimacy_text;
            TextView intimacyText = ViewBindings.findChildViewById(rootView, id);
            if (intimacyText == null) {
                break missingId;
            }
            id = R.id.close_view;
            ImageView closeView = ViewBindings.findChildViewById(rootView, id);
            if (closeView == null) {
                break missingId;
            }
            // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new RelationFloatBinding((RelativeLayout) rootView, scoreText, levelIcon,
                    intimacyText, closeView);
        }
        // Resolves the recorded id to its resource name, so e.g. a missing close_view yields a
        // message ending in its full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
