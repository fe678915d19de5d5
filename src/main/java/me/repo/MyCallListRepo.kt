/*
 * Contract for loading a list of MyCallBean entries for a given total.
 */
package me.repo

import com.daltavia.ui.me.bean.MyCallBean

interface MyCallListRepo {

    suspend fun getMyCallList(total: Int) : List<MyCallBean>?

}
