/*
 * The rows of an application list (wallet/fragment/BaseApplyFragment): each ApplyModel's applicant
 * avatar, name and time, over the list the fragment owns (it calls notifyDataSetChanged after changing
 * it). In the under-review model (defaultModel) a row has an approve button; a tap on it records the
 * row as clickedApprovePosition, which ApplyingFragment reads when the approval comes back.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.wallet.model.ApplyModel
import image.ImageLoader
import me.daltavia.R

class RewardViewModel(
    private val context: Context?,
    private val fragment: Fragment,
    private val model: Int,
    private val list: List<ApplyModel>
) : RecyclerView.Adapter<RewardViewModel.Holder>() {

    /** The row whose approve button was tapped last; -1 until one is. */
    var clickedApprovePosition: Int = -1

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.requireViewById(R.id.apply_item_avatar)
        val name: TextView = view.requireViewById(R.id.apply_item_name)
        val time: TextView = view.requireViewById(R.id.apply_item_time)
        val approve: TextView = view.requireViewById(R.id.apply_item_approve)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.ui_screens_apply_item, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        ImageLoader.load(holder.avatar, item.avatar as Any?, true)
        holder.name.text = item.nickname.orEmpty()
        holder.time.text = item.createdAt.orEmpty()
        holder.approve.visibility = if (model == MODEL_APPLYING) View.VISIBLE else View.GONE
        holder.approve.setOnClickListener { clickedApprovePosition = holder.bindingAdapterPosition }
    }

    companion object {
        /** Applications still under review: their rows can be approved. */
        const val MODEL_APPLYING = 0

        @JvmStatic
        fun defaultModel(): Int = MODEL_APPLYING
    }
}
