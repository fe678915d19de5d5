/*
 * Hosts a love-video session that shows either a matching screen or a room screen in one container
 * and swaps between them. show() launches straight into room mode with a room object. showMatch()
 * runs guard checks and asks the server to check the room; on success MelveRenCheckCallback calls
 * startWithPermissions, and its MelveRenPermissionCallback starts this activity in match mode.
 * onCreate copies every intent extra into fields through init(), then, unless the platform restored
 * one, startFragment() picks a fragment from fragmentMode. The switch methods detach the current
 * fragment in one transaction, update the shared fields and build the other fragment from them, and
 * each show or refusal is reported by the two track helpers.
 */
package com.daltavia.ui.live.love_video

import app.delegate.ActivityStateChecker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.daltavia.event.EventBusManager
import com.daltavia.model.ext.ExtCurrentMember.mine
import com.daltavia.ui.live.love_video.bean.MelveRenRoom
import com.daltavia.ui.live.love_video.event.EventExitMelveRen
import com.daltavia.ui.live.video.bean.VideoRoomExt
import com.daltavia.ui.me.bean.CurrentMember
import live.floatview.DeviceUtils
import app.overlay.LoveCallFloatViewManager
import floatscene.FloatViewScene
import floatscene.PkFloatScene
import floatwindow.FloatWindowChecker
import liveenter.LiveEnterType
import live.gift.scene.LiveStateReset
import melveren.IMelveRen
import app.melveren.api.MelveRenApi
import me.daltavia.R
import app.network3.NetworkManager
import org.koin.androidx.scope.activityScope
import org.koin.android.scope.AndroidScopeComponent
import permission.Permission
import permission.PermissionModule
import permissiontype.PermissionGroups
import permissiontype.PermissionTypes
import app.room.RoomMode
import app.room.RoomModel
import org.koin.core.scope.Scope
import storage.StorageManager
import util.StringUtils
import toast.ToastUtil
import tracker.ActionTracker

class MelveRenActivity : Hilt_MelveRenActivity(), AndroidScopeComponent {
    override val scope: Scope by activityScope()
    /**
     * Passed to the room fragment as "camera_on". It is read from the intent, and switchToRoom
     * overwrites it from the match fragment's camera state: 0 when that camera is open, 1
     * otherwise.
     */
    private var camera_on: Int = 0
    private var currentMember: CurrentMember? = null
    private var desc: String? = null
    /**
     * The fragment now in the container, or null between a switch's removal and rebuild. The in*
     * queries, back handling and stopLive all go through it, so they do nothing while it is null.
     */
    private var fragmentInterface: IMelveRen? = null
    /**
     * Any value other than LOVE_VIDEO_ROOM falls back to the match screen in startFragment.
     */
    private var fragmentMode: Int = LOVE_VIDEO_MATCH
    private var freeType: Int = 0
    private var isFromFloat: Boolean = false
    /**
     * Room data from the intent or from switchToRoom. It is cleared on switching back to match, so
     * getMelveRenRoomData returns null there.
     */
    private var melveRenRoom: MelveRenRoom? = null
    private var mVideoRoomExt: VideoRoomExt? = null
    private var originPrice: String? = null
    private var scene: String? = null
    private var startMatchTime: Long = 0L
    private var targetId: String? = null
    private var uniqueId: String? = null
    /**
     * Starts empty, but init replaces it with the intent extra, which is null when the extra is
     * absent.
     */
    private var roomMode: String? = ""
    private var source: Int? = 0
    private var cameraIsOpen: Boolean = true

