/*
 * The sensitive-word warning of a chat (route /forbidden_dialog, with the sender target_id, the
 * message msg_id and the warning content): "一键举报" files the one-click harassment report
 * (HarassRepository, POST v3/reports/member) and, once the server has taken it, turns the message's
 * risk hint off; "我知道了" only turns the hint off. Both close the dialog.
 */
package com.daltavia.ui.message.activity

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.chat.message.HarassRepository
import com.daltavia.model.ext.ExtCurrentMember
import com.obrovan.core.common.utils.ToastUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import me.daltavia.R
import router.Router

class ForbiddenWordsDialogActivity : AppCompatActivity() {
    /** Route parameters (ForbiddenWordsDialogActivityInjection). */
    var targetId: String? = null
    var msgId: String? = null
    var content: String? = null

    private val repository = HarassRepository()
    private var report: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        setContentView(R.layout.activity_forbidden_words_dialog)
        if (!content.isNullOrEmpty()) requireViewById<TextView>(R.id.forbidden_content).text = content
        requireViewById<TextView>(R.id.forbidden_dismiss).setOnClickListener { hideHintAndFinish() }
        requireViewById<TextView>(R.id.forbidden_report).setOnClickListener { report() }
    }

    private fun report() {
        val target = targetId ?: return
        if (report != null) return
        report = repository.reportObservable(target, ExtCurrentMember.mine(this).id ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                ToastUtil.showSingleToast("举报成功")
                hideHintAndFinish()
            }, {
                report = null
                ToastUtil.showSingleToast(it.message ?: "举报失败")
            })
    }

    private fun hideHintAndFinish() {
        val id = msgId
        if (id.isNullOrEmpty()) {
            finish()
            return
        }
        lifecycleScope.launch {
            repository.updateMessageState(id)
            finish()
        }
    }

    override fun onDestroy() {
        report?.dispose()
        super.onDestroy()
    }
}
