/*
 * StateButton: a view that the data-bound layouts of me/daltavia/databinding place and bind by type. It
 * behaves as its Button base.
 */
package com.daltavia.view.stateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class StateButton extends Button {
    public StateButton(Context context) {
        super(context);
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
