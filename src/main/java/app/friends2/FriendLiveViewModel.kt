/*
 * Loads one page of live statuses and publishes on liveStatuses only friend lives whose scene has
 * not been published before. loadFriendLives sends the request and binds success and error
 * callbacks. On a successful response, page 1 first resets the set of seen scenes, then
 * responseSuccess filters and deduplicates the entries. A failed call or an unsuccessful response
 * publishes an empty list, so each failure still yields a value.
 */
package app.friends2

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import app.network3.NetworkManager
import app.viewmodel.ApiViewModel
import callback.enqueue
import callback.ApiCallBuilder
import com.daltavia.ui.me.bean.LiveStatus
import retrofit2.Response

@SuppressLint("CheckResult")
class FriendLiveViewModel : ApiViewModel() {

    /**
     * Holds only the new entries of the latest page, not the accumulated list.
     */
    val liveStatuses: MutableLiveData<List<LiveStatus?>?> = MutableLiveData()

   // Scene ids already delivered since the first page was loaded
   private val sceneIds:HashSet<String> = hashSetOf()

    private  fun bindLiveStatusCallback(
        index: Int,
        viewModel: FriendLiveViewModel,
        builder: ApiCallBuilder<List<LiveStatus>>
    ) {
        builder.onSuccess { _, response ->
            onLiveStatusResponse(index, viewModel, response)
        }

        builder.onError { _, error ->
            onLiveStatusError(viewModel, error)
        }
    }

    private fun onLiveStatusResponse(
        index: Int,
        viewModel: FriendLiveViewModel,
        response: Response<List<LiveStatus>>
    ) {

        if (response.isSuccessful) {
            // Page 1 starts a fresh sequence, so scene ids seen by earlier loads must not hide its
            // entries.
            if (index == 1) {
                viewModel.sceneIds.clear()
            }
            val friendLives = response.body()
            responseSuccess(viewModel, friendLives)
        } else {
            responseError(viewModel)
        }
    }

    private fun onLiveStatusError(
        viewModel: FriendLiveViewModel,
        error: Throwable?
    ) {

        viewModel.liveStatuses.postValue(ArrayList())
    }

    private fun responseSuccess(
        viewModel: FriendLiveViewModel,
        friendLives: List<LiveStatus>?
    ) {

        // Non-friend lives are dropped here, so their scene ids are never recorded. A null body
        // gives an empty published list.
        val friendLivesList = friendLives?.filter {
            it.isFriendLive
        }

        viewModel.liveStatuses.postValue(ArrayList<LiveStatus>().apply {
            if (friendLivesList?.isNotEmpty() == true) {
                friendLivesList.forEach {
                    // Example: page 1 returns friend lives with scenes A and B, and page 2 returns
                    // B and C, so page 2 publishes only C. A scene repeated within one page is
                    // also kept once.
                    if (!viewModel.sceneIds.contains(it.scene_id)) {
                        add(it)
                    }
                    viewModel.sceneIds.add(it.scene_id)
                }
            }
        })
    }

    private fun responseError(
        viewModel: FriendLiveViewModel
    ) {

        viewModel.liveStatuses.postValue(ArrayList())
    }

    fun loadFriendLives(page: Int, isOnRefresh: Boolean) {

        // Inside the enqueue block, this is the ApiCallBuilder receiver, so the view model is
        // captured beforehand.
        val viewModel = this
        val liveList = NetworkManager.createService(ApiService::class.java).getBlindDateMoment(page, isOnRefresh, "")
            liveList.enqueue {
                bindLiveStatusCallback(page, viewModel, builder = this)
            }
    }
}
