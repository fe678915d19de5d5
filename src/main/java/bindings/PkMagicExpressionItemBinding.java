/*
 * Typed access to R.layout.item_pk_magic_expression: one magic expression, its icon and title.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * Only bind exists, so the caller supplies a root already inflated from item_pk_magic_expression.
 */
public final class PkMagicExpressionItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView icon;
    public final TextView title;

    private PkMagicExpressionItemBinding(View root) {
        // The root must be a LinearLayout, or this cast throws ClassCastException; the two child
        // lookups are unchecked and may leave null.
        rootView = (LinearLayout) root;
        icon = root.findViewById(R.id.pk_magic_expression_icon);
        title = root.findViewById(R.id.pk_magic_expression_title);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Every call does both lookups again and returns a new binding.
     */
    public static PkMagicExpressionItemBinding bind(View root) {
        return new PkMagicExpressionItemBinding(root);
    }
}
