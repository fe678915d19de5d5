/*
 * Suspend calls for the reception host: fetch its id, fetch its data for a given source, and mark
 * the page as shown. Both fetches may return null.
 */
package app.login

import com.daltavia.ui.login.bean.RegisterLiveReceptionBean
import com.daltavia.ui.login.bean.RegisterLiveReceptionRoom

interface LiveReceptionRepository {

    /**
     * 获取接待主持人ID
     */
    suspend fun getLiveReceptionId(): String?

    /*
        * 获取接待主持人资料
        * @param from 来源
        * @return 主持人资料
     */

    suspend fun getLiveReception(from: String?): RegisterLiveReceptionBean?

    /*
        * 设置接待页面已经显示过
     */

    suspend fun markLiveReceptionShown()

    /** The reception room offered for a register reception page's source material (null when none). */
    suspend fun getReceptionRoom(sourceMaterial: String?): RegisterLiveReceptionRoom?
}
