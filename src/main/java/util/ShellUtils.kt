/*
 * Runs a shell command in its own process and gives its trimmed output, or null when it cannot run.
 */
package util

object ShellUtils {
    @JvmStatic
    fun exec(command: String): String? = try {
        val process = Runtime.getRuntime().exec(command)
        val output = process.inputStream.bufferedReader().use { it.readText() }
        process.waitFor()
        output.trim()
    } catch (e: Exception) {
        null
    }
}
