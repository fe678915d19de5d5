/*
 * The moment publish screen (route /moment/publish). The router injects its parameters through
 * PublishMomentActivityInjection: picture / video paths, material ids, type, the chosen topic
 * (selected_topic), a topic shared back from a topic page (share_topic_data), the theme, the
 * referring page, the Meishe flag and whether the picture picker opens at once. The chosen topic,
 * else the shared one, else the theme, is shown under the text box. The member picks friends to
 * remind (SelectFriendsFragment), the place (SelectLocationFragment, over the location service's
 * answer) and a topic (SelectTopicsFragment), and publishes (POST v3/moments: the text, the
 * friends, the place, the topic, the theme, with the picture or video when there is one).
 */
package com.daltavia.business.moment.publish.ui.publish

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import app.location.LocationService
import app.location.api.LocationRequest
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import com.obrovan.base.location.model.LocationModel
import com.obrovan.base.location.model.LocationPoi
import com.obrovan.data.account.bean.BaseMemberBean
import listener.RecommendEntityListener
import me.daltavia.R
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router
import toast.ToastUtil
import java.io.File

class PublishMomentActivity : AppCompatActivity() {
    var mPicturePath: String? = null
    var mVideoPath: String? = null
    var resIds: Map<String, String>? = null
    var mType: String? = null
    var mRecommendEntity: RecommendEntity? = null
    var mShareTopicData: RecommendEntity? = null
    var mMomentTheme: MomentTheme? = null
    var referTitle: String? = null
    var hasMeishe: Boolean = false
    var mOpenPictures: String? = null

    /** The friends to remind, by id. */
    val selectedFriends = LinkedHashMap<String, BaseMemberBean>()

    /** The place the moment is published at (a picked place or the city); null for none. */
    var locationName: String? = null
        private set
    private var location: LocationModel? = null
    private var publishing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.moment_publish_activity)
        showTopic()
        requireViewById<View>(R.id.publish_cancel).setOnClickListener { finish() }
        requireViewById<View>(R.id.publish_friends).setOnClickListener { pickFriends() }
        requireViewById<View>(R.id.publish_location).setOnClickListener { pickLocation() }
        requireViewById<View>(R.id.publish_topic_entry).setOnClickListener { pickTopic() }
        requireViewById<View>(R.id.publish_submit).setOnClickListener { publish() }
    }

    /** The topic line: the chosen topic, else the shared one, else the theme title; hidden when none. */
    fun topicText(): String? =
        (mRecommendEntity ?: mShareTopicData)?.name ?: mMomentTheme?.title

    private fun showTopic() {
        val topic = topicText()
        val view = findViewById<TextView>(R.id.publish_topic) ?: return
        view.apply {
            text = topic?.let { "#$it" }
            visibility = if (topic.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun pickFriends() {
        SelectFriendsFragment().apply {
            setData(HashSet(selectedFriends.keys), object : RecommendEntityListener<HashMap<String, BaseMemberBean>> {
                override fun onClick(view: View, result: HashMap<String, BaseMemberBean>?) {
                    selectedFriends.clear()
                    result?.let { selectedFriends.putAll(it) }
                    requireViewById<TextView>(R.id.publish_friends).text =
                        if (selectedFriends.isEmpty()) "@ 提醒谁看" else selectedFriends.values.joinToString(" ") { "@${it.nickname}" }
                }
            })
        }.show(supportFragmentManager, "SelectFriendsFragment")
    }

    private fun pickTopic() {
        SelectTopicsFragment().apply {
            setListener(object : RecommendEntityListener<RecommendEntity> {
                override fun onClick(view: View, result: RecommendEntity?) {
                    mRecommendEntity = result
                    showTopic()
                    dismissAllowingStateLoss()
                }
            })
        }.show(supportFragmentManager, "SelectTopicsFragment")
    }

    /** Asks the location service where the member is, then offers its places and city. */
    private fun pickLocation() {
        LocationService.findServiceWithDefault().requestLocation(this, LocationRequest(isWithPoi = true)) { model, _ ->
            runOnUiThread {
                if (isFinishing || isDestroyed) return@runOnUiThread
                location = model ?: location
                showLocationSheet()
            }
        }
    }

    private fun showLocationSheet() {
        val city = location?.city
        SelectLocationFragment().apply {
            setDataAndListener(city, location?.poiList.orEmpty(), object : SelectLocationFragment.LocationSelectListener {
                override fun onCancel() = showLocation(null)

                override fun onLocationPicked(poi: LocationPoi) = showLocation(poi.name)

                override fun onClear() = showLocation(city)

                override fun onClose() {}
            }, locationName)
        }.show(supportFragmentManager, "SelectLocationFragment")
    }

    private fun showLocation(name: String?) {
        locationName = name?.takeIf { it.isNotEmpty() }
        requireViewById<TextView>(R.id.publish_location).text = locationName ?: "所在位置"
    }

    private fun publish() {
        if (publishing) return
        val content = requireViewById<EditText>(R.id.publish_content).text.toString().trim()
        val media = mediaParts()
        if (content.isEmpty() && media.isEmpty()) {
            ToastUtil.show("说点什么吧")
            return
        }
        publishing = true
        val service = ApiResultHandler.getAppealService()
        val memberIds = selectedFriends.keys.toList()
        val topicId = (mRecommendEntity ?: mShareTopicData)?.id?.toIntOrNull() ?: 0
        val longitude = location?.longitude?.takeIf { it != 0.0 }?.toString()
        val latitude = location?.latitude?.takeIf { it != 0.0 }?.toString()
        val material = resIds?.values?.joinToString(",")
        val call = if (media.isEmpty()) {
            service.publishMomentWithoutMedia(content, null, memberIds, locationName, topicId, longitude, latitude, mType, mMomentTheme?.id)
        } else {
            service.publishMoment(content, null, memberIds, null, topicId, locationName, ArrayList(media), longitude, latitude, mType, material, mMomentTheme?.id)
        }
        call.enqueue(object : Callback<Moment> {
            override fun onResponse(call: Call<Moment>, response: Response<Moment>) = runOnUiThread {
                publishing = false
                if (response.isSuccessful) {
                    ToastUtil.show("发布成功")
                    setResult(RESULT_OK)
                    finish()
                } else {
                    ApiResultHandler.handleResponse(this@PublishMomentActivity, response)
                }
            }

            override fun onFailure(call: Call<Moment>, t: Throwable) = runOnUiThread {
                publishing = false
                ApiResultHandler.showExceptionToast(this@PublishMomentActivity, "发布失败", t)
            }
        })
    }

    /** The picture(s) (comma separated paths) or the video to upload, when the page has any. */
    private fun mediaParts(): List<MultipartBody.Part> {
        val pictures = mPicturePath?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() && File(it).exists() }.orEmpty()
        val parts = pictures.map { path ->
            val file = File(path)
            MultipartBody.Part.createFormData("images[]", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
        }.toMutableList()
        mVideoPath?.let { File(it) }?.takeIf { it.exists() }?.let { file ->
            parts += MultipartBody.Part.createFormData("video", file.name, file.asRequestBody("video/*".toMediaTypeOrNull()))
        }
        return parts
    }
}
