/*
 * The recall screen for a returning member; opened by the home screen with the server's
 * user_recall_bean. It lists the recall's guest rooms (RecallRoomAdapter): a row's call button
 * enters that room and closes the screen.
 */
package com.daltavia.ui.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.login.bean.UserRecallBean
import me.daltavia.R
import ui.login.choice.RecallRoomAdapter

class UserRecallActivity : AppCompatActivity() {
    var recallBean: UserRecallBean? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_recall)
        recallBean = intent.getSerializableExtra("user_recall_bean") as? UserRecallBean
        val adapter = RecallRoomAdapter(this, recallBean)
        requireViewById<RecyclerView>(R.id.recall_rooms).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        adapter.setRooms(recallBean?.guest_rooms)
    }
}
