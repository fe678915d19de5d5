/*
 * Lets the member edit and submit their greeting text, with live suggestions shown in a horizontal
 * list beneath the input. A text watcher on the input updates the length counter and the confirm
 * button's enabled look, and refills the suggestion list shared with the adapter. A soft-keyboard
 * listener lifts that list above the keyboard while it is shown and empties it when it hides.
 * Confirm sends the text as a form field through updateMember, and HelloSendCallback handles the
 * reply.
 */
package com.daltavia.ui.home

import android.animation.ObjectAnimator
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import zj.SensorsTracker
import app.api.ApiResultHandler
import com.obrovan.core.common.utils.ToastUtil
import com.daltavia.base.sensors.model.SensorsModel
import com.daltavia.model.config.HotTopicBean
import com.daltavia.model.ext.ExtCurrentMember
import com.daltavia.ui.home.adapter.HelloAdapter
import com.daltavia.ui.me.bean.CurrentMember
import com.daltavia.utils.SoftInputHelper
import com.daltavia.utils.StatusBarUtils
import density.DensityUtils
import event.ActivityStack
import eventbus.EventBus
import me.daltavia.R
import util.StringUtils
import viewbinding.EditChatTopicBinding

class EditChatTopicActivity : AppCompatActivity() {

    /**
     * Loaded in initData and left public so HelloSendCallback can update and save it; when null, a
     * null id and token go to updateMember.
     */
    var currentMember: CurrentMember? = null
    /**
     * Inflated first in onCreate; every init step and HelloSendCallback read it, so nothing may
     * touch it earlier.
     */
    lateinit var binding: EditChatTopicBinding

    /**
     * Optional starting text taken from the launching intent, applied in initLister.
     */
    private var content: String? = null
    private var mAdapter: HelloAdapter? = null
    /**
     * Set after a suggestion tap so the keyboard listener does not refill suggestions; any later
     * text change resets it.
     */
    private var isAdapterOnClivk = false
    /**
     * Used both as the counter's denominator and as the cap on textLength.
     */
    private var lengthMode = 40

    /**
     * Backing list handed to the adapter by reference, so every change is made in place and
     * followed by notifyDataSetChanged.
     */
    private val list = ArrayList<String>()

