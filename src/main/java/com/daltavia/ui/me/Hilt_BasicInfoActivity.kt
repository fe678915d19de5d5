/*
 * Base of BasicInfoActivity in place of Hilt's generated one (the activity declares no injected
 * members). It holds the profile editor's machinery: the layout and its views (binding), the list
 * of UserInfoItemEntity rows (mLists) with its adapter, the shared PickerViewDialog, the app
 * configuration the pickers read, the member loaded by initData, and notifyItemInfo, which sends a
 * changed field to the member API (PUT v3/members/{id}) and then shows it in its row. The
 * subclass fills the rows (setItemData), reacts to taps (itemClick) and to saved fields
 * (onItemInfoUpdated).
 */
package com.daltavia.ui.me

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.network3.NetworkManager
import com.daltavia.model.config.ConfigurationModel
import com.daltavia.model.config.ModuleConfiguration
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.bean.MemberSmall
import com.daltavia.ui.me.bean.UserInfoItemEntity
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.me.view.AvatarView
import com.daltavia.ui.me.view.PickerViewDialog
import com.daltavia.utils.ConfigHolder
import com.daltavia.view.common.TitleBar2
import me.daltavia.R
import member.MemberInfoRepository
import retrofit2.Call
import retrofit2.Response
import toast.ToastUtil
import zj.SensorsTracker

abstract class Hilt_BasicInfoActivity : AppCompatActivity() {

    /** The views of R.layout.basic_info_activity that the editor uses. */
    class Binding(activity: AppCompatActivity) {
        val sl: TitleBar2 = activity.findViewById<TitleBar2>(R.id.sl)!!
        val sd: AvatarView = activity.findViewById<AvatarView>(R.id.sd)!!
        val tips: TextView = activity.findViewById<TextView>(R.id.basic_info_tips)!!
        val list: RecyclerView = activity.findViewById<RecyclerView>(R.id.basic_info_list)!!
    }

    protected lateinit var binding: Binding
    /** The rows, one UserInfoItemEntity each; rebuilt by initData. */
    protected val mLists: MutableList<Any> = ArrayList()
    var mPickerViewDialog: PickerViewDialog? = null
    protected var mConfiguration: ConfigurationModel? = null
    protected var mModuleConfiguration: ModuleConfiguration? = null
    /** The member's profile as the member API gave it; null until initData answers. */
    protected var member: V2Member? = null
    protected var mCurrentMember: CurrentMember? = null
    /** Whether the nickname hint was already shown (it shows until the nickname is tapped). */
    protected var mIsShowedHintText = false
    protected var mIsFirstCome = true

    private val adapter = ItemAdapter()

