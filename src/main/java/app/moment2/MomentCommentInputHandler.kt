/*
 * Static hooks for comment text changes and comment submission. Both bodies are empty, so calls
 * have no effect.
 */
package app.moment2

import com.daltavia.business.moment.view.input.MomentCommentInputView

object MomentCommentInputHandler {
    @JvmStatic
    fun onCommentTextChanged(view: MomentCommentInputView.OnCommentInputListener, currentContent: String) {
        // 默认空实现
    }

    @JvmStatic
    fun onCommentSubmit(view: MomentCommentInputView.OnCommentInputListener, content: String, commentId: String) {
        // 默认空实现
    }
}
