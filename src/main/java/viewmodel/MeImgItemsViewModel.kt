/*
 * Image cards of the "me" drawer (VestMeImgItemsFragment): loads them once from the Koin
 * MeImgItemsRepo (the me_img_items_config list of the remote configuration) and holds them for the
 * page; null until loaded, or when the configuration has no such list.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.daltavia.ui.me.bean.MeImgItemData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import me.repo.MeImgItemsRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MeImgItemsViewModel : ViewModel(), KoinComponent {

    private val repo: MeImgItemsRepo by inject()

    private val imgItems = MutableStateFlow<List<MeImgItemData>?>(null)

    init {
        viewModelScope.launch { imgItems.value = repo.getMeImgItems() }
    }

    fun imgItemsFlow(): StateFlow<List<MeImgItemData>?> = imgItems
}
