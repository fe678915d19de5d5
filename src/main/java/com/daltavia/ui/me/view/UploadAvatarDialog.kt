/*
 * Shows a centered dialog for setting an avatar, either by picking a local photo or by taking one
 * with the camera, plus a close button. Chainable setters keep the title and description in fields
 * and copy them into the binding once it exists, at the latest in show(). Each upload button first
 * lets an optional OnClickViewListener decide whether the default action runs. Either way the
 * dialog dismisses and reports a popup click event, and show() reports an exposure event.
 */
package com.daltavia.ui.me.view

import room.RoomSession
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.ui.base.view.BaseDialog
import databinding.DialogUploadAvatarBinding
import com.daltavia.ui.picture_viewer.ChoosePhotoActivity
import util.ContextUtils
import util.StringUtils
import zj.SensorsTracker

/**
 * 上传头像 仅用于上传头像的dialog
 */
class UploadAvatarDialog(private val mContext: Context) : BaseDialog(mContext) {
    /**
     * 布局
     */
    private lateinit var binding: DialogUploadAvatarBinding
    /**
     * Pending texts survive until the binding exists and are reapplied on every show().
     */
    private var titleText: String? = null
    private var descText: String? = null
    /**
     * Optional hook consulted before each upload button's default action; the close button ignores
     * it.
     */
    private var listener: OnClickViewListener? = null

    /**
     * Both handle methods do nothing before inflation or when the stored text is null or empty, so
     * an empty value keeps the layout's current text rather than clearing it.
     */
    private fun handleDescText() {
        if (!::binding.isInitialized) return
        if (StringUtils.isEmpty(descText)) return

        binding.tvDesc.text = descText
    }

    private fun handleTitleText() {
        if (!::binding.isInitialized) return
        if (StringUtils.isEmpty(titleText)) return

        binding.tvTitle.text = titleText
    }

    /**
     * Reads binding directly, so it must run after onCreateContentView has inflated it.
     */
    override fun initDataAndView() {
        binding.apply {
            // Close only dismisses and logs; it never consults the listener.
            btClose.setOnClickListener { v ->
                dismiss()

                // SA 弹窗点击
                SensorsTracker.trackEvent(
                    "common_popup_click",
                    SensorsModel.build()
                        .common_popup_position("center")
                        .common_popup_type("上传头像弹窗")
                        .common_popup_button_content("关闭")
                        .title(SensorsTracker.currentTitle())
                )
            }

            /**
             * 本地上传
             */
            btUploadDialogLocal.setOnClickListener { view ->
                if (!ContextUtils.isAvailable(mContext)) {
                    // With an unavailable context the click does nothing at all: no tracking, no
                    // listener call, no dismissal.
                    return@setOnClickListener
                }
                SensorsTracker.trackClick(SensorsTracker.currentTitle(), "本地上传")

                // 点击事件监听，返回 false 时只关闭弹窗，不再执行默认操作
                listener?.let {
                    // A listener returning false takes over, so the dialog only dismisses and logs
                    // and skips prepareForUpload. Returning true, or having no listener, falls
                    // through to the default path below.
                    if (!it.onClick(btUploadDialogLocal, ON_CLICK_LOCAL)) {
                        dismiss()

                        // SA 上传点击
                        SensorsTracker.trackEvent(
                            "common_popup_click",
                            SensorsModel.build()
                                .common_popup_position("center")
                                .common_popup_type("上传头像弹窗")
                                .common_popup_button_content("上传头像")
                                .title(SensorsTracker.currentTitle())
                        )
                        return@setOnClickListener
                    }
                }

                // With a non-Activity context the local path only dismisses and logs, and no
                // upload is prepared.
                if (mContext is Activity) {
                    RoomSession.prepareForUpload(mContext, true, true)
                }
                dismiss()

                // SA 上传点击
                SensorsTracker.trackEvent(
                    "common_popup_click",
                    SensorsModel.build()
                        .common_popup_position("center")
                        .common_popup_type("上传头像弹窗")
                        .common_popup_button_content("上传头像")
                        .title(SensorsTracker.currentTitle())
                )
            }

            /**
             * 拍照上传
             */
            btUploadDialogCamera.setOnClickListener { view ->
                if (!ContextUtils.isAvailable(mContext)) {
                    return@setOnClickListener
                }
                SensorsTracker.trackClick(SensorsTracker.currentTitle(), "拍照上传")

                // 点击事件监听，返回 false 时只关闭弹窗，不再执行默认操作
                listener?.let {
                    // Same rule as the local button, reported with ON_CLICK_CAMERA (2) as the
                    // type.
                    if (!it.onClick(btUploadDialogCamera, ON_CLICK_CAMERA)) {
                        dismiss()

                        // SA 上传点击
                        SensorsTracker.trackEvent(
                            "common_popup_click",
                            SensorsModel.build()
                                .common_popup_position("center")
                                .common_popup_type("上传头像弹窗")
                                .common_popup_button_content("上传头像")
                                .title(SensorsTracker.currentTitle())
                        )
                        return@setOnClickListener
                    }
                }
                
                // These extras ask ChoosePhotoActivity to open in camera mode, then crop and
                // upload automatically. The keys must match what that activity reads.
                val intent = Intent(context, ChoosePhotoActivity::class.java)
                intent.putExtra("type", "camera")
                intent.putExtra("auto_start_crop_activity", true)
                intent.putExtra("auto_upload_avatar", true)
                mContext.startActivity(intent)
                dismiss()

                // SA 上传点击
                SensorsTracker.trackEvent(
                    "common_popup_click",
                    SensorsModel.build()
                        .common_popup_position("center")
                        .common_popup_type("上传头像弹窗")
                        .common_popup_button_content("上传头像")
                        .title(SensorsTracker.currentTitle())
                )
            }
        }
    }

