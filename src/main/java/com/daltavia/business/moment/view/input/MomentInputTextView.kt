/*
 * The text input of a moment: its listener hears the answer of the sent text; unless it overrides
 * the hook, a failed answer is told to the user (MomentInputTextHandler).
 */
package com.daltavia.business.moment.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.moment2.MomentInputTextHandler
import com.obrovan.core.common.api.ApiResult

class MomentInputTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var listener: OnInputTextListener? = null

    interface OnInputTextListener {
        fun onInputResult(text: String?, result: ApiResult?) =
            MomentInputTextHandler.onInputResult(this, text, result)
    }
}
