/*
 * A short "loading" notice for screens that wait on a request.
 */
package loading

import com.obrovan.core.common.utils.ToastUtil

object LoadingToast {
    @JvmStatic
    fun show(text: String?) = ToastUtil.show(text)
}
