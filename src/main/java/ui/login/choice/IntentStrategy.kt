/*
 * The endless picture strip behind the login guide: every item shows the same background (the
 * channel's picture when one is set, else the default drawing), so scrolling never ends.
 */
package ui.login.choice

import android.content.Context
import android.graphics.Bitmap
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import me.daltavia.R

class IntentStrategy(private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bitmap: Bitmap? = null

    fun setBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = RecyclerView.LayoutParams(parent.resources.displayMetrics.widthPixels, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return object : RecyclerView.ViewHolder(image) {}
    }

    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val image = holder.itemView as ImageView
        val current = bitmap
        if (current != null) image.setImageBitmap(current) else image.setImageResource(R.drawable.guide_vest_bg)
    }
}
