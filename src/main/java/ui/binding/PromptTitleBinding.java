/*
 * Gives typed access to the views of R.layout.slk, whose root is a ConstraintLayout. inflate
 * builds that layout and passes the root to bind. bind finds seven required children by ID, stops
 * at the first one missing, and then fills the final fields through the constructor. getRoot
 * returns the root stored at that point.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrovan.core.uikit.view.UiKitPromptBubbleView;
import com.obrovan.core.uikit.view.UiKitTitleBar;
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout;

import me.daltavia.R;

public final class PromptTitleBinding implements ViewBinding {
    public final ImageView backImage;

    public final FrameLayout frameLayout;

    public final StateConstraintLayout stateLayout;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final UiKitTitleBar titleBar;

    public final UiKitPromptBubbleView promptBubble;

    public final ConstraintLayout root;

    /**
     * Stores references only. bind is the path that ensures none of them is null.
     */
    public PromptTitleBinding(ConstraintLayout root, ImageView backImage, FrameLayout frameLayout,
            StateConstraintLayout stateLayout, RecyclerView recyclerView, TextView titleText,
            UiKitTitleBar titleBar, UiKitPromptBubbleView promptBubble) {
        this.root = root;
        this.backImage = backImage;
        this.frameLayout = frameLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.titleBar = titleBar;
        this.promptBubble = promptBubble;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * The root is added to parent only when attachToParent is true, and parent must then be
     * non-null. With false, the root is returned detached for the caller to add later.
     */
    public static PromptTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.slk, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, because it is cast only in the final constructor call,
     * after all seven lookups succeed. A different root class therefore fails only once every
     * child has been found.
     */
    public static PromptTitleBinding bind(View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        missingId: {
            id = R.id.B4;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.oi;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.ti;
            StateConstraintLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = R.id.XD;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.FO;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // R.id.qS appears in other layouts with other classes. Here it must resolve to a
            // UiKitTitleBar, or the assignment throws ClassCastException.
            id = R.id.qS;
            UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.Ib0;
            UiKitPromptBubbleView promptBubble = ViewBindings.findChildViewById(rootView, id);
            if (promptBubble == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null.
            return new PromptTitleBinding((ConstraintLayout) rootView, backImage, frameLayout,
                    stateLayout, recyclerView, titleText, titleBar, promptBubble);
        }
        // id still holds the ID whose lookup returned null, so the message names that view's
        // resource entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
