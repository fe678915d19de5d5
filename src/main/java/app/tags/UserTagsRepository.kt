/*
 * Fetches registration tag groups and purpose options from the appeal service, turns them into
 * TagItem rows and submits the user's choices. loadTagsBySex combines the two fetch sources with
 * zip and passes the built list to a callback. Each group adds a header row (type 1) followed by a
 * content row (type 2), whose children are the selectable items linked to that header.
 * submitTagsAndPurpose builds one request source per non-empty input, combines them with zip, and
 * reports true when any request produced 1. A successful purpose save is also stored through
 * MemberPurposeStore.
 */
package app.tags

import android.annotation.SuppressLint
import app.api.ApiResultHandler
import com.daltavia.ui.home.bean.MakeFriendsPurposeData
import com.daltavia.ui.me.bean.Result
import com.daltavia.ui.me.bean.TagBean
import com.daltavia.ui.me.bean.UserRegisterTagsBean
import com.daltavia.utils.LogUtils2
import util.StringUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class UserTagsRepository {
    private val tag: String = "UserTagsRepository"

    fun fetchPurpose(): Observable<MakeFriendsPurposeData> =
        Observable.create<MakeFriendsPurposeData> { emitter ->
            val response = ApiResultHandler.getAppealService().getMakeFriendsPurposes().execute()
            // execute() blocks until the response arrives. A failed response or an empty body
            // emits an empty MakeFriendsPurposeData before the source completes.
            val body = if (response.isSuccessful) response.body() else null
            emitter.onNext(body ?: MakeFriendsPurposeData())
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                MakeFriendsPurposeData()
            }

    fun fetchRegisterTagsObservable(sex: Int): Observable<UserRegisterTagsBean> =
        Observable.create<UserRegisterTagsBean> { emitter ->
            val response = ApiResultHandler.getAppealService().getRegisterTags(sex).execute()
            val body = if (response.isSuccessful) response.body() else null
            emitter.onNext(body ?: UserRegisterTagsBean(null))
            emitter.onComplete()
        }
            .subscribeOn(Schedulers.io())
            .onErrorReturn {
                UserRegisterTagsBean(null)
            }

    /**
     * 构建第二部分：目的（单选）
     */
    fun appendPurposeSection(list: MutableList<TagItem>, purposeBean: MakeFriendsPurposeData) {
        // With maxCount 1 and selectedCount starting at 0, selecting one purpose makes the header
        // complete, so TagItem's setter ignores any further selection.
        val header = TagItem()
        header.content = "我最想要找的是"
        header.maxCount = 1
        header.type = 1
        list.add(header)

        val tagItem = TagItem()
        tagItem.type = 2
        // Kind 2 is how submitSelections tells purpose options apart from tags. A null items list
        // leaves children null.
        tagItem.children = purposeBean.items?.map { s ->
            TagItem().apply {
                content = s
                kind = 2
                parent = header
            }
        }
        list.add(tagItem)
    }

    /**
     * 构建第一部分：用户的标签
     */
    fun appendTagSections(tagsBean: UserRegisterTagsBean, list: MutableList<TagItem>) {
        // A null result adds no rows. Otherwise each group contributes exactly two rows in the
        // order header, then content.
        tagsBean.result?.forEach { tagGroup ->
            val titleItem = TagItem().apply {
                type = 1
                // At most two tags per group can be selected before the header counts as complete.
                maxCount = 2
                content = tagGroup.tag_type_name
                typeId = tagGroup.tag_type_id
            }
            list.add(titleItem)

            val contentItem = TagItem().apply {
                type = 2
                children = tagGroup.tags?.map { tagBean ->
                    TagItem().apply {
                        content = tagBean.tag_name
                        // total carries the tag id, which submitSelections collects and sends to
                        // editMemberTags.
                        total = tagBean.tag_id
                        kind = 1
                        parent = titleItem
                    }
                }
            }
            list.add(contentItem)
        }
    }

    @SuppressLint("CheckResult")
    fun submitTagsAndPurpose(
        listTags: List<Int?>?,
        purPoseContent: String?,
        result: (Boolean) -> Unit
    ) {
        LogUtils2.d(tag, "listTags:$listTags,purPoseContent:$purPoseContent")
        val calls = mutableListOf<Observable<Int>>()
        // Each non-empty input adds one source to calls. When both inputs are empty, calls reaches
        // zip with no sources.
        if (!listTags.isNullOrEmpty()) {
            val tagCall = Observable.create<Int> { emitter ->
                val response = ApiResultHandler.getAppealService().editMemberTags(listTags).execute()
                if (response.isSuccessful) {
                    emitter.onNext(1)
                } else {
                    emitter.onNext(2)
                }
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    2
                }
            calls.add(tagCall)
        }

        if (!StringUtils.isEmpty(purPoseContent)) {
            val purposeCall = Observable.create<Int> { emitter ->
                val response =
                    ApiResultHandler.getAppealService().reportMemberDemands(purPoseContent).execute()
                if (response.isSuccessful) {
                    emitter.onNext(1)
                    purPoseContent?.let {
                        LogUtils2.d(tag, "保存交友目的:$it")
                        // The purpose is stored only after a successful response, so
                        // getSavedPurpose keeps its old value when the save fails.
                        MemberPurposeStore.savePurpose(it)
                    }
                } else {
                    emitter.onNext(2)
                }
                emitter.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .onErrorReturn {
                    2
                }
            calls.add(purposeCall)
        }

        val mergeCall =
            Observable.zip(calls) {
                // For example, a tag call yielding 1 and a purpose call yielding 2 still merge to
                // 1, so the callback receives true; 1 comes only from a successful response.
                if (!it.contains(1)) {
                    2
                } else {
                    1
                }
            }.defaultIfEmpty(2)
        // The callback receives true only for a merged value of 1, and the error handler always
        // reports false.
        mergeCall.subscribe({ d -> result(d == 1) }, { e ->
            result(false)
        })

    }

    /**
     * 加载用户标签与交友目的，合并成一个列表
     */
    @SuppressLint("CheckResult")
    fun loadTagsBySex(sex: Int, result: (List<TagItem>) -> Unit) {
        // The tag sections come first and the purpose section last, so the purpose header and its
        // options always end the list. The error handler is empty, so on failure the callback is
        // never called.
        Observable.zip(fetchRegisterTagsObservable(sex), fetchPurpose()) { tagsBean, purposeBean ->
            val list = ArrayList<TagItem>()
            appendTagSections(tagsBean, list)
            appendPurposeSection(list, purposeBean)
            list
        }
            .subscribe({ list -> result(list) }, { })
    }
}
