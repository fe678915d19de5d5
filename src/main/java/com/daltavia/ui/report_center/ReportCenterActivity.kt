/*
 * The report center (route /report/center, opened from a member's profile or a room with the
 * member's target_id, where the report comes from (source) and the room_id): loads the reasons
 * offered for that member (GET v3/reports/categories), lets the user tick one (ReportDataAdapter)
 * and describe it, and files the report (POST v3/reports/member) with the ticked reason as its
 * category; the page closes once the server has taken it.
 */
package com.daltavia.ui.report_center

import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.home.adapter.ReportDataAdapter
import com.daltavia.ui.report_center.bean.Report
import com.daltavia.ui.report_center.bean.ReportCenterEntity
import com.obrovan.core.common.utils.ToastUtil
import me.daltavia.R
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import router.Router

class ReportCenterActivity : AppCompatActivity(), ReportDataAdapter.ReportItemListener {
    /** Route parameters (ReportCenterActivityInjection). */
    var targetId: String? = null
    var source: String? = null
    var roomId: String? = null

    private val reasons = ArrayList<ReportCenterEntity.ReportData>()
    private lateinit var adapter: ReportDataAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.activity_report_center)
        adapter = ReportDataAdapter(this, this)
        adapter.updateData(reasons)
        requireViewById<RecyclerView>(R.id.report_reasons).apply {
            layoutManager = LinearLayoutManager(this@ReportCenterActivity)
            adapter = this@ReportCenterActivity.adapter
        }
        requireViewById<android.view.View>(R.id.report_submit).setOnClickListener { submit() }
        ApiResultHandler.getAppealService().getReportCategories(targetId, source?.toIntOrNull() ?: 0, source)
            .enqueue(object : Callback<ReportCenterEntity> {
                override fun onResponse(call: Call<ReportCenterEntity>, response: Response<ReportCenterEntity>) {
                    val data = response.body()?.data ?: return
                    runOnUiThread {
                        reasons.clear()
                        reasons.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(call: Call<ReportCenterEntity>, t: Throwable) {
                    ApiResultHandler.showExceptionToast(this@ReportCenterActivity, "请求失败", t)
                }
            })
    }

    /** One reason at a time: ticking a row unticks the others. */
    override fun onReportItemClick(position: Int) {
        reasons.forEachIndexed { i, reason -> reason.isChecked = i == position }
        adapter.notifyDataSetChanged()
    }

    private fun submit() {
        val reason = reasons.firstOrNull { it.isChecked }
        if (reason == null) {
            ToastUtil.showSingleToast("请选择举报原因")
            return
        }
        val content = requireViewById<EditText>(R.id.report_content).text.toString()
        // The request is multipart: with no pictures attached it carries one empty part.
        val images = arrayListOf(MultipartBody.Part.createFormData("", ""))
        ApiResultHandler.getAppealService().reportMember(
            targetId, null, "0", content, Report.Type.REPORT.value, "0", reason.title, "", "", "0",
            source, roomId, images, null
        ).enqueue(object : Callback<ApiResult> {
            override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
                if (response.isSuccessful) {
                    runOnUiThread {
                        ToastUtil.showSingleToast("举报成功")
                        finish()
                    }
                } else {
                    ApiResultHandler.showExceptionToast(this@ReportCenterActivity, "举报失败", null)
                }
            }

            override fun onFailure(call: Call<ApiResult>, t: Throwable) {
                ApiResultHandler.showExceptionToast(this@ReportCenterActivity, "举报失败", t)
            }
        })
    }
}
