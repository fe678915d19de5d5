/*
 * Exposes the tag list and the submit result as LiveData, delegating loading and saving to
 * UserTagsRepository. The current member is read once, when the view model is created.
 * submitSelections reads the selected flags from the same TagItem objects held in tagsLiveData, so
 * in-place changes are seen without reposting.
 */
package app.tags

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember

class UserTagsViewModel(application: Application) : AndroidViewModel(application) {
    private val userTagsRepository = UserTagsRepository()
    private val mutableTags = MutableLiveData<List<TagItem>>()
    val tagsLiveData: LiveData<List<TagItem>> = mutableTags
    private val mutableResult = MutableLiveData<Boolean>()
    val resultLiveData: LiveData<Boolean> = mutableResult
    private var currentMember: CurrentMember? = null

    init {
        currentMember = ExtCurrentMember.mine(application)
    }

    fun loadTagsBySex() {

        // A missing member or sex falls back to 0.
        val sex = currentMember?.sex ?: 0
        userTagsRepository.loadTagsBySex(sex) {
            mutableTags.postValue(it)
        }
    }

    fun submitSelections() {
        // Flattens the children of every content row (type 2), keeps the selected ones and groups
        // them by kind.
        val selectedList = mutableTags.value?.filter { it.type == 2 }?.let { list ->
            val items = mutableListOf<TagItem>()
            list.forEach { item ->
                item.children?.apply {
                    items.addAll(this)
                }
            }
            items
        }?.filter { it.selected == true }
            ?.groupBy {
                it.kind
            }
        // Kind 1 gives the tag ids and kind 2 the purpose text, of which only the first is sent. A
        // kind with no selection becomes null, and the repository skips that request.
        val listTags = selectedList?.get(1)?.map { it.total }
        val purPoseContent = selectedList?.get(2)?.map { it.content }?.firstOrNull()
        userTagsRepository.submitTagsAndPurpose(listTags, purPoseContent) {
            mutableResult.postValue(it)
        }

    }

    fun refreshTags() {
        // Posts the same list again so observers are notified after selected flags change in
        // place.
        mutableTags.postValue(mutableTags.value)
    }
}
