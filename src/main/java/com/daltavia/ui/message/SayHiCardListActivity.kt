/*
 * The say-hi cards of the members who liked me, opened from the like-me entry of the conversation
 * list with that entry's "conversation_id". It hosts the say-hi list page.
 */
package com.daltavia.ui.message

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class SayHiCardListActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, SayHiListFragment())
                .commit()
        }
    }
}