    companion object {
        /**
         * These keys are shared by the intents built here and in MelveRenPermissionCallback, by
         * init, and by the fragment argument bundles.
         */
        val FROM_ROOM_ID: String = "fromRoomId"
        val FROM_ROOM_MODE: String = "fromRoomMode"
        val LOVE_ORIGIN_PRICE: String = "originPrice"
        val LOVE_VIDEO_CAMERA_IS_OPEN: String = "camera_is_open"
        val LOVE_VIDEO_CHAT_SOURCE: String = "source"
        val LOVE_VIDEO_DESC: String = "desc"
        val LOVE_VIDEO_EXTENSION: String = "live_room_extension"
        val LOVE_VIDEO_FREE_TYPE: String = "freeType"
        val LOVE_VIDEO_FROM_FLOAT: String = "isFromFloat"
        val LOVE_VIDEO_MATCH_TIME: String = "startMatchTime"
        val LOVE_VIDEO_MODE_KEY: String = "mode"
        /**
         * The two values fragmentMode can take: match screen and room screen.
         */
        val LOVE_VIDEO_MATCH: Int = 1
        val LOVE_VIDEO_ROOM: Int = 2
        val LOVE_VIDEO_ROOM_KEY: String = "melveRenRoom"
        val LOVE_VIDEO_ROOM_MODE_KEY: String = "roomMode"
        val LOVE_VIDEO_MATCH_TAG: String = "MelveRenMatchFragment"
        val LOVE_VIDEO_MATCH_NEW_TAG: String = "MelveRenMatchFragmentNew"
        val LOVE_VIDEO_ROOM_TAG: String = "MelveRenFragment"
        val LOVE_VIDEO_SCENE: String = "scene"
        val LOVE_VIDEO_SKU_ACITON_FROM: String = "live_video_sku_action_from"
        val LOVE_VIDEO_TARGET_ID: String = "targetId"
        val LOVE_VIDEO_UNIQUE_ID: String = "unique_id"
        /** Where the id of the love-video room now open is stored (blank once it closes). */
        val LOVE_VIDEO_ROOM_ID: String = "love_video_room_id"
        val ROOM_EXT: String = LOVE_VIDEO_EXTENSION

        /** The keys above under the names the launchers, fragments and chat holders use. */
        val fromRoomIdKey: String get() = FROM_ROOM_ID
        val extraTypeKey: String get() = LOVE_VIDEO_MODE_KEY
        val extraTypeValue: Int get() = LOVE_VIDEO_ROOM
        val extraRoomKey: String get() = LOVE_VIDEO_ROOM_KEY
        val extraSceneKey: String get() = LOVE_VIDEO_SCENE
        val extraUniqueIdKey: String get() = LOVE_VIDEO_UNIQUE_ID
        val extraRoomExtKey: String get() = LOVE_VIDEO_EXTENSION

        @JvmStatic fun extraKey(): String = LOVE_VIDEO_ROOM_MODE_KEY
        @JvmStatic fun targetIdKey(): String = LOVE_VIDEO_TARGET_ID
        @JvmStatic fun roomModeKey(): String = LOVE_VIDEO_ROOM_MODE_KEY
        @JvmStatic fun sourceKey(): String = LOVE_VIDEO_CHAT_SOURCE
        @JvmStatic fun sceneKey(): String = LOVE_VIDEO_SCENE
        @JvmStatic fun startMatchTimeKey(): String = LOVE_VIDEO_MATCH_TIME
        @JvmStatic fun freeTypeKey(): String = LOVE_VIDEO_FREE_TYPE
        @JvmStatic fun descKey(): String = LOVE_VIDEO_DESC
        @JvmStatic fun originPriceKey(): String = LOVE_ORIGIN_PRICE
        @JvmStatic fun cameraOpenKey(): String = LOVE_VIDEO_CAMERA_IS_OPEN
        @JvmStatic fun uniqueIdKey(): String = LOVE_VIDEO_UNIQUE_ID
        @JvmStatic fun isFromFloatKey(): String = LOVE_VIDEO_FROM_FLOAT
        @JvmStatic fun skuActionFromKey(): String = LOVE_VIDEO_SKU_ACITON_FROM

        /** A call to targetId from a member page; senseChannelFrom names the page. */
        @JvmStatic
        fun launch(
            context: Context?,
            targetId: String?,
            roomMode: String?,
            conversationSource: Int? = 0,
            senseChannelFrom: String? = null
        ) = showMatch(context, targetId, roomMode, conversationSource, source = senseChannelFrom)

        /** A call to targetId asked for by a web page (app_voice_video_call); sceneId names the page. */
        @JvmStatic
        fun startMelveRen(
            context: Context?,
            targetId: String?,
            roomMode: String?,
            conversationSource: Int? = 0,
            scene: String? = null,
            sceneId: String? = null
        ) = showMatch(context, targetId, roomMode, conversationSource, scene = scene, source = sceneId)

        /**
         * Opens the activity directly in room mode. The origin room id is stored first, so it is
         * kept even when a null room makes the call return early; that case is only tracked as a
         * refused room page show. A null context skips the launch without any tracking.
         */
        @JvmStatic
        fun show(	
            context: Context?,	
            melveRenRoom: MelveRenRoom?,	
            scene: String?,	
            cameraOn: Int,	
            fromRoomModel: RoomModel?,	
            fromRoomId: String?,	
            uniqueId: String?,	
            cancelWelvoTia: Boolean	
        ) {	
            StorageManager.getSecondaryStore().putString(FROM_ROOM_ID, fromRoomId)	
            melveRenRoom ?: return trackRoomPageShow(show = false, targetId = null, reason = "room info is null", uniqueId = uniqueId)	
            // Any running instance is finished and the call float view destroyed before launching,
            // so only one room screen exists.
            ActivityStateChecker.findActivity(MelveRenActivity::class.java)?.finish()	
            LoveCallFloatViewManager.destroy(cancelWelvoTia)	
            context?.let {	
                LiveEnterType.reset()	
                Intent(it, MelveRenActivity::class.java).apply {	
                    putExtra(LOVE_VIDEO_MODE_KEY, LOVE_VIDEO_ROOM)	
                    putExtra(LOVE_VIDEO_ROOM_KEY, melveRenRoom)	
                    putExtra("camera_on", cameraOn)	
                    // Scene is added only when non-empty, so the fragment sees no scene rather
                    // than a blank one.
                    if (!StringUtils.isEmpty(scene)) {	
                        putExtra(LOVE_VIDEO_SCENE, scene)	
                    }	
                    putExtra(LOVE_VIDEO_UNIQUE_ID, uniqueId)	
                    // A fresh extension object goes with every launch, and initRoomFragment
                    // forwards it to the room fragment.
                    putExtra(LOVE_VIDEO_EXTENSION, VideoRoomExt.build())	
                }.run {	
                    it.startActivity(this)	
                }	
            }	
        }

        /**
         * Does not start the activity itself. Three guards run in order, each tracked with its own
         * reason before returning: a LIVE_LOVE float or pk float is showing, the user is in live
         * mic, or a call-invite float exists. Only the last two show a toast. The request then
         * goes out with mic_type "match_start".
         */
        @JvmStatic
        fun showMatch(	
            context: Context?,	
            targetId: String?,	
            roomMode: String?,	
            conversationSource: Int? = 0,	
            scene: String? = null,	
            startMatchTime: Long = 0L,	
            freeType: Int = 0,	
            desc: String? = null,	
            cameraIsOpen: Boolean = true,	
            uniqueId: String? = null,	
            isFromFloat: Boolean = false,	
            source: String? = "",	
            originPrice: String? = null,	
            skuActionFrom: String? = null	
        ) {	
            if (FloatWindowChecker.isFloatShowing(FloatViewScene.LIVE_LOVE) || FloatWindowChecker.isPkFloatShowing(PkFloatScene.LIVE_LOVE)) {	
                return trackMatchPageShow(show = false, targetId = targetId, reason = "pk float view is showing", uniqueId = uniqueId, isFromFloat = isFromFloat, source = source)	
            }	
            if (ActivityStateChecker.isInLiveMic(context)) {	
                ToastUtil.showToast(R.string.str_still_playing_a_game)	
                trackMatchPageShow(show = false, targetId = targetId, reason = "is in live mic", uniqueId = uniqueId, isFromFloat = isFromFloat, source = source)	
                return	
            }	
            // A launch coming from the call float itself passes this guard even though that float
            // still exists.
            if (!isFromFloat && LoveCallFloatViewManager.hasFloatView()) {	
                ToastUtil.showTextToast("您正在通话邀请中，请先处理")	
                trackMatchPageShow(show = false, targetId = targetId, reason = "is in inviting", uniqueId = uniqueId, isFromFloat = isFromFloat, source = source)	
                return	
            }	
            // Mirrors the request fields so MelveRenCheckCallback can hand them, with the api
            // path, to error handling and the buy flow.
            val params = mapOf(	
                "mode" to roomMode, "target_id" to targetId, "chat_source" to conversationSource, "scene" to scene, "mic_type" to "match_start"	
            )	
            NetworkManager.createService(MelveRenApi::class.java)	
                .checkRoom("", roomMode, "", targetId, conversationSource, scene, "match_start")?.enqueue(	
                    MelveRenCheckCallback(	
                        context, targetId, roomMode, conversationSource, scene, startMatchTime, freeType, desc,	
                        cameraIsOpen, uniqueId, isFromFloat, source, originPrice, "/v3/video_room_base/check", params	
                    )	
                )	
        }

        /**
         * Requests permissions, then MelveRenPermissionCallback launches the activity on grant.
         * Audio-mode rooms request only the permission group; other modes add the audio permission
         * type. With a null context nothing is requested and nothing is tracked.
         */
        fun startWithPermissions(	
            context: Context?,	
            targetId: String?,	
            roomMode: String?,	
            conversationSource: Int?,	
            scene: String?,	
            startMatchTime: Long,	
            freeType: Int,	
            desc: String?,	
            cameraIsOpen: Boolean,	
            uniqueId: String?,	
            isFromFloat: Boolean,	
            source: String?,	
            originPrice: String?	
        ) {	
            val permissions = if (roomMode == RoomMode.audioMode()) {	
                arrayOf(PermissionGroups.PermissionGroup)	
            } else {	
                arrayOf(PermissionGroups.PermissionGroup, PermissionTypes.PermissionTypeAudio)	
            }	
            context?.also {	
                PermissionModule.getPermissionStore().requestPermissions(	
                    it,	
                    permissions as Array<Permission>,	
                    MelveRenPermissionCallback(	
                        it, roomMode, targetId, conversationSource, startMatchTime, freeType, desc, originPrice,	
                        cameraIsOpen, uniqueId, isFromFloat, scene	
                    )	
                )	
            }	
        }

        /**
         * Sends one event per attempt. reason and target_id are added only when non-empty, a null
         * unique_id becomes "", and source goes through toString. Example: (false, "42", "is in
         * live mic", null, false, "") gives show "false", target_id "42", unique_id "",
         * isFromFloat "false", source "".
         */
        fun trackMatchPageShow(	
            show: Boolean,	
            targetId: String?,	
            reason: String? = null,	
            uniqueId: String? = null,	
            isFromFloat: Boolean,	
            source: String? = ""	
        ) {	
            ActionTracker.getInstance().track("/live/love_video/match_page_show") {	
                put("tag", "MelveRenActivity")	
                put("show", show.toString())	
                if (!StringUtils.isEmpty(reason)) {	
                    put("reason", reason!!)	
                }	
                if (!StringUtils.isEmpty(targetId)) {	
                    put("target_id", targetId!!)	
                }	
                put("unique_id", uniqueId ?: "")	
                put("isFromFloat", isFromFloat.toString())	
                put("source", source.toString())	
            }	
        }

        /**
         * Same field rules as trackMatchPageShow, without isFromFloat and source.
         */
        fun trackRoomPageShow(	
            show: Boolean,	
            targetId: String?,	
            reason: String? = null,	
            uniqueId: String? = null	
        ) {	
            ActionTracker.getInstance().track("/live/love_video/room_page_show") {	
                put("tag", "MelveRenActivity")	
                put("show", show.toString())	
                if (!StringUtils.isEmpty(reason)) {	
                    put("reason", reason!!)	
                }	
                if (!StringUtils.isEmpty(targetId)) {	
                    put("target_id", targetId!!)	
                }	
                put("unique_id", uniqueId ?: "")	
            }	
        }
    }

