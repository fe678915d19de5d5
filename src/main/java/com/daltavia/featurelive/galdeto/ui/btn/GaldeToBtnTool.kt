/*
 * Shows a room PK entry button only when the current room's mode appears in the remote PK config
 * and the signed-in member is a match member; tapping it opens a transparent webview whose URL is
 * built from the live room's ids and mode. onInit must run before any click, because it resolves
 * the GiftSendOptions view model from a Koin scope linked to the scopes of ancestor fragments. It
 * then starts two collectors: one recomputes the button's visibility on every room emission, the
 * other posts a float event whenever a PK label arrives.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.daltavia.featurelive.galdeto.ui.btn

import app.account.AccountInfoManager
import analysis.AnalysisService
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelStoreOwner
import com.obrovan.core.liveroom.config.LiveConfigs
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.obrovan.core.liveroom.event.EventOpenGaldeToFloat
import com.obrovan.core.liveroom.ui.presentertools.BasePresenterTool
import com.obrovan.core.liveroom.ui.presentertools.PresenterToolType
import com.obrovan.core.liveroom.ui.presentertools.PresenterSceneArg
import com.obrovan.core.liveroom.utils.H5UrlUtil
import com.obrovan.core.liveroom.utils.bean.H5ArgumentBean
import com.daltavia.event.EventBusManager
import icons.RoomPkIcons
import kotlinx.coroutines.launch
import app.errors.RoomMode
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.getKoinScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.component.KoinScopeComponent
import org.koin.core.logger.Level
import org.koin.core.scope.Scope
import router.Router
import scopedebug.ScopeDebugSwitch
import scopelog.ScopeLogTag
import service.ServiceLocator
import trackparams.TrackEventParams
import viewmodel.GiftSendOptions

class GaldeToBtnTool: BasePresenterTool<GaldeToBtnTool.UiState>() {

    override val toolType: PresenterToolType
        get() = PresenterToolType.ROOM_PK

    override val priority : Int = 15

    /**
     * Assigned only in onInit, so reaching openMatchPage before onInit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: GiftSendOptions

    /**
     * Read once when the tool is built. If it is null there is no match URL and no mode list, so
     * isOpen stays false and the button stays hidden.
     */
    private val liveConfig: LiveV3Configuration? = LiveConfigs.getV3Config()

    fun openMatchPage() {
        // When the room has no current value, nothing is built, navigated or tracked.
        viewModel.getLiveRoom().value?.let {
            val h5ArgumentBean = H5ArgumentBean()
            h5ArgumentBean.cupidId = viewModel.getCupidInfo()?.getMember()?.memberKey
            h5ArgumentBean.room_id = it.legacyRoomId
            h5ArgumentBean.new_room_id = it.roomId.toString()
            h5ArgumentBean.live_id = it.liveId.toString()
            h5ArgumentBean.chat_room_id = it.imRoomId.toString()
            val mRoomMode = it.liveMode
            // Compares liveMode with RoomMode values: private three-audio gives "three_audio",
            // private three-video gives "three_video_private", and every other value, including
            // unknown ones, falls through to "three_video_public".
            var scene = when (mRoomMode) {
                RoomMode.THREE_AUDIO_PRIVATE.value -> {
                    "three_audio"
                }
                RoomMode.THREE_VIDEO_PRIVATE.value -> {
                    "three_video_private"
                }
                else -> {
                    "three_video_public"
                }
            }
            h5ArgumentBean.scence = scene
            h5ArgumentBean.mode = it.mode.toString()
            // The base URL is null when the config or its room_pk_config is missing.
            val urlNavigate = H5UrlUtil.buildUrl(liveConfig?.room_pk_config?.start_match_url, h5ArgumentBean)
            Router.build("/webview/transparent").withParam("url", urlNavigate)
                .withParam("show_loading_enable",true)
                .navigate()

            // The track call is skipped by the safe call if no AnalysisService is registered.
            val service = ServiceLocator.get(AnalysisService::class.java)
            service?.track(TrackEventParams("人气对抗_快捷入口"))
        }

    }

    override fun onToolClick(context: Context) {
        openMatchPage()
    }

    override fun createButton(context: Context): View {
        return createTextButton(context, RoomPkIcons.LABEL_BUTTON_ICON, "人气对抗") {
            openMatchPage()
        }
    }

    override fun createIconView(context: Context): View {
        return createIconButton(context, RoomPkIcons.ICON_BUTTON_ICON) {
            openMatchPage()
        }
    }

    override fun onInit() {
        val fragment = getHostFragment()
        // The host fragment is the ViewModelStoreOwner, so the view model lives as long as that
        // fragment's store.
        val ownerProducer: () -> ViewModelStoreOwner = { fragment }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeViewModel:: ownerProducer:" + ownerProducer +
                ",extrasProducer:null,parameters:null"
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        val viewModelStore = ownerProducer().viewModelStore
        val extras = fragment.defaultViewModelCreationExtras
        val linkLogger = fragment.getKoin().logger
        val linkMessage = ScopeLogTag.prefix() + ", getScopeLinkParent::"
        if (linkLogger.isAt(Level.DEBUG)) {
            linkLogger.display(Level.DEBUG, linkMessage)
        }
        // Link the fragment's scope to the scopes of its parent fragments so the view model can resolve from them
        var currentScope = fragment.getKoinScope()
        // Walks every ancestor. For example, if this fragment has a root scope, parent A has scope
        // SA and grandparent B has SB, then currentScope becomes SA with no link, and SB is linked
        // to SA. Ancestors with no scope or a root scope are passed over.
        var parent = fragment.parentFragment
        while (parent != null) {
            val parentScope = when (parent) {
                is AndroidScopeComponent -> parent.scope
                is KoinScopeComponent -> parent.scope
                else -> null
            }
            if (parentScope != null && !parentScope.isRoot) {
                // A root scope is never linked. Instead, the first non-root ancestor scope is
                // adopted as the scope to resolve from.
                if (currentScope.isRoot) {
                    if (ScopeDebugSwitch.instance.isEnabled()) {
                        val logger = fragment.getKoin().logger
                        val message = ScopeLogTag.prefix() +
                            ", getScopeLinkParent:: findPrentScope currentScope is root ,set current lastScope ,currentScope=" +
                            parentScope
                        if (logger.isAt(Level.DEBUG)) {
                            logger.display(Level.DEBUG, message)
                        }
                    }
                    currentScope = parentScope
                } else {
                    // Reads the scope's linked scopes so the same scope is not linked twice
                    val isContains = try {
                        val declaredField = Scope::class.java.getDeclaredField("linkedScopes")
                        declaredField.isAccessible = true
                        val contains = (declaredField.get(currentScope) as ArrayList<*>).contains(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = currentScope.getKoin().logger
                            val message = ScopeLogTag.prefix() + ", containsScope :: currentScope:" + currentScope +
                                ",linkScope:" + parentScope + ", isContains=" + contains
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                        contains
                    } catch (e: Exception) {
                        val logger = currentScope.getKoin().logger
                        val message = ScopeLogTag.prefix() + ", containsScope :: error, e=" + e
                        if (logger.isAt(Level.ERROR)) {
                            logger.display(Level.ERROR, message)
                        }
                        false
                    }
                    if (!isContains) {
                        currentScope.linkTo(parentScope)
                        if (ScopeDebugSwitch.instance.isEnabled()) {
                            val logger = fragment.getKoin().logger
                            val message = ScopeLogTag.prefix() +
                                ", getScopeLinkParent:: findPrentScope link lastScope ,currentScope=" + currentScope +
                                ", lastScope=" + parentScope
                            if (logger.isAt(Level.DEBUG)) {
                                logger.display(Level.DEBUG, message)
                            }
                        }
                    }
                }
            }
            parent = parent.parentFragment
        }
        if (ScopeDebugSwitch.instance.isEnabled()) {
            val logger = fragment.getKoin().logger
            val message = ScopeLogTag.prefix() + ", getScopeLinkParent:: currentFragment=" + fragment +
                ",scope=" + currentScope
            if (logger.isAt(Level.DEBUG)) {
                logger.display(Level.DEBUG, message)
            }
        }
        // Resolved against currentScope, which may be an ancestor's scope rather than the
        // fragment's own. That is why the linking walk must finish first.
        viewModel = resolveViewModel(
            GiftSendOptions::class,
            viewModelStore,
            extras = extras,
            qualifier = null,
            scope = currentScope,
            parameters = null
        )
        // The two launches run concurrently inside one presenter task, so neither collector blocks
        // the other.
        getPresenterScope().launchTask {
            launch {
                getRoomRepository().getLiveRoomFlow().collect { room ->
                    val hasMemberInGaldeTo = room?.let {
                        // isOpen is true when some configured mode string equals the room mode's
                        // string. For example, modes ["3","5"] with room mode 5 match "5". When
                        // nothing matches, firstOrNull returns null, and TextUtils.isEmpty(null)
                        // is true, so isOpen is false.
                        val isOpen = !TextUtils.isEmpty(liveConfig?.room_pk_config?.mode?.firstOrNull { m -> it.mode.toString() == m })
                        if(isOpen){
                            val selfId =  AccountInfoManager.instance.getMember()?.id
                            // Visibility depends on whether the current account's id, which may be
                            // null, counts as a match member in the view model.
                            val hasMember = viewModel.isMatchMember(selfId)
                            hasMember
                        }else{
                            false
                        }

                    } ?: false
                    // Every room emission pushes a fresh state, so the button follows mode changes
                    // while the room is live.
                    updateState(UiState(hasMemberInGaldeTo))
                }
            }
            launch {
                viewModel.getGaldeToFlagFlow().collect {galdeToFlag->
                    if(!TextUtils.isEmpty(galdeToFlag?.label)){
                        EventBusManager.post(EventOpenGaldeToFloat(galdeToFlag?.label,true))
                    }
                }
            }
        }

    }

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no layout space.
     */
    override fun View.bindState(state: UiState, scene: PresenterSceneArg) {
        visibility = if(state.visible){
            View.VISIBLE
        }else{
            View.GONE
        }
    }

    /**
     * Keeps the base class's idea of visibility in step with bindState through the same flag.
     */
    override fun isVisibleState(state: UiState): Boolean {
        return state.visible
    }

    /**
     * Holds the single flag both bindState and isVisibleState read. It is true only for an open
     * mode with a matching member.
     */
    data class UiState(
        val visible: Boolean
    )
}
