/*
 * The comment input of a moment: its listener hears the typed text and the submitted comment;
 * both hooks do nothing unless the listener overrides them (MomentCommentInputHandler).
 */
package com.daltavia.business.moment.view.input

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.moment2.MomentCommentInputHandler

class MomentCommentInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var listener: OnCommentInputListener? = null

    interface OnCommentInputListener {
        fun onCommentTextChanged(currentContent: String) =
            MomentCommentInputHandler.onCommentTextChanged(this, currentContent)

        fun onCommentSubmit(content: String, commentId: String) =
            MomentCommentInputHandler.onCommentSubmit(this, content, commentId)
    }
}
