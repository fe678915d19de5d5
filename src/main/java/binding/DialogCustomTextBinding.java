/*
 * Typed access to the views of R.layout.ui_screens_dialog_custom_text (root LinearLayout): inflate builds the layout, bind finds
 * each child by id and throws naming the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.daltavia.R;

/**
 * Gives the views of a custom text dialog layout as typed fields: its dismiss area, title row,
 * content texts, dividers and button views. Both inflate overloads end in bind, which looks up
 * every child id in a fixed order and builds the binding only when all are found, so any instance
 * has every field non-null.
 */
public final class DialogCustomTextBinding implements ViewBinding {
    /**
     * The same view getRoot returns; bind casts the view it is given to LinearLayout, so the
     * layout must start with one.
     */
    public final LinearLayout root;
    /**
     * Declared as plain View, as are the three dividers, so any view class the layout uses at
     * those ids fits; the typed fields need their exact class or a subclass.
     */
    public final View dismissArea;
    public final LinearLayout titleContainer;
    public final TextView titleText;
    public final TextView titleLabel;
    public final View titleDivider;
    public final ImageView closeBtn;
    public final TextView contentText;
    public final TextView contentSubText;
    public final View btnDivider;
    public final View btnsDivider;
    public final LinearLayout doubleButtonLayout;
    public final LinearLayout positiveButton;
    public final TextView positiveMainText;
    public final TextView positiveSideText;
    public final TextView negativeMainText;
    public final TextView negativeSideText;
    public final LinearLayout subNegativeButton;
    public final TextView subNegativeMainText;
    public final TextView subNegativeSideText;
    public final LinearLayout subPositiveButton;
    public final TextView singleButton;

    /**
     * Private, so instances come only from bind, which passes its argument as root and each found
     * child in lookup order.
     */
    private DialogCustomTextBinding(LinearLayout root, View dismissArea, LinearLayout titleContainer, TextView titleText, TextView titleLabel, View titleDivider, ImageView closeBtn, TextView contentText, TextView contentSubText, View btnDivider, View btnsDivider, LinearLayout doubleButtonLayout, LinearLayout positiveButton, TextView positiveMainText, TextView positiveSideText, TextView negativeMainText, TextView negativeSideText, LinearLayout subNegativeButton, TextView subNegativeMainText, TextView subNegativeSideText, LinearLayout subPositiveButton, TextView singleButton) {
        this.root = root;
        this.dismissArea = dismissArea;
        this.titleContainer = titleContainer;
        this.titleText = titleText;
        this.titleLabel = titleLabel;
        this.titleDivider = titleDivider;
        this.closeBtn = closeBtn;
        this.contentText = contentText;
        this.contentSubText = contentSubText;
        this.btnDivider = btnDivider;
        this.btnsDivider = btnsDivider;
        this.doubleButtonLayout = doubleButtonLayout;
        this.positiveButton = positiveButton;
        this.positiveMainText = positiveMainText;
        this.positiveSideText = positiveSideText;
        this.negativeMainText = negativeMainText;
        this.negativeSideText = negativeSideText;
        this.subNegativeButton = subNegativeButton;
        this.subNegativeMainText = subNegativeMainText;
        this.subNegativeSideText = subNegativeSideText;
        this.subPositiveButton = subPositiveButton;
        this.singleButton = singleButton;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; the caller adds
     * it to a view itself.
     */
    public static DialogCustomTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogCustomTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, so the returned view is the layout's root rather than the
        // parent, which bind needs; attaching, when asked, is done by hand afterwards and then
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.ui_screens_dialog_custom_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This fails only when the layout file lacks one of the ids bind looks for.
        return bind(root);
    }

