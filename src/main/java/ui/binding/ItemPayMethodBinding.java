/*
 * Typed access to the views of R.layout.item_pay_method (root LinearLayout layout_item): the pay
 * method's icon, name, Alipay tip and selected marker.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

import me.daltavia.R;

/**
 * No lookup here is verified, so any of the four child fields can be null if the layout lacks its
 * id.
 */
public final class ItemPayMethodBinding implements ViewBinding {
    public final LinearLayout layoutItem;
    public final ImageView ivIcon;
    public final TextView tvName;
    public final TextView tvAliPayTips;
    public final ImageView ivSelected;

    private ItemPayMethodBinding(LinearLayout layoutItem, ImageView ivIcon, TextView tvName, TextView tvAliPayTips, ImageView ivSelected) {
        this.layoutItem = layoutItem;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvAliPayTips = tvAliPayTips;
        this.ivSelected = ivSelected;
    }

    @Override
    public LinearLayout getRoot() {
        // The root view is the same object as the layoutItem field.
        return layoutItem;
    }

    /**
     * There is no single-argument overload, so callers always pass the parent and the attach flag.
     */
    public static ItemPayMethodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_pay_method, parent, false);
        // Inflated with attachToRoot false so that the row, not the parent, is returned. A null
        // parent with attachToParent true throws NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemPayMethodBinding bind(View rootView) {
        // The LinearLayout cast is the only check made. Each findViewById result is stored as it
        // is, with its type taken from the matching constructor parameter.
        return new ItemPayMethodBinding((LinearLayout) rootView, rootView.findViewById(R.id.iv_icon),
                rootView.findViewById(R.id.tv_name), rootView.findViewById(R.id.tv_ali_pay_tips),
                rootView.findViewById(R.id.iv_selected));
    }
}
