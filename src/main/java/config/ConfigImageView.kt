/*
 * An ImageView whose picture can be set from a configuration key (ConfigHelper).
 */
package config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class ConfigImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    fun configure(key: String) = ConfigHelper.configureImage(this, key)
}
