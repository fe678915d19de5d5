/*
 * The create-theme page (新建主题), opened for a result from the moment theme list: the member types
 * a title and the theme is created on the server (POST v3/moments/subjects); the created theme goes
 * back as the extra moment_theme with RESULT_OK. A failure is shown and the page stays.
 */
package com.daltavia.business.moment.ui.addtheme

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.moment.api.MomentApi
import app.network3.NetworkManager
import com.daltavia.feature.moment.common.bean.MomentTheme
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

class MomentAddThemeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moment_add_theme_activity)
        val title = requireViewById<EditText>(R.id.moment_add_theme_title)
        requireViewById<View>(R.id.moment_add_theme_back).setOnClickListener { finish() }
        requireViewById<View>(R.id.moment_add_theme_commit).setOnClickListener {
            val text = title.text.toString().trim()
            if (text.isEmpty()) ToastUtil.show("请输入主题名称") else createTheme(text)
        }
    }

    private fun createTheme(title: String) {
        NetworkManager.createService(MomentApi::class.java).createTheme(title).enqueue(object : Callback<MomentTheme> {
            override fun onResponse(call: Call<MomentTheme>, response: Response<MomentTheme>) {
                val theme = response.body()
                runOnUiThread {
                    if (response.isSuccessful && theme != null) {
                        setResult(RESULT_OK, Intent().putExtra("moment_theme", theme))
                        finish()
                    } else {
                        ToastUtil.show("创建失败")
                    }
                }
            }

            override fun onFailure(call: Call<MomentTheme>, t: Throwable) {
                runOnUiThread { ToastUtil.show("创建失败") }
            }
        })
    }
}
