/*
 * Lets the member edit their interest tags. Tags already chosen arrive through the intent and are
 * marked selected, then the full tag catalog for the member's sex is fetched and shown as one tab
 * and fragment per category. The chosen tags also appear in a draggable, wrapping list above the
 * tabs. mInterestTags is the one shared list: the activity, EditTagAdapter and
 * QuaveRioDragCallback all hold it. Fragments change it through addQuaveRio and
 * removeQuaveRio, and a removal from the top list is pushed back to the matching fragment.
 * Confirming saves the tag ids in the list's current order.
 */
package com.daltavia.ui.me.tags

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.daltavia.event.EventBusManager
import com.daltavia.event.EventRefreshMemberInfo
import com.daltavia.model.ext.ExtCurrentMember.mine
import com.daltavia.model.net.ApiResult
import com.daltavia.ui.base.view.CustomTextDialog
import com.daltavia.ui.me.adapter.EditTagAdapter
import com.daltavia.ui.me.adapter.TabFragmentAdapter
import com.daltavia.ui.me.bean.QuaveRio
import com.daltavia.ui.me.bean.InterestTagsResult
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.events.EventUpdateInterestTags
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.StatusBarUtils
import app.account.AccountInfoManager
import app.api.ApiResultHandler
import toast.ToastUtil
import app.quaverio.QuaveRioDragCallback
import ui.binding.ActivityEditInterestTagsBinding
import util.ContextUtils
import me.daltavia.R
import network.Call2
import network.Callback2
import network.Response2
import zj.EventTracker

class EditInterestTagsActivity : AppCompatActivity() {

    companion object {
        const val TAG = "EditInterestTagsActivity"
        const val INTENT_KEY_INTEREST_TAGS = "interest_tags"
    }

    private lateinit var binding: ActivityEditInterestTagsBinding
    // 已选标签的列表
    private var mInterestTags: ArrayList<QuaveRio>? = null
    private var mInterestTagsResult: InterestTagsResult? = null
    // 已选标签的 id
    private val mDistinctTagIds = HashSet<Int>()
    private var mEditAdapter: EditTagAdapter? = null
    private val mFragmentList = ArrayList<Fragment>()
    // 最多选择标签数量
    private var maxCount = 8
    private lateinit var mItemDragCallback: QuaveRioDragCallback
    /**
     * Set on any add or remove. Together with the drag callback's isMoved, it decides whether back
     * shows the save dialog.
     */
    private var mIsEditing = false

    /**
     * Requests the catalog for the member's sex. On success it marks each catalog tag whose id is
     * in mDistinctTagIds, counting the matches. Example: with 3 stored ids, the scan stops right
     * after the third match. If an id is absent from the catalog, every tag is scanned.
     */
    private fun getDataFromService() {
        val mCurrentMember = mine(this)
        ApiResultHandler.getAppealService().getInterestTagsByType(mCurrentMember.sex).enqueue(object : Callback2<InterestTagsResult> {
            override fun onResponse(call: Call2<InterestTagsResult>, response: Response2<InterestTagsResult>) {
                // The callback can arrive after the activity has finished, so it returns before
                // touching views.
                if (!ContextUtils.isContextValid(this@EditInterestTagsActivity))
                    return
                if (response.isSuccessful) {
                    LogUtils2.debug(TAG, "getDataFromService :: Data${response.body()}")
                    mInterestTagsResult = response.body()
                    var i = 0
                    // The labelled run lets return@breaking leave both nested forEach lambdas at
                    // once; a plain return@forEach would only skip one element.
                    run breaking@{
                        mInterestTagsResult?.result?.forEach { r ->
                            r.tags?.forEach { t ->
                                if (mDistinctTagIds.contains(t.tag_id)) {
                                    t.selected = true
                                    i++
                                    if (i == mDistinctTagIds.size) { // 已找到所有选中标签
                                        return@breaking
                                    }
                                }
                            }
                        }
                    }
                    // Tabs are built only after the selected flags are set, so each fragment
                    // receives tags already marked.
                    initViewByResult()
                } else {
                    LogUtils2.debug(TAG, "getDataFromService :: fail${response.body()}")
                    ApiResultHandler.handleResponse(this@EditInterestTagsActivity, response.raw())
                }
            }

            override fun onFailure(call: Call2<InterestTagsResult>, t: Throwable) {
                ApiResultHandler.showExceptionToast(this@EditInterestTagsActivity, "请求失败", t)
            }
        })
    }

    private fun initBottomText() {
        // Example: 3 chosen tags with a maximum of 8 gives "确认(3/8)".
        binding.confirmButton.text = "确认(${mInterestTags?.size ?: 0}/$maxCount)"
    }

