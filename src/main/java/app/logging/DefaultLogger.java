/*
 * Logger implementation gated by an AtomicBoolean that starts false, so nothing passes until
 * setEnabled(true). Every entry point funnels into logMessage: logFormat formats first, logWrapped
 * and logFormatted add an arrow prefix, and logThrowable picks the best available text from the
 * exception. logMessage skips empty messages and the disabled state, then builds a string tagged
 * with the process and thread ids.
 */
package app.logging;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

public class DefaultLogger implements Logger {
    public void setTag(String tag){
        // Null or empty tags are ignored, so the default tag stays in place.
        if(TextUtils.isEmpty(tag)){
            return;
        }
        this.tag = tag;
    }

    public void setEnabled(boolean enabled){
        this.enabled.set(enabled);
    }

    @Override
    public void logWrapped(@NonNull String message) {
        logMessage(String.format("---------------->%s", message));
    }

    public String getTag(){
        return this.tag;
    }

    public void logFormat(String format, Object ...args){
        String message = String.format(format, args);
        logMessage(message);
    }

    /**
     * Example: logFormatted("n=%d", 3) passes "---------------->n=3" on to logMessage.
     */
    public void logFormatted(String format, Object ...args){
        String message = String.format(format, args);
        logWrapped(message);
    }

    public void logMessage(String message){
        if(TextUtils.isEmpty(message)){
            return;
        }

        if(!this.enabled.get()){
            return;
        }

        // Example: pid 1200 on thread 5 with message "hi" gives "<p1200|t5>: hi".
        int processId = android.os.Process.myPid();
        long threadId = Thread.currentThread().getId();
        String fmtMessage = String.format("<p%d|t%d>: %s", processId, threadId, message);
    }

    @Override
    public void logThrowable(Throwable throwable) {
        if(throwable == null){
            return;
        }

        // Falls back from the localized message to the plain message and then to toString, which
        // by default includes the class name.
        String message = throwable.getLocalizedMessage();
        if(TextUtils.isEmpty(message)){
            message = throwable.getMessage();
        }

        if(TextUtils.isEmpty(message)){
            message = throwable.toString();
        }

        logMessage(message);
    }

    public DefaultLogger(){
        // Off by default; the AtomicBoolean lets setEnabled on one thread be seen by logMessage on
        // another.
        this.enabled = new AtomicBoolean(false);
        this.tag = "TK-ENGINE-COMMON";
        SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.getDefault());
    }

    public String tag;
    public AtomicBoolean enabled;
}
