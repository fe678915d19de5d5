/*
 * Shows the user's profile header: it loads the avatar, shows review and upload hints based on
 * avatar_status, draws the wreath and medal decoration, and wires the click handlers. The
 * constructors inflate the layout once through resolveLayoutId and cache the child views. setView
 * then stores the member, which selectImageWithUpload reads later, so clicks act on whichever
 * member setView last received. Subclasses can swap the layout, avatar loading and status binding
 * through the open methods. Every child lookup is nullable, so a view missing from the layout is
 * simply skipped.
 */
package com.daltavia.ui.me.view

import util.StringUtils
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import toast.ToastUtil
import com.obrovan.core.uikit.view.avatar.UikitAvatarView
import com.obrovan.core.uikit.view.avatar.wreath.AvatarWreath
import com.daltavia.ui.me.UploadAvatarActivity
import com.daltavia.ui.me.bean.V2Member
import com.daltavia.ui.picture_viewer.ImageViewerActivity
import com.daltavia.ui.picture_viewer.SendPhotoActivity
import com.daltavia.utils.ImageLoader
import me.daltavia.R
import zj.EventTracker
import textutil.TextUtil

/**
 * 自己资料 头像页控件
 */
open class HeadImageView : RelativeLayout {

    private var clickChangeAvatarListener: ClickChangeAvatarListener? = null

    private var ivHeadImg: ImageView? = null
    private var ivChangeImg: ImageView? = null
    private var ivBlack: ImageView? = null

    private var tvNoImg: TextView? = null
    private var tvChecking: TextView? = null
    private var tvChangeAvatar: TextView? = null
    private var layoutSex: View? = null
    private var imgSex: ImageView? = null

    //花环
    private var manageWreathLl: View? = null
    private var manageWreathTv: TextView? = null
    private var uavWreath: UikitAvatarView? = null

