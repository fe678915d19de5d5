/*
 * A row of AgeChooseAdapter's age list; the adapter binds it through AgeChooseItemBinding.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AgeChooseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
