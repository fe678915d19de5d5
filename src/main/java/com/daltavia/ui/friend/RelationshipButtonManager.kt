/*
 * Runs the relation requests behind a follow / add-friend button: checks the relation with a
 * member, follows them, or sends a friend request, and hands each answer to an OperationListener.
 */
package com.daltavia.ui.friend

import android.content.Context
import app.api.ApiResultHandler
import com.daltavia.ui.me.bean.FriendRequest
import com.daltavia.ui.me.bean.RelationshipStatus
import com.daltavia.ui.message.bean.v1.ConversationId
import com.daltavia.view.common.CustomLoadingButton
import relation.FollowScene
import retrofit2.Call
import retrofit2.Response

class RelationshipButtonManager(private val context: Context) {

    /** Receives the answers; each hook returns whether it handled the answer. */
    open class OperationListener {
        open fun onRelationshipLoaded(relationship: RelationshipStatus?, button: CustomLoadingButton?, buttonType: Int): Boolean = false

        open fun onOperationResult(status: Int, result: Any?, resultType: Int): Boolean = false
    }

    /** A relation answer under the name the chat's gift messages use; the loaded answer goes to onRelationship. */
    open class RelationshipCallback : OperationListener() {
        open fun onRelationship(relationship: RelationshipStatus?, button: CustomLoadingButton?, what: Int): Boolean = false

        override fun onRelationshipLoaded(relationship: RelationshipStatus?, button: CustomLoadingButton?, buttonType: Int): Boolean =
            onRelationship(relationship, button, buttonType)
    }

    /** The listener under the names the live member card's repository uses: onResult for a loaded relation, onStatus for a request's answer. */
    open class ButtonCallback : OperationListener() {
        open fun onResult(relationship: RelationshipStatus?, button: CustomLoadingButton?, buttonType: Int): Boolean = false

        open fun onStatus(status: Int, result: Any?, resultType: Int): Boolean = false

        override fun onRelationshipLoaded(relationship: RelationshipStatus?, button: CustomLoadingButton?, buttonType: Int): Boolean =
            onResult(relationship, button, buttonType)

        override fun onOperationResult(status: Int, result: Any?, resultType: Int): Boolean = onStatus(status, result, resultType)
    }

    /** A request's answer under the name the live member card's view model uses. */
    open class Callback : OperationListener() {
        open fun onResult(status: Int, result: Any?, resultType: Int): Boolean = false

        override fun onOperationResult(status: Int, result: Any?, resultType: Int): Boolean = onResult(status, result, resultType)
    }

    fun bindRelation(targetId: String?, callback: RelationshipCallback) = checkRelationship(targetId, callback)

    fun checkRelationship(targetId: String?, listener: OperationListener) {
        val id = targetId ?: return
        ApiResultHandler.getAppealService().getRelationship(id, "relationship_button")
            .enqueue(object : retrofit2.Callback<RelationshipStatus> {
                override fun onResponse(call: Call<RelationshipStatus>, response: Response<RelationshipStatus>) {
                    listener.onRelationshipLoaded(if (response.isSuccessful) response.body() else null, null, 0)
                }

                override fun onFailure(call: Call<RelationshipStatus>, t: Throwable) {
                    listener.onRelationshipLoaded(null, null, 0)
                }
            })
    }

    fun follow(targetId: String?, scene: FollowScene.Type, listener: OperationListener) {
        val id = targetId ?: return
        ApiResultHandler.getAppealService().follow(id, false, scene.source, null, null)
            .enqueue(ResultCallback<ConversationId>(listener, RESULT_TYPE_FOLLOW))
    }

    fun requestFriend(targetId: String?, source: String?, pageTitle: String?, listener: OperationListener) {
        val id = targetId ?: return
        ApiResultHandler.getAppealService().sendFriendRequest(id, source, null, null, null, pageTitle, null)
            .enqueue(ResultCallback<FriendRequest>(listener, RESULT_TYPE_FRIEND_REQUEST))
    }

    /** A friend request with its source id, A/B group, scene, page title and recommendation id (the live member card's form). */
    fun requestFriend(targetId: String?, source: String?, sourceId: String?, abGroup: String?, scene: Int?, pageTitle: String?, recomId: String?,
                      listener: OperationListener) {
        val id = targetId ?: return
        ApiResultHandler.getAppealService().sendFriendRequest(id, source, sourceId, scene, abGroup, pageTitle, recomId)
            .enqueue(ResultCallback<FriendRequest>(listener, RESULT_TYPE_FRIEND_REQUEST))
    }

    /**
     * The member card's relation button: a friend request from [page] in [scene] (a number; other text sends none). The
     * room's entry type and uuid have no field in the request and are not sent.
     */
    fun requestRelation(targetId: String?, sourceId: String?, page: String?, abGroup: String?, listener: OperationListener,
                        scene: String, enterRoomType: String, enterRoomUuid: String) =
        requestFriend(targetId, page, sourceId?.ifEmpty { null }, abGroup?.ifEmpty { null }, scene.toIntOrNull(), null, null, listener)

    private class ResultCallback<T>(private val listener: OperationListener, private val resultType: Int) : retrofit2.Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            listener.onOperationResult(if (response.isSuccessful) STATUS_SUCCESS else STATUS_FAILED, response.body(), resultType)
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            listener.onOperationResult(STATUS_FAILED, t, resultType)
        }
    }

    companion object {
        const val STATUS_SUCCESS = 0
        const val STATUS_FAILED = 1
        const val RESULT_TYPE_FOLLOW = 1
        const val RESULT_TYPE_FRIEND_REQUEST = 2

        fun statusSuccess() = STATUS_SUCCESS

        /** The same values under the names of the live member card's repository and view model. */
        const val successStatus = STATUS_SUCCESS
        const val requestType = RESULT_TYPE_FRIEND_REQUEST
        fun getSuccessStatus() = STATUS_SUCCESS
        fun getRequestResultType() = RESULT_TYPE_FRIEND_REQUEST
        fun resultTypeFollow() = RESULT_TYPE_FOLLOW
        fun resultTypeFriendRequest() = RESULT_TYPE_FRIEND_REQUEST
    }
}
