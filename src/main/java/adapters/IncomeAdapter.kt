/*
 * The bill page's income rows (GET v3/incomes): what each income is for, when it came and its
 * amount in yuan. It shows the list it is given, which the page fills and notifies.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.me.bean.Incomes
import me.daltavia.R
import money.MoneyFormatter

class IncomeAdapter(private val context: Context, private val list: List<Incomes>) :
    RecyclerView.Adapter<IncomeAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_wallet_record, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val income = list[position]
        holder.itemView.findViewById<TextView>(R.id.tv_record_title)?.text = income.title
        holder.itemView.findViewById<TextView>(R.id.tv_record_time)?.text = income.created_at
        holder.itemView.findViewById<TextView>(R.id.tv_record_amount)?.text = "+${MoneyFormatter.format(income.amount)}"
    }
}
