/*
 * What a gift panel opened from a web page needs: the page it opens from (mSceneViewType), the
 * gift scene (mBoxCategory), the id of the member or room it is for (mSceneId) and the scene
 * object itself (a member or a room), which SceneGiftHelper reads for names and room info.
 * It travels as the serializable extra "h5_gift_panel_param".
 */
package com.daltavia.ui.live.brand

import com.daltavia.ui.gift.widget.GiftPageSource
import com.daltavia.ui.gift.widget.GiftScene
import java.io.Serializable

class QuadeLioH5Bean(
    val mSceneViewType: GiftPageSource,
    val mBoxCategory: GiftScene,
    val mSceneId: String,
    val scene: Any?
) : Serializable
