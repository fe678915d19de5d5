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
            // Blocks until the process exits before the output is read.
            exec.waitFor()
            ipAddress = bufferedReader.readText().trim()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ipAddress
    }
}
