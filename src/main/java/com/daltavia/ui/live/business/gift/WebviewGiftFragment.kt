/*
 * The gift panel a dialog web page shows (route /webview/webview_gift, added by DialogWebViewActivity
 * into fl_large_gift_panel). The QuadeLioH5Bean comes by route injection from the arguments key
 * "h5_gift_panel_param"; once the view exists the panel gets the scene SceneGiftHelper derives from
 * the bean and opens, for the bean's member when its scene object is one.
 */
package com.daltavia.ui.live.business.gift

import android.os.Bundle
import android.view.View
import com.daltavia.ui.gift.widget.GiftStyle
import com.daltavia.ui.live.brand.QuadeLioH5Bean
import com.daltavia.ui.live.business.quadelio.ui.SendQuadeLioFragment
import com.daltavia.ui.me.bean.Member
import com.daltavia.ui.me.bean.V2Member
import giftscene.GiftSceneParams
import live.gift.scene.SceneGiftHelper
import router.Router

class WebviewGiftFragment : SendQuadeLioFragment() {

    /** Set by WebviewGiftFragmentInjection. */
    var mH5QuadeLioH5Bean: QuadeLioH5Bean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bean = mH5QuadeLioH5Bean ?: return
        val pageName = bean.mSceneViewType.pageName
        val recomId = SceneGiftHelper.getRecommendId(bean.scene) ?: ""
        val enterRoom = SceneGiftHelper.getEnterRoomInfo(bean.scene)
        setGiftScene(
            GiftSceneParams(
                roomId = bean.mSceneId,
                roomMode = SceneGiftHelper.getBoxCategoryValue(pageName, bean.mBoxCategory) ?: "",
                sourcePage = pageName,
                recomId = recomId,
                enterType = enterRoom.first,
                enterId = enterRoom.second
            )
        )
        setRecomId(recomId)
        // A member scene is the receiver (a V2Member converted as BaseGiftSendAndEffectView does);
        // a room scene opens the panel with no receiver picked.
        val receivers = ArrayList<Member>()
        when (val scene = bean.scene) {
            is Member -> receivers.add(scene)
            is V2Member -> receivers.add(Member().apply {
                avatar_url = scene.avatar_url
                member_id = scene.id
                nickname = scene.nickname
                sex = scene.sex
                is_matchmaker = scene.is_matchmaker
                activity = scene.activity
            })
        }
        showSendQuadeLio(receivers, GiftStyle.DEFAULT)
    }
}
