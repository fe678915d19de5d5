/*
 * AudioRecordButton: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its Button base until its own callers need more.
 */
package com.daltavia.ui.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AudioRecordButton extends Button {
    public AudioRecordButton(Context context) {
        super(context);
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
