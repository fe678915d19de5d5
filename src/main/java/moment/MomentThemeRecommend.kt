/*
 * Serializable holder that pairs a recommendation entity with a moment theme, plus an enabled flag
 * that defaults to true.
 */
package moment

import com.daltavia.feature.moment.common.bean.MomentTheme
import com.daltavia.feature.moment.common.bean.RecommendEntity
import java.io.Serializable

class MomentThemeRecommend: Serializable {
  var recommendEntity: RecommendEntity? = null
  var momentTheme: MomentTheme? = null
  var enabled: Boolean = true
}
