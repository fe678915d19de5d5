/*
 * View binding of one section that the home card layouts include (home_card module). The including
 * binding wraps the section's root with bind(view); the binding keeps that root.
 */
package cardbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CardInfoTagsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CardInfoTagsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardInfoTagsBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new CardInfoTagsBinding(rootView);
    }
}