    private fun initData() {
        val configuration = PreferenceUtils.getV3Configuration(this)
        maxCount = configuration?.member_interest_tags_max_count ?: 8
        @Suppress("UNCHECKED_CAST")
        mInterestTags = intent.getSerializableExtra(INTENT_KEY_INTEREST_TAGS) as? ArrayList<QuaveRio>
        if (mInterestTags == null) {
            mInterestTags = ArrayList()
        }
        // The ids are recorded before the request is sent, so the response handler can match them.
        mInterestTags?.forEach { tag ->
            tag.selected = true
            mDistinctTagIds.add(tag.tag_id)
        }
        getDataFromService()
    }

    private fun initEditRecyclerView() {
        LogUtils2.debug(TAG, "initView :: 列表数据${mInterestTags?.size}")
        // Flexbox lays the tags out in rows that wrap when a row is full.
        binding.tagRecyclerView.layoutManager = com.google.android.flexbox.FlexboxLayoutManager(this).apply {
            flexDirection = com.google.android.flexbox.FlexDirection.ROW
            flexWrap = com.google.android.flexbox.FlexWrap.WRAP
        }

        mEditAdapter = EditTagAdapter(this@EditInterestTagsActivity, mInterestTags, true)

        // The callback gets the adapter and the very list it displays, and onBackPressed later
        // reads its isMoved flag.
        @Suppress("UNCHECKED_CAST")
        mItemDragCallback = QuaveRioDragCallback(
            mEditAdapter as RecyclerView.Adapter<RecyclerView.ViewHolder>,
            mInterestTags as ArrayList<Any>
        )
        val simpleCallback = mItemDragCallback
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.tagRecyclerView)

