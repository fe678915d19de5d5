/*
 * Typed access to the views of R.layout.ui_screens_week_task_reward_success (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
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

public final class WeekTaskRewardSuccessDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView amountText;
    public final ImageView closeButton;

    /**
     * Private: bind is the only way in, and it has confirmed all three children exist.
     */
    private WeekTaskRewardSuccessDialogBinding(LinearLayout root, ImageView image, TextView amountText, ImageView closeButton) {
        this.root = root;
        this.image = image;
        this.amountText = amountText;
        this.closeButton = closeButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Same as inflating with a null parent and no attaching.
     */
    public static WeekTaskRewardSuccessDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WeekTaskRewardSuccessDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent can still size the root. A null parent with
        // attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.ui_screens_week_task_reward_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WeekTaskRewardSuccessDialogBinding bind(View rootView) {
        int id;
        // The lookups run in the order image, amount, close. id is set before each one, so the
        // exception below always names the first child not found, even when later ones are missing
        // too.
        missingId: {
            id = R.id.week_task_reward_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.week_task_reward_amount;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.week_task_reward_close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // All three children were found. The root is cast to LinearLayout, which throws
            // ClassCastException if the layout's root is another type.
            return new WeekTaskRewardSuccessDialogBinding((LinearLayout) rootView, image, amountText, closeButton);
        }
        // Only a break from the block above lands here. The message carries the resource name of
        // the missing id, read from the root's resources.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
