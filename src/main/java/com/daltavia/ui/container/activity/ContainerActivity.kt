/*
 * Hosts one fragment named by ContainerLauncher's intent: the fragment class, its arguments, the
 * window's status and navigation colours, the background colour and the immersive flag. The
 * subclasses differ only in the launch mode the manifest gives them.
 */
package com.daltavia.ui.container.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import me.daltavia.R

open class ContainerActivity : AppCompatActivity() {
    var fragment: Fragment? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply {
            // A fixed id, so that the fragment restored after recreation finds its container again.
            id = R.id.fragment_container
            setBackgroundColor(intent.getIntExtra("container_backgrand_color", Color.WHITE))
        }
        setContentView(container)
        window.statusBarColor = intent.getIntExtra("container_status_color", Color.WHITE)
        window.navigationBarColor = intent.getIntExtra("container_navigation_color", Color.WHITE)
        if (intent.getBooleanExtra("container_immersive", false)) {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        val className = intent.getStringExtra("container_fragment_class")
        if (className == null) {
            finish()
            return
        }
        if (savedInstanceState == null) {
            val created = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            created.arguments = intent.getBundleExtra("container_fragment_arguments")
            supportFragmentManager.beginTransaction().replace(container.id, created, "container_fragment").commitNow()
            fragment = created
        } else {
            fragment = supportFragmentManager.findFragmentByTag("container_fragment")
        }
    }
}
