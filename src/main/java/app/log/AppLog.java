/*
 * Sends formatted messages to Android's Log under a single tag taken from a static field. Debug
 * output is printed only once setVerbose(true) has been called, and error logs the throwable's
 * message followed by its stack trace.
 */
package app.log;

import android.util.Log;

public final class AppLog {
    private static volatile boolean enabled = true;
    private static volatile boolean verbose = false;

    public static void debug(final String fmt, final Object... args) {
        if (verbose) {
            log(Log.DEBUG, null, fmt, args);
        }
    }

    public static void error(final Throwable cause) {
        log(Log.ERROR, cause, null);
    }

    public static void info(final String fmt, final Object... args) {
        log(Log.INFO, null, fmt, args);
    }

    private static void log(final int priority, final Throwable cause, final String fmt, final Object... args) {

        if (!enabled) return;

        String text = fmt;
        // The message is formatted only when arguments are given, so a message containing % and no
        // arguments is printed as-is.
        if (args.length > 0) {
            text = String.format(text, args);
        }
        if (cause != null) {
            // error passes no message, so the text falls back to cause.getMessage(), which prints
            // as "null" if the throwable has none.
            if (fmt == null) {
                text = cause.getMessage();
            }
            text = String.format("%1$s\n%2$s", text, Log.getStackTraceString(cause));
        }
        Log.println(priority, com.nostra13.universalimageloader.core.c_2.d, text);
    }

    public static void warn(final String fmt, final Object... args) {
        log(Log.WARN, null, fmt, args);
    }

    public static void setVerbose(boolean isVerbose) {
        verbose = isVerbose;
    }
}
