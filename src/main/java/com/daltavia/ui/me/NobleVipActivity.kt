/*
 * The noble VIP screen (/me/noble_vip, /schema/buy_noble; extra nobel_vip_room when opened from a
 * room). The noble page is the configured web page (noble_vip_client_new.noble_url) with the
 * member's noble rank ("noble") and id ("member_id"), as the me tabs' noble rows open it: this
 * screen opens that page in the web container and closes.
 */
package com.daltavia.ui.me

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.route.JumpUtils
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.utils.ConfigHolder
import router.Router

class NobleVipActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val member = ExtCurrentMember.mine(this)
        var url = ConfigHolder.getV3Configuration()?.noble_vip_client_new?.noble_url
        url = JumpUtils.appendQueryParam(url, "noble", member.member_privilege?.name ?: "")
        url = JumpUtils.appendQueryParam(url, "member_id", member.id ?: "")
        Router.build("/webview").withParam("page_url", url)
            .withParam("webpage_title_type", -1)
            .withParam("is_translucent", true)
            .navigate(this)
        finish()
    }
}
