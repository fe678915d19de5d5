/*
 * The beauty preview a member passes before a video or PK video room goes live (LiveRoomRouter.goLive
 * opens it when LiveConfig.beautyPreview is set): the beauty panel tunes the processor of the room's
 * picture type, and the start button creates the room as goLive would have without the preview.
 * LiveRoomRouter closes it once the room is open.
 */
package com.daltavia.ui.live.beauty

import Bc.RoomType
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import beauty.BeautyManager
import com.daltavia.feature.live.open.bean.LiveConfig
import com.daltavia.ui.live.love_video.BeautySettingFragment
import com.daltavia.ui.matchmaker.LiveRoomRouter
import me.daltavia.R

class BeautyPriviewActivity : AppCompatActivity() {

    companion object {
        const val EXTRA_LIVE_CONFIG = "live_config"

        @JvmStatic
        fun start(context: Context, config: LiveConfig) {
            val intent = Intent(context, BeautyPriviewActivity::class.java).putExtra(EXTRA_LIVE_CONFIG, config)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var config: LiveConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("DEPRECATION")
        config = intent.getSerializableExtra(EXTRA_LIVE_CONFIG) as? LiveConfig
        setContentView(R.layout.activity_beauty_priview)
        requireViewById<TextView>(R.id.tv_preview_room_name).text = config?.roomName
        requireViewById<View>(R.id.btn_preview_beauty).setOnClickListener {
            val processor = BeautyManager.getProcessor() ?: BeautyManager.select(config?.processorType)
            BeautySettingFragment.show(supportFragmentManager, processor, config?.processorType)
        }
        requireViewById<View>(R.id.btn_preview_start_live).setOnClickListener { startLive() }
    }

    /** PK video rooms go to the PK launcher, the other previewed rooms open as video rooms. */
    private fun startLive() {
        val config = config ?: return finish()
        when (config.roomType) {
            RoomType.PK_VIDEO_ROOM, RoomType.PK_VIDEO_HALL_ROOM -> LiveRoomRouter.createPkVideoRoom(this, config)
            else -> LiveRoomRouter.createVideoRoom(this, config)
        }
    }
}
