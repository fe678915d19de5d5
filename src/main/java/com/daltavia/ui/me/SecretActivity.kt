/*
 * The privacy settings screen (route /settings/secret): one switch per privacy type that
 * SecretPresenter loads from the server (GET v3/brand/get_guard_show_switch) and changes on a tap
 * (setGuardShowSwitch). The presenter hands each state to this MeStatusView; "1" shows a switch
 * open. Rows whose state comes with an is_show flag stay hidden until the server shows them. A tap
 * asks for the other state, and the switch follows once the server has taken it.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.mine.presenter.SecretPresenter
import com.daltavia.ui.live.group.view.SwitchButton
import me.daltavia.R
import me.status.MeStatusView
import recommend.RecommendationSwitch

class SecretActivity : AppCompatActivity(), MeStatusView {
    private lateinit var presenter: SecretPresenter
    private val rows = HashMap<String, LinearLayout>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_secret)
        presenter = SecretPresenter(this, this)
        val container = requireViewById<LinearLayout>(R.id.secret_rows)
        SWITCHES.forEach { (type, label) -> container.addView(row(type, label)) }
        presenter.initStatus()
    }

    private fun row(type: String, label: String): LinearLayout {
        val pad = (16 * resources.displayMetrics.density).toInt()
        val switch = SwitchButton(this).apply {
            tag = "secret_switch_$type"
            setOnStateChangedListener(object : SwitchButton.OnStateChangedListener {
                override fun onOpen(v: SwitchButton?) = presenter.setBtnStatus(type, "1")
                override fun onClose(v: SwitchButton?) = presenter.setBtnStatus(type, "0")
            })
        }
        return LinearLayout(this).apply {
            tag = "secret_row_$type"
            gravity = Gravity.CENTER_VERTICAL
            setPadding(pad, pad, pad, pad)
            // Rows shown only when the server says so start hidden.
            visibility = if (type in SHOWN_BY_SERVER) View.GONE else View.VISIBLE
            addView(TextView(context).apply { text = label }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(switch, LinearLayout.LayoutParams(pad * 3, pad * 2))
            rows[type] = this
        }
    }

    private fun show(type: String, status: String, isShow: Boolean? = null) = runOnUiThread {
        val row = rows[type] ?: return@runOnUiThread
        if (isShow != null) row.visibility = if (isShow) View.VISIBLE else View.GONE
        row.findViewWithTag<SwitchButton>("secret_switch_$type")?.isOpened = status == "1"
    }

    override fun setGravitationBtnStatus(status: String) = show("1", status)
    override fun setGuardBtnStatus(status: String) = show("2", status)
    override fun setWreathBtnStatus(status: String) = show("3", status)

    override fun toggleRecommendationSwitch(status: String, reportSensor: Boolean) {
        RecommendationSwitch.setEnabled(status == "1")
        show("4", status)
    }

    override fun setSyriVelHonorRankStatus(status: String) = show("5", status)
    override fun setSyriVelWreathStatus(status: String) = show("6", status)
    override fun setSyriVelSingerWreathStatus(status: String) = show("7", status)
    override fun setSyriVelSingerNobleStatus(status: String) = show("8", status)
    override fun toggleIgnoreDisturbSwitch(status: String, isShow: Boolean) = show("9", status, isShow)
    override fun setReceiveMessageStatus(status: String, switchDesc: String, isShow: Boolean) = show("10", status, isShow)
    /** The matchmaking switch is on the notification settings screen, not here. */
    override fun setReceiveMatchMakingStatus(status: String, switchDesc: String, isShow: Boolean) = Unit
    override fun setFamilyRoomStatus(status: String, isShow: Boolean) = show("15", status, isShow)
    override fun setLiveRoomStatus(status: String, isShow: Boolean) = show("16", status, isShow)

    companion object {
        /** The privacy types this screen shows, with their labels, in order. */
        private val SWITCHES = listOf(
            "4" to "个性化推荐",
            "1" to "隐藏引力值",
            "2" to "隐藏守护",
            "3" to "隐藏花环",
            "5" to "隐藏小队荣誉榜",
            "6" to "隐藏小队花环",
            "7" to "隐藏小队歌手花环",
            "8" to "展示贵族身份",
            "9" to "消息免打扰",
            "10" to "接收消息",
            "15" to "展示所在家族房",
            "16" to "展示所在直播间",
        )
        private val SHOWN_BY_SERVER = setOf("9", "10", "15", "16")
    }
}
