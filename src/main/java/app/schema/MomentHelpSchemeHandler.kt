/*
 * Handles a moment-help URI in two steps. First it opens "/moment/" right away with a DotApiModel
 * whose page is "msg_help". Then it asks the appeal service for the moment given by the momentId
 * parameter. When that answer arrives, MomentCallback marks the moment as exposed and navigates to
 * "/moment/detail" with the moment as the "moment" parameter.
 */
package app.schema

import android.net.Uri
import app.api.ApiResultHandler
import com.obrovan.base.dot.model.DotApiModel
import com.daltavia.feature.moment.common.bean.Moment
import navigation.RouterHelper
import retrofit2.Call
import retrofit2.Response
import retrofit2.Callback
import router.RouteBuilder
import router.Router
import scheme.SchemeHandler

class MomentHelpSchemeHandler : SchemeHandler {
    override fun handle(uri: Uri) {
        openMoment(uri)
    }

    private fun openMoment(uri: Uri) {
        val momentId = uri.getQueryParameter("momentId")
        val from = uri.getQueryParameter("from")

        val model = DotApiModel()
        model.setPage("msg_help")
        RouterHelper.MomentRouter.getInstance().open("/moment/", model)

        // momentId may be null here; the request is sent without checking it.
        ApiResultHandler.getAppealService().getMomentDetail(momentId)
            .enqueue(MomentCallback())
    }

    private class MomentCallback : Callback<Moment> {
        override fun onResponse(call: Call<Moment>, response: Response<Moment>) {
            // If s() gives null, nothing is navigated, and only the "/moment/" page opened earlier
            // remains.
            val moment = response.body() ?: return
            moment.exposure = true
            val moments = ArrayList<Moment>().apply {
                add(moment)
            }
            RouteBuilder.withParam(Router.build("/moment/detail"), "moment", moment)
                .navigate()
        }

        override fun onFailure(call: Call<Moment>, t: Throwable) {

        }
    }
}
