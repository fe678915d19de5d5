/*
 * Bridges the callback-based repository into a SharedFlow: fetchBindPackageList starts the request
 * in viewModelScope, and each callback result, including null for any failure, is emitted to
 * bindPackageList observers.
 */
package app.gift.backpack

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.gift.bean.BindPackageListBean
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class GiftBackpackViewModel : ViewModel() {

    /**
     * No replay or buffer: a result emitted while nobody collects is dropped, so observers must
     * subscribe before fetching.
     */
    private val _bindPackageList = MutableSharedFlow<BindPackageListBean?>()
    val bindPackageList: SharedFlow<BindPackageListBean?> = _bindPackageList


    fun fetchBindPackageList(
        page: Int?,
        cupid_id: String?,
        room_id: String?,
        live_id: String?,
        chat_room_id: String?,
        scene_type: String?
    ) {
        // 使用协程启动
        viewModelScope.launch {
            launch {
                BindPackageRepository.requestBindPackageList(
                    page = page,
                    cupid_id = cupid_id,
                    room_id = room_id,
                    live_id = live_id,
                    chat_room_id = chat_room_id,
                    scene_type = scene_type,
                    success = {
                        emitBindPackageList(it)
                    }
                )
            }
        }
    }

    /**
     * 发送事件
     * */
    private fun emitBindPackageList(packageList: BindPackageListBean?) {
        // The callback is not a suspend lambda, so emitting needs its own coroutine, which is
        // cancelled together with the ViewModel.
        viewModelScope.launch {
            _bindPackageList.emit(packageList)
        }
    }

}
