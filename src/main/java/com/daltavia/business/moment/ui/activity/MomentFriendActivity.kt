/*
 * The friends' moments page (好友动态), opened from the friend-moments entry row: a title bar over
 * the friends' moments feed (LikedMomentFragment).
 */
package com.daltavia.business.moment.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.business.moment.ui.fragment.LikedMomentFragment
import me.daltavia.R

class MomentFriendActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moment_friend_activity)
        requireViewById<View>(R.id.moment_friend_back).setOnClickListener { finish() }
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.moment_friend_container, LikedMomentFragment())
                .commit()
        }
    }
}
