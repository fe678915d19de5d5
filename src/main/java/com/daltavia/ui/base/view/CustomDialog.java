/*
 * A two-button confirm dialog: a header, a content text (the message given, or set later through
 * textContent), the line above the buttons and the negative / positive buttons, whose taps go to
 * the ButtonListener with the dialog. The caller sets the texts before show.
 */
package com.daltavia.ui.base.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import me.daltavia.R;

public class CustomDialog extends Dialog {

    public interface ButtonListener {
        void onPositive(CustomDialog dialog);

        void onNegative(CustomDialog dialog);
    }

    public final TextView textHeader;
    public final TextView textContent;
    public final View layoutTopBottomLine;
    public final TextView btnNegative;
    public final TextView btnPositive;

    public CustomDialog(Context context, CharSequence message, ButtonListener listener) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null, false);
        setContentView(root);
        textHeader = root.findViewById(R.id.custom_dialog_header);
        textContent = root.findViewById(R.id.custom_dialog_content);
        layoutTopBottomLine = root.findViewById(R.id.custom_dialog_top_bottom_line);
        btnNegative = root.findViewById(R.id.custom_dialog_negative);
        btnPositive = root.findViewById(R.id.custom_dialog_positive);
        if (message != null) textContent.setText(message);
        btnPositive.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onPositive(this);
        });
        btnNegative.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onNegative(this);
        });
    }
}
