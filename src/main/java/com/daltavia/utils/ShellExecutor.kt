/*
 * Runs a command as a separate process, reads its standard output as text and returns it
 * trimmed. A null or empty command, or an IOException, yields an empty string.
 */
package com.daltavia.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    fun execShellCommand(cmd: String?): String {
        var output = ""
        if (cmd == null || cmd.isEmpty()) {
            return output
        }
        try {
            val exec = Runtime.getRuntime().exec(cmd)
            val bufferedReader = BufferedReader(InputStreamReader(exec.inputStream))
            try {
                // Reads the output, then waits for the process to exit.
                output = bufferedReader.readText().trim()
                exec.waitFor()
            } finally {
                bufferedReader.close()
                exec.errorStream.close()
                exec.outputStream.close()
                exec.destroy()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return output
    }
}
