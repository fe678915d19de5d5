/*
 * Fetches the nearby list once through VisitorFetcher and passes each emitted result to update on
 * the shared NearbyViewModel's nearbyList, so a failed fetch leaves that list as it was.
 */
package relation2

import android.annotation.SuppressLint
import app.message.viewmodel.NearbyViewModel
import app.viewmodel.ApiViewModel
import visitor.VisitorFetcher

@SuppressLint("CheckResult")
class VisitorPresenter(
    private val viewModel: NearbyViewModel
) : ApiViewModel() {

    private val tag: String = VisitorPresenter::class.java.simpleName
    var disposables: VisitorFetcher = VisitorFetcher()

    fun subscribeList() {
        disposables.fetch()
            .saq(Mz.s.sa())
            .subscribe({
                viewModel.nearbyList.update(it)
            }, {
                // errors are ignored
            })
    }

}