    /**
     * Posts the exit event before the platform finish, so listeners hear it on every finish path,
     * including when show() finishes a running instance.
     */
    override fun finish() {
        EventBusManager.post(EventExitMelveRen(MelveRenActivity::class.java.simpleName))
        super.finish()
    }

    /**
     * Asks the live fragment, so it returns null in match mode or mid-switch. getMelveRenRoomData
     * instead returns the copy this activity last received.
     */
    fun getMelveRenRoom(): MelveRenRoom? = fragmentInterface?.getVideoRoom()

    fun getMelveRenRoomData(): MelveRenRoom? = melveRenRoom

    fun inMelveRenMatch(): Boolean = fragmentInterface is MelveRenMatchFragmentNew

    fun inMelveRenRoom(): Boolean = fragmentInterface is MelveRenFragment

    /**
     * True only when a room fragment is held and reports its stop-live view as showing. It is
     * false for no fragment or a match fragment.
     */
    fun inMelveRenStopPage(): Boolean {
        fragmentInterface ?: return false
        if (fragmentInterface is MelveRenFragment) {
            return (fragmentInterface as? MelveRenFragment)?.isShowingStopLive() == true
        }
        return false
    }

    /**
     * super is not called, so back never closes the activity by itself; the fragment decides, and
     * with no fragment back does nothing.
     */
    override fun onBackPressed() {
        fragmentInterface?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing scope fails at creation instead of later inside a fragment.
        requireNotNull(scope)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        overridePendingTransition(R.anim.love_video_enter, R.anim.love_video_exit)
        // The layout is inflated against the decor view without attaching it, so it gets layout
        // params; its width is pinned to the first value of the screen size pair and it is centred
        // when those params are FrameLayout ones.
        setContentView(layoutInflater.inflate(R.layout.activity_love_video, window.decorView as? ViewGroup, false).apply {
            layoutParams.width = DeviceUtils.getScreenSize(this@MelveRenActivity).first.toInt()
            ((layoutParams as? FrameLayout.LayoutParams)?.apply {
                gravity = Gravity.CENTER_HORIZONTAL
            })
        })
        // init must run before startFragment, because the fragment arguments are built from the
        // fields init fills.
        init()
        // A recreated activity keeps the fragment the platform restored into the container.
        if (savedInstanceState != null) {
            fragmentInterface = supportFragmentManager.findFragmentById(R.id.love_video_container) as? IMelveRen
        }
        if (fragmentInterface == null) {
            startFragment()
        }
    }

