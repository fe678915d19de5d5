/*
 * Starts a container activity that hosts a given Fragment. The container activity class is picked
 * from the requested mode, and the fragment class name, its arguments and the window colors are
 * packed into intent extras. Both public entry points share createIntent, which returns null when
 * no fragment class is given, so nothing is launched in that case. Missing options fall back to
 * white colors and non-immersive.
 */
package app.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.daltavia.ui.container.activity.AutoRotateContainerActivity
import com.daltavia.ui.container.activity.SingleInstanceContainerActivity
import com.daltavia.ui.container.activity.SingleTaskContainerActivity
import com.daltavia.ui.container.activity.SingleTopContainerActivity
import com.daltavia.ui.container.activity.StandardContainerActivity
import logging.Logger2

/**
 * 容器页面启动方式
 * @see [com.daltavia.ui.container.activity]
 */
object ContainerLauncher {

    private val TAG = ContainerLauncher::class.java.simpleName

    /**
     * Mode values pick the container activity class in createIntent; any unmatched value falls
     * back to the standard container.
     */
    const val MODE_STANDARD = 0
    const val MODE_SINGLE_TASK = 1
    const val MODE_SINGLE_TOP = 2
    const val MODE_SINGLE_INSTANCE = 3
    const val MODE_AUTO_ROTATE = 16

    /**
     * Extra keys written by createIntent; whatever reads these extras must use the same strings.
     */
    private const val KEY_FRAGMENT_CLASS = "container_fragment_class"
    private const val KEY_FRAGMENT_ARGUMENTS = "container_fragment_arguments"
    private const val KEY_STATUS_COLOR = "container_status_color"
    private const val KEY_NAVIGATION_COLOR = "container_navigation_color"
    private const val KEY_IMMERSIVE = "container_immersive"
    private const val KEY_BACKGROUND_COLOR = "container_backgrand_color"


    /**
     * 启动Fragment
     * @param options 容器与Fragment配置项
     * */
    @JvmStatic
    fun startFragment(context: Context?, fragmentClass: Class<out Fragment>?, bundle: Bundle? = null, options:ContainerOptions? = null){
        // no intent is built when the fragment class is missing
        val intent = createIntent(context,fragmentClass,bundle,options) ?: return
        context?.startActivity(intent)
    }

    /**
     * Builds the same intent as startFragment but launches it through the activity, so the result
     * returns to that activity with requestCode.
     */
    @JvmStatic
    fun startFragmentForResult(activity: Activity?, fragmentClass: Class<out Fragment>?, requestCode:Int, bundle: Bundle? = null, options:ContainerOptions? = null){
        val intent = createIntent(activity,fragmentClass,bundle,options) ?: return
        activity?.startActivityForResult(intent,requestCode)
    }


    /**
     * Returns null only when fragmentClass is null; with null options it still builds an intent,
     * and the null mode selects the standard container.
     */
    private fun createIntent(context: Context?, fragmentClass: Class<out Fragment>?, bundle: Bundle? = null, options:ContainerOptions?): Intent? {
        return fragmentClass?.name?.let { fragClassName ->
            Logger2.i(TAG, "start :: launching fragment $fragClassName")
            // Auto-rotate is checked before the when: mode 16 gives AutoRotateContainerActivity,
            // mode 2 gives SingleTopContainerActivity, and null options or mode 7 give
            // StandardContainerActivity.
            val clazz = if(options?.mode == MODE_AUTO_ROTATE){
                AutoRotateContainerActivity::class.java
            }else when(options?.mode){
                MODE_SINGLE_TASK -> SingleTaskContainerActivity::class.java
                MODE_SINGLE_TOP -> SingleTopContainerActivity::class.java
                MODE_SINGLE_INSTANCE -> SingleInstanceContainerActivity::class.java
                else -> StandardContainerActivity::class.java
            }

            // This return exits createIntent with the built intent, so the run block below runs
            // only when fragmentClass is null.
            return Intent(context, clazz).apply {
                putExtra(KEY_FRAGMENT_CLASS, fragClassName)
                // Every color and the immersive flag are always written, defaulting to white and
                // false, so each key is present on the intent.
                putExtra(KEY_STATUS_COLOR,options?.statusColor ?:Color.WHITE)
                putExtra(KEY_NAVIGATION_COLOR,options?.navigationColor ?:Color.WHITE)
                putExtra(KEY_IMMERSIVE,options?.immersive ?:false)
                putExtra(KEY_BACKGROUND_COLOR,options?.backgrandColor ?: Color.WHITE)
                // The arguments key is added only when a bundle is passed.
                bundle?.let {
                    putExtra(KEY_FRAGMENT_ARGUMENTS,it)
                }
            }
        }?: run{
            Logger2.e(TAG, "start :: fragmentClass is empty")
            null
        }
    }

}