    public static DialogCustomTextBinding bind(View rootView) {
        // Set before each lookup, so when a lookup fails and breaks out, id still holds the
        // failing resource id for the message below.
        int id;
        // Each failed lookup breaks out of this labeled block; the block ends in a return, so
        // control reaches the throw only through a break.
        missingId: {
            id = R.id.custom_text_dismiss_area;
            // Searches the views below rootView for the id; the generic result is cast to the
            // variable's type at the assignment, so a view of the wrong class at that id throws
            // ClassCastException here instead of yielding null.
            View dismissArea = ViewBindings.findChildViewById(rootView, id);
            if (dismissArea == null) {
                break missingId;
            }
            id = R.id.custom_text_title_container;
            LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }
            id = R.id.custom_text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.custom_text_title_label;
            TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
            if (titleLabel == null) {
                break missingId;
            }
            id = R.id.custom_text_title_divider;
            View titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }
            // Lookups follow the constructor's parameter order and the first missing id is the one
            // reported: if both custom_text_close and custom_text_single were absent, the break
            // happens here and the message names custom_text_close.
            id = R.id.custom_text_close;
            ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }
            id = R.id.custom_text_content;
            TextView contentText = ViewBindings.findChildViewById(rootView, id);
            if (contentText == null) {
                break missingId;
            }
            id = R.id.custom_text_content_sub;
            TextView contentSubText = ViewBindings.findChildViewById(rootView, id);
            if (contentSubText == null) {
                break missingId;
            }
            id = R.id.custom_text_btn_divider;
            View btnDivider = ViewBindings.findChildViewById(rootView, id);
            if (btnDivider == null) {
                break missingId;
            }
            id = R.id.custom_text_btns_divider;
            View btnsDivider = ViewBindings.findChildViewById(rootView, id);
            if (btnsDivider == null) {
                break missingId;
            }
            id = R.id.custom_text_double_buttons;
            LinearLayout doubleButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (doubleButtonLayout == null) {
                break missingId;
            }
            id = R.id.custom_text_positive;
            LinearLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }
            id = R.id.custom_text_positive_main;
            TextView positiveMainText = ViewBindings.findChildViewById(rootView, id);
            if (positiveMainText == null) {
                break missingId;
            }
            id = R.id.custom_text_positive_side;
            TextView positiveSideText = ViewBindings.findChildViewById(rootView, id);
            if (positiveSideText == null) {
                break missingId;
            }
            id = R.id.custom_text_negative_main;
            TextView negativeMainText = ViewBindings.findChildViewById(rootView, id);
            if (negativeMainText == null) {
                break missingId;
            }
            id = R.id.custom_text_negative_side;
            TextView negativeSideText = ViewBindings.findChildViewById(rootView, id);
            if (negativeSideText == null) {
                break missingId;
            }
            id = R.id.custom_text_sub_negative;
            LinearLayout subNegativeButton = ViewBindings.findChildViewById(rootView, id);
            if (subNegativeButton == null) {
                break missingId;
            }
            id = R.id.custom_text_sub_negative_main;
            TextView subNegativeMainText = ViewBindings.findChildViewById(rootView, id);
            if (subNegativeMainText == null) {
                break missingId;
            }
            id = R.id.custom_text_sub_negative_side;
            TextView subNegativeSideText = ViewBindings.findChildViewById(rootView, id);
            if (subNegativeSideText == null) {
                break missingId;
            }
            id = R.id.custom_text_sub_positive;
            LinearLayout subPositiveButton = ViewBindings.findChildViewById(rootView, id);
            if (subPositiveButton == null) {
                break missingId;
            }
            // Last lookup: reaching the return below means no lookup broke out.
            id = R.id.custom_text_single;
            TextView singleButton = ViewBindings.findChildViewById(rootView, id);
            if (singleButton == null) {
                break missingId;
            }
            // rootView itself is cast, not looked up, so a view that is not a LinearLayout throws
            // ClassCastException even when every child is present.
            return new DialogCustomTextBinding((LinearLayout) rootView, dismissArea, titleContainer, titleText, titleLabel, titleDivider, closeBtn, contentText, contentSubText, btnDivider, btnsDivider, doubleButtonLayout, positiveButton, positiveMainText, positiveSideText, negativeMainText, negativeSideText, subNegativeButton, subNegativeMainText, subNegativeSideText, subPositiveButton, singleButton);
        }
        // getResourceName gives the full resource name of the id that failed, so the message tells
        // which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
