/*
 * Typed access to R.layout.seven_room_hot_card_rules: the rules text and the confirm button.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * This binding does no null test: bind passes the lookups straight into the fields.
 */
public final class SevenRoomHotCardRulesBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView contentText;

    public final TextView confirmButton;

    private SevenRoomHotCardRulesBinding(LinearLayout root, TextView contentText, TextView confirmButton) {
        this.root = root;
        this.contentText = contentText;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Gives a detached view without parent layout params, which suits content that is handed to a
     * dialog afterwards.
     */
    public static SevenRoomHotCardRulesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Adds the root to parent only when attachToParent is true. Passing true with a null parent
     * throws NullPointerException.
     */
    public static SevenRoomHotCardRulesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seven_room_hot_card_rules, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A content_text or confirm_button absent from the layout becomes a null field rather than an
     * exception. A view that is found is cast to TextView through the generic findViewById, which
     * throws ClassCastException if it is another class.
     */
    public static SevenRoomHotCardRulesBinding bind(View rootView) {
        return new SevenRoomHotCardRulesBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.content_text), rootView.findViewById(R.id.confirm_button));
    }
}
