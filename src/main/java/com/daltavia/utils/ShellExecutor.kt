/*
 * Runs a command as a separate process and returns the result of passing a reader over its
 * standard output through sq_2.sb and sab.sdg, as a String. A null or empty command, or an
 * IOException, yields an empty string.
 */
package com.daltavia.utils

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    fun execShellCommand(cmd: String?): String {
        var ipAddress = ""
        if (cmd == null || cmd.isEmpty()) {
            return ipAddress
        }
        try {
            val su = Runtime.getRuntime()
            val exec = su.exec(cmd)
            val bufferedReader = BufferedReader(InputStreamReader(exec.inputStream))
            try {
                // Reads the output, then waits for the process to exit.
                ipAddress = bufferedReader.readText().trim()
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
        return ipAddress
    }
}
