/*
 * PrefsStorage backed by one app-private SharedPreferences file, whose name is fixed at
 * construction. Each write opens a fresh editor and uses synchronous commit, turning a false
 * result into an IOException. Reads go straight to the SharedPreferences instance.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import java.io.IOException;
import java.util.Map;

public class SharedPrefsStore implements PrefsStorage {
    public final String name;
    public final SharedPreferences prefs;

    public SharedPrefsStore(final Context context, @NonNull final String name) {
        this.name = name;
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences.Editor editor(){
        return prefs.edit();
    }

    @Override
    public @Nullable Map<String, ?> getAll() {
        return prefs.getAll();
    }

    @Override
    public @NonNull String getName() {
        return name;
    }

    @Override
    public void putString2(@NonNull String key, String value) throws IOException {
        // commit, unlike apply, returns whether the write reached disk, which is what makes this
        // check possible; it also blocks the calling thread until then.
        if(!editor().putString(key, value).commit()){
            throw new IOException(String.format("failed when putString for name: %s, value: %s",
                    key, StringUtils.displayString(value)));
        }
    }

    @Override
    public String getString(@NonNull String key, String defValue) {
        // SharedPreferences throws ClassCastException here if the key holds a non-string value.
        return prefs.getString(key, defValue);
    }
}
