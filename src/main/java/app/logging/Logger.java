/*
 * Logging contract implemented by DefaultLogger: tag and enable switches plus plain, formatted,
 * prefixed and throwable entry points.
 */
package app.logging;

import androidx.annotation.NonNull;

public interface Logger {
    void logWrapped(@NonNull String message);

    String getTag();

    void setEnabled(boolean enabled);

    void logMessage(String message);

    void logThrowable(Throwable throwable);

    void logFormatted(String format, Object ...args);

    void logFormat(String format, Object ...args);

    void setTag(String tag);
}
