/*
 * Contract for loading the list of MeImgItemData entries.
 */
package me.repo

import com.daltavia.ui.me.bean.MeImgItemData

interface MeImgItemsRepo {

    suspend fun getMeImgItems() : List<MeImgItemData>?

}
