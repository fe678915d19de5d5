/*
 * Runs the profile editing screen for the current member, covering basic details, extra details
 * and the friend-making range. setItemData appends one UserInfoItemEntity row per field to the
 * inherited mLists and stores each row's index in a matching position field. itemClick compares
 * the tapped index with those fields and opens the right editor: a child activity for free text, a
 * company dialog, or the shared mPickerViewDialog. Picker listeners build a map from post keys to
 * ints and pass it to notifyItemInfo. Data reloads through initData on resume, on location change,
 * on education change and after real-name auth, so positions are valid only once setItemData has
 * run.
 */
package com.daltavia.ui.me

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import scene.AuthScene
import com.obrovan.core.uikit.view.stateview.StateLinearLayout
import com.obrovan.vest_config.memberdetail.VestVestMemberDetailConfig
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.daltavia.event.EventBusManager
import com.daltavia.ui.base.view.CustomTextHintDialog
import com.daltavia.ui.location.event.EventLocationChanged
import com.daltavia.ui.me.bean.ItemSelectedData
import com.daltavia.ui.me.bean.QuaveRio
import com.daltavia.model.config.ModuleConfiguration.ProfileInfoTips
import com.daltavia.ui.me.bean.UserInfoItemEntity
import com.daltavia.ui.me.events.EventUpdateInterestTags
import com.daltavia.ui.me.tags.EditInterestTagsActivity
import com.daltavia.ui.me.view.AvatarView
import com.daltavia.ui.me.view.EditCompanyDialog
import com.daltavia.ui.me.view.PickerViewDialog
import com.daltavia.ui.message.mycall.MyCallListFragment
import com.daltavia.utils.BirthdayUtil
import com.daltavia.utils.ConfigHolder
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import com.daltavia.utils.PreferenceUtils
import com.daltavia.utils.StatusBarUtils
import com.daltavia.utils.VestAppUtils
import com.daltavia.view.common.TitleBar2
import com.obrovan.core.uikit.view.stateview.StateConstraintLayout
import com.daltavia.view.stateview.StateTextView
import com.daltavia.utils.PermissionUtils
import util.StringUtils
import util.DateUtils
import util.NumberParser
import im.dispatch.TaskExecutor
import auth.AuthStatus
import java.io.Serializable
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedHashMap
import me.daltavia.R
import messaging.Router
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.message.Record
import app.pubsub.RecordConsumer
import app.pubsub.TopicRecordConsumer
import queue.runOnMainThread
import zj.SensorsTracker
import toast.ToastUtil
import authdialog.AuthDialogLauncher

/**
 * Every position field starts at -1. itemClick therefore matches no row until setItemData has
 * assigned indices, and a row that setItemData leaves out (the university row) keeps -1 and can
 * never be tapped.
 */
class BasicInfoActivity : Hilt_BasicInfoActivity() {

    /**
     * Request code for the monologue editor. onActivityResult reads its result from the
     * "monologue" extra.
     */
    private var REQUEST_MAKE_FRIEND_HEART = 0
    /**
     * Used as the log tag and sent as the "upload_avatar_from" extra when the avatar upload screen
     * is opened.
     */
    private val TAG = BasicInfoActivity::class.java.simpleName
    /**
     * Request code for the nickname editor. A successful result is read from the "nickname" extra
     * into mNicknameString.
     */
    private val REQUEST_NICKNAME = 1
    /**
     * Request code for the university editor. onActivityResult stores nothing for it and only
     * calls refreshIcon.
     */
    private val REQUEST_UNIVERSITY = 2
    /**
     * The basic-info section title row. Its index is 0 for men and 1 for women, because women get
     * the greeting row first.
     */
    private var mBasicInfoPosition = -1 // 基本资料
    /**
     * Each entity object is created once and reused on every rebuild. Fields that setItemData does
     * not reassign keep their earlier values between rebuilds, for example a profession category
     * picked in initProfession.
     */
    private var mBasicTitleEntity = UserInfoItemEntity() // 基本标题

    private var mNicknamePosition = -1 // 昵称
    /**
     * Content prefers a freshly edited nickname over member.nickname, so an edit shows before the
     * member data reloads.
     */
    private var mNicknameEntity = UserInfoItemEntity()

    private var mSexPosition = -1 // 性别
    /**
     * Display-only in practice: a tap opens the real-name dialog only when the member has not
     * passed auth.
     */
    private val mSexEntity = UserInfoItemEntity()

    private var mBirthDayPosition = -1 // 生日
    /**
     * Holds "yyyy-MM-dd" text. initDate splits it on "-" to preselect the year, month and day
     * columns. It has internal visibility rather than private.
     */
    internal var mBirthDayEntity = UserInfoItemEntity()

    private var mSelfHeightPosition = -1 // 自我身高
    /**
     * Its oneDefaultData keeps the last picked label, or null after "not select", and seeds the
     * height picker.
     */
    private val mSelfHeightEntity = UserInfoItemEntity()

    private var mSelfLocationPosition = -1 // 所在地
    /**
     * No itemClick branch compares against this position, so tapping the location row does nothing
     * here. The row only shows a permission hint when location access is missing.
     */
    private var mSelfLocationEntity = UserInfoItemEntity()

    private var mSelfEducationPosition = -1 // 学历
    private var mSelfEducationEntity = UserInfoItemEntity()

    private var mSelfUniversityPosition = -1 // 学校
    /**
     * This row exists only when the education text contains 本科 or 硕士. Otherwise its position stays
     * -1.
     */
    private var mSelfUniversityEntity = UserInfoItemEntity()

    private var mSelfProfessionPositon = -1 // 职业
    /**
     * id holds profession_id. initProfession compares it with job ids to find the default
     * category.
     */
    private var mSelfProfessionEntity = UserInfoItemEntity()

    private var mSelfCompanyPosition = -1 // 公司
    /**
     * Edited through EditCompanyDialog. The dialog's callback writes the new name straight into
     * the list row.
     */
    private var mSelfCompanyEntity = UserInfoItemEntity()

    private var mSelfHometownPosition = -1 // 家乡
    /**
     * oneDefaultData and onePostParams are set for the region picker opened by initHometownData.
     */
    internal var mSelfHometownEntity = UserInfoItemEntity()

    private var mIncomesPosition = -1 // 收入
    private val mIncomesEntity = UserInfoItemEntity()

    private var mMarriagePosition = -1 // 婚姻状况
    private val mMarriageEntity = UserInfoItemEntity()

    private var mHouseStatePosition = -1 // 有无房产情况
    /**
     * Edited through a three-column picker: living condition, then province, then city.
     */
    internal val mHouseStateEntity = UserInfoItemEntity()

    private var mMonologuePosition = -1 // 心声
    private val mMonologueEntity = UserInfoItemEntity()

    private var mMakeFriendStandardTitlePosition = -1 // 交友标准标题
    private var mMakeFriendStandardTitleEntity = UserInfoItemEntity()

    private var mTagsPosition = -1 // 标签
    /**
     * Shows member.members_tags, which updateInterestTags replaces when tags change elsewhere.
     */
    private val mTagsEntity = UserInfoItemEntity()

    private var mSayHiPosition = -1 // 打招呼内容
    /**
     * Placed first for women and after the tags row for men. Either way, a tap opens
     * MyCallListFragment.
     */
    private val mSayHiEntity = UserInfoItemEntity()

    private var mHopeCityPosition = -1 // 期望所在地
    /**
     * Edited through the inherited initCityData with this entity.
     */
    private val mHopeCityEntity = UserInfoItemEntity()

    private var mItsAgePosition = -1 // 年龄
    /**
     * A range row. initSectionData splits content such as "20-30" into the two picker columns.
     */
    private val mItsAgeEntity = UserInfoItemEntity()

    private var mHopeHeightPosition = -1 // 期望交友对象的身高
    private val mHopeHeightEntity = UserInfoItemEntity()

    private var mLowestEducationPosition = -1 // 最低学历
    private val mLowestEducationEntity = UserInfoItemEntity()

    private var mLowestIncomesPosition = -1 // 最低收入
    private val mLowestIncomesEntity = UserInfoItemEntity()

    /**
     * Set from the monologue editor's result extra.
     */
    private var mMonologueString: String? = null
    /**
     * Empty until the nickname editor returns. When it is non-empty, it is preferred both for
     * display and as the editor's default text.
     */
    private var mNicknameString: String? = null
    /**
     * Holds the subscription returned by Router.subscribe in initListener.
     */
    private var iConsumer: TopicRecordConsumer? = null
    /**
     * Set to true when an "auth_complete" record arrives and cleared when the follow-up reload
     * runs. onResume skips its own delayed reload while it is true.
     */
    private var mIsAuthenticating = false

