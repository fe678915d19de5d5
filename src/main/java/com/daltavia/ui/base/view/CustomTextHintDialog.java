/*
 * The app's plain confirm dialog: a title, an optional content text and two buttons (negative on
 * the left, positive on the right), or one button after setSingleBtText, and an optional note under
 * them (setBottomText). A click closes the
 * dialog and then reports to the ClickListener. Setters return the dialog so calls chain.
 */
package com.daltavia.ui.base.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomTextHintDialog extends Dialog {

    public interface ClickListener {
        void onPositiveClick(CustomTextHintDialog dialog);

        default void onNegativeClick(CustomTextHintDialog dialog) {
        }
    }

    /** The listener form of a dialog with its single button (setSingleBtText). */
    public interface OnPositiveClickListener extends ClickListener {
    }

    /** A listener of the single button only (setSingleBtText): onClick hears it. */
    public abstract static class SingleClickListener implements ClickListener {
        public abstract void onClick(CustomTextHintDialog dialog);

        @Override
        public void onPositiveClick(CustomTextHintDialog dialog) {
            onClick(dialog);
        }
    }

    /** The listener form the home screen implements, with both buttons. */
    public interface OnClickListener extends ClickListener {
        void onNegativeClick(CustomTextHintDialog dialog);
    }

    private final TextView titleView;
    private final TextView contentView;
    private final TextView negativeButton;
    private final TextView positiveButton;
    private final TextView bottomView;
    private ClickListener clickListener;

    public CustomTextHintDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(12 * density);
        root.setBackground(background);

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#FF212121"));
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#FF616161"));
        contentView.setTextSize(14);
        contentView.setGravity(Gravity.CENTER);
        contentView.setPadding(0, pad / 2, 0, 0);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, pad, 0, 0);
        negativeButton = button(context, "取消", Color.parseColor("#FF757575"));
        positiveButton = button(context, "确定", Color.parseColor("#FFE91E63"));
        buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
        buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, (int) (44 * density), 1f));
        root.addView(buttons);

        bottomView = new TextView(context);
        bottomView.setTextColor(Color.parseColor("#FF9E9E9E"));
        bottomView.setTextSize(12);
        bottomView.setGravity(Gravity.CENTER);
        bottomView.setPadding(0, pad / 2, 0, 0);
        bottomView.setVisibility(View.GONE);
        root.addView(bottomView);

        negativeButton.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onNegativeClick(this);
            }
        });
        positiveButton.setOnClickListener(v -> {
            dismiss();
            if (clickListener != null) {
                clickListener.onPositiveClick(this);
            }
        });
        setContentView(root);
    }

    private static TextView button(Context context, String text, int color) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    public TextView getPositiveButton() {
        return positiveButton;
    }

    public CustomTextHintDialog setTitleText(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public CustomTextHintDialog setContentText(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomTextHintDialog setPositiveText(CharSequence text) {
        positiveButton.setText(text);
        return this;
    }

    public CustomTextHintDialog setNegativeText(CharSequence text) {
        negativeButton.setText(text);
        return this;
    }

    /** Leaves one button, with this text; it reports as the positive button. */
    public CustomTextHintDialog setSingleBtText(CharSequence text) {
        negativeButton.setVisibility(View.GONE);
        positiveButton.setText(text);
        return this;
    }

    /** A note under the buttons (hidden while empty). */
    public CustomTextHintDialog setBottomText(CharSequence text) {
        bottomView.setText(text);
        bottomView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomTextHintDialog setOnClickListener(ClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    /** Two-button form of the listener: onClickLeftBtn hears the positive button, onClickRightBtn the negative one. */
    public interface DialogAction {
        void onClickLeftBtn();

        void onClickRightBtn();
    }

    public CustomTextHintDialog setOnClickListener(DialogAction action) {
        return setOnClickListener(new ClickListener() {
            @Override
            public void onPositiveClick(CustomTextHintDialog dialog) {
                action.onClickLeftBtn();
            }

            @Override
            public void onNegativeClick(CustomTextHintDialog dialog) {
                action.onClickRightBtn();
            }
        });
    }

    public CustomTextHintDialog setCancelabelTouchOutside(boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        return this;
    }

    /** Dismisses the dialog by itself [delayMillis] after it is shown (if it is still showing). */
    public CustomTextHintDialog postDelayDismiss(long delayMillis) {
        setOnShowListener(d -> new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> {
            if (isShowing()) dismiss();
        }, delayMillis));
        return this;
    }

    public CustomTextHintDialog setIsCancelable(boolean cancelable) {
        setCancelable(cancelable);
        return this;
    }
}
