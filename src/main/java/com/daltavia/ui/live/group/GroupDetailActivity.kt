/*
 * A small team's detail page, opened with the team id (extra "small_team_id") from the member
 * card and the small_team detail link: it loads the team without joining its channel, shows its
 * name, and its button enters the team's room.
 */
package com.daltavia.ui.live.group

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiResultHandler
import com.daltavia.ui.live.group.model.SyriVel
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GroupDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_detail)
        val teamId = intent.getStringExtra("small_team_id")
        findViewById<TextView>(R.id.group_detail_enter)!!.setOnClickListener {
            LiveGroupActivity.show(this, teamId)
            finish()
        }
        ApiResultHandler.getAppealService().getSyriVel(teamId, false, null, null, null, null)
            .enqueue(object : Callback<SyriVel> {
                override fun onResponse(call: Call<SyriVel>, response: Response<SyriVel>) {
                    val team = response.body() ?: return
                    runOnUiThread { findViewById<TextView>(R.id.group_detail_name)?.text = team.nickname }
                }

                override fun onFailure(call: Call<SyriVel>, t: Throwable) {}
            })
    }
}
