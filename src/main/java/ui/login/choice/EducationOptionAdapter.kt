/*
 * Shows the education options as a list in which each entry is a map whose value becomes the row's
 * label, and highlights one selected row. setEducation preselects the row whose value matches a
 * given string, and attach supplies the dialog and callback that a tap later reports to. A tap
 * marks its row and redraws the list. After 300 ms it hands the dialog and the tapped map to the
 * callback, and taps in between are ignored.
 */
package ui.login.choice

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltavia.ui.login.dialog.EducationChoiceDialogMap
import me.daltavia.R
import ui.binding.EducationItemBinding

class EducationOptionAdapter(
    private val context: Context,
    private val options: List<Map<Int, String>?>?
) : RecyclerView.Adapter<EducationOptionAdapter.OptionViewHolder>() {

    var callback: EducationChoiceDialogMap.EducationChoiceCallback? = null
    /**
     * -1 means no row is highlighted; it changes only through setEducation or a tap.
     */
    private var selectedPosition = -1
    private var education: String = ""
    var dialog: EducationChoiceDialogMap? = null

    /**
     * Set from a tap until its delayed callback runs, so a second tap within those 300 ms is only
     * tracked and changes nothing.
     */
    private var clickLocked = false

    override fun getItemCount(): Int = options?.size ?: 0

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        val viewHolder = holder.binding.tvEducation

        // options cannot be null here because getItemCount returns 0 then; with several entries
        // the label ends up as the last value iterated, and an empty or null map leaves whatever
        // text the recycled view already had.
        for (entry in options!![position].orEmpty()) {
            viewHolder.text = entry.value
        }

        viewHolder.setBackgroundResource(if (selectedPosition == position) R.drawable.education_option_selected_bg else R.drawable.education_option_normal_bg)
        viewHolder.setTextColor(Color.parseColor(if (selectedPosition == position) "#F7B500" else "#1D1D1D"))
        viewHolder.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(v: View) {
                if (clickLocked) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                    return
                }
                // Uses the position captured when this row was bound, so the listener must be set
                // again on every bind.
                selectedPosition = position
                notifyDataSetChanged()
                clickLocked = true
                // The delay lets the redrawn highlight show before the callback, which receives
                // the same dialog that attach stored.
                v.postDelayed({
                    callback?.onEducationSelected(dialog, options!![position])
                    clickLocked = false
                }, 300)
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val binding = EducationItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return OptionViewHolder(binding)
    }

    class OptionViewHolder(val binding: EducationItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Until this is called, callback is null and a tap only moves the highlight.
     */
    fun attach(dialog: EducationChoiceDialogMap, educationChoiceCallback: EducationChoiceDialogMap.EducationChoiceCallback) {
        this.dialog = dialog
        callback = educationChoiceCallback
    }

    /**
     * If several rows hold the value, the last one wins, and with no match the previous selection
     * stays; nothing is redrawn, so rows already shown keep their old highlight until they are
     * bound again.
     */
    fun setEducation(education: String) {
        this.education = education
        if (options != null) {
            for (i in 0 until options.size) {
                for (entry in options[i].orEmpty()) {
                    if (this.education == entry.value) {
                        selectedPosition = i
                    }
                }
            }
        }
    }
}