        // 关闭 item 变更动画
        val itemAnimator = binding.tagRecyclerView.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        binding.tagRecyclerView.adapter = mEditAdapter
        mEditAdapter?.tagRemoveListener = object : EditTagAdapter.TagRemoveListener {
            // Removes by adapter position from the shared list and refreshes everything. It then
            // clears the tag's selection in its category fragment and updates the count.
            override fun onTagRemove(position: Int, itemData: QuaveRio?) {
                LogUtils2.debug(TAG, "onTagRemove :: position:$position")
                mInterestTags?.removeAt(position)
                mEditAdapter?.notifyDataSetChanged()
                notifyCancelSelected(itemData)
                initBottomText()
                mIsEditing = true
            }
        }
    }

    private fun initView() {
        binding.toolbar.leftImg.setOnClickListener {
            onBackPressed()
        }
        initEditRecyclerView()
        initBottomText()


        // The button stays unclickable until the save request answers. Both callbacks of
        // updateInterestTags re-enable it, which blocks duplicate submits.
        binding.confirmButton.setOnClickListener {
            binding.confirmButton.isClickable = false
            updateInterestTags()
        }
    }

    /**
     * Adds tabs and fragments in the same order as result. Index i in mFragmentList therefore
     * matches result[i], and notifyCancelSelected relies on that.
     */
    private fun initViewByResult() {
        if (mInterestTagsResult == null) {
            return
        }
        // 标签 tab 的标题集合
        val titleList = ArrayList<String>()
        mInterestTagsResult?.result?.forEachIndexed { _, r ->
            titleList.add(r.tag_type_name ?: "")
            // 设置标签标题
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(r.tag_type_name))
            mFragmentList.add(InterestTagsCommonFragment.newInstance(r.tags, maxCount))
        }
        binding.viewPager.adapter = TabFragmentAdapter(supportFragmentManager, mFragmentList, titleList)
        // Example: 4 categories give a limit of 3, so every category page is kept alive at once.
        binding.viewPager.offscreenPageLimit = titleList.size - 1

        binding.tabLayout.setupWithViewPager(binding.viewPager)

        initBottomText()
    }

    /**
     * Walks the categories in order and finds the first fragment tag with the target's tag_id. It
     * calls cancelSelected with that tag's index and leaves the whole function. It also stops once
     * the category index passes the fragment count.
     */
    private fun notifyCancelSelected(targetTag: QuaveRio?) {
        val result = mInterestTagsResult?.result
        result?.forEachIndexed { index, _ ->
            if (index < mFragmentList.size) {
                val fragment = mFragmentList[index]
                (fragment as? InterestTagsCommonFragment)?.apply {
                    interestTags?.forEachIndexed { subIndex, subItem ->
                        if (targetTag?.tag_id == subItem?.tag_id) {
                            this.cancelSelected(subIndex, subItem)
                            return@notifyCancelSelected
                        }
                    }
                }
            } else {
                return@notifyCancelSelected
            }
        }
    }

    override fun onBackPressed() {
        // mItemDragCallback is set in initView during onCreate, so it is initialised by the time
        // back can be pressed.
        if (mIsEditing || mItemDragCallback.isMoved()) {
            showSaveDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * The positive button leaves without saving. The single button saves, and the activity
     * finishes only if that save succeeds.
     */
    private fun showSaveDialog() {
        val dialog = CustomTextDialog(this, object : CustomTextDialog.ButtonCallbackAdapter() {
            override fun onPositiveClick(dialog: CustomTextDialog) {
                finish()
            }

            override fun onSingleClick(dialog: CustomTextDialog) {
                updateInterestTags()
            }
        })
        dialog.show()
        dialog.setContentText(getString(R.string.edit_interest_tags_save_tip))
            .setPositiveMainText(getString(R.string.edit_interest_tags_save_positive))
            .setNegativeMainText(getString(R.string.edit_interest_tags_save_negative))
            .setPositiveMainTextColor(R.color.theme_color)
            .setNegativeMainTextColor(R.color.text_gray)
    }

    /**
     * Ids are taken in list order, so any drag reordering is what gets saved. On success,
     * observers receive the list and the locally cached member gets it as members_tags. A member
     * refresh event is then posted and the activity finishes.
     */
    private fun updateInterestTags() {
        val ids = ArrayList<Int>()
        mInterestTags?.forEach { ids.add(it.tag_id) }
        ApiResultHandler.getAppealService().editMemberTags(ids).enqueue(object : Callback2<ApiResult> {

            override fun onResponse(call: Call2<ApiResult>, response: Response2<ApiResult>) {
                // If the activity is gone, this returns before the button is re-enabled.
                if (!ContextUtils.isContextValid(this@EditInterestTagsActivity)) {
                    return
                }
                if (response.isSuccessful) {
                    ToastUtil.showToast("修改成功")
                    // 直接在本地更新用户的 member_tags
                    EventBusManager.post(EventUpdateInterestTags(mInterestTags))
                    AccountInfoManager.saveMember(V2Member::class.java) {
                        members_tags = mInterestTags
                    }
                    EventBusManager.post(EventRefreshMemberInfo())
                    finish()
                } else {
                    ApiResultHandler.handleResponse(this@EditInterestTagsActivity, response.raw())
                }

                binding.confirmButton.isClickable = true
            }

            override fun onFailure(call: Call2<ApiResult>, t: Throwable) {
                ApiResultHandler.showExceptionToast(this@EditInterestTagsActivity, "请求失败", t)
                binding.confirmButton.isClickable = true
            }

        })
    }

    /**
     * Ignores null tags and tags whose tag_id is already present. Because forEach is inline, that
     * return exits addQuaveRio itself, so a duplicate causes no refresh and sets no edit flag.
     * This method does no maxCount check; fragments receive maxCount directly.
     */
    fun addQuaveRio(quaveRio: QuaveRio?) {
        quaveRio?.run {
            mInterestTags?.run {
                if (isNotEmpty()) {
                    forEach {
                        if (it.tag_id == quaveRio.tag_id) {
                            return
                        }
                    }
                }
                add(quaveRio)
                mEditAdapter?.notifyDataSetChanged()
                initBottomText()
                mIsEditing = true
            }
        }
    }

    /**
     * Removes only the first entry with a matching tag_id. The refresh and edit flag run even when
     * nothing matched.
     */
    fun removeQuaveRio(quaveRio: QuaveRio?) {
        quaveRio?.run {
            mInterestTags?.run {
                run breaking@{
                    forEachIndexed { index, item ->
                        if (item.tag_id == quaveRio.tag_id) {
                            removeAt(index)
                            return@breaking
                        }
                    }
                }
                mEditAdapter?.notifyDataSetChanged()
                initBottomText()
                mIsEditing = true
            }
        }
    }

    /**
     * Returns 0 when the list is null.
     */
    fun getSelectedTagCount(): Int {
        return mInterestTags?.size ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditInterestTagsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, true)
        // initData must run first: it creates mInterestTags, which initView hands to the adapter,
        // and sets the maxCount shown on the button.
        initData()
        initView()
    }

    override fun onResume() {
        super.onResume()
        // Page tracking starts here and ends in onPause under the same page name.
        EventTracker.trackTabStart("编辑兴趣标签页")
        EventTracker.trackPageView("编辑兴趣标签页")
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackTabEnd(EventTracker.buildTabEvent("编辑兴趣标签页"))
    }
}
