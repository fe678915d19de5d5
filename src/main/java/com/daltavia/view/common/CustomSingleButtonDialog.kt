/*
 * The single-button prompts that server answers ask for. showPhoneAuthPage opens the phone binding
 * page (PhoneAuthActivity) for a member who must verify a phone number first; showPhoneAuthDialog
 * asks for it first. As a dialog (setPerfectInfoView, after show()) it asks the member to complete
 * the profile: the member's avatar over the text, and one button that opens the profile page
 * (BasicInfoActivity), or tells the listener when one is given.
 */
package com.daltavia.view.common

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.daltavia.ui.login.PhoneAuthActivity
import com.daltavia.ui.me.BasicInfoActivity
import image.ImageLoader

open class CustomSingleButtonDialog(context: Context, private val listener: OnButtonClickListener?) : Dialog(context) {

    /** What the dialog asks for: PICTURE_AUTH, a profile with a real picture. */
    enum class Model { PICTURE_AUTH }

    fun interface OnButtonClickListener {
        fun onClick(dialog: CustomSingleButtonDialog)
    }

    fun setPerfectInfoView(avatarUrl: String?, text: String, buttonText: String?, model: Model) {
        val density = context.resources.displayMetrics.density
        val pad = (20 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(pad, pad, pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = 12 * density
            }
        }
        val avatar = ImageView(context)
        root.addView(avatar, LinearLayout.LayoutParams((64 * density).toInt(), (64 * density).toInt()))
        ImageLoader.load(avatar, avatarUrl, true)
        root.addView(TextView(context).apply {
            this.text = text
            setTextColor(Color.parseColor("#FF424242"))
            textSize = 14f
            gravity = Gravity.CENTER
            setPadding(0, pad / 2, 0, pad)
        })
        root.addView(TextView(context).apply {
            this.text = buttonText ?: "去完善"
            setTextColor(Color.WHITE)
            textSize = 15f
            gravity = Gravity.CENTER
            setBackgroundColor(Color.parseColor("#FFE91E63"))
            setOnClickListener {
                dismiss()
                if (listener != null) listener.onClick(this@CustomSingleButtonDialog)
                else context.startActivity(Intent(context, BasicInfoActivity::class.java).apply {
                    if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        setContentView(root)
    }

    companion object {
        @JvmStatic
        fun showPhoneAuthPage(context: Context) {
            val intent = Intent(context, PhoneAuthActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /**
         * Shows [desc] with one button that opens the phone binding page; [from] names the page
         * that asks. Returns the shown dialog so the caller can follow its dismissal.
         */
        @JvmStatic
        fun showPhoneAuthDialog(context: Context, desc: String?, from: String?): Dialog =
            AlertDialog.Builder(context)
                .setMessage(desc)
                .setPositiveButton("去认证") { _, _ -> showPhoneAuthPage(context) }
                .show()
    }
}
