/*
 * Base of the app's plain screens. getDataWithRefresh loads (or reloads) the screen's data.
 * A screen that returns true from isOpenImmersive draws behind a transparent status bar.
 * addEmptyDataView / showEmptyDataView lay an EmptyDataView over the content when it has nothing;
 * a tap on it reloads through getDataWithRefresh.
 */
package com.daltavia.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.daltavia.view.common.EmptyDataView

abstract class BaseActivity : AppCompatActivity() {

    protected var mEmptyDataView: EmptyDataView? = null

    abstract fun getDataWithRefresh()

    fun addEmptyDataView(parent: ViewGroup?, marginTop: Int) {
        mEmptyDataView = EmptyDataView.attach(parent, marginTop)
    }

    open fun showEmptyDataView(isEmpty: Boolean, error: String?) {
        val view = mEmptyDataView ?: return
        if (!isEmpty) {
            view.visibility = View.GONE
            return
        }
        view.setView(EmptyDataView.modelFor(error), object : EmptyDataView.OnClickViewListener {
            override fun onClick(v: View) {
                getDataWithRefresh()
            }
        })
    }

    open fun isOpenImmersive(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isOpenImmersive()) {
            window.statusBarColor = Color.TRANSPARENT
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }
}
