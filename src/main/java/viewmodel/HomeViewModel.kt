/*
 * Loads the home member list pages (GET v3/members/list) for the recommend and same-city pages:
 * loadMemberList sends the page's query and emits the answer on memberListFlow as (page, list);
 * loadingFlow says when a spinner is wanted (a first page that the member asked for), errorFlow
 * carries the server's or the network's error text. init tells which page it serves; the blacklist
 * tip state the page shows goes along with every request.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResultHandler
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.MemberListParamModel

class HomeViewModel : ViewModel() {

    class MemberListResult(val page: Int, val list: List<RecommendUserBean>)

    private val loading = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
    private val errors = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val memberLists = MutableSharedFlow<MemberListResult>(extraBufferCapacity = 1)

    val loadingFlow: SharedFlow<Boolean> = loading
    val errorFlow: SharedFlow<String> = errors
    val memberListFlow: SharedFlow<MemberListResult> = memberLists

    private var isSameCity = false
    private var blacklistTipsShow = false

    fun init(isSameCity: Boolean) {
        this.isSameCity = isSameCity
    }

    fun setBlacklistTipsShow(show: Boolean) {
        blacklistTipsShow = show
    }

    /** isAutoLoad: a preload or timer load, which shows no spinner. */
    fun loadMemberList(param: MemberListParamModel, isAutoLoad: Boolean) {
        val params = param.toParams().toMutableMap()
        params["same_city"] = if (isSameCity) 1 else 0
        params["blacklist_tips_show"] = if (blacklistTipsShow) 1 else 0
        viewModelScope.launch {
            loading.emit(!isAutoLoad && param.page == 1)
            try {
                val response = withContext(Dispatchers.IO) {
                    ApiResultHandler.getAppealService().getMemberList(params).execute()
                }
                if (response.isSuccessful) {
                    memberLists.emit(MemberListResult(param.page, response.body() ?: emptyList()))
                } else {
                    errors.emit(ApiResultHandler.parseApiResult(response).error ?: "")
                }
            } catch (e: Exception) {
                errors.emit(e.message ?: "")
            }
        }
    }
}
