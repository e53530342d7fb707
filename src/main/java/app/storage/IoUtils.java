/*
 * Stream helpers used by FileUtils2. copy moves bytes in 1 KB chunks until end of stream, and
 * readBytes collects a whole stream into memory. closeQuietly and flushAndClose release streams,
 * passing any IOException to ExceptionHandler instead of throwing it. copy and readBytes never
 * close the input stream they read from.
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging.ExceptionHandler;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
    public static void closeQuietly(@Nullable Closeable clsable) {
        if(clsable == null){
            return;
        }
        try{
            clsable.close();
        }catch (IOException e){
            ExceptionHandler.handle(e);
        }
    }

    public static void copy(@NonNull InputStream inputStream, @NonNull OutputStream outputStream)
                            throws IOException {
        byte[] buff = new byte[1024];
        int n;
        while ((n = inputStream.read(buff, 0 , 1024)) != -1) {
            // A zero-length read is skipped and the loop reads again; only -1 ends the copy.
            if(n == 0){
                continue;
            }
            outputStream.write(buff, 0, n);
        }
    }

    public static void flushAndClose(@Nullable OutputStream outputStream) {
        if(outputStream == null){
            return;
        }
        try{
            outputStream.flush();
        }catch (IOException e){
            ExceptionHandler.handle(e);
        }finally {
            // Closing runs in finally, so a failed flush still releases the stream.
            closeQuietly(outputStream);
        }
    }

    public static @NonNull byte[] readBytes(@NonNull InputStream inputStream) throws IOException {
        ByteArrayOutputStream outputStream = null;
        try{
            outputStream = new ByteArrayOutputStream();
            copy(inputStream, outputStream);
            // Closing a ByteArrayOutputStream has no effect, so the array taken here is complete
            // before the finally block runs.
            return outputStream.toByteArray();
        }finally {
            IoUtils.closeQuietly(outputStream);
        }
    }
}