    /**
     * Assigned only by setView with a non-null member. While it is null, selectImageWithUpload
     * never blocks.
     */
    private var member: V2Member? = null
    var mView: View? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        // View.inflate with this as root attaches the layout here and returns this container, so
        // mView is the view itself and the lookups search its new children.
        mView = View.inflate(context, resolveLayoutId(), this)?.apply {
            ivHeadImg = findViewById(R.id.id)
            ivChangeImg = findViewById(R.id.pb)
            ivBlack = findViewById(R.id.Xa)
            imgSex = findViewById(R.id.x7)
            tvNoImg = findViewById(R.id.L20)
            tvChecking = findViewById(R.id.uW)
            tvChangeAvatar = findViewById(R.id.rW)
            manageWreathTv = findViewById(R.id.uw)
            manageWreathLl = findViewById(R.id.tw)
            layoutSex = findViewById(R.id.Am)
            uavWreath = findViewById(R.id.m90)
        }
    }

    fun getMWreath(): UikitAvatarView? {
        return uavWreath
    }

    /**
     * Because && binds tighter than ||, status 1 is valid whatever the URL, while status 0 also
     * needs a URL that does not contain "/default/". Example: status 0 with ".../default/a.png"
     * gives false, so tapping the head opens the upload flow instead of the viewer. A null member
     * gives false.
     */
    private fun isValidImage(member: V2Member?): Boolean {
        val avatarUrl = member?.avatar_url
        return member?.avatar_status == 0 && avatarUrl != null && !StringUtils.contains(avatarUrl, "/default/", false)
                || member?.avatar_status == 1
    }

    /**
     * The no-image hint and its dark backdrop always share one visibility.
     */
    private fun setIsShowUpLoadImage(visible: Int) {
        tvNoImg?.visibility = visible
        ivBlack?.visibility = visible
    }

    /**
     * Statuses 0 and 1 show the change button and wreath entry and record a wreath exposure; only
     * 1 adds the checking label. Statuses 2 and 3 hide these and show the upload hint. Any other
     * status changes nothing, so visibility left from an earlier call remains.
     */
    open fun bindAvatarStatus(member: V2Member) {
        when (member.avatar_status) {
            0 -> {
                ivChangeImg?.visibility = View.VISIBLE
                tvChecking?.visibility = View.GONE
                manageWreathLl?.visibility = View.VISIBLE
                setIsShowUpLoadImage(View.GONE)
                EventTracker.trackExpose("佩戴花环")
            }
            1 -> {
                tvChecking?.visibility = View.VISIBLE
                ivChangeImg?.visibility = View.VISIBLE
                manageWreathLl?.visibility = View.VISIBLE
                setIsShowUpLoadImage(View.GONE)
                EventTracker.trackExpose("佩戴花环")
            }
            2 -> {
                setIsShowUpLoadImage(View.VISIBLE)
                ivChangeImg?.visibility = View.GONE
                tvChecking?.visibility = View.GONE
                manageWreathLl?.visibility = View.GONE
            }
            3 -> {
                setIsShowUpLoadImage(View.VISIBLE)
                ivChangeImg?.visibility = View.GONE
                tvChecking?.visibility = View.GONE
                manageWreathLl?.visibility = View.GONE
            }
        }
    }

    open fun resolveLayoutId(): Int {
        return R.layout.snq
    }

    /**
     * R.drawable.db is passed to the loader as the default image.
     */
    open fun loadAvatar(url: String?) {
        ImageLoader.getInstance().load(context, ivHeadImg, url, R.drawable.db)
    }

    /**
     * Status 1 only shows a toast and starts nothing. Type 0 opens the avatar upload screen; any
     * other type opens the photo sender with a title extra.
     */
    fun selectImageWithUpload(type: Int) {

        if (member?.avatar_status == 1) {
            ToastUtil.show(R.string.su)
            return
        }
        val intent = Intent()
        if (type == 0) {
            intent.setClass(context, UploadAvatarActivity::class.java)
        } else {
            intent.setClass(context, SendPhotoActivity::class.java)
            intent.putExtra("title", "上传照片")
        }
        context?.startActivity(intent)
    }

    interface ClickChangeAvatarListener

    fun setClickChangeAvatarListener(clickChangeAvatarListener: ClickChangeAvatarListener) {

    }

    interface WreathClickListener {

        fun onWreathClick()
    }

    /**
     * A null member returns at once, leaving both the view and the stored member unchanged.
     */
    fun setView(member: V2Member?, isComeFromMe: Boolean, wreaaterlister: WreathClickListener?) {
        member ?: return

        this.member = member
        uavWreath?.setAvatarVisible(View.GONE)

        // Status binding runs only when there is a URL. With an empty URL the D0 image and the
        // upload hint are shown, and the status views keep their previous state.
        if (!TextUtil.isEmpty(member.avatar_url)) {
            loadAvatar(member.avatar_url)
            bindAvatarStatus(member)
        } else
            ivHeadImg?.setImageResource(R.drawable.D0)

        if (TextUtil.isEmpty(member.avatar_url)) {
            ivBlack?.visibility = View.VISIBLE
            tvNoImg?.visibility = View.VISIBLE
        }
        visibility = View.VISIBLE

        // This runs after bindAvatarStatus, so hiding ivChangeImg here overrides the status
        // binding for non-"me" callers.
        if (!isComeFromMe) {
            ivChangeImg?.visibility = View.GONE
            layoutSex?.visibility = View.VISIBLE
            // Sex 0 picks the N9/Rd pair; every other value picks L9/Xd.
            if (member.sex == 0) {
                imgSex?.setImageResource(R.drawable.N9)
                layoutSex?.setBackgroundResource(R.drawable.Rd)
            } else {
                imgSex?.setImageResource(R.drawable.L9)
                layoutSex?.setBackgroundResource(R.drawable.Xd)
            }
            // The change link is only ever made visible here, never hidden, so a reused view keeps
            // it from an earlier valid member.
            if (isValidImage(member)) {
                tvChangeAvatar?.visibility = View.VISIBLE
                tvChangeAvatar?.setOnClickListener {
                    selectImageWithUpload(0)
                }
            }
        }
        // Any running wreath effect is stopped before the new wreath and medal suit are applied.
        uavWreath?.setAvatarVisible(View.GONE)
        uavWreath?.stopWreathEffect()
        uavWreath?.setWreath(AvatarWreath(decorate = member.brand?.decorate, source = "我页面-顶部用户头像", svgaName = member.brand?.svga_name))
        uavWreath?.setMedalSuit(member.brand?.medal_suit)
        // A non-empty svga_name selects the sfw background and suh text; otherwise sfx and sui.
        if (!TextUtil.isEmpty(member.brand?.svga_name)) {
            manageWreathLl?.setBackgroundResource(R.drawable.sfw)
            manageWreathTv?.text = context?.resources?.getString(R.string.suh)
        } else {
            manageWreathLl?.setBackgroundResource(R.drawable.sfx)
            manageWreathTv?.text = context?.resources?.getString(R.string.sui)
        }
        // The lambda captures this call's member, and a later setView replaces the listener. A
        // valid, non-empty avatar opens the viewer with a one-item list at position 0. Otherwise
        // the upload flow starts and the click is always tracked.
        ivHeadImg?.setOnClickListener {
            if (isValidImage(member) && !TextUtil.isEmpty(member.avatar_url)) {
                val intent = Intent(context, ImageViewerActivity::class.java)
                val mList = ArrayList<String>()
                mList.add(member.avatar_url ?: "")
                intent.putStringArrayListExtra("imgList", mList)
                intent.putExtra("position", 0)
                context.startActivity(intent)
            } else {
                selectImageWithUpload(0)
                EventTracker.trackClick("我的", "上传头像")
            }
        }

        // The upload click is tracked only when the caller passed isComeFromMe.
        ivChangeImg?.setOnClickListener {
            selectImageWithUpload(0)
            if (isComeFromMe) {
                EventTracker.trackClick("我的", "上传头像")
            }
        }
        // The wreath click is reported to the listener from the latest setView call, if there is
        // one, and then tracked under the current page.
        manageWreathLl?.setOnClickListener {
            wreaaterlister?.onWreathClick()
            EventTracker.trackClick(EventTracker.currentPage(), "佩戴花环")
        }
    }
}
