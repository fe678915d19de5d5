/*
 * Typed access to the views of R.layout.ui_screens_buy_vip_pay_select (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Gives the root and the views of two pay-model rows, each with its check image, as typed fields.
 * Both inflate overloads build the layout and hand its root to bind, which looks up the four
 * children in a fixed order and builds the binding only when all are found. So every instance
 * comes from bind and has no null field.
 */
public final class BuyVipPaySelectBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout layoutPayModel1;
    public final ImageView ivPayModel1Check;
    public final LinearLayout layoutPayModel3;
    public final ImageView ivPayModel3Check;

    private BuyVipPaySelectBinding(LinearLayout root, LinearLayout layoutPayModel1, ImageView ivPayModel1Check, LinearLayout layoutPayModel3, ImageView ivPayModel3Check) {
        this.root = root;
        this.layoutPayModel1 = layoutPayModel1;
        this.ivPayModel1Check = ivPayModel1Check;
        this.layoutPayModel3 = layoutPayModel3;
        this.ivPayModel3Check = ivPayModel3Check;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BuyVipPaySelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BuyVipPaySelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout's root rather than the
        // parent, which bind needs; attaching, when asked, is done afterwards and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.ui_screens_buy_vip_pay_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static BuyVipPaySelectBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so a failed lookup breaks out of this block with id still
        // holding the missing view's id; the first missing one in this order is the one reported.
        missingId: {
            id = R.id.buy_vip_pay_model1;
            LinearLayout layoutPayModel1 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayModel1 == null) {
                break missingId;
            }
            id = R.id.buy_vip_pay_model1_check;
            ImageView ivPayModel1Check = ViewBindings.findChildViewById(rootView, id);
            if (ivPayModel1Check == null) {
                break missingId;
            }
            id = R.id.buy_vip_pay_model3;
            LinearLayout layoutPayModel3 = ViewBindings.findChildViewById(rootView, id);
            if (layoutPayModel3 == null) {
                break missingId;
            }
            id = R.id.buy_vip_pay_model3_check;
            ImageView ivPayModel3Check = ViewBindings.findChildViewById(rootView, id);
            if (ivPayModel3Check == null) {
                break missingId;
            }
            // rootView is cast rather than looked up, so a root that is not a LinearLayout throws
            // ClassCastException even when all four children exist.
            return new BuyVipPaySelectBinding((LinearLayout) rootView, layoutPayModel1, ivPayModel1Check, layoutPayModel3, ivPayModel3Check);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // resource name, so the message tells which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
