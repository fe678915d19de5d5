/*
 * Adapter subclass that restyles each recommendation row after the base binding. It loads a
 * center-cropped avatar through ImageLoader with a rounded-corner value and a drawable resource,
 * and sets the name to bold 17 sp.
 */
package app.sayhi

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.daltavia.ui.home.recommend.RecommendAdapter
import com.daltavia.ui.home.repository.bean.RecommendUserBean
import com.daltavia.utils.ImageLoader
import java.util.ArrayList
import me.daltavia.R

class RecommendAvatarAdapter(
	context: Context,
	dataList: ArrayList<RecommendUserBean>
) : RecommendAdapter(context, dataList) {

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// Runs first so that the settings below are the last ones applied to these views in this
		// bind.
		super.onBindViewHolder(holder, position)
		// A holder that is not a RecommendViewHolder makes this cast throw ClassCastException.
		val viewHolder = holder as RecommendAdapter.RecommendViewHolder
		val binding = viewHolder.binding
		binding.imgAvatar.scaleType = ImageView.ScaleType.CENTER_CROP
		// position must be a valid index into the base class's dataList.
		val memberBean = getItems()[position]

		ImageLoader.getInstance()
			.loadRound(
				getContext(),
				binding.imgAvatar,
				memberBean.avatar_url,
				10.0F,
				R.drawable.ce
			)
		binding.textName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
		binding.textName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
	}
}
