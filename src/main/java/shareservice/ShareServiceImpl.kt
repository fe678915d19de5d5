/*
 * The app's own share service, registered by core.share.ShareManager as its local provider: it
 * takes every share it is offered.
 */
package shareservice

import com.obrovan.core.share.common.bean.ShareDataBean

class ShareServiceImpl : ShareService {
    override fun matches(shareData: ShareDataBean): Boolean = true
}
