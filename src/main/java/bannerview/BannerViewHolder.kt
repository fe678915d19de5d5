/*
 * The holder of one banner page: just the page's view.
 */
package bannerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
