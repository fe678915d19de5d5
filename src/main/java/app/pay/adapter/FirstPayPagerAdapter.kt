/*
 * Feeds ViewPager2 one FirstPayItemFragment per product, each given its index and the whole
 * FirstPayInfoBean. When product_list is null, the page count falls back to 4.
 */
package app.pay.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltavia.ui.pay.bean.FirstPayInfoBean
import com.daltavia.ui.pay.widget.FirstPayItemFragment

class FirstPayPagerAdapter(
    private var data: FirstPayInfoBean,
    private var fragmentManager: FragmentManager,
    private var lifecycle: Lifecycle
): FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return data.product_list?.size ?: 4
    }

    override fun createFragment(position: Int): Fragment {
        return FirstPayItemFragment().setPosition(position, data)
    }
}