    /**
     * Checked as a group by PermissionUtils.hasPermissions in setItemData. If they are not all
     * granted, the location row shows its hint text and bottom line.
     */
    private val locationPermissions = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION",
        "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE",
        "android.permission.ACCESS_NETWORK_STATE"
    )

    /**
     * Turns the configured region tree into picker data and passes it to action synchronously,
     * exactly once. provinceLists keeps region names in config order. valueMap maps each region
     * name to its city names plus a trailing "not select" entry. keyMap maps every region and city
     * name to its id. If the region list is null, action still receives three empty collections.
     * Example: region A with cities B and C gives [A], A→[B, C, 不选], and keyMap entries for A, B
     * and C.
     */
    private fun createHometownData(action: ((provinceLists: ArrayList<String>, keyMap: HashMap<String, String>, valueMap: HashMap<String, ArrayList<String>>) -> Unit)) {
        val keyMap = HashMap<String, String>()
        val valueMap = HashMap<String, ArrayList<String>>()
        val provinceLists = ArrayList<String>()
        // 没有二级城市的地区特殊处理
        val regionList = mModuleConfiguration?.me?.region
        if (regionList != null) {
            for (region in regionList) {
                region.name?.let { provinceLists.add(it) }
                // A region's id is recorded only when both its name and its id are non-null.
                region.name?.let { region.id?.let { it1 -> keyMap[it] = it1 } }
                val cities = region.childen
                if (cities != null) {
                    val cityLists = ArrayList<String>()
                    for (city in cities) {
                        city.name?.let { cityLists.add(it) }
                        // City names are keys in one flat map, so a city name that appears under
                        // two regions keeps the id of the one seen last.
                        city.name?.let { cityName -> city.id?.let { cityId -> keyMap[cityName] = cityId } }
                    }
                    // The not-select label comes from the shared dialog and falls back to "不选"
                    // ("don't select") when the dialog is null.
                    val notSelectText: String = (mPickerViewDialog?.getNotSelectText()) ?: "不选"
                    cityLists.add(notSelectText)
                    region.name?.let { valueMap[it] = cityLists }
                }
                // This also covers a non-null but empty city list. In that case the block above
                // first stores [不选], and this block overwrites it with [region name, 不选]. The
                // second column is therefore never empty.
                if (cities == null || cities.size <= 0) {
                    val cityLists = ArrayList<String>()
                    region.name?.let { cityLists.add(it) }
                    val notSelectTex: String = (mPickerViewDialog?.getNotSelectText()) ?: "不选"
                    cityLists.add(notSelectTex)
                    region.name?.let { valueMap[it] = cityLists }
                    // Regions without cities still resolve to an id, because the region's own name
                    // is the city entry.
                    region.name?.let { name -> region.id?.let { id -> keyMap[name] = id } }
                }
            }
        }
        // The callback always runs, even when all three collections are empty.
        action.invoke(provinceLists, keyMap, valueMap)
    }

    /**
     * Face verification defaults to on when the configuration or its realname_face flag is null.
     * The result comes back as an "auth_complete" record handled in initListener.
     */
    private fun goToRealNameAuth() {
        val faceVerifyEnable = ConfigHolder.getConfiguration()
        val isRealNameFaceEnable = faceVerifyEnable?.realname_face ?: true
        AuthDialogLauncher.launch(
            this@BasicInfoActivity,
            AuthScene.RP_BIO_ONLY,
            isRealNameFaceEnable
        )
    }

    /**
     * Intentionally empty. Reloading goes through initData, which onResume, the event handlers and
     * onItemInfoUpdated call.
     */
    override fun getDataWithRefresh() {}

    /**
     * Sets up the title bar, the optional profile tips, both avatar views and the layout variant
     * chosen by the flavor's memberInfoUiStyle. Style 1 and style 2 each show a different header
     * and hide one AvatarView. Any other value, including null, leaves the default layout.
     */
    override fun initView() {
        val titleBar = binding.sl
        titleBar.setMiddleTitle(getString(R.string.snq)).setLeftImg(0)
        // The back button runs the normal back handling first and then reports the click to
        // Sensors auto-tracking.
        titleBar.getLeftImg().setOnClickListener { view ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(
                view
            )
        }
        // Tips appear only when info_score is above 30. A null member or score counts as 0, so no
        // tips are shown.
        if ((member?.info_score ?: 0) > 30) {
            val profileInfoTips: ProfileInfoTips? =
                PreferenceUtils.getModuleConfig(this)?.me?.profile_info_tips
            // A null tips config or result is passed through to setTipsText unchanged.
            setTipsText(profileInfoTips?.getTipsWithUserInfo(member)?.result)
        }
        // Both avatar views get the same member and send taps to onClickAvatar. Under-review
        // avatars are handled there.
        binding.sd.setView(member)
        binding.sd.setOnViewClickListener(object : AvatarView.OnViewClickListener {
            override fun onViewClick() {
                onClickAvatar()
            }
        })
        // findViewById returns null when the layout lacks this id, and the ?. calls then skip the
        // setup.
        findViewById<AvatarView>(R.id.s3)?.setView(member)
        findViewById<AvatarView>(R.id.s3)?.setOnViewClickListener(object : AvatarView.OnViewClickListener {
            override fun onViewClick() {
                onClickAvatar()
            }
        })
        // The vest-build colour is chosen here, but style 1 below replaces it with a drawable
        // background, because this step runs first.
        findViewById<RelativeLayout>(R.id.WH)?.setBackgroundColor(
            ContextCompat.getColor(
                this,
                if (VestAppUtils.isVestBuild()) R.color.sdr else R.color.sbh
            )
        )
        // Branches on the flavor's memberInfoUiStyle. Only 1 and 2 change the layout.
        when (VestAppUtils
            .getFlavorConfig()
            ?.member_detail
            ?.memberInfoUiStyle) {
            1 -> {
                val member_info = findViewById<StateLinearLayout>(R.id.hk)
                member_info?.setVisibility(View.VISIBLE)
                findViewById<AvatarView>(R.id.r3)
                    ?.setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.WH)?.setBackgroundResource(R.drawable.str)
                findViewById<TitleBar2>(R.id.qS)?.setBarBackgroundColor(
                    R.color.sdf
                )
                // The secondary flavor also hides one more text view in style 1.
                if (VestAppUtils.isSubApp()) {
                    findViewById<TextView>(R.id.QO)?.setVisibility(View.GONE)
                }
            }
            // Style 2 shows a separate avatar container. Its image is tappable and carries a
            // review-status label.
            2 -> {
                val ivAvatarContainer =
                    findViewById<StateConstraintLayout>(R.id.scm)
                ivAvatarContainer?.setVisibility(View.VISIBLE)
                val mineAvatar = findViewById<AvatarView>(R.id.r3)
                mineAvatar?.setVisibility(View.GONE)
                val titleBar = findViewById<TitleBar2>(R.id.qS)
                titleBar?.setBarBackgroundColor(R.color.sdf)
                val ivAvatar = ivAvatarContainer?.findViewById<ImageView>(R.id.Fa)
                val tvAuthenticating =
                    ivAvatarContainer?.findViewById<StateTextView>(R.id.b60)
                ivAvatar?.setOnClickListener { view ->
                    onClickAvatar()
                    SensorsDataAutoTrackHelper.trackViewOnClick(
                        view
                    )
                }
                // An empty avatar URL leaves the image and label as they are.
                val avatarUrl = member?.avatar_url
                if (!StringUtils.isEmpty(avatarUrl)) {
                    // avatar_status 0 hides the label, sets a background and loads the image.
                    // Status 1 shows 审核中 ("under review") and still loads the image. Any other
                    // status loads nothing.
                    when (member?.avatar_status) {
                        0 -> {
                            tvAuthenticating?.setVisibility(View.GONE)
                            ivAvatar?.setBackground(
                                ContextCompat.getDrawable(
                                    this,
                                    R.drawable.md
                                )
                            )
                            ImageLoader.getInstance().load(
                                this,
                                ivAvatar,
                                avatarUrl,
                                R.drawable.fb
                            )
                        }
                        1 -> {
                            tvAuthenticating?.setVisibility(View.VISIBLE)
                            tvAuthenticating?.setText("审核中")
                            ImageLoader.getInstance().load(
                                this,
                                ivAvatar,
                                avatarUrl,
                                R.drawable.fb
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Compares the tapped index with each position field in turn, and the first match wins.
     * Unassigned fields are -1 and list indices start at 0, so absent rows never match. Most
     * picker branches report two tracking calls: a click event and dialogSensorsClick, under the
     * same page and field labels.
     */
    override fun itemClick(position: Int) {
        if (position == mNicknamePosition) { // 昵称
            // Edit type 1 opens the single-field editor in nickname mode.
            val intent = Intent(this@BasicInfoActivity, EditSingleInfoActivity::class.java)
            intent.putExtra("single_info_edit_type", 1)
            // Default text is attached only when the member has a nickname. A fresher
            // mNicknameString wins over member.nickname.
            if (!StringUtils.isEmpty(member?.nickname)) {
                val nickname = if (StringUtils.isEmpty(mNicknameString)) {
                    member?.nickname
                } else {
                    mNicknameString
                }
                intent.putExtra("single_info_default_data", nickname)
            }
            startActivityForResult(intent, REQUEST_NICKNAME)
            // Marks the hint as seen. The next setItemData then sets showHintText to false on the
            // nickname row.
            mIsShowedHintText = true
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "昵称"
            )
        } else if (position == mSexPosition) { // 性别
            // 未认证
            if (member?.zhima_auth !== AuthStatus.PASS) {
                // Sex can only change through real-name auth. When auth has already passed, the
                // tap does nothing.
                showRealNameAuthDialog()
                SensorsTracker.trackPopupExpose(
                    "修改性别引导实名弹窗",
                    "center"
                )
            }
        } else if (position == mBirthDayPosition) { // 生日
            initDate()
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "生日"
            )
            dialogSensorsClick(
                "我的_资料填写",
                "生日"
            )
        } else if (position == mSelfCompanyPosition) { // 公司
            // Company edits go through a dialog and are not click-tracked here.
            initCompany()
        } else if (position == mSelfHometownPosition) { // 家乡
            initHometownData()
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "家乡"
            )
            dialogSensorsClick(
                "我的_资料填写",
                "家乡"
            )
        } else if (position == mSelfEducationPosition) { // 学历
            initEducationData()
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "学历"
            )
            dialogSensorsClick(
                "我的_资料填写",
                "学历"
            )
        } else if (position == mSelfUniversityPosition) { // 学校
            // Edit type 3 opens the single-field editor for the university.
            val intent = Intent(this@BasicInfoActivity, EditSingleInfoActivity::class.java)
            intent.putExtra("single_info_edit_type", 3)
            // Default text is attached only when the member has a nickname. Its value is
            // detail.university, or an empty string when detail or university is null.
            if (!StringUtils.isEmpty(member?.nickname)) {
                val nickname = if (member?.detail != null) (member?.detail?.university
                    ?: "") else ""
                intent.putExtra("single_info_default_data", nickname)
            }
            startActivityForResult(intent, REQUEST_UNIVERSITY)
        } else if (position == mSelfProfessionPositon) { // 职业
            initProfession()
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "职业"
            )
            dialogSensorsClick(
                "我的_资料填写",
                "职业"
            )
        } else if (position == mSelfHeightPosition) { // 自我身高
            initSelfHeightData()
            SensorsTracker.trackClickEvent(
                "更多资料",
                "身高"
            )
            dialogSensorsClick(
                "更多资料",
                "身高"
            )
        } else if (position == mIncomesPosition) { // 收入
            initIncomeData()
            SensorsTracker.trackClickEvent(
                "更多资料",
                "收入"
            )
            dialogSensorsClick(
                "更多资料",
                "收入"
            )
        } else if (position == mMarriagePosition) { // 婚姻状况
            // A toast warns that the information must be truthful before the marriage picker
            // opens.
            ToastUtil.show("请您如实填写下面信息，虚假内容可能被追责")
            initMarriageStateData()
            SensorsTracker.trackClickEvent(
                "更多资料",
                "婚姻状况"
            )
            dialogSensorsClick(
                "更多资料",
                "婚姻状况"
            )
        } else if (position == mHouseStatePosition) { // 有无房产情况
            // The house-state picker is not click-tracked here.
            initHouseStateData()
        } else if (position == mHopeHeightPosition) { // 期望交友对象的身高
            initHopeHeightData()
            SensorsTracker.trackClickEvent(
                "交友范围",
                "身高"
            )
            dialogSensorsClick(
                "交友范围",
                "身高"
            )
        } else if (position == mHopeCityPosition) { // 期望所在地
            // The expected-city picker reuses the inherited initCityData and is given this row's
            // entity.
            initCityData(mHopeCityEntity)
            SensorsTracker.trackClickEvent(
                "交友范围",
                "城市"
            )
            dialogSensorsClick(
                "交友范围",
                "城市"
            )
        } else if (position == mItsAgePosition) { // 年龄
            initAgeData()
            SensorsTracker.trackClickEvent(
                "交友范围",
                "年龄"
            )
            dialogSensorsClick(
                "交友范围",
                "年龄"
            )
        } else if (position == mLowestEducationPosition) { // 最低学历
            initMinEducationData()
            SensorsTracker.trackClickEvent(
                "交友范围",
                "最低学历"
            )
            dialogSensorsClick(
                "交友范围",
                "最低学历"
            )
        } else if (position == mLowestIncomesPosition) { // 最低收入
            initMinIncomeData()
            SensorsTracker.trackClickEvent(
                "交友范围",
                "最低收入"
            )
            dialogSensorsClick(
                "交友范围",
                "最低收入"
            )
        } else if (position == mMonologuePosition) { // 心声
            // Edit type 2 opens the single-field editor for the monologue. monologue_example is
            // passed as tip text, and the current monologue only when it is non-empty.
            val intent = Intent(this@BasicInfoActivity, EditSingleInfoActivity::class.java)
            intent.putExtra("single_info_edit_type", 2)
            intent.putExtra("single_info_edit_tip_data", member?.monologue_example)
            if (!StringUtils.isEmpty(member?.monologue)) {
                val monologInward = member?.monologue
                intent.putExtra("single_info_default_data", monologInward)
            }
            startActivityForResult(intent, REQUEST_MAKE_FRIEND_HEART)
            SensorsTracker.trackClickEvent(
                "我的_资料填写",
                "交友心声"
            )
        } else if (position == mTagsPosition) { // 个性标签
            gotoEditInterestTags()
        } else if (position == mSayHiPosition) { // 打招呼
            // The greeting row opens a fragment rather than a picker or activity.
            MyCallListFragment.show(
                supportFragmentManager
            )
        }
    }

    /**
     * 前往设置标签
     */
    private fun gotoEditInterestTags() {
        // Nothing happens without a member. The tags are sent only if the list is Serializable;
        // otherwise the as? cast yields null and the extra is null.
        if (member == null) {
            return
        }
        val intent = Intent(this@BasicInfoActivity, EditInterestTagsActivity::class.java)
        intent.putExtra("interest_tags", member?.members_tags as? Serializable)
        startActivity(intent)
    }

    /**
     * 弹出修改公司窗口
     */
    private fun initCompany() {
        // The current company text from the row is sent as the "company_name" argument.
        val args = Bundle()
        args.putString("company_name", mSelfCompanyEntity.content)
        val editDialog = EditCompanyDialog()
        editDialog.show(supportFragmentManager, "EditCompanyDialog")
        editDialog.arguments = args
        // On success the new name is written into the row at mSelfCompanyPosition, and notifyList
        // redraws it. Other rows are left untouched and no reload happens.
        editDialog.setOnUpdateCompanySuccess { companyName ->
            val userInfoItemEntity = mLists[mSelfCompanyPosition] as UserInfoItemEntity
            userInfoItemEntity.content = companyName
            mLists[mSelfCompanyPosition] = userInfoItemEntity
            notifyList()
        }
    }

    /**
     * Results other than RESULT_OK are ignored, so refreshIcon does not run either. On success the
     * returned text is stored by request code, and then refreshIcon runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_MAKE_FRIEND_HEART) {
            mMonologueString = data?.getStringExtra("monologue")
        } else if (requestCode == REQUEST_NICKNAME) {
            mNicknameString = data?.getStringExtra("nickname")
        }
        refreshIcon()
    }

    //初始化年龄数据
    private fun initAgeData() {
        // Age range picker. The configured ages fill both columns, with the row's "岁" suffix
        // added.
        initSectionData(mConfiguration?.ages, mItsAgeEntity)
    }

    /**
     * 设置年龄区间的限制
     */
    private fun setAgeLimit() {
        //辨识用户是否刚打开“基本信息”页面
        if (!mIsFirstCome) {
            return
        }
        mIsFirstCome = false
    }

    // 初始化学历数据
    private fun initEducationData() {
        // Education picker fed by the inherited initMapData from the configured education map.
        initMapData(mConfiguration?.attrs?.education, mSelfEducationEntity)
    }

    //初始化生日
    private fun initDate() {
        // The youngest age is the first ages entry (PICKER_FIRST_LEVEL is 0), or 18 when ages is
        // null.
        val startYearAge = mConfiguration?.ages?.get(PICKER_FIRST_LEVEL) ?: 18
        val endYearAge =
            mConfiguration?.ages?.let { it[it.lastIndex] } ?: 75
        var yearSelectPositon: Int
        var monthSelectPositon: Int
        val currentDate = Calendar.getInstance()
        val currentYear = currentDate[Calendar.YEAR]
        val startSection = currentYear - endYearAge
        val endSection = currentYear - startYearAge

        // Calendar months are zero-based, so 1 is added to get the usual 1..12 month.
        val currentMonth = currentDate[Calendar.MONTH] + 1 // 返回值 0-11
        val currentDay = currentDate[Calendar.DAY_OF_MONTH]

        // Default selection is 1 January of the youngest allowed year. It is replaced below when a
        // stored birthday parses.
        var selectYear: String = (currentYear - startYearAge).toString() + "年"
        var selectMonth = "01月"
        var selectDay = "01日"

        // Month index 1 with day 0 rolls back to the last day of January, so the calendar is
        // positioned in January of the youngest year.
        currentDate.set(currentYear - startYearAge, 1, 0)
        currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 年数据
        val yearList = ArrayList<String>()
        val monthList = ArrayList<String>()
        val dayList = ArrayList<String>()

        val storeDayList = ArrayList<String>()
        val storeMonthList = ArrayList<String>()

        // Year labels carry a "年" suffix, for example a year value followed by 年. The picker
        // matches selections against these exact strings.
        for (year in startSection..endSection) {
            yearList.add("$year" + "年")
        }

        var endMonth: Int
        var endDate: Int
        // With no stored birthday, or one without "-", the youngest year and January are
        // preselected. Months are capped at the current month, and days span January's length.
        if (StringUtils.isEmpty(mBirthDayEntity.content) || mBirthDayEntity.content?.contains(
                "-"
            ) != true
        ) {
            yearSelectPositon = endSection - startSection
            monthSelectPositon = 0
            endMonth = if (currentMonth < 12) currentMonth else 12
            currentDate.set(currentYear - startYearAge, 1, 0)
            val date = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
            endDate = date
        } else {
            val split =
                mBirthDayEntity.content?.split("-")
            // A stored value with fewer than three "-" parts falls back to the same defaults as an
            // empty one.
            if (split == null || split.size < 3) {
                yearSelectPositon = endSection - startSection
                monthSelectPositon = 0
                endMonth = if (currentMonth < 12) currentMonth else 12
                currentDate.set(currentYear - startYearAge, 1, 0)
                val date = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                endDate = date
            } else {
                // When BirthdayUtil rejects the stored value, the year becomes one before the
                // youngest allowed year, while month and day still come from the split parts.
                val selectYearInt =
                    if (BirthdayUtil.isValid(mBirthDayEntity.content)) NumberParser.parseInt(split[0]) else (currentYear - startYearAge) - 1

                selectYear = selectYearInt.toString() + "年"
                selectMonth = split[1] + "月"
                selectDay = split[2] + "日"

                // set(year, m, 0) uses the 1-based month as a 0-based index with day 0, which
                // lands on the last day of month m. Example: parts [y, 02, 10] give set(y, 2, 0),
                // the last day of February, so endDate is 28 or 29.
                val selectMonthInt = NumberParser.parseInt(split[1])

                currentDate.set(selectYearInt, selectMonthInt, 0)

                // 获取是这个月的最大天数
                endDate = currentDate.getActualMaximum(Calendar.DAY_OF_MONTH)

                // If the stored year is the youngest allowed, months are capped at the current
                // month. If it is also the current month, days stop at today. Any other year
                // allows all 12 months.
                if ((currentYear - startYearAge).toString() + "年" == selectYear) {
                    endMonth = if (currentMonth < 12) currentMonth else 12
                    if (selectMonthInt == currentMonth) {
                        endDate = currentDay
                    }
                } else {
                    endMonth = 12
                }
                // Column indices are year minus the first year in the list, and month minus one.
                yearSelectPositon = selectYearInt - startSection
                monthSelectPositon = selectMonthInt - 1
            }
        }

        // Month and day labels are zero-padded to two digits, for example 05月 and 09日, matching
        // the labels built in setSelectData and the notify helpers.
        for (month in 1..endMonth) {
            val value = if (month <= 9) "0$month" else "$month"
            monthList.add("$value" + "月")
        }
        for (day in 1..endDate) {
            val value = if (day <= 9) "0$day" else "$day"
            dayList.add("$value" + "日")
        }
        /**
         * 不需要添加不选
         */
        mPickerViewDialog?.setIsAddNotSelect(false)
        mPickerViewDialog?.setData(yearList, monthList, dayList)
        // Changing the year resets the month to the first one and rebuilds both months and days.
        // Changing the month rebuilds only days. The cap value -1 means no cap.
        mPickerViewDialog?.setThreeSelectListener(object :
            PickerViewDialog.ThreeSelectListener {
            override fun onOneSelect(selectItem: String, position: Int) {
                LogUtils2.i(TAG, "setThreeSelectListener :: oneSelect -> $selectItem  $position")
                selectYear = selectItem
                yearSelectPositon = position
                var endMonth = -1
                var endDay = -1
                // Only the youngest year caps months at the current month. A day cap applies only
                // when the current month is January, the month the selection resets to.
                if ((currentYear - startYearAge).toString() + "年" == selectYear) {
                    endMonth = currentMonth
                    if (currentMonth == 1) {
                        endDay = currentDay
                    }
                }
                // The month index resets to 0 before days are rebuilt, so the day list matches
                // January of the new year.
                monthSelectPositon = 0
                notifyMonthsList(monthList, storeMonthList, endMonth)
                notifyDaysList(
                    dayList,
                    storeDayList,
                    yearSelectPositon,
                    monthSelectPositon,
                    startSection,
                    endDay
                )
            }

            // Changing the month recomputes the month's length from the stored year index.
            override fun onTwoSelect(selectItem: String, position: Int) {
                LogUtils2.i(TAG, "setThreeSelectListener :: twoSelect -> $selectItem  $position")
                selectMonth = selectItem
                monthSelectPositon = position
                var endDay = -1
                if ((currentYear - startYearAge).toString() + "年" == selectYear) {
                    if (monthSelectPositon + 1 == currentMonth) {
                        endDay = currentDay
                    }
                }
                notifyDaysList(
                    dayList,
                    storeDayList,
                    yearSelectPositon,
                    monthSelectPositon,
                    startSection,
                    endDay
                )
            }

            // Changing the day only updates the label that is kept.
            override fun onThreeSelect(selectItem: String, position: Int) {
                LogUtils2.i(TAG, "setThreeSelectListener :: threeSelect -> $selectItem  $position")
                selectDay = selectItem
            }
        })

        // The final confirmation goes to DateSelectedListener, which is given the first year and
        // this activity.
        mPickerViewDialog?.setSelectedItemListener(
            DateSelectedListener(
                startSection,
                this
            )
        )
        // The picker is preselected from the labels chosen above before it is shown.
        mPickerViewDialog?.setSelectData(selectYear, selectMonth, selectDay)
        mPickerViewDialog?.show()
        // The tip says only the age is shown to others, and it is set after show.
        mPickerViewDialog?.setTipsText("* 对外仅显示年龄")
    }

    //初始化所在地
    private fun initHometownData() {
        // Fills the province column and the first province's city column. If there are no regions,
        // no data is set before the dialog is shown. Province changes and the final selection go
        // to separate listener objects, and the final one also receives keyMap to turn names into
        // ids.
        createHometownData { provinceLists, keyMap, valueMap ->
            if (provinceLists.isNotEmpty()) {
                valueMap[provinceLists[0]]?.let {
                    mPickerViewDialog?.setData(provinceLists, it)
                }
            }
            mPickerViewDialog?.show()
            mPickerViewDialog?.setOneSelectListener(
                ProvinceSelectedListener(
                    this@BasicInfoActivity,
                    valueMap
                )
            )
            mPickerViewDialog?.setSelectedItemListener(
                CitySelectedListener(
                    this@BasicInfoActivity,
                    provinceLists,
                    valueMap,
                    keyMap
                )
            )
        }
    }

    // 初始化有无房产情况
    private fun initHouseStateData() {
        // Three-column picker: the living-condition options first, then province and city from
        // createHometownData. If the configuration has no living_condition map, nothing is shown.
        createHometownData { provinceLists, keyMap, valueMap ->
            mConfiguration?.attrs?.living_condition?.let { living_condition ->
                val houseState = ArrayList<String>()
                // houseState is filled from the map's keys and houseStateCode from its values,
                // each as the map gives them. Only the values list goes to setData, and only the keys
                // list goes to the selection listener.
                houseState.addAll(
                    living_condition.keys
                )
                val houseStateCode = ArrayList<String>()
                houseStateCode.addAll(
                    living_condition.values
                )

                // 设置第三级别的初始选择文案
                mPickerViewDialog?.setSelectData(mHouseStateEntity.oneDefaultData)
                // The province and city columns start from the first province, as in
                // initHometownData.
                if (provinceLists.isNotEmpty()) {
                    valueMap[provinceLists[0]]?.let { it ->
                        mPickerViewDialog?.setData(
                            houseStateCode,
                            provinceLists,
                            it
                        )
                    }
                }
                mPickerViewDialog?.show()
                // Changes in the second column go to TwoSelectListener, which is given the
                // province list and the city map.
                mPickerViewDialog?.setTwoSelectListener(
                    TwoSelectListener(
                        this@BasicInfoActivity,
                        provinceLists,
                        valueMap
                    )
                )
                // The final selection listener gets the key list and keyMap, from which it builds
                // its post data.
                mPickerViewDialog?.setSelectedItemListener(
                    LivingConditionSelectedListener(
                        this@BasicInfoActivity,
                        houseState,
                        keyMap
                    )
                )
            }
        }
    }

    // 初始化收入数据
    private fun initIncomeData() {
        // Monthly income picker, fed by initMapData from the salary map.
        initMapData(mConfiguration?.attrs?.salary, mIncomesEntity)
    }

    /**
     * 监听实名认证完成
     */
    private fun initListener() {
        // Subscribes to "auth_complete" records, delivered on the DIRECT executor. Every record
        // first sets mIsAuthenticating. On success, a reload runs 2000 ms later on the main
        // thread, and the flag stays set until then so onResume's reload is skipped in that
        // window. On failure the flag is cleared at once.
        iConsumer =
            Router.subscribe("auth_complete", TaskExecutor.DIRECT, object : RecordConsumer {

                override fun onRecord(record: Record) {
                    LogUtils2.i(TAG, "devuser-log :: initListener:: record -> $record")
                    mIsAuthenticating = true
                    // A record without "success" counts as failure.
                    val success = record.getBoolean("success", false)
                    if (success) {
                        runOnMainThread(2000) {
                            mIsAuthenticating = false
                            initData()
                        }
                    } else {
                        mIsAuthenticating = false
                    }
                }
            })
    }

    //初始化婚姻状况
    private fun initMarriageStateData() {
        // Marriage status picker, fed by initMapData from the marriage map.
        initMapData(mConfiguration?.attrs?.marriage, mMarriageEntity)
    }

    //初始化最低学历数据
    private fun initMinEducationData() {
        // Minimum-education picker. It uses the same education map as the member's own education
        // row, but a different entity and post key.
        initMapData(mConfiguration?.attrs?.education, mLowestEducationEntity)
    }

    //初始化最低收入
    private fun initMinIncomeData() {
        // Minimum-income picker. It uses the same salary map as the member's own income row.
        initMapData(mConfiguration?.attrs?.salary, mLowestIncomesEntity)
    }

    /**
     * Builds a two-level picker from the profession configuration: category name to a list of job
     * maps with "id" and "name". data maps each category to its job names, value maps job id to
     * name, and professionLists keeps the categories in entry order. A null or empty configuration
     * returns without showing anything.
     */
    private fun initProfession() {
        val professions = mConfiguration?.profession
        if (professions == null || professions.isEmpty()) {
            return
        }
        LogUtils2.i(
            TAG,
            "itemClick ：： profession -> $professions"
        )
        // key 为职业类别，value 为该类别下的职业名称列表
        val data = HashMap<String, ArrayList<String>>()
        // key 为职位 id，value 为职位名称
        val value = HashMap<String, String>()
        // 职业类别列表
        val professionLists = ArrayList<String>()
        val entrys: Set<Map.Entry<String, List<Map<String, Any?>>>> = professions.entries
        var position = ""
        // Within each job map, position carries the last seen "id" into the following "name"
        // entry. Pairing therefore relies on "id" being iterated before "name".
        for ((key1, value1) in entrys) {
            val workList: MutableList<String> = ArrayList()
            val key = key1
            val jobList = value1
            for (i in jobList.indices) {
                for ((key2, value2) in jobList[i]) {
                    if (key2 == "id") {
                        position = value2.toString()
                        // The default category is searched only when none is stored. A job whose
                        // converted id equals the member's profession_id sets oneDefaultData to
                        // that category.
                        if (StringUtils.isEmpty(mSelfProfessionEntity.oneDefaultData)) {
                            if (mSelfProfessionEntity.id == value2?.toString()?.let {
                                    it.substringBefore(".")
                                }?.toInt().toString()
                            ) {
                                mSelfProfessionEntity.oneDefaultData = key1
                            }
                        }
                    }
                    if (key2 == "name") {
                        workList.add(value2.toString())
                        value[position] = value2.toString()
                    }
                }
            }
            // workList was created as an ArrayList, so this cast always holds.
            data[key] = workList as ArrayList<String>
            LogUtils2.i(
                TAG,
                "itemClick ：：profession：： key -> $key   value -> $jobList"
            )
            professionLists.add(key)
        }
        // With no stored default category, the first category's jobs fill the second column.
        val onePosition = if (StringUtils.isEmpty(
                mSelfProfessionEntity.oneDefaultData
            )
        ) {
            professionLists[0]
        } else {
            mSelfProfessionEntity.oneDefaultData.orEmpty()
        }
        // If the stored category no longer exists in the configuration, setData is skipped.
        data[onePosition]?.let {
            mPickerViewDialog?.setData(
                professionLists, it
            )
        }
        mPickerViewDialog?.setSelectData(
            mSelfProfessionEntity.oneDefaultData,
            mSelfProfessionEntity.twoDefaultData
        )
        mPickerViewDialog?.show()
        mPickerViewDialog?.setOneSelectListener(object :
            PickerViewDialog.OneSelectListener {
            // Picking a category replaces the second column (index 1) with that category's job
            // names, or null for an unknown name.
            override fun onSelect(selectItem: String, position: Int) {
                mPickerViewDialog?.notifyItem(1, data[selectItem])
            }
        })
        mPickerViewDialog?.setSelectedItemListener(
            object : PickerViewDialog.SelectedItemListener {
                // "Not select" posts 0 for the profession key. Otherwise the job name is looked up
                // in the picked category, and its id is posted as an int. The row text is
                // "category/job". If the name is not found there, every id whose name equals the
                // job is posted in turn. Each call reuses the same map, so the last one carries
                // the last matching id.
                override fun onSelected(
                    oneItem: ItemSelectedData,
                    twoItem: ItemSelectedData,
                    threeItem: ItemSelectedData
                ) {
                    val map = HashMap<String, Int>()
                    // 不选
                    if (oneItem.content == mPickerViewDialog?.getNotSelectText()) {
                        map[mSelfProfessionEntity.onePostParams ?: ""] = 0
                        notifyItemInfo(
                            mSelfProfessionEntity.position,
                            null,
                            map,
                            null
                        )
                        return
                    }

                    // Guards against positions beyond the category list or the category's job
                    // list. If either is out of range, nothing is posted.
                    if (oneItem.position < professionLists.size && twoItem.position < (data[professionLists[oneItem.position]]?.size ?: 0)) {
                        val key = data[professionLists[oneItem.position]]?.get(twoItem.position)
                        val selectPosition = "${professionLists[oneItem.position]}/${key ?: ""}"
                        mSelfProfessionEntity.oneDefaultData = oneItem.content
                        mSelfProfessionEntity.twoDefaultData = twoItem.content

                        professions[oneItem.content]?.forEach {
                            if (it["name"] == twoItem.content) {
                                // Ids go through parseDouble and then toInt, so "12" and "12.0"
                                // both post 12.
                                val rightPosition = it["id"]
                                rightPosition?.let {
                                    map[mSelfProfessionEntity.onePostParams
                                        ?: ""] =
                                        NumberParser.parseDouble(it.toString())
                                            .toInt()
                                }
                                notifyItemInfo(
                                    mSelfProfessionEntity.position,
                                    selectPosition,
                                    map,
                                    null
                                )
                                // The first matching job in the picked category ends the handling,
                                // so the duplicate search below runs only when the name is not
                                // found there.
                                return
                            }
                        }

                        // 重复职业
                        val duplnList: LinkedHashMap<String, String> = LinkedHashMap()
                        // value maps id to name. Collecting every id whose name equals the job
                        // finds the same job name listed under several ids.
                        for ((k, v) in value) {
                            if (v == key) duplnList[k] = v
                        }
                        for ((k) in duplnList) {
                            map[mSelfProfessionEntity.onePostParams
                                ?: ""] =
                                NumberParser.parseDouble(k)
                                    .toInt()
                            notifyItemInfo(
                                mSelfProfessionEntity.position,
                                selectPosition,
                                map,
                                null
                            )
                        }
                    }
                }
            })
    }

    /**
     * Generic range picker. Both columns show the same list built from data with the row's suffix;
     * for example, ages 18..60 with "岁" give 18岁..60岁. Stored content such as "20-30" preselects
     * 20岁 and 30岁. Otherwise the entity's own defaults are used, such as 24岁 and 40岁 for age. A
     * null or empty data list shows nothing.
     */
    private fun initSectionData(
        data: List<Int>?,
        userInfoItemEntity: UserInfoItemEntity
    ) {
        if (data.isNullOrEmpty()) return

        val splicing = userInfoItemEntity.splicingText
        val dataList = ArrayList<String>()
        data.forEach { dataList.add("$it$splicing") }

        val selectedItemContent = userInfoItemEntity.content
        var startSection: String? = null
        var endSection: String? = null
        // Content without "-", including the "不限" that setItemData turns into an empty string,
        // falls back to the entity defaults.
        if (!StringUtils.isEmpty(selectedItemContent) && selectedItemContent != null && selectedItemContent.contains("-")) {
            val split =
                selectedItemContent.split("-")
            if (split.size >= 2) {
                startSection = split[0]
                endSection = split[1]
            }
        }

        val oneDefaultData =
            if (!StringUtils.isEmpty(startSection)) "$startSection$splicing" else (userInfoItemEntity.oneDefaultData
                ?: "")
        val twoDefaultData =
            if (!StringUtils.isEmpty(endSection)) "$endSection$splicing" else (userInfoItemEntity.twoDefaultData
                ?: "")

        // 不限
        mPickerViewDialog?.setNotSelectText("不限")
        mPickerViewDialog?.setData(dataList, dataList)
        mPickerViewDialog?.setSelectData(oneDefaultData, twoDefaultData)
        mPickerViewDialog?.setSelectedItemListener(
            object : PickerViewDialog.SelectedItemListener {
                override fun onSelected(
                    oneItem: ItemSelectedData,
                    twoItem: ItemSelectedData,
                    threeItem: ItemSelectedData
                ) {
                    val map = HashMap<String, Int>()
                    // "No limit" posts 0 for both keys, and the row shows the not-select text.
                    if (oneItem.content == mPickerViewDialog?.getNotSelectText()) {
                        map[userInfoItemEntity.onePostParams
                            ?: ""] = 0
                        map[userInfoItemEntity.twoPostParams
                            ?: ""] = 0
                        notifyItemInfo(
                            userInfoItemEntity.position,
                            mPickerViewDialog?.getNotSelectText(),
                            map,
                            null
                        )
                        return
                    }
                    // Picked values come from data by column position. Out-of-order picks are
                    // swapped; for example, 35 then 25 posts start 25 and end 35 and shows
                    // "25-35".
                    var startSectionInt = data[oneItem.position]
                    var endSectionInt = data[twoItem.position]
                    // 保证区间由小到大
                    if (endSectionInt < startSectionInt) {
                        val temp = endSectionInt
                        endSectionInt = startSectionInt
                        startSectionInt = temp
                    }
                    val placePosition = "${startSectionInt}-$endSectionInt"

                    map[userInfoItemEntity.onePostParams
                        ?: ""] = startSectionInt
                    map[userInfoItemEntity.twoPostParams
                        ?: ""] = endSectionInt

                    // Content and the dialog selection are updated at once, so reopening
                    // preselects the new range.
                    userInfoItemEntity.content = placePosition
                    mPickerViewDialog?.setSelectData(placePosition)
                    notifyItemInfo(
                        userInfoItemEntity.position,
                        placePosition,
                        map,
                        null
                    )
                }
            })
        mPickerViewDialog?.show()
    }

    // 初始化自我身高数据
    private fun initSelfHeightData() {
        //获取身高数据
        val heightList = mConfiguration?.height
        if (heightList.isNullOrEmpty()) return

        val dataList = ArrayList<String>()
        heightList.forEach {
            dataList.add(it.toString())
        }
        mPickerViewDialog?.setData(dataList)
        mPickerViewDialog?.setSelectData(
            if (!StringUtils.isEmpty(mSelfHeightEntity.oneDefaultData)) mSelfHeightEntity.oneDefaultData else "175"
        )
        mPickerViewDialog?.show()
        mPickerViewDialog?.setSelectedItemListener(
            object : PickerViewDialog.SelectedItemListener {
                override fun onSelected(
                    oneItem: ItemSelectedData,
                    twoItem: ItemSelectedData,
                    threeItem: ItemSelectedData
                ) {
                    val map = HashMap<String, Int>()
                    // 不选
                    val position: String?
                    if (oneItem.content == mPickerViewDialog?.getNotSelectText()) {
                        map[mSelfHeightEntity.onePostParams ?: ""] = 0
                        position = null
                    } else {
                        // heightList and dataList share indices, so oneItem.position selects both
                        // the posted int and the label.
                        map[(mSelfHeightEntity.onePostParams ?: "")] = heightList[oneItem.position]
                        position = dataList[oneItem.position]
                    }
                    mSelfHeightEntity.oneDefaultData = position
                    // This uses mSelfHeightPosition directly, unlike the other pickers, which pass
                    // entity.position. The two are assigned the same value in setItemData.
                    notifyItemInfo(
                        mSelfHeightPosition,
                        position,
                        map,
                        null
                    )
                }
            })
    }

    /**
     * 刷新日
     */
    private fun notifyDaysList(
        dayLists: ArrayList<String>,
        storeDayList: ArrayList<String>,
        selectYearPosition: Int,
        selectMonthPosition: Int,
        startSection: Int,
        maxDay: Int = -1
    ) {
        // The month's day count uses the same day-0 rollback: set(year, monthIndex + 1, 0) is the
        // last day of the 0-based monthIndex. Example: index 1 (February) in a leap year gives day
        // 29. maxDay caps the count only when it is between 1 and that maximum; -1, 0 or an
        // oversized value gives the full month.
        val endDay: Int
        val instance = Calendar.getInstance()
        instance.set(selectYearPosition + startSection, selectMonthPosition + 1, 0)
        // 获取是这个月的最大天数
        endDay = if (maxDay == -1 || (maxDay <= 0) || (maxDay > instance.getActualMaximum(
                Calendar.DAY_OF_MONTH
            ))
        ) {
            instance.getActualMaximum(Calendar.DAY_OF_MONTH)
        } else {
            maxDay
        }

        //先把之前选项清空 防止累加
        dayLists.clear()
        for (day in 1..endDay) {
            val value = if (day <= 9) "0$day" else "$day"
            dayLists.add("$value" + "日")
        }
        // storeDayList is refilled with a copy, and that copy, not dayLists, goes to the dialog's
        // third column (index 2).
        storeDayList.clear()
        storeDayList.addAll(dayLists)

        //刷新自定义数据
        mPickerViewDialog?.notifyItem(2, storeDayList)
    }

    /**
     * Rebuilds the month column (index 1) with labels 01月 up to maxMonth. A cap of -1 or any value
     * at or below 0 gives all 12. The parameters are named for days but hold month labels.
     */
    private fun notifyMonthsList(
        dayLists: ArrayList<String>,
        storeDayList: ArrayList<String>,
        maxMonth: Int = -1
    ) {
        val endDay: Int
        // 获取最大月份
        endDay = if (maxMonth == -1 || (maxMonth <= 0)) {
            12
        } else {
            maxMonth
        }

        //先把之前选项清空 防止累加
        dayLists.clear()
        for (day in 1..endDay) {
            val daysStr = if (day <= 9) "0$day" else "$day"
            dayLists.add("$daysStr" + "月")
        }
        storeDayList.clear()
        storeDayList.addAll(dayLists)

        //刷新自定义数据
        mPickerViewDialog?.notifyItem(1, storeDayList)
    }

    /**
     * Only delegates to the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Style 1 with a VestVestMemberDetailConfig makes the root view fit system windows. Every
     * other case colours the status bar white. The activity then registers with Router and
     * EventBus, and initListener subscribes to auth completion.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val styleConfig =
            VestAppUtils.getFlavorConfig()?.member_detail
        if (styleConfig is VestVestMemberDetailConfig && styleConfig.memberInfoUiStyle == 1) {
            findViewById<RelativeLayout>(R.id.WH)?.fitsSystemWindows = true
        } else {
            StatusBarUtils.setStatusBarColor(this@BasicInfoActivity, Color.WHITE, true)
        }
        Router.register(this)
        EventBusManager.register(this)
        initListener()
    }

    /**
     * Unregisters from EventBus and drops the auth-completion subscription, which onCreate made.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusManager.unregister(this)
        iConsumer?.let { Router.unsubscribe(it) }
    }

    // 刷新
    override fun onItemInfoUpdated(position: Int, selectedContent: String?) {
        LogUtils2.i(
            TAG,
            "更新position:" + position + ",content:" + selectedContent
        )
        if (position == mSelfEducationPosition) {
            initData()
        }
        refreshIcon()
    }

    /**
     * Ends page-time tracking for the profile page that onResume started.
     */
    override fun onPause() {
        super.onPause()
        SensorsTracker.trackPageEnd(
            SensorsTracker.pageEndEvent(
                "我的_资料填写"
            )
        )
    }

    /**
     * Data reloads 1000 ms after every resume. The reload is skipped when an auth result is
     * pending, because that path reloads on its own after 2000 ms.
     */
    override fun onResume() {
        super.onResume()
        runOnMainThread(1000) {
            // 实名认证进行中时不刷新数据
            if (!mIsAuthenticating) {
                initData()
            }
        }
        SensorsTracker.recordPageStart("我的_资料填写")
        SensorsTracker.setCurrentPage(
            "我的_资料填写"
        )
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Delivered on the main thread. A null event is ignored, and otherwise the data reloads so the
     * location row shows the new place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveLocationChangedMsg(event: EventLocationChanged?) {
        LogUtils2.i(
            TAG,
            "$TAG -> receiveLocationChangedMsg ::\nevent = $event"
        )
        if (event != null) {
            initData()
        }
    }

    /**
     * 设置具体数据
     */
    override fun setItemData() {
        setAgeLimit()
        // Sex is read from mCurrentMember, while the row contents come from member.
        val isFemale = mCurrentMember?.isFemale() == true

        /**
         * 我的招呼
         */
        if (isFemale) {
            // For women the greeting row is the very first row.
            mSayHiPosition = 0
            mSayHiEntity.itemName = "我的招呼"
            mSayHiEntity.defaultContent = "填写"
            mSayHiEntity.position = mSayHiPosition
            mSayHiEntity.lineType = 1
            mSayHiEntity.itemLocation = 3
            mSayHiEntity.itemType = 1
            mSayHiEntity.titleMsg = member?.getHello()?.hello_content ?: ""
            mLists.add(mSayHiEntity)
        }

        /**
         * 基本信息
         */
        mBasicInfoPosition = if (isFemale) mSayHiPosition + 1 else 0
        mBasicTitleEntity.itemName = "基本信息"
        mBasicTitleEntity.position = mBasicInfoPosition
        mBasicTitleEntity.itemType = 1
        mBasicTitleEntity.itemLocation = 1
        mLists.add(mBasicTitleEntity)

        // 昵称
        mNicknamePosition = mBasicInfoPosition + 1
        mNicknameEntity.itemName = "昵称"
        mNicknameEntity.position = mNicknamePosition
        mNicknameEntity.showHintText = !mIsShowedHintText
        mNicknameEntity.hintTextColor = Color.parseColor("#F7B500")
        // A fresher edited nickname is shown instead of the loaded one.
        val nickname =
            if (StringUtils.isEmpty(mNicknameString)) member?.nickname else mNicknameString
        mNicknameEntity.content = nickname
        mNicknameEntity.key = true
        mLists.add(mNicknameEntity)

        // 性别
        mSexPosition = mNicknamePosition + 1
        mSexEntity.itemName = "性别"
        mSexEntity.position = mSexPosition
        // 字体颜色为灰色
        mSexEntity.contentTextColor = Color.parseColor("#989898")
        // Sex 0 shows 男 (male). Any other value, including null, shows 女 (female).
        mSexEntity.content = if (member?.sex == 0) "男" else "女"
        // 未实名认证时出现箭头
        mSexEntity.showArrow = member?.zhima_auth !== AuthStatus.PASS
        mLists.add(mSexEntity)

        // 生日
        mBirthDayPosition = mSexPosition + 1
        mBirthDayEntity.itemName = "生日"
        mBirthDayEntity.position = mBirthDayPosition
        mBirthDayEntity.key = true
        // Stored as "yyyy-MM-dd" so initDate can split it into three parts. A null birthday gives
        // an empty string.
        mBirthDayEntity.content = DateUtils.format(member?.birthday, "yyyy-MM-dd") ?: ""
        mBirthDayEntity.onePostParams = "member_info[birthday]"
        mLists.add(mBirthDayEntity)

        // 身高
        mSelfHeightPosition = mBirthDayPosition + 1
        mSelfHeightEntity.itemName = "身高"
        mSelfHeightEntity.defaultContent = "未选择"
        mSelfHeightEntity.splicingText = "cm"
        mSelfHeightEntity.position = mSelfHeightPosition
        // A height of zero, a negative height or no member leaves content empty, so the row shows
        // "未选择" (not selected).
        val height =
            if ((member?.height ?: 0) > 0) member?.height.toString() else ""
        mSelfHeightEntity.content = height
        mSelfHeightEntity.oneDefaultData = height
        mSelfHeightEntity.onePostParams = "member_info[height]"
        mSelfHeightEntity.key = true
        mLists.add(mSelfHeightEntity)

        // 所在地
        mSelfLocationPosition = mSelfHeightPosition + 1
        mSelfLocationEntity.itemName = "所在地"
        mSelfLocationEntity.position = mSelfLocationPosition
        mSelfLocationEntity.contentTextColor = Color.parseColor("#989898")
        mSelfLocationEntity.content = member?.locationWithProvince ?: ""
        mSelfLocationEntity.showArrow = false
        mSelfLocationEntity.hintText = getString(R.string.scy)
        mSelfLocationEntity.hintTextColor = resources.getColor(
            if (VestAppUtils.isVestBuild()) {
                R.color.sg
            } else {
                R.color.sa
            }
        )
        val hasLocationPermission =
            PermissionUtils.hasPermissions(this, locationPermissions)
        // The hint text and bottom line appear only when the location permissions are not all
        // granted.
        mSelfLocationEntity.showHintText = !hasLocationPermission
        mSelfLocationEntity.showHintBottomLine = !hasLocationPermission
        mSelfLocationEntity.hintBottomLineColor = resources.getColor(
            if (VestAppUtils.isVestBuild()) {
                R.color.sg
            } else {
                R.color.sa
            }
        )
        mLists.add(mSelfLocationEntity)

        // 家乡
        mSelfHometownPosition = mSelfLocationPosition + 1
        mSelfHometownEntity.itemName = "家乡"
        mSelfHometownEntity.position = mSelfHometownPosition
        val homeTown = member?.hometown ?: ""
        mSelfHometownEntity.content = homeTown
        mSelfHometownEntity.key = true
        mSelfHometownEntity.defaultContent = "未选择"
        mSelfHometownEntity.oneDefaultData = homeTown
        mSelfHometownEntity.onePostParams = "member_info[hometown_id]"
        mLists.add(mSelfHometownEntity)

        // 学历
        mSelfEducationPosition = mSelfHometownPosition + 1
        mSelfEducationEntity.itemName = "学历"
        mSelfEducationEntity.defaultContent = "未选择"
        mSelfEducationEntity.key = true
        mSelfEducationEntity.position = mSelfEducationPosition
        val education = member?.detail?.education ?: ""
        mSelfEducationEntity.content = education
        mSelfEducationEntity.oneDefaultData = education
        mSelfEducationEntity.onePostParams = "member_detail[education]"
        mLists.add(mSelfEducationEntity)

        // 学校
        mSelfUniversityPosition = -1
        val eduVale = member?.detail?.education
        // The university row appears only if the education text contains 本科 (bachelor) or 硕士
        // (master).
        val eduHit =
            eduVale != null && (eduVale.contains(
                "本科"
            ) || eduVale.contains(
                "硕士"
            ))
        if (eduHit) {
            mSelfUniversityPosition = mSelfEducationPosition + 1
            mSelfUniversityEntity.itemName = "学校"
            mSelfUniversityEntity.defaultContent = "未选择"
            mSelfUniversityEntity.key = true
            mSelfUniversityEntity.position = mSelfUniversityPosition
            // With no university, the row shows the "未选择" placeholder in grey, and the picker
            // default becomes "未选择大学".
            mSelfUniversityEntity.content =
                if (StringUtils.isEmpty(member?.detail?.university)) {
                    "未选择"
                } else {
                    member?.detail?.university
                }
            mSelfUniversityEntity.contentTextColor =
                if (StringUtils.isEmpty(member?.detail?.university)) Color.parseColor(
                    "#989898"
                ) else Color.parseColor("#303030")
            mSelfUniversityEntity.oneDefaultData =
                if (StringUtils.isEmpty(member?.detail?.university)) {
                    "未选择大学"
                } else {
                    member?.detail?.university
                }
            mSelfUniversityEntity.onePostParams =
                "member_detail[university]"
            mLists.add(mSelfUniversityEntity)
        }

        // 职业
        mSelfProfessionPositon =
            (if (eduHit) mSelfUniversityPosition else mSelfEducationPosition) + 1
        mSelfProfessionEntity.itemName = "职业"
        mSelfProfessionEntity.position = mSelfProfessionPositon
        mSelfProfessionEntity.key = true
        mSelfProfessionEntity.content = member?.detail?.profession ?: ""
        // initProfession compares this id with the configured job ids to find the default
        // category.
        mSelfProfessionEntity.id = member?.detail?.profession_id ?: ""
        mSelfProfessionEntity.defaultContent = "未选择"
        mSelfProfessionEntity.twoDefaultData = member?.detail?.profession ?: ""
        mSelfProfessionEntity.onePostParams = "member_detail[profession]"
        mLists.add(mSelfProfessionEntity)

        // 公司
        mSelfCompanyPosition = mSelfProfessionPositon + 1
        mSelfCompanyEntity.itemName = "公司"
        mSelfCompanyEntity.position = mSelfCompanyPosition
        mSelfCompanyEntity.content = member?.detail?.company ?: ""
        mSelfCompanyEntity.defaultContent = "未选择"
        mSelfCompanyEntity.twoDefaultData = member?.detail?.profession ?: ""
        mSelfCompanyEntity.onePostParams = "member_detail[company]"
        mLists.add(mSelfCompanyEntity)

        // 收入
        mIncomesPosition = mSelfCompanyPosition + 1
        mIncomesEntity.itemName = "月收入"
        mIncomesEntity.defaultContent = "未选择"
        mIncomesEntity.position = mIncomesPosition
        mIncomesEntity.key = true
        val salary = member?.detail?.salary ?: ""
        mIncomesEntity.content = salary
        mIncomesEntity.oneDefaultData = salary
        mIncomesEntity.onePostParams = "member_detail[salary]"
        mLists.add(mIncomesEntity)

        // 婚姻状况
        mMarriagePosition = mIncomesPosition + 1
        mMarriageEntity.itemName = "婚姻状况"
        mMarriageEntity.defaultContent = "未选择"
        mMarriageEntity.position = mMarriagePosition
        val marriage = member?.detail?.marriage ?: ""
        mMarriageEntity.content = marriage
        mMarriageEntity.oneDefaultData = marriage
        mMarriageEntity.onePostParams = "member_detail[marriage]"
        mLists.add(mMarriageEntity)

        // 有无房产情况
        mHouseStatePosition = mMarriagePosition + 1
        mHouseStateEntity.itemName = "有无房产"
        mHouseStateEntity.defaultContent = "未选择"
        mHouseStateEntity.position = mHouseStatePosition
        mHouseStateEntity.lineType = 1
        mHouseStateEntity.itemLocation = 2
        val house_ad = member?.detail?.living_condition ?: ""
        // A non-blank house_city is put before the living condition with a space between them.
        // Otherwise only the condition is shown.
        mHouseStateEntity.content =
            if (!member?.detail?.house_city.isNullOrBlank()) "${member?.detail?.house_city} $house_ad" else house_ad
        mHouseStateEntity.onePostParams = "member_detail[living_condition]"
        mLists.add(mHouseStateEntity)

        /**
         * 交友心声
         */
        mMonologuePosition = mHouseStatePosition + 1
        mMonologueEntity.itemName = "交友心声"
        mMonologueEntity.defaultContent = "填写"
        mMonologueEntity.position = mMonologuePosition
        mMonologueEntity.lineType = 1
        mMonologueEntity.itemLocation = 3
        mMonologueEntity.itemType = 1
        mMonologueEntity.titleMsg = member?.monologue ?: ""
        mLists.add(mMonologueEntity)

        /**
         * 个性标签
         */
        mTagsPosition = mMonologuePosition + 1
        mTagsEntity.itemName = "个性标签"
        mTagsEntity.defaultContent = "选择"
        mTagsEntity.position = mTagsPosition
        mTagsEntity.lineType = 1
        mTagsEntity.itemLocation = 3
        mTagsEntity.itemType = 1
        mTagsEntity.tags = member?.members_tags
        mLists.add(mTagsEntity)

        /**
         * 我的打招呼
         */
        if (!isFemale) {
            mSayHiPosition = mTagsPosition + 1
            mSayHiEntity.itemName = "我的招呼"
            mSayHiEntity.defaultContent = "填写"
            mSayHiEntity.position = mSayHiPosition
            mSayHiEntity.lineType = 1
            mSayHiEntity.itemLocation = 3
            mSayHiEntity.itemType = 1
            mSayHiEntity.titleMsg = member?.getHello()?.hello_content ?: ""
            mLists.add(mSayHiEntity)
        }

        /**
         * 交友标准
         */
        mMakeFriendStandardTitlePosition =
            (if (!isFemale) mSayHiPosition else mTagsPosition) + 1
        mMakeFriendStandardTitleEntity.itemName = "交友范围"
        mMakeFriendStandardTitleEntity.position =
            mMakeFriendStandardTitlePosition
        mMakeFriendStandardTitleEntity.itemLocation = 1
        mMakeFriendStandardTitleEntity.itemType = 1
        mLists.add(mMakeFriendStandardTitleEntity)

        // 期望所在地
        mHopeCityPosition = mMakeFriendStandardTitlePosition + 1
        mHopeCityEntity.itemName = "所在地"
        mHopeCityEntity.defaultContent = "不限"
        mHopeCityEntity.position = mHopeCityPosition
        mHopeCityEntity.content = member?.relationship_proposal?.location ?: ""
        mHopeCityEntity.oneDefaultData = member?.relationship_proposal?.location ?: ""
        mHopeCityEntity.onePostParams =
            "member_relation_proposal[location_id]"
        mLists.add(mHopeCityEntity)

        // 年龄
        mItsAgePosition = mHopeCityPosition + 1
        mItsAgeEntity.itemName = "年龄"
        mItsAgeEntity.defaultContent = "不限"
        mItsAgeEntity.position = mItsAgePosition
        // 不限 becomes empty so the row shows its 不限 default, and initSectionData falls back to its
        // 24岁 to 40岁 defaults instead of splitting the text.
        val age =
            if (member?.relationship_proposal?.age == "不限") "" else member?.relationship_proposal?.age
                ?: ""
        mItsAgeEntity.content = age
        mItsAgeEntity.splicingText = "岁"
        mItsAgeEntity.oneDefaultData = "24岁"
        mItsAgeEntity.twoDefaultData = "40岁"
        mItsAgeEntity.onePostParams =
            "member_relation_proposal[start_age]"
        mItsAgeEntity.twoPostParams =
            "member_relation_proposal[end_age]"
        mLists.add(mItsAgeEntity)

        // 身高
        mHopeHeightPosition = mItsAgePosition + 1
        mHopeHeightEntity.itemName = "身高"
        mHopeHeightEntity.defaultContent = "不限"
        mHopeHeightEntity.position = mHopeHeightPosition
        // Same handling for height: 不限 maps to empty, and the picker defaults are 150cm and 180cm.
        val heightValue =
            if (member?.relationship_proposal?.height == "不限") "" else member?.relationship_proposal?.height
                ?: ""
        mHopeHeightEntity.content = heightValue
        mHopeHeightEntity.splicingText = "cm"
        mHopeHeightEntity.oneDefaultData = "150cm"
        mHopeHeightEntity.twoDefaultData = "180cm"
        mHopeHeightEntity.onePostParams =
            "member_relation_proposal[start_height]"
        mHopeHeightEntity.twoPostParams =
            "member_relation_proposal[end_height]"
        mLists.add(mHopeHeightEntity)

        // 最低学历
        mLowestEducationPosition = mHopeHeightPosition + 1
        mLowestEducationEntity.itemName = "最低学历"
        mLowestEducationEntity.defaultContent = "不限"
        mLowestEducationEntity.position = mLowestEducationPosition
        val educationValue = member?.relationship_proposal?.education ?: ""
        mLowestEducationEntity.content = educationValue
        mLowestEducationEntity.oneDefaultData =
            member?.relationship_proposal?.education ?: ""
        mLowestEducationEntity.onePostParams =
            "member_relation_proposal[lowest_education]"
        mLists.add(mLowestEducationEntity)

        // 最低收入
        mLowestIncomesPosition = mLowestEducationPosition + 1
        mLowestIncomesEntity.itemName = "最低月收入"
        mLowestIncomesEntity.defaultContent = "不限"
        mLowestIncomesEntity.position = mLowestIncomesPosition
        val salaryValue = member?.relationship_proposal?.salary ?: ""
        mLowestIncomesEntity.content = salaryValue
        mLowestIncomesEntity.oneDefaultData =
            member?.relationship_proposal?.salary ?: ""
        mLowestIncomesEntity.onePostParams =
            "member_relation_proposal[lowest_salary]"
        mLowestIncomesEntity.itemLocation = 2
        // The last row uses lineType -1 and itemLocation 2.
        mLowestIncomesEntity.lineType = -1
        mLists.add(mLowestIncomesEntity)
    }

    /**
     * Both buttons are tracked under the same popup name. Only the positive button starts
     * real-name auth.
     */
    private fun showRealNameAuthDialog() {
        CustomTextHintDialog(this)
            .setTitleText("完成实名认证后即可修改性别")
            .setPositiveText("前往")
            .setNegativeText("取消").setOnClickListener(object :
                CustomTextHintDialog.OnClickListener {
                override fun onNegativeClick(dialog: CustomTextHintDialog) {
                    SensorsTracker.trackPopupClick(
                        "修改性别引导实名弹窗",
                        "center",
                        "取消"
                    )
                }

                override fun onPositiveClick(dialog: CustomTextHintDialog) {
                    goToRealNameAuth()
                    SensorsTracker.trackPopupClick(
                        "修改性别引导实名弹窗",
                        "center",
                        "前往"
                    )
                }
            }).show()
    }

    /**
     * The new tag list replaces member.members_tags. The tags row picks it up on the next
     * setItemData, since its tags field is read from the member there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateInterestTags(event: EventUpdateInterestTags?) {
        if (member != null && event != null) {
            member?.members_tags = event.list?.filterIsInstance<QuaveRio>()
        }
    }

    /**
     * avatar_status 1 means the avatar is under review, so a toast is shown instead of opening the
     * upload screen. The upload screen gets the member and this screen's TAG as its source. The
     * click is tracked in both cases.
     */
    private fun onClickAvatar() {
        if (member?.avatar_status != 1) {
            val intent = Intent(this@BasicInfoActivity, UploadAvatarActivity::class.java)
            intent.putExtra("member", member)
            intent.putExtra("upload_avatar_from", TAG)
            startActivity(intent)
        } else {
            ToastUtil.show("头像审核中")
        }
        SensorsTracker.trackClickEvent(
            "我的_资料填写",
            "更换头像"
        )
    }

    /**
     * PICKER_FIRST_LEVEL is the index of the first ages entry, which initDate uses as the youngest
     * age.
     */
    companion object {
        /**
         * 第一级别数据选标位置
         */
        private const val PICKER_FIRST_LEVEL = 0
    }
}
