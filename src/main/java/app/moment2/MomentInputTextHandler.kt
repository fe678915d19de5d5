/*
 * Hands the API result of a text input to MomentLayoutUtils.handleResult. The listener and text
 * arguments are ignored.
 */
package app.moment2

import com.obrovan.core.common.api.ApiResult
import com.daltavia.business.moment.utils.MomentLayoutUtils
import com.daltavia.business.moment.view.input.MomentInputTextView

object MomentInputTextHandler {
    @JvmStatic
    fun onInputResult(view: MomentInputTextView.OnInputTextListener, text: String?, result: ApiResult?) {
        MomentLayoutUtils.handleResult(result)
    }
}
