/*
 * Fetches the nearby list once through NearbyFetcher (on an io thread) and posts each emitted result
 * to the shared NearbyViewModel's nearbyList, so a failed fetch leaves that list as it was.
 */
package relation2

import android.annotation.SuppressLint
import app.message.viewmodel.NearbyViewModel
import app.viewmodel.ApiViewModel
import app.chat.message.NearbyFetcher
import io.reactivex.rxjava3.schedulers.Schedulers

@SuppressLint("CheckResult")
class VisitorPresenter(
    private val viewModel: NearbyViewModel
) : ApiViewModel() {

    private val tag: String = VisitorPresenter::class.java.simpleName
    var disposables: NearbyFetcher = NearbyFetcher()

    fun subscribeList() {
        disposables.fetchNearbyUsers()
            .subscribeOn(Schedulers.io())
            .subscribe({
                viewModel.nearbyList.postValue(it)
            }, {
                // errors are ignored
            })
    }

}