    private fun init() {
        fragmentMode = intent.getIntExtra(LOVE_VIDEO_MODE_KEY, LOVE_VIDEO_MATCH)
        roomMode = intent.getStringExtra(LOVE_VIDEO_ROOM_MODE_KEY)
        intent?.apply {
            // Serializable extras are cast with as?, so a missing or wrong-typed extra leaves the
            // field null instead of throwing.
            melveRenRoom = getSerializableExtra(LOVE_VIDEO_ROOM_KEY) as? MelveRenRoom
            camera_on = getIntExtra("camera_on", 0)
            targetId = getStringExtra(LOVE_VIDEO_TARGET_ID)
            source = getIntExtra(LOVE_VIDEO_CHAT_SOURCE, 0)
            scene = getStringExtra(LOVE_VIDEO_SCENE)
            startMatchTime = getLongExtra(LOVE_VIDEO_MATCH_TIME, 0L)
            freeType = getIntExtra(LOVE_VIDEO_FREE_TYPE, 0)
            desc = getStringExtra(LOVE_VIDEO_DESC)
            originPrice = getStringExtra(LOVE_ORIGIN_PRICE)
            cameraIsOpen = getBooleanExtra(LOVE_VIDEO_CAMERA_IS_OPEN, true)
            uniqueId = getStringExtra(LOVE_VIDEO_UNIQUE_ID)
            isFromFloat = getBooleanExtra(LOVE_VIDEO_FROM_FLOAT, false)
            currentMember = mine(this@MelveRenActivity)
            mVideoRoomExt = getSerializableExtra(LOVE_VIDEO_EXTENSION) as? VideoRoomExt
        }
    }

