/*
 * Binds R.layout.ui_screens_pay_result, the pay result screen: the navigation bar (mi_item_navibar),
 * the result image and texts, the VIP and auto-pay areas and the action buttons. A missing view
 * throws naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import me.daltavia.R;
import me.daltavia.databinding.MiItemNavibarBinding;

/**
 * Holds the pay result views plus a nested navigation bar binding. All are resolved in the private
 * constructor, so a caller obtains one only through inflate, with every field non-null.
 */
public final class PayResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final MiItemNavibarBinding navi;
    public final ImageView resultImage;
    public final TextView statusText;
    public final TextView productName;
    public final TextView totalFee;
    public final TextView createdTime;
    public final TextView orderNo;
    public final LinearLayout vipLayout;
    public final LinearLayout autoPayLayout;
    public final TextView contactService;
    public final TextView servicePhone;
    public final Button repayButton;
    public final Button payButton;
    public final Button jumpButton;
    public final Button backButton;

    /**
     * Lookups run in field order and stop at the first missing id, which is the one the exception
     * names. navi is resolved first, and the view found at R.id.navi is handed to
     * MiItemNavibarBinding.bind. Each cast throws ClassCastException if the layout gives that id a
     * different view class, for example a non-Button at repay_button.
     */
    private PayResultBinding(LinearLayout root) {
        this.root = root;
        this.navi = MiItemNavibarBinding.bind(find(root, R.id.navi));
        this.resultImage = (ImageView) find(root, R.id.result_image);
        this.statusText = (TextView) find(root, R.id.status_text);
        this.productName = (TextView) find(root, R.id.product_name);
        this.totalFee = (TextView) find(root, R.id.total_fee);
        this.createdTime = (TextView) find(root, R.id.created_time);
        this.orderNo = (TextView) find(root, R.id.order_no);
        this.vipLayout = (LinearLayout) find(root, R.id.vip_layout);
        this.autoPayLayout = (LinearLayout) find(root, R.id.auto_pay_layout);
        this.contactService = (TextView) find(root, R.id.contact_service);
        this.servicePhone = (TextView) find(root, R.id.service_phone);
        this.repayButton = (Button) find(root, R.id.repay_button);
        this.payButton = (Button) find(root, R.id.pay_button);
        this.jumpButton = (Button) find(root, R.id.jump_button);
        this.backButton = (Button) find(root, R.id.back_button);
    }

    /**
     * findViewById also matches root itself, not only its descendants. A null result becomes a
     * NullPointerException whose message carries the id's full resource name from getResourceName.
     */
    private static View find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with a null parent, so nothing is attached and the root keeps no layout params from
     * inflation. The inflated root must be a LinearLayout, or the cast throws before any lookup.
     */
    public static PayResultBinding inflate(LayoutInflater inflater) {
        return new PayResultBinding((LinearLayout) inflater.inflate(R.layout.ui_screens_pay_result, null, false));
    }
}
