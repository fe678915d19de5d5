/*
 * Screen callbacks the theme presenter drives: showing themes with cached moments, loading and
 * empty states, and the activity used to navigate.
 */
package app.moment.theme

import android.app.Activity
import com.daltavia.feature.moment.common.bean.Moment
import com.daltavia.feature.moment.common.bean.MomentTheme

interface MomentThemeView {

    val activity: Activity?

    fun showList(
        data: List<MomentTheme>,
        map: HashMap<String, List<Moment>>
    )

    // 刷新整个列表
    fun refreshList()

    fun showLoading()

    fun hideLoading()
    fun showEmptyDataView(isEmpty: Boolean, error: String?)
}
