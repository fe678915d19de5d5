/*
 * Turns off a chat message's risk hint in the local database and files a one-click harassment
 * report. updateMessageState does its database work on the IO dispatcher. reportObservable passes
 * sendReport's blocking request to Observable.create, which supplies the emitter the request reports to.
 */
package app.chat.message

import app.api.ApiResultHandler
import cache.CacheHelper
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.report_center.bean.Report
import app.dbmonitor.AppDatabaseHolder
import app.viewmodel.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import retrofit2.Response
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

class HarassRepository {
    /**
     * 更新消息体状态
     */
    suspend fun updateMessageState(messageId: String) {
        // The DAO calls run on the IO dispatcher, not the caller's thread. If no row matches
        // messageId, nothing is changed.
        withContext(Dispatchers.IO) {
            val dao = AppDatabaseHolder.getManager().messageDao()
            val entity = dao.getById(messageId)
            if (entity != null) {
                // saveOld must run before content is rewritten and saveNew after, so the cache
                // receives the entity both before and after the edit.
                CacheHelper.saveOld(entity)
                // Turns off the hint's enable flag and stores the hint, serialized to JSON, as the
                // message content.
                entity.content = entity.riskHint?.run {
                    enable = false
                    toJson()
                }
                CacheHelper.saveNew(entity)
                dao.update(entity)
            }
        }
    }

    /**
     * 一键举报
     */
    fun reportObservable(targetId: String, memberId: String): Observable<ApiResult> {
        return Observable.create {
            sendReport(targetId, memberId, it)
        }
    }

    companion object {
        private fun sendReport(targetId: String, memberId: String, emitter: ObservableEmitter<ApiResult>) {
            val certificationInfo = ArrayList<MultipartBody.Part>()
            certificationInfo.add(MultipartBody.Part.createFormData("", ""))
            val response: Response<ApiResult> = ApiResultHandler.getAppealService().reportMember(
                targetId, null, "0", "骚扰辱骂->", Report.Type.REPORT.value,
                "0", "1", "敏感词一键举报", "", "1",
                "3", memberId, certificationInfo, null
            ).execute()
            // Both branches finish with onComplete. If s() returns null, nothing is emitted but
            // the stream still completes.
            if (response.isSuccessful) {
                response.body()?.let {
                    emitter.onNext(it)
                }
            } else {
                emitter.onError(ApiException(ApiResultHandler.parseApiResult(response)))
            }
            emitter.onComplete()
        }
    }
}