    /**
     * Creates and tags a match fragment only when none is held; otherwise the held one is reused
     * with tag "". Arguments are rebuilt from the current fields, so callers must update targetId
     * and roomMode first. A caller's transaction is used when given, so removal and add commit
     * together; otherwise one is opened here.
     */
    private fun initMatchFragment(fragmentTransaction: FragmentTransaction? = null, skuActionFrom: String? = null) {
        val tag = if (fragmentInterface == null) {
            fragmentInterface = MelveRenMatchFragmentNew()
            LOVE_VIDEO_MATCH_NEW_TAG
        } else {
            ""
        }
        Bundle().apply {
            putSerializable(LOVE_VIDEO_TARGET_ID, targetId)
            putSerializable(LOVE_VIDEO_ROOM_MODE_KEY, roomMode)
            putSerializable(LOVE_VIDEO_CHAT_SOURCE, source)
            putLong(LOVE_VIDEO_MATCH_TIME, startMatchTime)
            putInt(LOVE_VIDEO_FREE_TYPE, freeType)
            putString(LOVE_VIDEO_DESC, desc)
            putString(LOVE_ORIGIN_PRICE, originPrice)
            putBoolean(LOVE_VIDEO_CAMERA_IS_OPEN, cameraIsOpen)
            putString(LOVE_VIDEO_UNIQUE_ID, uniqueId)
            putBoolean(LOVE_VIDEO_FROM_FLOAT, isFromFloat)
            putString(LOVE_VIDEO_SKU_ACITON_FROM, skuActionFrom)
            // Scene is stored only when non-empty, matching the intent rule in show.
            if (!StringUtils.isEmpty(scene)) {
                putSerializable(LOVE_VIDEO_SCENE, scene)
            }
            (fragmentInterface as Fragment).arguments = this
        }
        (fragmentTransaction ?: supportFragmentManager.beginTransaction()).run {
            add(R.id.love_video_container, fragmentInterface as Fragment, tag)
            commitAllowingStateLoss()
        }
        // Source "initMatchFragment" marks the event as coming from an actual fragment build
        // rather than from an entry guard.
        trackMatchPageShow(show = true, targetId = targetId, uniqueId = uniqueId, isFromFloat = isFromFloat, source = "initMatchFragment")
    }

