/*
 * Declares a predicate that decides whether a share data bean matches a filter.
 */
package belbero

import com.obrovan.core.share.common.bean.ShareDataBean

interface BelbeRo {
    fun matches(shareData: ShareDataBean): Boolean
}
