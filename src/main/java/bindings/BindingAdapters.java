/*
 * Binding adapters of the rose product rows (the *VestItemProductRoses1 layouts): optional texts
 * that hide their view when empty, the buy button's price text, and the product icon.
 */
package bindings;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public final class BindingAdapters {
    private BindingAdapters() {
    }

    /** Shows text, or hides the view and clears it when text is empty. */
    public static void bindText(TextView view, String text) {
        if (TextUtils.isEmpty(text)) {
            view.setText("");
            view.setVisibility(View.GONE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The buy button reads the price, followed by the product's extra text when it has one. */
    public static void bindPrice(TextView view, String extra, String price) {
        String text = price == null ? "" : price;
        if (!TextUtils.isEmpty(extra)) {
            text = text.isEmpty() ? extra : text + " " + extra;
        }
        view.setText(text);
    }

    public static void bindImage(ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(null);
            return;
        }
        Glide.with(view).load(url).into(view);
    }
}
