/*
 * Edits one text field of the member's profile. Extra single_info_edit_type says which:
 * 1 nickname, 2 monologue, 3 university; single_info_default_data is the current text and
 * single_info_edit_tip_data an example shown as the hint. Save sends the text to the member API
 * and returns it as the "nickname" or "monologue" extra (RESULT_OK).
 */
package com.daltavia.ui.me

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.MemberSmall
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import toast.ToastUtil

class EditSingleInfoActivity : AppCompatActivity() {

    private lateinit var input: EditText
    /**
     * Starts at 1 so that a missing extra edits the nickname. Any value other than 2 or 3 is
     * handled as the nickname in the title, the form key and the result extra.
     */
    private var editType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editType = intent.getIntExtra("single_info_edit_type", 1)
        val root = LinearLayout(this)
        root.orientation = LinearLayout.VERTICAL
        input = EditText(this)
        input.setText(intent.getStringExtra("single_info_default_data"))
        input.hint = intent.getStringExtra("single_info_edit_tip_data")
        root.addView(input)
        val save = Button(this)
        save.text = "保存"
        // The text is trimmed before saving, so input that is only whitespace counts as empty and
        // is refused.
        save.setOnClickListener { save(input.text.toString().trim()) }
        root.addView(save)
        setContentView(root)
        title = when (editType) {
            2 -> "交友心声"
            3 -> "学校"
            else -> "昵称"
        }
    }

    private fun save(text: String) {
        if (text.isEmpty()) {
            ToastUtil.show("内容不能为空")
            return
        }
        // Chooses the form field the server updates. For example, editType 3 sends the text under
        // member_detail[university], and editType 7 falls back to member_info[nickname].
        val key = when (editType) {
            2 -> "member_info[monologue]"
            3 -> "member_detail[university]"
            else -> "member_info[nickname]"
        }
        val mine = ExtCurrentMember.mine(this)
        // Sends only string fields with an empty int map. A missing member id is sent as an empty
        // string.
        NetworkManager.createService(ApiService::class.java)
            .updateMember(mine.id ?: "", mine.token, emptyMap(), mapOf(key to text))
            .enqueue(object : Callback<MemberSmall> {
                override fun onResponse(call: Call<MemberSmall>, response: Response<MemberSmall>) {
                    // A non-successful HTTP status keeps the page open with the text still in
                    // place, so the user can try again.
                    if (!response.isSuccessful) {
                        ToastUtil.show("保存失败")
                        return
                    }
                    val data = Intent()
                    // Only editType 2 returns the text as "monologue". Every other type,
                    // university included, returns it as "nickname".
                    data.putExtra(if (editType == 2) "monologue" else "nickname", text)
                    setResult(RESULT_OK, data)
                    finish()
                }

                // A network failure also leaves the page open without setting any result.
                override fun onFailure(call: Call<MemberSmall>, t: Throwable) {
                    ToastUtil.show("保存失败")
                }
            })
    }
}
