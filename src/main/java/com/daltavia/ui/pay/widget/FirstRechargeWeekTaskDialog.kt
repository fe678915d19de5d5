/*
 * The first-recharge week task. After a confirmed payment the pay code asks it to refresh the task
 * state of a scene (2 = paid): the task is fetched from v2/ac_lists/pay_week_task, kept as the last
 * known state and handed to the optional callback. The home tab shows its float entrance while
 * there is a task.
 */
package com.daltavia.ui.pay.widget

import android.view.View
import app.api.ApiResultHandler
import com.daltavia.ui.pay.bean.WeekTask
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FirstRechargeWeekTaskDialog {

    companion object {
        /** The week task last fetched, null before the first answer. */
        @Volatile
        @JvmStatic
        var lastTask: WeekTask? = null
            private set

        /** The scene of the last refresh. */
        @Volatile
        @JvmStatic
        var lastScene: Int = 0
            private set

        /** Refreshes the task of scene and shows the float entrance icon while there is a task. */
        @JvmStatic
        fun showFloatEntrance(scene: Int, icon: View?) {
            updateTaskState(scene) { task -> icon?.visibility = if (task != null) View.VISIBLE else View.GONE }
        }

        @JvmStatic
        fun updateTaskState(scene: Int, callback: ((WeekTask?) -> Unit)?) {
            lastScene = scene
            ApiResultHandler.getAppealService().getWeekTask().enqueue(object : Callback<WeekTask> {
                override fun onResponse(call: Call<WeekTask>, response: Response<WeekTask>) {
                    val task = if (response.isSuccessful) response.body() else null
                    if (task != null) lastTask = task
                    callback?.invoke(task)
                }

                override fun onFailure(call: Call<WeekTask>, t: Throwable) {
                    callback?.invoke(null)
                }
            })
        }

        @JvmStatic
        fun updateTaskStatus(scene: Int, callback: ((WeekTask?) -> Unit)?) = updateTaskState(scene, callback)

        @JvmStatic
        fun show(scene: Int, callback: ((WeekTask?) -> Unit)?) = updateTaskState(scene, callback)

        @JvmStatic
        fun getWeekTask(scene: Int, callback: ((WeekTask?) -> Unit)?) = updateTaskState(scene, callback)
    }
}
