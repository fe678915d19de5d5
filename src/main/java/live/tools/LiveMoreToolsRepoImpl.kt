/*
 * Report images are compressed and uploaded as multipart form data, and room closing is requested.
 * Both report their outcome only by toast from their Retrofit callbacks. The all-mic switch
 * instead awaits the LiveMicApi call and publishes true on resultFlow when it succeeds. Only
 * operateAllMic waits for its request; the other two enqueue and return at once.
 */
package live.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.api.ApiResultHandler
import toast.ToastUtil
import com.obrovan.core.common.utils.AppContextHolder
import com.daltavia.model.net.ApiResult
import java.io.ByteArrayOutputStream
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LiveMoreToolsRepoImpl(private val dataSource:LiveMicApi): LiveMoreToolsRepo {

    /**
     * Created with no replay or buffer: emit waits for current collectors, and a value emitted
     * while nobody collects is dropped.
     */
    private val mutableResultFlow: MutableSharedFlow<Boolean> = MutableSharedFlow()
    override val resultFlow: Flow<Boolean>
        get() = mutableResultFlow

    /**
     * 提交举报图片
     */
    override suspend fun submitReport(path:String){
        val f = File(path)
        // A missing file, or one that does not decode as an image, makes the call a no-op with no
        // toast.
        if(f.exists()){
            val bm = BitmapFactory.decodeFile(f.getAbsolutePath()) ?: return
            var baos = ByteArrayOutputStream()
            // Quality 30 shrinks the upload; the compressed JPEG bytes become the attachment,
            // while the original file name is kept.
            bm.compress(Bitmap.CompressFormat.JPEG, 30, baos)
            val builder = MultipartBody.Builder().apply {
                setType(MultipartBody.FORM)
                addFormDataPart("cupid_alarm[attachment]", f.name, RequestBody.create(MultipartBody.FORM, baos.toByteArray()))
                addFormDataPart("cupid_alarm[category]","0")
            }
            val requestBody = builder.build()
            // enqueue is asynchronous, so the function returns before any response arrives.
            ApiResultHandler.getAppealService().createCupidAlarm(requestBody).enqueue(SubmitReportCallback())
        }
    }

    class SubmitReportCallback : Callback<ApiResult>{
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            ToastUtil.show(t.message)
        }
        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            // isSuccessful covers HTTP 2xx codes only; the body is not inspected.
            if (response.isSuccessful()) {
                ToastUtil.show("你的举报已提交，正在审核")
            } else {
                ToastUtil.show(response.message())
            }
        }
    }

    /**
     * 申请关闭房间
     */
    override suspend fun closeRoom( roomId:String) {
        ApiResultHandler.getAppealService().closeRoom(roomId).enqueue(CloseRoomCallback())
    }

    class CloseRoomCallback : Callback<ApiResult> {
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            ApiResultHandler.showExceptionToast(AppContextHolder.get(), "请求失败", t)
        }

        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            if (response.isSuccessful()) {
                ToastUtil.show("发送成功")
            } else {
                // Non-2xx responses go to the shared handler, unlike the report callback, which
                // shows the HTTP message directly.
                ApiResultHandler.handleResponse(AppContextHolder.get(), response)
            }
        }
    }
    /**
     * operate all mics
     * @param roomId is the room that would perform operation
     */
    override suspend fun operateAllMic( roomId: String, mode: String, scene: String, liveId: String, status: Int){
        // The room type is fixed to VideoRoom whatever the arguments are.
        val errorBody = dataSource.switchAllMic(roomId, "VideoRoom", liveId, status, mode).awaitOrNull()
        // A null or unsuccessful result returns without emitting, so resultFlow only ever carries
        // true.
        if (errorBody == null || !errorBody.isSuccess()) {
            return
        }
        mutableResultFlow.emit(true)
    }
}