    private fun initData() {
        currentMember = ExtCurrentMember.mine(this)
        content = intent?.getStringExtra("single_info_default_data")
        binding.templateText.text = HotTopicBean.helloTopicTemplate(this, currentMember)

        mAdapter = HelloAdapter(this, list, object :
            HelloAdapter.HelloListener {
            // setText fires the watcher first, which clears the flag and refills the list; the
            // flag set and clear below then run last, so the list ends up empty after a tap.
            override fun onHelloClick(content: String?) {
                binding.contentEdit.setText(content)
                isAdapterOnClivk = true
                list.clear()
                mAdapter?.notifyDataSetChanged()
            }
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = mAdapter
            }

    private fun initLister() {
        binding.contentEdit.addTextChangedListener(object : TextWatcher {
            // Set in onTextChanged, which runs before afterTextChanged, so the counter shows the
            // new length, e.g. typing a third character shows "3/40".
            var textLength = 0

            override fun afterTextChanged(s: Editable?) {
                binding.countText.text = "${textLength}/${lengthMode}"
                isAdapterOnClivk = false
                // Non-empty text enables the button and asks for suggestions; a null result keeps
                // the previous list.
                if (textLength > 0) {
                    binding.confirmButton.isClickable = true
                    binding.confirmButton.setBackgroundResource(R.drawable.btnEnable)
                    resources?.getColor(R.color.textEnable)?.apply {
                        binding.confirmButton.setTextColor(this)
                    }
                    val s = HotTopicBean.helloTopicData(this@EditChatTopicActivity, currentMember, binding.contentEdit.getText().toString())
                    s?.apply {
                        list.clear()
                        list.addAll(this)
                    }
                    
                } else {
                    list.clear()
                    binding.confirmButton.isClickable = false
                    binding.confirmButton.setBackgroundResource(R.drawable.btnDisable)
                    resources?.getColor(R.color.textDisable)?.apply {
                        binding.confirmButton.setTextColor(this)
                    }
                }
                mAdapter?.notifyDataSetChanged()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                binding.countText.text = "${textLength}/${lengthMode}"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // textLength follows every edit, capped at lengthMode.
                textLength = minOf(binding.contentEdit?.text?.length ?: 0, lengthMode)
            }
        })

        // 禁用粘贴
        if (Build.VERSION.SDK_INT >= 23) {
            binding.contentEdit.customInsertionActionModeCallback =
                object : ActionMode.Callback {
                    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean = false

                    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean = false

                    override fun onDestroyActionMode(mode: ActionMode?) {
                    }
                }
        }
        // Applied after the watcher is attached, so the prefilled text also sets the counter, the
        // button state and the suggestions.
        if (!StringUtils.isEmpty(content)) {
            binding.contentEdit.setText(content)
        }
        binding.confirmButton.setOnClickListener {
            SoftInputHelper().hideSoftInput(binding.contentEdit)
            // Blank or whitespace-only text is rejected here even though the watcher has enabled
            // the button.
            if (StringUtils.isEmpty(binding.contentEdit.text.toString().trim())) {
                ToastUtil.showToast(R.string.hello_empty_hint)
                return@setOnClickListener
            }
            binding.loadingDialog.show()
            val attr = HashMap<String, String?>()
            attr["member_hello[hello]"] = binding.contentEdit.text.toString()
            // The text goes in the member_hello[hello] form field, with an empty map for the other
            // argument; the response goes to HelloSendCallback.
            val call = ApiResultHandler.getAppealService().updateMember(currentMember?.id, currentMember?.token, HashMap(), attr)
            call.enqueue(HelloSendCallback(this))
            SensorsTracker.track(
                "AppClickEvent",
                SensorsModel.build().mutual_click_type("点击").element_content("完成")
                    .title("我的招呼")
            )
        }
    }

    private fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.statusBarColor))
        binding.backButton.setOnClickListener {
            SoftInputHelper().hideSoftInput(binding.contentEdit)
            finish()
        }
        SensorsTracker.track(
            "AppPageView",
            SensorsModel.build().title("我的招呼")
                .common_refer_event(SensorsTracker.getCommonReferEvent())
                .refer_page(SensorsTracker.getReferPage())
        )
    }

    private fun setOnTouchlister() {
        window?.decorView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent?): Boolean {
                // Returning false leaves the touch unconsumed, so the views under it still receive
                // it.
                SoftInputHelper().hideSoftInput(v)
                return false
            }
        })
    }

    private fun softInPut() {
        SoftInputHelper().attach(binding.recyclerView, object : SoftInputHelper.OnSoftInputChangedListener {
            override fun onSoftInputChanged(isSoftInputShow: Boolean, softInputHeight: Int, panelLayoutOffset: Int) {
                if (isSoftInputShow) {
                    // Shifts the list up by the panel offset plus 8dp, e.g. an offset of 300px at
                    // density 3 gives -324px.
                    ObjectAnimator.ofFloat(binding.recyclerView, "translationY", 0f, -(panelLayoutOffset + DensityUtils.dpToPx(8f)).toFloat()).setDuration(200).start()
                    val s = binding.contentEdit?.text
                    val text = s?.trim()?.toString()
                    // Refill only when the text is not blank and the last change did not come from
                    // a suggestion tap.
                    if (!StringUtils.isEmpty(text) && !isAdapterOnClivk) {
                        val s = HotTopicBean.helloTopicData(this@EditChatTopicActivity, currentMember, binding.contentEdit.getText().toString())
                        s?.apply {
                            list.clear()
                            list.addAll(this)
                        }
                    }
                } else {
                    // Hiding the keyboard empties the suggestions and puts the list back at its
                    // resting position.
                    list.clear()
                    binding.recyclerView.translationY = 0F
                }
                mAdapter?.notifyDataSetChanged()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The order below matters: initView and initData come before initLister, which needs
        // mAdapter and content to exist.
        binding = EditChatTopicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
        initLister()
        softInPut()
        setOnTouchlister()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard, then posts an ActivityStack event on EventBus.
        SoftInputHelper().hideSoftInput(binding.contentEdit)
        EventBus.post(ActivityStack())
    }
}
