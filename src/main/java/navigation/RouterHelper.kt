/*
 * Opens pages of the moment module, handing the page's tracking model (DotApiModel) along as
 * "dot_api_model".
 */
package navigation

import com.obrovan.base.dot.model.DotApiModel
import router.Router

object RouterHelper {
    class MomentRouter private constructor() {
        fun open(path: String, model: DotApiModel?): Any? =
            Router.build(path).withParam("dot_api_model", model).navigate()

        /** Reports the action of the API path with its tracking model (DotReporter). */
        fun trackApi(path: String, model: DotApiModel?) = dot.DotReporter.getInstance().report(path, model)

        companion object {
            private val instance = MomentRouter()

            @JvmStatic
            fun getInstance(): MomentRouter = instance
        }
    }
}
