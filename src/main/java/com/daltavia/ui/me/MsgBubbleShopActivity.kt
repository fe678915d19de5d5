/*
 * The chat bubble shop (VIP privileges page, /schema/setting_bubbles): the member's bubble skins
 * (GET v3/member/skins/list, getMsgBubbleSkins), each shown with its sent-message bubble image and
 * text colour; "使用" puts the skin on (POST v3/member/skins/chat, useChatSkinById).
 */
package com.daltavia.ui.me

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiResultHandler
import app.share2.ApiResultCode
import callback.BaseResponseCallback
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.me.bean.MsgBubbleInfoData
import com.daltavia.ui.message.bean.BubbleControlData
import image.ImageLoader
import me.daltavia.R
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

class MsgBubbleShopActivity : AppCompatActivity() {
    private val skins = ArrayList<MsgBubbleInfoData>()
    private val adapter = SkinAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_msg_bubble_shop)
        val list = requireViewById<RecyclerView>(R.id.bubble_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        ApiResultHandler.getAppealService().getMsgBubbleSkins().enqueue(object : Callback<ArrayList<MsgBubbleInfoData>> {
            override fun onResponse(call: Call<ArrayList<MsgBubbleInfoData>>, response: Response<ArrayList<MsgBubbleInfoData>>) {
                val body = response.body() ?: return
                runOnUiThread {
                    skins.clear()
                    skins.addAll(body)
                    adapter.notifyDataSetChanged()
                }
            }

            override fun onFailure(call: Call<ArrayList<MsgBubbleInfoData>>, t: Throwable) {
                ApiResultHandler.showExceptionToast(this@MsgBubbleShopActivity, "请求失败", t)
            }
        })
    }

    private fun useSkin(skin: MsgBubbleInfoData) {
        ApiResultHandler.getAppealService().useChatSkinById(skin.id).enqueue(object : BaseResponseCallback<ApiResult, Any>(this) {
            override fun onIResult(body: ApiResult?, result: ApiResult?, code: Int): Boolean {
                if (code == ApiResultCode.SUCCESS_CODE.code) ToastUtil.showToast("使用成功")
                return false
            }
        })
    }

    private class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val sampleColors = view.requireViewById<TextView>(R.id.bubble_sample).textColors
    }

    private inner class SkinAdapter : RecyclerView.Adapter<Holder>() {
        private val colors = BubbleControlData()

        override fun getItemCount() = skins.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_msg_bubble, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val skin = skins[position]
            ImageLoader.loadImage(holder.itemView.requireViewById<ImageView>(R.id.bubble_image), skin.send_bg_url as Any?)
            // An invalid colour keeps the layout's text colour, as the chat's bubbles do.
            if (colors.checkIsValidColor(skin.color)) {
                holder.itemView.requireViewById<TextView>(R.id.bubble_sample).setTextColor(Color.parseColor(skin.color))
            } else {
                holder.itemView.requireViewById<TextView>(R.id.bubble_sample).setTextColor(holder.sampleColors)
            }
            holder.itemView.requireViewById<View>(R.id.bubble_use).setOnClickListener { useSkin(skin) }
        }
    }
}
