/*
 * Route parameters of OpenRalnoLinDialog, under the names of its setData arguments: target_id,
 * nickname, gift_id, gift_icon, gift_price, is_friend, is_free, mode, room_id, page_from,
 * recom_id, cupid and live_id, each set when given.
 */
package com.daltavia.ui.live.blessed_bag.dialog

import annotation.Inject
import com.google.gson.reflect.TypeToken
import injection.InjectionBase
import injector.Injector
import route.InjectionType
import source.InjectionSource
import kotlin.reflect.KClass

@Inject
class OpenRalnoLinDialogInjection : InjectionBase<OpenRalnoLinDialog>() {
    override val type: InjectionType get() = InjectionType.FRAGMENT

    /**
     * Router.inject runs in the dialog's onCreateView, so a key given on the route overwrites what
     * setData set, while an absent key (null from get) leaves that field as it was; for example, a
     * route with only gift_price keeps setData's targetId and nickname.
     */
    override fun inject(target: Any, injector: Injector) {
        // A target of any other type is skipped without reading any key.
        val it = target as? OpenRalnoLinDialog ?: return
        get(injector, it, "target_id", String::class)?.let { v -> it.targetId = v }
        get(injector, it, "nickname", String::class)?.let { v -> it.nickname = v }
        get(injector, it, "gift_id", Int::class)?.let { v -> it.giftId = v }
        get(injector, it, "gift_icon", String::class)?.let { v -> it.giftIconUrl = v }
        get(injector, it, "gift_price", Int::class)?.let { v -> it.giftPrice = v }
        get(injector, it, "is_friend", Boolean::class)?.let { v -> it.isFriendType = v }
        get(injector, it, "is_free", Boolean::class)?.let { v -> it.isFreeGift = v }
        get(injector, it, "mode", String::class)?.let { v -> it.mode = v }
        get(injector, it, "room_id", String::class)?.let { v -> it.roomId = v }
        get(injector, it, "page_from", String::class)?.let { v -> it.pageFrom = v }
        get(injector, it, "recom_id", String::class)?.let { v -> it.recomId = v }
        get(injector, it, "cupid", String::class)?.let { v -> it.cupid = v }
        get(injector, it, "live_id", String::class)?.let { v -> it.liveId = v }
    }

    /**
     * Passes kClass.javaObjectType so that Int and Boolean ask for the boxed java.lang.Integer and
     * java.lang.Boolean rather than the primitive classes, which lets a missing value come back as
     * null.
     */
    private fun <T : Any> get(injector: Injector, target: OpenRalnoLinDialog, key: String, kClass: KClass<T>): T? =
        injector.getVariable(this, target, key, kClass.javaObjectType, kClass, InjectionSource.AUTO)
}
