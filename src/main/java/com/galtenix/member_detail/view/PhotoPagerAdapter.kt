/*
 * Supplies a ViewPager with one center-cropped ImageView per photo URL, and each page passes its
 * position to onClick when tapped.
 */
package com.galtenix.member_detail.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.daltavia.utils.ImageLoader
import com.daltavia.utils.LogUtils2
import me.daltavia.R

class PhotoPagerAdapter(private val context: Context?, private val mPhotoUrls: List<String>, val onClick: (position: Int) -> Unit) : PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem returns the ImageView itself as the page key.
        container.removeView(`object` as View)
    }

    override fun getCount(): Int {
        LogUtils2.log(TAG, "getCount :: ")
        return mPhotoUrls.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the ViewPager drop and rebuild every page on
        // notifyDataSetChanged, so a dataset change shows at once.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        LogUtils2.log(TAG, "instantiateItem :: position =$position")

        val icon = ImageView(context)
        icon.scaleType = ImageView.ScaleType.CENTER_CROP
        var url = mPhotoUrls[position]
        // Photos still under review are shown blurred
        if (url.contains("@!checking")) {
            val urls = url.split("@".toRegex())
            var endIndex = 0
            urls.forEachIndexed { index, s ->
                if (s.isNotEmpty()) endIndex = index
            }
            // The URL keeps only its text before the first "@" and gets the blur suffix, e.g.
            // "p.jpg@!checking" splits into ["p.jpg", "!checking"] and becomes "p.jpg@!blur40".
            url = "${urls.take(endIndex + 1)[0]}@!blur40"
        }
        ImageLoader.getInstance().load(context, icon, url, R.drawable.t0)
        container.addView(icon)
        icon.setOnClickListener {
            onClick(position)
        }

        return icon
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // This identity check matches the page view against the key returned by instantiateItem.
        return view === `object`
    }

    companion object {
        private val TAG = PhotoPagerAdapter::class.java.simpleName
    }
}
