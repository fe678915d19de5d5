/*
 * A ViewPager2 fragment adapter that creates one fragment per banner configuration entry: a routed
 * heart-diary fragment, an H5 web fragment or an image fragment. Each item id is a content hash of
 * its entry, and containsItem checks that same hash. This lets FragmentStateAdapter tell which
 * saved fragments still match the current list.
 */
package ui.banner

import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obrovan.core.liveroom.config.LiveV3Configuration
import com.daltavia.live.view.banner.bean.BannerArgumentBean
import com.daltavia.live.view.banner.bean.BannerHeartDiaryArgumentBean
import com.daltavia.live.view.banner.fragment.LiveImageFragment
import com.daltavia.live.view.banner.fragment.LiveWebFragment
import router.Router
import tracker.ActionTracker

/**
 * 轮播图适配器
 * 用于ViewPager2的适配器，支持图片和H5页面的轮播展示
 */
internal class BannerPagerAdapter(
    private var fragmentManager: FragmentManager,
    private var lifecycle: Lifecycle,
    private var mDatas: ArrayList<LiveV3Configuration.DataBean>,
    private var agreement: BannerArgumentBean?,
    private var heartDiaryArgumentBean: BannerHeartDiaryArgumentBean?,
    private var bannerSource: Int,
): FragmentStateAdapter(fragmentManager, lifecycle) {
    private val tracker = ActionTracker.create()

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun getItemId(position: Int): Long {
        // A position outside the list gets Long.MIN_VALUE instead of throwing.
        val data = mDatas.getOrNull(position) ?: return Long.MIN_VALUE
        return computeItemId(data)
    }

    override fun containsItem(itemId: Long): Boolean {
        // This must use the same id rule as getItemId. Otherwise fragments for entries still in
        // the list would be dropped, or stale ones kept.
        return mDatas.any { computeItemId(it) == itemId }
    }
    /**
     * 根据position位置创建对应的Fragment
     * 支持创建LiveWebFragment（H5页面）和LiveImageFragment（图片）
     * @param position 当前位置
     * @return 返回创建的Fragment实例
     */
    override fun createFragment(position: Int): Fragment {
        // A position outside the list yields an empty Fragment.
        val data = mDatas.getOrNull(position) ?: return Fragment()
        // pos_id 为 17 时通过路由创建心动日记 banner
        return if (data.pos_id == 17) {
            val isReplacedHeartDiaryActivityEnable = heartDiaryArgumentBean?.heartViewModelInFragment ?: false
            // The flag picks between the two route paths, and a missing argument bean counts as
            // false.
            val routePath = if (isReplacedHeartDiaryActivityEnable) {
                "/conversation/heart_diary_banner_fragment"
            } else {
                "/conversation/heart_diary_banner_activity"
            }
            // If the router returns nothing that is a Fragment, an empty Fragment is shown
            // instead.
            Router.open(
                routePath,
                "target_id" to heartDiaryArgumentBean?.targetId,
                "scene_id" to heartDiaryArgumentBean?.sceneId,
                "pos_id" to data.pos_id,
            ) as? Fragment ?: Fragment()
        } else if (!TextUtils.isEmpty(data.container_url)) {
            // Only entries with a non-empty container URL reach this branch. The creation is
            // tracked with the position, the URL and the fragment's hash code.
            LiveWebFragment().setData(data, agreement, bannerSource).also { fragment ->
                tracker.track("/feature/live/live_banner/create_h5_banner") {
                    put("position", position.toString())
                    put("url", data.container_url ?: "")
                    put("fragment_hash", fragment.hashCode().toString())
                }
            }
        } else {
            LiveImageFragment().setData(data, agreement, bannerSource)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    private fun computeItemId(data: LiveV3Configuration.DataBean): Long {
        // Joins six fields with '|', so two entries that are equal in all of them get the same id.
        val raw = buildString {
            append(data.pos_id)
            append('|')
            append(data.order)
            append('|')
            append(data.container_url ?: "")
            append('|')
            append(data.skip_url ?: "")
            append('|')
            append(data.img_url ?: "")
            append('|')
            append(data.web_is_transparent)
        }
        return hash(raw)
    }

    companion object {
        // 64-bit FNV-1a style hash
        private fun hash(input: String): Long {
            var hash = -3750763034638185787L
            // For each UTF-8 byte, the code xors in its unsigned value and then multiplies by a
            // fixed constant; overflow simply wraps around.
            for (b in input.toByteArray(Charsets.UTF_8)) {
                // Masking with 0xFF turns a signed byte such as -1 into 255 before it is mixed in.
                hash = hash xor (b.toLong() and 0xFFL)
                hash *= 0x100000001b3L
            }
            return hash
        }
    }
}
