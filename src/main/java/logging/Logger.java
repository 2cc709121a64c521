package logging;

import timber.log.Timber;

/**
 * The app's static log front: each method hands its message on to Timber at the matching level
 * (log, d and logException log at debug level). Arguments, when given, fill the message's
 * %s-style format; a message without arguments is logged as it is.
 */
public final class Logger {

    /**
     * There are no instances; every member is static.
     */
    private Logger() {
    }

    public static void info(String message, Object... args) {
        Timber.i(message, args);
    }

    public static void debug(String message) {
        Timber.d(message);
    }

    public static void warn(String message) {
        Timber.w(message);
    }

    /**
     * Overloads taking a Throwable hand it to Timber, which logs its stack trace with the message.
     */
    public static void warn(Throwable t, String message) {
        Timber.w(t, message);
    }

    public static void error(String message) {
        Timber.e(message);
    }

    public static void error(Throwable t, String message) {
        Timber.e(t, message);
    }

    public static void log(String message, Object... args) {
        Timber.d(message, args);
    }

    /**
     * e and d take format arguments, unlike error and debug, which always log the message as it
     * is.
     */
    public static void e(String message, Object... args) {
        Timber.e(message, args);
    }

    public static void d(String message, Object... args) {
        Timber.d(message, args);
    }

    public static void d(Throwable t, String message) {
        Timber.d(t, message);
    }

    public static void warnException(Throwable t, String message) {
        Timber.w(t, message);
    }

    public static void logException(Throwable t, String message) {
        Timber.d(t, message);
    }
}
