/*
 * Lists education options as a single-choice list and reports the choice through
 * EducationChoiceCallback. selectEducation turns an option text into selectedIndex. Binding shows
 * that row in bold with a build-dependent background. A click moves the selection and redraws all
 * rows. After 300 ms, it hands the dialog and the chosen option to the callback.
 */
package ui.login.choice

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrovan.core.common.bean.Option
import com.daltavia.ui.login.dialog.EducationChoiceDialog
import com.daltavia.utils.VestAppUtils
import ui.binding.EducationItemBinding
import me.daltavia.R

/**
 * 学历选择列表适配器
 */
class EducationChoiceAdapter(
    private val context: Context,
    private val optionList: List<Option>?
) : RecyclerView.Adapter<EducationChoiceAdapter.EducationViewHolder>() {

    var dialog: EducationChoiceDialog? = null
    var callback: EducationChoiceDialog.EducationChoiceCallback? = null
    /**
     * Used only to match option texts in selectEducation.
     */
    private var education: String = ""
    private var selectedIndex = -1
    private var clickLocked = false

    fun setDialog(dialog: EducationChoiceDialog?, educationChoiceCallback: EducationChoiceDialog.EducationChoiceCallback?) {
        this.dialog = dialog
        this.callback = educationChoiceCallback
    }

    /**
     * The loop has no break, so with duplicate texts the last match wins; no match leaves the
     * previous index.
     */
    fun selectEducation(education: String) {
        this.education = education
        if (optionList != null) {
            for (i in optionList.indices) {
                if (this.education == optionList[i].text) {
                    selectedIndex = i
                }
            }
        }
    }

    override fun getItemCount(): Int = optionList?.size ?: 0

    override fun onBindViewHolder(holder: EducationViewHolder, position: Int) {
        // optionList is non-null whenever getItemCount is above zero.
        val information = optionList!![position]
        holder.binding.tvEducation.apply {
            text = information.text
            setBackgroundResource(
                if (selectedIndex == position) {
                    if (VestAppUtils.isVestBuild()) R.drawable.education_item_selected_vest_bg else R.drawable.education_item_selected_bg
                } else {
                    R.drawable.education_item_normal_bg
                }
            )
            setTextColor(Color.parseColor("#333333"))
            paint.typeface = if (selectedIndex == position) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setOnClickListener { onItemClick(position, it) }
        }
    }

    private fun onItemClick(postion: Int, view: View) {
        if (!clickLocked) {
            selectedIndex = postion
            // A full refresh is used because the previously selected row is not tracked on its
            // own.
            notifyDataSetChanged()
            clickLocked = true
            // The lock stays on until the delayed call runs, so rapid clicks cannot report twice.
            view.postDelayed({ resetClickLock(postion) }, 300L)
        }
    }

    private fun resetClickLock(postion: Int) {
        // Runs after the 300 ms delay, so the new highlight is drawn before the chosen option is
        // reported.
        callback?.onEducationChosen(dialog, optionList!![postion])
        clickLocked = false
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EducationViewHolder {
        val binding = EducationItemBinding.inflate(
            LayoutInflater.from(context), parent, false
        )
        return EducationViewHolder(binding)
    }

    /**
     * 学历选择ViewHolder
     */
    class EducationViewHolder(val binding: EducationItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