    protected abstract fun initView()
    protected abstract fun getDataWithRefresh()
    /** Appends the rows to mLists. */
    protected abstract fun setItemData()
    protected abstract fun itemClick(position: Int)
    /** A field was saved; selectedContent is what its row shows now. */
    protected abstract fun onItemInfoUpdated(position: Int, selectedContent: String?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basic_info_activity)
        binding = Binding(this)
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        mPickerViewDialog = PickerViewDialog(this)
        mConfiguration = ConfigHolder.getConfiguration()
        mModuleConfiguration = ConfigHolder.getModuleConfig()
        mCurrentMember = ExtCurrentMember.mine(this)
        initView()
        getDataWithRefresh()
    }

    /** Loads the member's own profile and rebuilds the rows from it. */
    fun initData() {
        MemberInfoRepository.fetchMyInfo(this, object : MemberInfoRepository.RequestCallback {
            override fun onResponse(call: Call<V2Member>, response: Response<V2Member>) {
                val body = response.body() ?: return
                if (isFinishing) return
                member = body
                mCurrentMember = ExtCurrentMember.mine(this@Hilt_BasicInfoActivity)
                mLists.clear()
                setItemData()
                refreshIcon()
            }

            override fun onFailure(call: Call<V2Member>, t: Throwable) {
                if (isFinishing) return
                ToastUtil.show("加载失败")
            }
        })
    }

    /** Shows the member's avatar again and redraws the rows. */
    fun refreshIcon() {
        binding.sd.setView(member)
        notifyList()
    }

    fun notifyList() {
        adapter.notifyDataSetChanged()
    }

    fun setTipsText(text: String?) {
        binding.tips.text = text
        binding.tips.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** The picker of a profile item was opened. */
    fun dialogSensorsClick(title: String, element: String) {
        SensorsTracker.trackPopupExpose("${title}_$element", "bottom")
    }

    /**
     * Saves one field: intParams / stringParams go to the member API; on success the row at
     * position shows content and onItemInfoUpdated is called.
     */
    fun notifyItemInfo(position: Int, content: String?, intParams: Map<String, Int>?, stringParams: Map<String, String>?) {
        val mine = ExtCurrentMember.mine(this)
        NetworkManager.createService(ApiService::class.java)
            .updateMember(mine.id ?: "", mine.token, intParams ?: emptyMap(), stringParams ?: emptyMap())
            .enqueue(object : retrofit2.Callback<MemberSmall> {
                override fun onResponse(call: Call<MemberSmall>, response: Response<MemberSmall>) {
                    if (!response.isSuccessful) {
                        ToastUtil.show("保存失败")
                        return
                    }
                    (mLists.getOrNull(position) as? UserInfoItemEntity)?.content = content
                    notifyList()
                    onItemInfoUpdated(position, content)
                }

                override fun onFailure(call: Call<MemberSmall>, t: Throwable) {
                    ToastUtil.show("保存失败")
                }
            })
    }

    /** One-column picker over a code-to-name map; the chosen name's code is saved under onePostParams. */
    fun initMapData(data: Map<String, String>?, entity: UserInfoItemEntity) {
        if (data.isNullOrEmpty()) return
        val names = ArrayList(data.values)
        showOneColumn(names, entity) { item -> data.entries.firstOrNull { it.value == item }?.key?.toIntOrNull() ?: 0 }
    }

    /** One-column picker over the provinces; the chosen location id is saved under onePostParams. */
    fun initCityData(entity: UserInfoItemEntity) {
        val provinces = mConfiguration?.provinces
        if (provinces.isNullOrEmpty()) return
        val names = ArrayList(provinces.map { it.name })
        showOneColumn(names, entity) { item -> provinces.firstOrNull { it.name == item }?.location_id ?: 0 }
    }

    /** Two-column picker over the configured heights for the wished height range. */
    fun initHopeHeightData() {
        val heights = mConfiguration?.height
        val entity = mLists.firstOrNull { (it as? UserInfoItemEntity)?.onePostParams == "member_relation_proposal[start_height]" } as? UserInfoItemEntity
        if (heights.isNullOrEmpty() || entity == null) return
        val unit = entity.splicingText ?: ""
        val items = ArrayList(heights.map { "$it$unit" })
        val dialog = mPickerViewDialog ?: return
        dialog.setData(items, items)
        dialog.setSelectData(entity.oneDefaultData, entity.twoDefaultData)
        dialog.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener {
            override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
                val map = HashMap<String, Int>()
                if (oneItem.content == dialog.getNotSelectText()) {
                    map[entity.onePostParams ?: ""] = 0
                    map[entity.twoPostParams ?: ""] = 0
                    notifyItemInfo(entity.position, dialog.getNotSelectText(), map, null)
                    return
                }
                val start = minOf(heights[oneItem.position], heights[twoItem.position])
                val end = maxOf(heights[oneItem.position], heights[twoItem.position])
                map[entity.onePostParams ?: ""] = start
                map[entity.twoPostParams ?: ""] = end
                notifyItemInfo(entity.position, "$start-$end", map, null)
            }
        })
        dialog.show()
    }

    private fun showOneColumn(items: ArrayList<String>, entity: UserInfoItemEntity, code: (String) -> Int) {
        val dialog = mPickerViewDialog ?: return
        dialog.setData(items)
        dialog.setSelectData(entity.oneDefaultData)
        dialog.setSelectedItemListener(object : PickerViewDialog.SelectedItemListener {
            override fun onSelected(oneItem: ItemSelectedData, twoItem: ItemSelectedData, threeItem: ItemSelectedData) {
                val map = HashMap<String, Int>()
                val notSelected = oneItem.content == dialog.getNotSelectText()
                map[entity.onePostParams ?: ""] = if (notSelected) 0 else code(oneItem.content)
                entity.oneDefaultData = if (notSelected) null else oneItem.content
                notifyItemInfo(entity.position, if (notSelected) null else oneItem.content, map, null)
            }
        })
        dialog.show()
    }

    /** One row: a title row (itemType 1) shows its name and titleMsg, a field its name and value. */
    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val row: LinearLayout, val name: TextView, val value: TextView) : RecyclerView.ViewHolder(row)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val row = LinearLayout(parent.context)
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.setPadding(32, 24, 32, 24)
            val name = TextView(parent.context)
            val value = TextView(parent.context)
            row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            row.addView(value)
            return Holder(row, name, value)
        }

        override fun getItemCount(): Int = mLists.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val entity = mLists[position] as? UserInfoItemEntity ?: return
            holder.name.text = entity.itemName
            val shown = if (entity.itemType == 1) entity.titleMsg else entity.content
            holder.value.text = if (shown.isNullOrEmpty()) entity.defaultContent else shown
            holder.value.setTextColor(if (entity.contentTextColor != 0) entity.contentTextColor else Color.parseColor("#303030"))
            holder.row.setOnClickListener { itemClick(holder.bindingAdapterPosition) }
        }
    }
}
