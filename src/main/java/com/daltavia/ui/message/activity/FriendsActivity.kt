/*
 * The friends screen of the messages tab: friends, follows and fans as pages, opened on the page
 * the caller names. The count of new friend requests it is opened with shows in the title.
 */
package com.daltavia.ui.message.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.message.bean.NewFriendRequestList

class FriendsActivity : AppCompatActivity() {

    /**
     * The index of the selected tab in PAGES. It comes from EXTRA_ITEM and is not range-checked:
     * for example, 5 leaves no tab selected while currentItem stays 5.
     */
    var currentItem: Int = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentItem = intent.getIntExtra(EXTRA_ITEM, 0)
        // The as? cast yields null when the extra is missing or of another type, so the title then
        // shows no count.
        val requests = intent.getSerializableExtra(EXTRA_REQUESTS) as? NewFriendRequestList
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val title = TextView(this).apply {
            gravity = Gravity.CENTER
            // Example: an unread count of 3 gives "好友(3)", while 0 or a negative count gives plain
            // "好友".
            val unread = requests?.getUnread_count() ?: 0
            text = if (unread > 0) "好友($unread)" else "好友"
        }
        root.addView(title)
        val tabs = LinearLayout(this)
        PAGES.forEachIndexed { index, name ->
            tabs.addView(TextView(this).apply {
                text = name
                isSelected = index == currentItem
                setPadding(24, 16, 24, 16)
                setOnClickListener {
                    currentItem = index
                    // tabs holds only the page TextViews, so child index i lines up with the PAGES
                    // index, and exactly the tapped tab ends up selected.
                    for (i in 0 until tabs.childCount) tabs.getChildAt(i).isSelected = i == index
                }
            })
        }
        root.addView(tabs)
        setContentView(root)
    }

    companion object {
        const val EXTRA_ITEM = "default_item"
        const val EXTRA_REQUESTS = "new_friend_request_list"
        const val EXTRA_FRIENDS_COUNT = "friends_count"
        private val PAGES = listOf("好友", "关注", "粉丝")

        /** Opens on tab [defaultItem] from the "me" tab's counts, which the screen gets as an extra. */
        @JvmStatic
        fun show(context: Context?, friendsCount: com.daltavia.ui.me.bean.FriendsCountBean?, defaultItem: Int) {
            // A null context starts nothing.
            if (context == null) return
            val intent = Intent(context, FriendsActivity::class.java)
                .putExtra(EXTRA_ITEM, defaultItem)
                .putExtra(EXTRA_FRIENDS_COUNT, friendsCount)
            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Only this entry puts a NewFriendRequestList under EXTRA_REQUESTS, which is where
         * onCreate gets the unread count for the title.
         */
        @JvmStatic
        fun start(context: Context?, requests: NewFriendRequestList?, defaultItem: Int) {
            if (context == null) return
            val intent = Intent(context, FriendsActivity::class.java)
                .putExtra(EXTRA_ITEM, defaultItem)
                .putExtra(EXTRA_REQUESTS, requests)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
