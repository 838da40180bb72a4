// Stand-in for the payment SDK's logger, also named N4.a_2 (levels) and N4.b_2.b: writes to android.util.Log.
package logging

import android.util.Log

/** Log levels, lowest first; each is android.util.Log's priority less 2. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

/** The one logger: a level is loggable when Android's log takes it for the tag "CO". */
class Logger {
    fun isLoggable(level: LogLevel) = Log.isLoggable("CO", level.ordinal + Log.VERBOSE)

    fun log(level: LogLevel, tag: String, message: String, error: Throwable?) {
        Log.println(level.ordinal + Log.VERBOSE, tag, if (error == null) message else message + '\n' + Log.getStackTraceString(error))
    }

    /** isLoggable and log under their renamed names. */
    fun K(level: LogLevel) = isLoggable(level)

    fun H(level: LogLevel, tag: String, message: String, error: Throwable?) = log(level, tag, message, error)

    companion object {
        @JvmStatic
        val instance = Logger()
    }
}

object LoggerHolder {
    @JvmStatic
    val logger get() = Logger.instance
}
