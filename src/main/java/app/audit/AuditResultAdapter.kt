/*
 * Shows audit check items in a RecyclerView. Each row has a check icon, a title, optional content
 * and notice text, and an underlined URL. Tapping the icon on an interactive item flips that
 * item's result in the caller's list and updates the icon. It then calls submitCallBack with
 * whether every item is now checked. URL taps go to the listener set through
 * setOnItemClickListener, and only rows bound after it is set get that click handler.
 */
package app.audit

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.logout.bean.AuditResult
import databinding.AuditItemBinding
import me.daltavia.R

/**
 * A null check_result is shown as an empty list.
 */
internal class AuditResultAdapter(
  private var mContext: Context,
  private val check_result: MutableList<AuditResult.AuditItem>?,
  private val submitCallBack: (Boolean) -> Unit
) : RecyclerView.Adapter<AuditResultAdapter.AuditViewHolder>() {

  interface OnItemClickListener {
    fun onItemClick(position: Int)
  }

  private var itemClickListener: OnItemClickListener? = null

  class AuditViewHolder(val binding: AuditItemBinding) : RecyclerView.ViewHolder(binding.root)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AuditViewHolder {
    return AuditViewHolder(AuditItemBinding.inflate(LayoutInflater.from(mContext), parent, false))
  }

  override fun onBindViewHolder(holder: AuditViewHolder, position: Int) {
    val item = check_result?.get(position)
    item?.let {
      holder.binding.run {
        // A true result shows as checked even on non-interactive items; otherwise is_interaction
        // chooses between the unchecked and disabled icons.
        if (it.result) {
          ivCheck.setImageResource(R.drawable.ic_audit_checked)
        } else if (it.is_interaction) {
          ivCheck.setImageResource(R.drawable.ic_audit_unchecked)
        } else {
          ivCheck.setImageResource(R.drawable.ic_audit_disabled)
        }
       // The item is changed in place and its icon is updated directly, without notifying the
       // adapter.
       ivCheck.setOnClickListener { _ ->
         if (it.is_interaction) {
           it.result = !it.result
           ivCheck.setImageResource(if(it.result) R.drawable.ic_audit_checked else R.drawable.ic_audit_unchecked)
           updateSubmitState()
         }
       }
        if (!TextUtils.isEmpty(it.title)) {
          tvTitle.text = it.title
        } else {
          tvTitle.text = ""
        }
        if (!TextUtils.isEmpty(it.content)) {
          tvContent.text = it.content
          tvContent.visibility = View.VISIBLE
        } else {
          tvContent.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(it.notice)) {
          tvNotice.text = it.notice
          tvNotice.visibility = View.VISIBLE
        } else {
          tvNotice.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(it.url)) {
          val builder = SpannableStringBuilder(it.url)
          // The underline covers the whole URL text.
          builder.setSpan(UnderlineSpan(), 0, it.url?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
          tvUrl.text = builder
          // The row position is captured when the row is bound and passed to onItemClick.
          if (itemClickListener != null)
            tvUrl.setOnClickListener {
            itemClickListener?.onItemClick(position)
          }
          tvUrl.visibility = View.VISIBLE
        } else {
          tvUrl.visibility = View.GONE
        }
      }
    }
  }

  override fun getItemCount(): Int = check_result?.size ?: 0

  fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
    this.itemClickListener = onItemClickListener
  }

  /**
   * Passes true when no item has a false result, which also holds for an empty or null list.
   */
  private fun updateSubmitState() {
    // 改变提交按钮的状态
    submitCallBack.invoke(check_result?.none { !it.result } ?: true)
  }

}
