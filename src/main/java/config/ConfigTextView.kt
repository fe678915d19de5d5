/*
 * A TextView whose text can be set from a configuration key (ConfigHelper).
 */
package config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class ConfigTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    fun configure(key: String) = ConfigHelper.configureText(this, key)
}
