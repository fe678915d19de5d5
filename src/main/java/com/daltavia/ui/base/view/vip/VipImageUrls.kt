/*
 * Supplies fixed remote image addresses through parameterless functions. Each function returns a
 * constant string literal and holds no state, so calls can come in any order. @JvmStatic lets Java
 * callers reach every function directly on VipImageUrls without going through INSTANCE.
 */
package com.daltavia.ui.base.view.vip

object VipImageUrls {

    @JvmStatic
    fun imageUrl20221122174338(): String = "https://img.app.example/upload/files/202211/2022112217433813826642.png"

    @JvmStatic
    fun imageUrl20221122180750(): String = "https://img.app.example/upload/files/202211/2022112218075023490704.png"

    @JvmStatic
    fun imageUrl20221122173748(): String = "https://img.app.example/upload/files/202211/2022112217374870135142.png"

    @JvmStatic
    fun dialogVipFollowMeUrl(): String = "https://img.app.example/upload/files/dialog_vip_follow_me.png"

    @JvmStatic
    fun dialogVipFollowMeFemaleUrl(): String = "https://img.app.example/upload/files/dialog_vip_follow_me_female.png"

    @JvmStatic
    fun imageUrl20221122181124(): String = "https://img.app.example/upload/files/202211/2022112218112446030942.png"

    @JvmStatic
    fun imageUrl20221122202022(): String = "https://img.app.example/upload/files/202211/2022112220202280466828.png"

    @JvmStatic
    fun imageUrl20221122202800(): String = "https://img.app.example/upload/files/202211/2022112220280090418629.png"

    @JvmStatic
    fun imageUrl20221122181513(): String = "https://img.app.example/upload/files/202211/2022112218151372689260.png"

    @JvmStatic
    fun imageUrl20221122182059(): String = "https://img.app.example/upload/files/202211/2022112218205991500030.png"

    @JvmStatic
    fun imageUrl20221123153848(): String = "https://img.app.example/upload/files/202211/2022112315384846379003.png"

    @JvmStatic
    fun imageUrl20221124140851(): String = "https://img.app.example/upload/files/202211/2022112414085158088185.png"

    @JvmStatic
    fun imageUrl20221122185809(): String = "https://img.app.example/upload/files/202211/2022112218580921459965.png"

    /**
     * Returns the same string as imageUrl20221122202022. The two are separate literals, so editing
     * one leaves the other unchanged.
     */
    @JvmStatic
    fun imageUrl20221122202022Alt(): String = "https://img.app.example/upload/files/202211/2022112220202280466828.png"

    /**
     * Returns the same string as imageUrl20221122202800. As with the other Alt function, the two
     * literals must be edited together to stay equal.
     */
    @JvmStatic
    fun imageUrl20221122202800Alt(): String = "https://img.app.example/upload/files/202211/2022112220280090418629.png"

    @JvmStatic
    fun imageUrl20221122185307(): String = "https://img.app.example/upload/files/202211/202211221853074042945.png"

}
