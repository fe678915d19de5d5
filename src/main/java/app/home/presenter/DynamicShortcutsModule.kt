/*
 * Publishes four launcher shortcuts that all open MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
 * Three of them carry the "reload_tab" action and a tab_index read from TabIndexHelper so the
 * activity can switch tabs. The first carries no action override or extras, and the blind-date and
 * moment shortcuts add their own extra flags. Any exception while building or publishing is only
 * printed.
 */
package app.home.presenter

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import com.daltavia.ui.home.MainActivity
import com.daltavia.utils.LogUtils2
import me.daltavia.R
import tabs.TabIndexHelper

//==============
//  动态 Shortcuts
//==============
class DynamicShortcutsModule(private val context: Context) {

    /**
     * This stays null until createDynamicShortcuts runs, and it may be assigned even when
     * publishing later fails.
     */
    private var shortcutManager: ShortcutManager? = null

    /**
     * The annotation only affects lint. The ShortcutInfo and ShortcutManager calls here still need
     * API level 25 on the running device.
     */
    @TargetApi(25)
    fun createDynamicShortcuts() {
        LogUtils2.i(
            "MainActivity",
            "DynamicShortcutsModule -> createDynamicShortcuts ::"
        )
        try {
            // If no ShortcutManager is returned, the !! assignment below throws, and the catch
            // block ends the call with nothing published.
            shortcutManager = context.getSystemService(ShortcutManager::class.java)

            // 本地的人
            val nearbyPersonShortcut = ShortcutInfo.Builder(
                context,
                "shortcut_info_1"
            ).setShortLabel("本地的人")
                .setLongLabel("本地的人")
                .setIcon(Icon.createWithResource(context, R.drawable.Wb))
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.EMPTY,
                        context,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                )
                .build()

            // 相亲交友
            val blindDateShortcut = ShortcutInfo.Builder(
                context,
                "shortcut_info_2"
            ).setShortLabel("相亲交友")
                .setLongLabel("相亲交友")
                .setIcon(Icon.createWithResource(context, R.drawable.Xb))
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.EMPTY,
                        context,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .setAction("reload_tab")
                        .putExtra(
                            "tab_index",
                            TabIndexHelper.instance.getBlindDateTabIndex()
                        )
                        .putExtra("is_show_ode_joy", true)
                )
                .build()

            // 推荐动态
            val recommendMomentShortcut = ShortcutInfo.Builder(
                context,
                "shortcut_info_3"
            ).setShortLabel("推荐动态")
                .setLongLabel("推荐动态")
                .setIcon(Icon.createWithResource(context, R.drawable.Yb))
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.EMPTY,
                        context,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .setAction("reload_tab")
                        .putExtra(
                            "tab_index",
                            TabIndexHelper.instance.getMomentTabIndex()
                        )
                        .putExtra("index", 0)
                )
                .build()

            // 查看消息
            val messageShortcut = ShortcutInfo.Builder(
                context,
                "shortcut_info_4"
            ).setShortLabel("查看消息")
                .setLongLabel("查看消息")
                .setIcon(Icon.createWithResource(context, R.drawable.Zb))
                .setIntent(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.EMPTY,
                        context,
                        MainActivity::class.java
                    ).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .setAction("reload_tab")
                        .putExtra(
                            "tab_index",
                            TabIndexHelper.instance.getMessageTabIndex()
                        )
                )
                .build()

            // Assigning dynamicShortcuts replaces the whole dynamic set with these four, in this
            // order. The shortcut_info_1 to 4 IDs stay the same on every call, so repeat calls
            // update the same entries. Each tab_index was read while building, so it reflects the
            // tab positions at the time of this call, not at launch.
            shortcutManager!!.dynamicShortcuts =
                listOf(nearbyPersonShortcut, blindDateShortcut, recommendMomentShortcut, messageShortcut)

        } catch (e: Exception) {
            // The method returns normally after printing, and the launcher keeps whatever
            // shortcuts it had before.
            e.printStackTrace()
        }


    }
}
