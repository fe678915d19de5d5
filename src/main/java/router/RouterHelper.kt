/*
 * Reports a member-card action to the dot (API tracking) server under the action's API path, such
 * as "/video_room/join" with the page and recommendation of the card that was tapped.
 */
package router

import com.obrovan.base.dot.model.DotApiModel
import dot.DotReporter

class RouterHelper private constructor() {

    fun navigate(path: String, model: DotApiModel?) = DotReporter.getInstance().report(path, model)

    fun reportDot(path: String, model: DotApiModel?) = navigate(path, model)

    companion object {
        private val instance = RouterHelper()

        @JvmStatic
        fun getInstance(): RouterHelper = instance

        @JvmStatic
        fun instance(): RouterHelper = instance
    }
}
