/*
 * The friends-full prompt of the bosom-friend bind (route /live/friends_full_and_unlock_dialog,
 * arguments target_id, friend_type and room_id): asks the server's unlock-seat prompt for the
 * target and relation type and shows it; the unlock button sends the bind request again with one
 * more seat unlocked (unlock_member 1), paid in roses, and closes on success.
 */
package com.daltavia.ui.live.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.ui.live.base.bean.FriendsFullDialogInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.daltavia.R
import relation2.FriendRelationApi
import router.Router
import toast.ToastUtil

class FriendsFullAndUnlockDialog : DialogFragment() {

    /** Set from the route's arguments by FriendsFullAndUnlockDialogInjection. */
    var targetId: String? = null
    var friendType: String? = null
    var roomId: String? = null

    /** The prompt as loaded. */
    var info: FriendsFullDialogInfo? = null
        private set

    private lateinit var titleView: TextView
    private lateinit var contentView: TextView
    private lateinit var unlockView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Router.inject fills targetId, friendType and roomId from the route before any view
        // exists, so the request in onViewCreated and a later unlock both see the route's values.
        Router.inject(this)
        val root = inflater.inflate(R.layout.dialog_friends_full_and_unlock, container, false)
        titleView = root.requireViewById(R.id.friends_full_title)
        contentView = root.requireViewById(R.id.friends_full_content)
        unlockView = root.requireViewById(R.id.friends_full_unlock)
        unlockView.setOnClickListener { unlock() }
        root.requireViewById<View>(R.id.friends_full_close).setOnClickListener { dismissAllowingStateLoss() }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The load runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never writes to the lateinit text views afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = withContext(Dispatchers.IO) {
                // execute() blocks, so it runs on the IO dispatcher; runCatching turns a network
                // exception into null, the same as a missing body.
                runCatching {
                    NetworkManager.createService(ApiService::class.java).getBosomUnlockSeatPop(targetId, friendType).execute().body()
                }.getOrNull()
            }?.takeIf { it.code == 0 }?.data
            // Any failure closes the dialog: an exception, no body, a non-zero code or null data.
            if (loaded == null) {
                dismissAllowingStateLoss()
                return@launch
            }
            info = loaded
            // The title and the button fall back to fixed text when the server leaves them out.
            // For example, with no button_text and rose_count 30, the button reads "30玫瑰解锁挚友位".
            // The content has no fallback.
            titleView.text = loaded.title ?: "挚友位已满"
            contentView.text = loaded.content
            unlockView.text = loaded.button_text ?: "${loaded.rose_count}玫瑰解锁挚友位"
        }
    }

    private fun unlock() {
        // A tap before the prompt has loaded does nothing, because info is set only after a
        // successful load.
        val loaded = info ?: return
        // The bind is sent again with the loaded rose_count as text. On failure the dialog stays
        // open for another try and shows the server's error, or a fixed text when there is none.
        FriendRelationApi().unlock(
            context, "request", friendType, target_id = targetId, rose_count = loaded.rose_count.toString(), scene = "live",
            room_id = roomId, pay_member_config = "2", unlock_member = "1",
            success = {
                ToastUtil.show("解锁成功")
                dismissAllowingStateLoss()
            },
            failure = { _, error -> ToastUtil.show(error ?: "解锁失败") },
        )
    }
}
