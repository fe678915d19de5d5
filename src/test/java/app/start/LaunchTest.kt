/*
 * Starts the program as a person would: the application that the manifest names, then the activity that the
 * manifest marks as launcher, on a 1080x1920 screen. Writes what the screen shows to target/launcher-views.txt (the
 * visible views of each window, back to front) and target/launcher.png (the windows drawn back to front with
 * Robolectric's native graphics). A new user first sees the privacy dialog in a window of its own over the launcher.
 */
package app.start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import java.io.File
import me.daltavia.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LaunchTest {

    @Test
    fun launcherShowsItsScreen() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(launcher, intent).setup().get()
        // Stacked as the window manager does: the activity's own window under the dialogs that it shows.
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.visibility == View.VISIBLE }
            .sortedBy { (it.layoutParams as WindowManager.LayoutParams).type }
        val lines = mutableListOf("launcher: ${launcher.name}")
        windows.forEachIndexed { i, root ->
            lines += "window ${i + 1} of ${windows.size}" + (if (i == windows.lastIndex) " (in front)" else "") +
                (if (root === activity.window.decorView) ": the launcher's" else "") + ": " + (root.layoutParams as WindowManager.LayoutParams).title
            dump(root, 1, lines)
        }
        File("target").mkdirs()
        File("target/launcher-views.txt").writeText(lines.joinToString("\n") + "\n")
        draw(windows, 1080, 1920)

        // The window in front is the program's own: the privacy dialog over the launcher, with its text and choices.
        val front = windows.last()
        assertNotSame("no window shows over the launcher", activity.window.decorView, front)
        assertTrue(front.findViewById<TextView>(R.id.privacy_title)!!.text.startsWith("欢迎您使用"))
        assertTrue(front.findViewById<TextView>(R.id.privacy_content)!!.text.contains("《用户隐私政策》"))
        assertEquals("不同意", front.findViewById<TextView>(R.id.privacy_disagree)!!.text.toString())
        assertEquals("同意", front.findViewById<TextView>(R.id.privacy_agree)!!.text.toString())
        assertTrue(front.findViewById<View>(R.id.privacy_agree)!!.isShown)
    }

    /** Draws the windows back to front, each centred as a dialog is, with the dim a window asks for behind it. */
    private fun draw(windows: List<View>, width: Int, height: Int) {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in windows) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            canvas.save()
            canvas.translate((width - root.width) / 2f, (height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        File("target/launcher.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun dump(view: View, depth: Int, lines: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        lines += "  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + text
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1, lines)
    }
}
