/*
 * The home recommend list in the single-card layout: one full recommend card a row, bound as
 * RecommendAdapter binds it.
 */
package card

import android.content.Context
import com.daltavia.ui.home.recommend.RecommendAdapter
import com.daltavia.ui.home.repository.bean.RecommendUserBean

class SingleCardAdapter(context: Context?, list: ArrayList<RecommendUserBean>) :
    RecommendAdapter(requireNotNull(context), list)
