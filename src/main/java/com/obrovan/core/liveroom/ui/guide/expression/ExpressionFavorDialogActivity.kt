/*
 * The female guest's "expression favor" dialog: shows the male guest's message, sends her favor
 * (right button) or declines it (left button) through ExpressionFavorViewModel, and closes when
 * the view model says so. Extras are named in ExpressionFavorKeys.
 */
package com.obrovan.core.liveroom.ui.guide.expression

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import me.daltavia.R
import viewmodel.ExpressionFavorViewModel

class ExpressionFavorDialogActivity : ComponentActivity() {

    /**
     * Built by the provider on first access, so the first button tap or observer that reads it
     * creates the view model for this activity.
     */
    val mViewModel: ExpressionFavorViewModel by lazy(ExpressionFavorViewModelProvider(this, null, null, null))

    /**
     * Assigned in onCreate before the observers start; setLeftLoading or setRightLoading called
     * earlier would throw because these are still uninitialised.
     */
    private lateinit var leftLoading: View
    private lateinit var rightLoading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expression_favor_dialog)
        leftLoading = requireViewById(R.id.expression_favor_left_loading)
        rightLoading = requireViewById(R.id.expression_favor_right_loading)
        // A missing room id becomes an empty string while the other four extras stay null; all
        // five go unchanged to both decline and sendFavor.
        val roomId = intent.getStringExtra(ExpressionFavorKeys.ROOM_ID_KEY).orEmpty()
        val recomId = intent.getStringExtra(ExpressionFavorKeys.RECOM_ID_KEY)
        val sceneType = intent.getStringExtra(ExpressionFavorKeys.SCENE_TYPE_KEY)
        val role = intent.getStringExtra(ExpressionFavorKeys.ROLE_KEY)
        val statePage = intent.getStringExtra(ExpressionFavorKeys.STATE_PAGE_KEY)
        requireViewById<TextView>(R.id.expression_favor_left).setOnClickListener {
            mViewModel.decline(roomId, recomId, sceneType, role, statePage)
        }
        requireViewById<TextView>(R.id.expression_favor_right).setOnClickListener {
            mViewModel.sendFavor(roomId, recomId, sceneType, role, statePage)
        }
        // Runs after the loading views are found, since the loading observers call back into
        // setLeftLoading and setRightLoading.
        initObserver()
    }

    /**
     * Each observer collects in its own coroutine on the activity's lifecycle scope, so they run
     * side by side and all stop when the activity is destroyed; each is handed the activity to
     * call back into.
     */
    private fun initObserver() {
        lifecycleScope.launch { ExpressionFavorToastObserver(this@ExpressionFavorDialogActivity).observe() }
        lifecycleScope.launch { ExpressionFavorLeftLoadingObserver(this@ExpressionFavorDialogActivity).observe() }
        lifecycleScope.launch { ExpressionFavorRightLoadingObserver(this@ExpressionFavorDialogActivity).observe() }
        lifecycleScope.launch { ExpressionFavorResultObserver(this@ExpressionFavorDialogActivity).observe() }
        lifecycleScope.launch { ExpressionFavorFinishObserver(this@ExpressionFavorDialogActivity).observe() }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    fun setLeftLoading(visibility: Int) {
        leftLoading.visibility = visibility
    }

    fun setRightLoading(visibility: Int) {
        rightLoading.visibility = visibility
    }
}
