/*
 * Carries a flat set of optional event fields, mostly identifiers, page names and counts. Callers
 * fill it through chained setters that each assign one property and return the same instance, so a
 * whole record can be built in one expression before it is passed on.
 */
package com.obrovan.base.dot.model

import model.BaseModel

class DotApiModel: BaseModel() {

    var muid: String? = null
    var devType: String? = null // 手机型号

    var uid: String? = null
    var roomId: String? = null //房间ID
    var rid: String? = null
    var redUid: String? = null //红娘ID
    var adt: Long? = null
    /**
     * The only non-nullable field, so every instance starts at 1 and keeps a value even if no
     * setter is ever called.
     */
    var isTest: Int = 1
    var roseNum: Int? = null //本次获得的玫瑰数量
    var roomType: String? = null //房间枚举对应code值
    var page: String? = null
    var recom_id: String? = null
    var referPage: String? = null
    var blogId: String? = null //帖子ID

    var exp_id: String? = null
    var action: String? = null

    // IM
    var message_raw_type: String? = null
    var message_session_id: String? = null

    /**
     * Each setter from here on assigns its property and returns this. Call order does not matter,
     * a repeated call overwrites the earlier value, and passing null clears the field.
     */
    fun action(action: String?): DotApiModel {
        this.action = action
        return this
    }

    fun adt(adt: Long?): DotApiModel {
        this.adt = adt
        return this
    }

    fun blogId(blogId: String?): DotApiModel {
        this.blogId = blogId
        return this
    }

    fun devType(devType: String?): DotApiModel {
        this.devType = devType
        return this
    }

    fun exp_id(exp_id: String?): DotApiModel {
        this.exp_id = exp_id
        return this
    }

    fun message_raw_type(message_raw_type: String?): DotApiModel {
        this.message_raw_type = message_raw_type
        return this
    }

    fun message_session_id(message_session_id: String?): DotApiModel {
        this.message_session_id = message_session_id
        return this
    }

    fun muid(muid: String?): DotApiModel {
        this.muid = muid
        return this
    }

    fun page(page: String?): DotApiModel {
        this.page = page
        return this
    }

    /** The same as page, in setter form. */
    @JvmName("setPageChained")
    fun setPage(page: String?): DotApiModel = page(page)

    fun recom_id(recom_id: String?): DotApiModel {
        this.recom_id = recom_id
        return this
    }

    fun redUid(redUid: String?): DotApiModel {
        this.redUid = redUid
        return this
    }

    fun referPage(referPage: String?): DotApiModel {
        this.referPage = referPage
        return this
    }

    fun rid(rid: String?): DotApiModel {
        this.rid = rid
        return this
    }

    fun roomId(roomId: String?): DotApiModel {
        this.roomId = roomId
        return this
    }

    fun roomType(roomType: String?): DotApiModel {
        this.roomType = roomType
        return this
    }

    /**
     * Nullable like the string fields, so a count of 0 and an unset count stay distinguishable.
     */
    fun roseNum(roseNum: Int?): DotApiModel {
        this.roseNum = roseNum
        return this
    }

    fun uid(uid: String?): DotApiModel {
        this.uid = uid
        return this
    }

    /**
     * Unlike the other setters it takes a non-null Int, so this field can be changed but never
     * cleared.
     */
    fun isTest(isTest: Int): DotApiModel {
        this.isTest = isTest
        return this
    }



}
