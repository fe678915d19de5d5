/*
 * The quality-user bonus dialog: lists the gifts the member received. displayBonusData shows it
 * once per list (a second call while it is showing does nothing).
 */
package com.daltavia.ui.home.dialog.bonus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.daltavia.ui.home.bean.GiftDataBean

class QualityUserBonusFragment : DialogFragment() {
    /**
     * Filled only by displayBonusData before show and not kept in arguments, so an instance the
     * system recreates starts with this empty default and lists no gifts.
     */
    private var gifts: List<GiftDataBean> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 16 dp turned into pixels for all paddings, e.g. density 3.0 gives 48 px.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(TextView(context).apply { text = "优质用户奖励" })
            // A gift without a name still gets its line, e.g. count 2 reads " x2".
            gifts.forEach { gift -> addView(TextView(context).apply { text = "${gift.name ?: ""} x${gift.count}" }) }
            addView(TextView(context).apply {
                text = "收下"
                setPadding(0, pad, 0, 0)
                setOnClickListener { dismissAllowingStateLoss() }
            })
        }
    }

    companion object {
        private const val TAG = "QualityUserBonusFragment"

        @JvmStatic
        fun displayBonusData(fragmentManager: FragmentManager, list: List<GiftDataBean>?) {
            // Nothing to show for a null or empty list, and show after the state is saved would
            // throw IllegalStateException.
            if (list.isNullOrEmpty() || fragmentManager.isStateSaved) return
            // The tag lookup keeps a second call from stacking another dialog while one is added.
            if (fragmentManager.findFragmentByTag(TAG) != null) return
            QualityUserBonusFragment().apply { gifts = list }.show(fragmentManager, TAG)
        }
    }
}
