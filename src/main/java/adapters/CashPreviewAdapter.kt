/*
 * The bill page's withdrawal history (GET v3/cash_requests): each withdrawal's amount in yuan,
 * when it was asked for and where its payout stands.
 */
package adapters

import alipay.AliPayRepository
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.wallet.model.CashPreview
import me.daltavia.R
import money.MoneyFormatter

/**
 * Keeps a reference to the caller's list rather than a copy, so rows change only after the caller
 * edits that list and notifies the adapter.
 */
class CashPreviewAdapter(private val context: Context, private val list: List<CashPreview>) :
    RecyclerView.Adapter<CashPreviewAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val cash = list[position]
        // The checks run in this order and the first match wins. Any other status, or a missing
        // one, gets the plain title, and a layout without this view is left alone.
        holder.itemView.findViewById<TextView>(R.id.tv_record_title)?.text = when {
            AliPayRepository.isReviewing(cash) -> "提现审核中"
            AliPayRepository.isPaying(cash) -> "提现打款中"
            AliPayRepository.isFinished(cash) -> "提现成功"
            else -> "提现"
        }
        holder.itemView.findViewById<TextView>(R.id.tv_record_time)?.text = cash.created_at
        // Withdrawals leave the wallet, so the formatted fen amount gets a leading minus. For
        // example, 1000 fen shows as "-" followed by MoneyFormatter's text for 1000.
        holder.itemView.findViewById<TextView>(R.id.tv_record_amount)?.text = "-${MoneyFormatter.format(cash.amount)}"
    }
}
