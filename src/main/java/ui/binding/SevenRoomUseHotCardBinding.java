/*
 * Typed access to R.layout.seven_room_use_hot_card: the cancel and confirm buttons.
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
 * The two buttons are taken directly from the layout lookups, with no check that either was found.
 */
public final class SevenRoomUseHotCardBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView cancelButton;

    public final TextView confirmButton;

    private SevenRoomUseHotCardBinding(LinearLayout root, TextView cancelButton, TextView confirmButton) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument form with a null parent and no attachment, so the root gets no
     * parent layout params.
     */
    public static SevenRoomUseHotCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches. addView runs only on request, and on a null parent that
     * call throws NullPointerException.
     */
    public static SevenRoomUseHotCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seven_room_use_hot_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A button id absent from the layout leaves that field null. A view of another class under
     * either id throws ClassCastException at the implicit cast to TextView.
     */
    public static SevenRoomUseHotCardBinding bind(View rootView) {
        return new SevenRoomUseHotCardBinding((LinearLayout) rootView,
                rootView.findViewById(R.id.cancel_button), rootView.findViewById(R.id.confirm_button));
    }
}
