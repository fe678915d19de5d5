/*
 * Tells the member that going on the mic of a video room needs real-name authentication, and
 * opens the real-name page (/schema/real_name_auth) from its button.
 */
package com.obrovan.core.liveroom.ui.auth

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import router.Router

class VideoRoomRealNameAuthDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle("实名认证")
            .setMessage("上麦前需要完成实名认证")
            .setNegativeButton("取消", null)
            .setPositiveButton("去认证") { _, _ -> Router.navigate("/schema/real_name_auth") }
            .create()
}