    /**
     * Inflates without a parent and returns the root. From then on, the setters and handle methods
     * can write into the views.
     */
    override fun onCreateContentView(inflater: LayoutInflater): View {
        binding = DialogUploadAvatarBinding.inflate(inflater)

        return binding.root
    }

    /**
     * Applies the text at once if the binding is already inflated, and returns this so calls can
     * be chained before show().
     */
    fun setDescText(text: String?): UploadAvatarDialog {
        this.descText = text
        if (::binding.isInitialized) {
            handleDescText()
        }
        return this
    }

    fun setOnClickViewListener(listener: OnClickViewListener): UploadAvatarDialog {
        this.listener = listener
        return this
    }

    fun setTitleText(text: String?): UploadAvatarDialog {
        this.titleText = text
        if (::binding.isInitialized) {
            handleTitleText()
        }
        return this
    }

    /**
     * Clears the window background so only the layout's own drawing shows.
     */
    override fun setUiBeforShow() {
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    /**
     * Texts are applied after super.show(), so values set before the first show still reach the
     * views.
     */
    override fun show() {
        super.show()
        handleTitleText()
        handleDescText()

        // SA 弹窗曝光
        SensorsTracker.trackEvent(
            "common_popup_expose",
            SensorsModel.build()
                .common_popup_position("center")
                .common_popup_type("上传头像弹窗")
                .common_popup_expose_refer_event(SensorsTracker.referEvent())
                .title(SensorsTracker.currentTitle())
        )
    }

    /**
     * Returning false means the caller handled the press, and the dialog then only dismisses and
     * logs.
     */
    interface OnClickViewListener {
        /**
         * 点击事件监听
         * @param view 点击的控件
         * @param type 点击的类型
         */
        fun onClick(view: Button?, type: Int): Boolean
    }

    /**
     * Type codes passed to OnClickViewListener.onClick: 1 for local, 2 for camera.
     */
    companion object {
        // 对应的上传点击类型
        // 本地上传
        private const val ON_CLICK_LOCAL = 1

        // 拍照上传
        private const val ON_CLICK_CAMERA = 2
    }
}
