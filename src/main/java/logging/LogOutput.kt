/*
 * Where log lines go: the console (logcat), rotating log files, or both.
 */
package logging

enum class LogOutput { Console, LogFile, All }