    /**
     * Resets live state, then uses the same create-or-reuse rule as initMatchFragment. startTime
     * is stamped with the current time on every build, and camera_on and the extension come from
     * the fields.
     */
    private fun initRoomFragment(fragmentTransaction: FragmentTransaction? = null) {
        LiveStateReset.resetLiveStates()
        val tag = if (fragmentInterface == null) {
            fragmentInterface = MelveRenFragment()
            LOVE_VIDEO_ROOM_TAG
        } else {
            ""
        }
        Bundle().apply {
            putSerializable(LOVE_VIDEO_ROOM_KEY, melveRenRoom)
            putSerializable("camera_on", camera_on)
            putSerializable("startTime", System.currentTimeMillis())
            if (!StringUtils.isEmpty(scene)) {
                putSerializable(LOVE_VIDEO_SCENE, scene)
            }
            putString(LOVE_VIDEO_UNIQUE_ID, uniqueId)
            putSerializable(LOVE_VIDEO_EXTENSION, mVideoRoomExt)
            (fragmentInterface as Fragment).arguments = this
        }
        (fragmentTransaction ?: supportFragmentManager.beginTransaction()).run {
            add(R.id.love_video_container, fragmentInterface as Fragment, tag)
            commitAllowingStateLoss()
        }
        trackRoomPageShow(show = true, targetId = targetId, uniqueId = uniqueId)
    }

    /**
     * Only logs the mode; no field is written to outState, so a recreated activity rebuilds its
     * state from the intent alone.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        ActionTracker.getInstance().track("/live/love_video/onSaveInstanceState") {
            put("room_id", melveRenRoom?.room_id.toString())
            put("unique_id", uniqueId ?: "")
            put("fragmentMode", fragmentMode.toString())
        }
    }

    /**
     * Delegates to the current fragment; with none held the call has no effect.
     */
    fun stopLive(source: String? = null) {
        fragmentInterface?.stopLive(source)
    }

    /**
     * In one transaction the current fragment is detached and fragmentInterface is cleared, so
     * initMatchFragment creates a new fragment. The room data is dropped and the new mode and
     * target are stored before the arguments are built. uniqueId and the other match fields keep
     * their intent values.
     */
    fun switchRoomToMatch(targetId: String?, roomMode: String?, skuActionFrom: String? = null) {
        supportFragmentManager.beginTransaction().apply {
            fragmentInterface?.also {
                remove(it as Fragment)
                fragmentInterface = null
            }
            melveRenRoom = null
            this@MelveRenActivity.roomMode = roomMode
            this@MelveRenActivity.targetId = targetId
            initMatchFragment(this, skuActionFrom)
        }
    }

    fun switchToRoom(melveRenRoom: MelveRenRoom?, uniqueId: String? = null) {
        // uniqueId is replaced only when non-empty, and before the null-room return, so a null
        // room still updates it but leaves the current fragment in place.
        if (!StringUtils.isEmpty(uniqueId)) {
            this.uniqueId = uniqueId
        }
        melveRenRoom ?: return
        supportFragmentManager.beginTransaction().apply {
            fragmentInterface?.also {
                if (it is MelveRenMatchFragmentNew) {
                    // Captures the match screen's camera state before that fragment is detached,
                    // because the room fragment reads it from camera_on.
                    camera_on = if ((it as? MelveRenMatchFragmentNew)?.mCameraIsOpen == true) 0 else 1
                }
                remove(it as Fragment)
                fragmentInterface = null
            }
            // The field is set before initRoomFragment because the arguments are built from it.
            this@MelveRenActivity.melveRenRoom = melveRenRoom
            initRoomFragment(this)
        }
    }

    private fun startFragment() {
        // Only LOVE_VIDEO_ROOM opens the room screen; every other mode value, including a missing
        // extra, opens matching.
        when (fragmentMode) {
            LOVE_VIDEO_ROOM -> initRoomFragment()
            LOVE_VIDEO_MATCH -> initMatchFragment()
            else -> initMatchFragment()
        }
    }
}
