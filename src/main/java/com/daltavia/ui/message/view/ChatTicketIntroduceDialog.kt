/*
 * Shows a title-and-content dialog, and if asked to, follows its dismissal with the daily sign-in
 * web page and a ticket request. showDialog packs the title, content, page source and sign flag
 * into the arguments bundle. initView reads the texts when the view is made, and onDismiss reads
 * the flag and page source. The sign flow runs at most once per calendar day, gated by a date
 * string kept in primary storage.
 */
package com.daltavia.ui.message.view

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltavia.ui.webview.container.TransparentWebViewActivity
import toolkit.DateUtils
import me.daltavia.databinding.DialogChatTicketIntroduceBinding
import log.Logger2
import storage.StorageManager
import webview2.H5Urls
import app.message.api.MessageChatApi
import app.network3.NetworkManager
import netcall.request

class ChatTicketIntroduceDialog : DialogFragment() {

    private var mBinding: DialogChatTicketIntroduceBinding? = null

    /**
     * This is lazy, so the flag is read from the arguments once, on first use in onDismiss.
     * Missing arguments give false.
     */
    private val showSignPop by lazy {
        arguments?.getBoolean(arguments_show_sign_pop, false) ?: false
    }

    companion object {
        const val TAG = "ChatTicketIntroduceDialog"
        const val SHOW_RECEIVE_TICKET_OR_SIGN_DIALOG = "show_receive_ticket_or_sign_dialog"

        const val arguments_title = "arguments_title"
        const val arguments_content = "arguments_content"
        const val arguments_page_source = "arguments_page_source"
        const val arguments_show_sign_pop = "arguments_show_sign_pop"

        fun showDialog(fm: FragmentManager, title: String, content: String, isShowSignPop: Boolean, pageSource: Int = 0) {
            val dialog = ChatTicketIntroduceDialog()
            val bundle = Bundle()
            bundle.putString(arguments_title, title)
            bundle.putString(arguments_content, content)
            bundle.putInt(arguments_page_source, pageSource)
            bundle.putBoolean(arguments_show_sign_pop, isShowSignPop)
            dialog.arguments = bundle
            dialog.show(fm, TAG)
        }

        /**
         * Sends the receive-ticket request with the fixed argument 1 and the caller's page source.
         * The empty callback means the response is not used.
         */
        fun sendTicketRequest(pageSource: Int) {
            NetworkManager.instance.createService(MessageChatApi::class.java).registerRewardPop(1, pageSource).request {
            }
        }

    }

    private fun initView() {
        val title = arguments?.getString(arguments_title) ?: ""
        val content = arguments?.getString(arguments_content) ?: ""
        mBinding?.run {
            tvTitle.text = title
            tvContent.text = content
            tvGet.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Clears the window background so only the inflated layout's own drawing shows.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // An existing binding is kept if the view is created again, but the texts and click
        // listener are applied every time.
        if (mBinding == null) {
            mBinding = DialogChatTicketIntroduceBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The fragment is added only when it is not already added and has no dialog, so a repeated
        // call on a live instance does nothing.
        if (!isAdded && dialog == null) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        Logger2.i(TAG, "onDismiss :: showSignPop = $showSignPop")
        val pageSource = arguments?.getInt(arguments_page_source, 0) ?: 0
        if (showSignPop) {
            // Daily gate: if the stored sign date is today, return before opening the page,
            // storing dates or sending the request.
            if (DateUtils.isToday(StorageManager.getPrimaryStore().getString("show_sign_dialog", ""))) return
            TransparentWebViewActivity.show(context, H5Urls.getDaySignUrl())
            // Both keys get today's date, so a later dismissal on the same day stops at the gate
            // above.
            StorageManager.getPrimaryStore().putString("show_sign_dialog", DateUtils.today())
            StorageManager.getPrimaryStore().putString(SHOW_RECEIVE_TICKET_OR_SIGN_DIALOG, DateUtils.today())
            sendTicketRequest(pageSource)
        }
    }
}
