/*
 * Turns a V2Member into profile display data and publishes it through flows that the UI collects:
 * a list of summary strings, a list of tag names, and a list of titled base-info rows. It also
 * holds the compliance info fetched for a target id. The public update methods start coroutines in
 * viewModelScope, and each private collect method builds one list from scratch and emits it.
 * Because the three list flows replay their last value, a collector that subscribes after an
 * update still receives the most recent list.
 */
package app.member.tags

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network3.NetworkManager
import compliance.ComplianceApi
import util.StringUtils as TextStringUtils
import util.StringUtils
import com.obrovan.core.common.utils.AppContextHolder
import com.galtenix.member_detail.model.BaseInfoMiYouVestBean
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.member_detail.model.ComplianceInfo
import com.daltavia.utils.ConfigManager
import com.daltavia.utils.VestAppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MemberInfoViewModel : ViewModel() {

    /**
     * With replay = 1 and DROP_OLDEST, emit never suspends. Each new list replaces the replayed
     * one, so late collectors see only the latest summary.
     */
    private val summaryLinesFlow = MutableSharedFlow<List<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val summaryLinesView: SharedFlow<List<String>> = summaryLinesFlow.asSharedFlow()

    private val tagNamesFlow = MutableSharedFlow<List<String>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val tagNamesView: SharedFlow<List<String>> = tagNamesFlow.asSharedFlow()

    /**
     * Both base-info builders write to this flow. Whichever variant ran last decides the rows that
     * collectors receive.
     */
    private val baseInfoFlow = MutableSharedFlow<List<BaseInfoMiYouVestBean>>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val baseInfoView: SharedFlow<List<BaseInfoMiYouVestBean>> = baseInfoFlow.asSharedFlow()

    /**
     * Starts as null until getComplianceInfo completes. Being a StateFlow, it does not re-deliver
     * a value equal to the current one.
     */
    private val complianceInfoState = MutableStateFlow<ComplianceInfo?>(null)
    val complianceInfoView: StateFlow<ComplianceInfo?> = complianceInfoState.asStateFlow()

    /**
     * Builds the short profile lines in a fixed order: location, height, profession, education
     * with university, each tag name, hometown, salary, living condition and marriage. Empty
     * fields are skipped, so the list may be empty.
     */
    private suspend fun collectSummaryLines(member: V2Member, current: CurrentMember?) {
        val lines = mutableListOf<String>()
        // Uses the current city when it is non-empty and otherwise falls back to member.location.
        // If both are empty, no location line is added.
        val locationCity = member.current_location?.city?.takeIf { !TextStringUtils.isEmpty(it) } ?: member.location
        if (!TextStringUtils.isEmpty(locationCity)) lines.add(locationCity)
        // Only a positive height is shown. For example, 170 becomes "170cm", while 0 adds nothing.
        if (member.height > 0) lines.add("${member.height}cm")
        member.detail?.profession?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add(it) }
        val education = if (StringUtils.isEmpty(member.detail?.education)) "" else member.detail?.education ?: ""
        // Joins education and university with a space only when both are present. For example, "A"
        // plus "B" gives "A B", an empty education plus "B" gives "B", and an empty university
        // leaves the education alone.
        val composed = if (!StringUtils.isEmpty(member.detail?.university)) {
            val suffix = if (StringUtils.isEmpty(education)) {
                member.detail?.university ?: ""  // 确保非空
            } else {
                " ${member.detail?.university}"
            }
            education + suffix
        } else education
        // Because of the trim, a value that is only whitespace adds no line.
        if (!StringUtils.isEmpty(composed.trim())) lines.add(composed)
        // Tag names are also published on their own by collectTags, so they appear in both flows.
        member.members_tags?.forEach { tag ->
            tag.tag_name?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add(it) }
        }
        member.hometown?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add("家乡 $it") }
        member.detail?.salary?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add("月收入 $it") }
        member.detail?.living_condition?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add(it) }
        member.detail?.marriage?.takeIf { !StringUtils.isEmpty(it) }?.let { lines.add(it) }
        summaryLinesFlow.emit(lines)
    }

    /**
     * Builds labelled rows in one order. Optional rows are dropped when their field is empty,
     * while the app-name ID row is always added.
     */
    private suspend fun collectBaseInfo(member: V2Member, current: CurrentMember?) {
        val items = mutableListOf<BaseInfoMiYouVestBean>()
        if (member.height > 0) items.add(BaseInfoMiYouVestBean().apply {
            title = "身高"; desc = "${member.height}cm"
        })
        member.hometown?.takeIf { !StringUtils.isEmpty(it) }?.let {
            items.add(BaseInfoMiYouVestBean().apply {
                title = "家乡"; desc = it
            })
        }
        val locationCity = member.current_location?.city?.takeIf { !TextStringUtils.isEmpty(it) } ?: member.location
        if (!TextStringUtils.isEmpty(locationCity)) items.add(BaseInfoMiYouVestBean().apply {
            title = "所在地"; desc = locationCity
        })
        member.detail?.education?.takeIf { !StringUtils.isEmpty(it) }?.let { education ->
            items.add(BaseInfoMiYouVestBean().apply { title = "学历"; desc = education })
        }
        member.detail?.salary?.takeIf { !StringUtils.isEmpty(it) }?.let { salary ->
            items.add(BaseInfoMiYouVestBean().apply { title = "月收入"; desc = salary })
        }
        member.detail?.profession?.takeIf { !StringUtils.isEmpty(it) }?.let { profession ->
            items.add(BaseInfoMiYouVestBean().apply { title = "职业"; desc = profession })
        }
        member.detail?.living_condition?.takeIf { !StringUtils.isEmpty(it) }?.let { living ->
            items.add(BaseInfoMiYouVestBean().apply { title = "购房状态"; desc = living })
        }
        member.detail?.marriage?.takeIf { !StringUtils.isEmpty(it) }?.let { marriage ->
            items.add(BaseInfoMiYouVestBean().apply { title = "婚姻状态"; desc = marriage })
        }
        items.add(BaseInfoMiYouVestBean().apply {
            // The title is the app name followed by "ID", so the label depends on
            // AppContextHolder.
            title = AppContextHolder.getAppName() + "ID"; desc = member.member_id
        })
        // The IP row appears only when the V3 configuration exists and showIP() returns true. A
        // missing province is then shown as the fixed fallback text rather than being omitted.
        if (ConfigManager.getV3Configuration()?.showIP() == true) {
            items.add(BaseInfoMiYouVestBean().apply {
                title = "IP属地"; desc = if (StringUtils.isEmpty(member.ip_province)) "未知" else member.ip_province
            })
        }
        baseInfoFlow.emit(items)
    }

    /**
     * Emits only the non-empty tag names, keeping their order. A null tag list yields an empty
     * list.
     */
    private suspend fun collectTags(member: V2Member, current: CurrentMember?) {
        val tags = mutableListOf<String>()
        member.members_tags?.forEach { tag ->
            tag.tag_name?.takeIf { !StringUtils.isEmpty(it) }?.let { tags.add(it) }
        }
        tagNamesFlow.emit(tags)
    }

    /**
     * Uses the same field rules as collectBaseInfo but different labels and a different row order.
     * Hometown, work and housing come first, and height follows location and marriage.
     */
    private suspend fun collectBaseInfoMiYou(member: V2Member, current: CurrentMember?) {
        val items = mutableListOf<BaseInfoMiYouVestBean>()
        member.hometown?.takeIf { !StringUtils.isEmpty(it) }?.let {
            items.add(BaseInfoMiYouVestBean().apply { title = "家乡"; desc = it })
        }
        member.detail?.profession?.takeIf { !StringUtils.isEmpty(it) }?.let { profession ->
            items.add(BaseInfoMiYouVestBean().apply { title = "工作"; desc = profession })
        }
        member.detail?.living_condition?.takeIf { !StringUtils.isEmpty(it) }?.let { living ->
            items.add(BaseInfoMiYouVestBean().apply { title = "买房"; desc = living })
        }
        val locationCity = member.current_location?.city?.takeIf { !TextStringUtils.isEmpty(it) } ?: member.location
        if (!TextStringUtils.isEmpty(locationCity)) items.add(BaseInfoMiYouVestBean().apply {
            title = "位置"; desc = locationCity
        })
        member.detail?.marriage?.takeIf { !StringUtils.isEmpty(it) }?.let { marriage ->
            items.add(BaseInfoMiYouVestBean().apply { title = "结婚"; desc = marriage })
        }
        if (member.height > 0) items.add(BaseInfoMiYouVestBean().apply {
            title = "身高"; desc = "${member.height}cm"
        })
        member.detail?.education?.takeIf { !StringUtils.isEmpty(it) }?.let { education ->
            items.add(BaseInfoMiYouVestBean().apply { title = "学历"; desc = education })
        }
        member.detail?.salary?.takeIf { !StringUtils.isEmpty(it) }?.let { salary ->
            items.add(BaseInfoMiYouVestBean().apply { title = "月收入"; desc = salary })
        }
        items.add(BaseInfoMiYouVestBean().apply {
            title = AppContextHolder.getAppName() + "ID"; desc = member.member_id
        })
        if (ConfigManager.getV3Configuration()?.showIP() == true) {
            items.add(BaseInfoMiYouVestBean().apply {
                title = "IP属地"; desc = if (StringUtils.isEmpty(member.ip_province)) "未知" else member.ip_province
            })
        }
        baseInfoFlow.emit(items)
    }

    /**
     * Refreshes only the summary lines. The nested launch runs inside the viewModelScope
     * coroutine, so it is cancelled when the ViewModel is cleared.
     */
    fun fakeFlowUpdateMemberInfo(member: V2Member, current: CurrentMember?) {
        viewModelScope.launch {
            launch { collectSummaryLines(member, current) }
        }
    }

    fun fakeFlowUpdateMemberInfoMiYouVest(member: V2Member, current: CurrentMember?) {
        viewModelScope.launch {
            launch {
                // Chooses the row layout from the isVestApp flag. Base info is emitted before tags
                // because both calls run one after the other in the same coroutine.
                if (VestAppUtils.isVestApp()) collectBaseInfoMiYou(member, current) else collectBaseInfo(member, current)
                collectTags(member, current)
            }
        }
    }

    /**
     * Runs the request on Dispatchers.IO and stores the response body. Repeated calls launch
     * independent coroutines, so the value from the last one to finish ends up in the state.
     */
    fun getComplianceInfo(targetId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = runCatching { NetworkManager.instance.createService(ComplianceApi::class.java).fetchComplianceInfo(targetId).execute() }.getOrNull()
            // A null response or a null body puts null into the state, which is the same as the
            // initial value.
            complianceInfoState.emit(response?.body())
        }
    }
}
