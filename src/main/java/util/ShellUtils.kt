/*
 * The shell runner (com.daltavia.utils.ShellExecutor) under the name the feature files call it by:
 * a command's trimmed output, empty when it cannot run.
 */
package util

import com.daltavia.utils.ShellExecutor

object ShellUtils {
    @JvmStatic
    fun exec(command: String): String = ShellExecutor.execShellCommand(command)
}
