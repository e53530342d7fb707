/*
 * Contract for a named string key-value store. putString2 may throw IOException, and getString
 * takes a default value for the read.
 */
package app.storage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.Map;

public interface PrefsStorage {
    @Nullable Map<String, ?> getAll();

    @NonNull String getName();

    void putString2(@NonNull String key, String value) throws IOException;

    String getString(@NonNull String key, String defValue);
}
