/*
 * The avatar upload screen (route /me/upload_avatar): hosts RegisterUploadAvatarFragment, which
 * holds the take/pick, crop and upload steps, and hands it the opener's extras (member,
 * upload_avatar_from, ...) as its arguments.
 */
package com.daltavia.ui.me

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.ui.login.RegisterUploadAvatarFragment
import me.daltavia.R

class UploadAvatarActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = R.id.fragment_container }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, RegisterUploadAvatarFragment().apply { arguments = intent.extras }, "RegisterUploadAvatarFragment")
                .commitNow()
        }
    }
}
