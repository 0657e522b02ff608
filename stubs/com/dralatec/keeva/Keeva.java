// Replaces the Keeva store library, which can't be had: a small working key-value store with only
// the members AsyncKeevaStore calls. Each store (gameKey, environmentKey) is one SQLite table in one
// app database; keys and values are text passed as SQL parameters; queries select by key prefix.
// Persistent across restarts and safe across threads (one shared connection, calls serialized).
package com.dralatec.keeva;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class Keeva {
    private static final String DATABASE_NAME = "keeva.db";
    private static final Object LOCK = new Object();
    private static SQLiteOpenHelper helper;

    private final String table;

    /**
     * Opens (and creates if needed) the store named by the two keys.
     */
    public Keeva(Context context, String gameKey, String environmentKey) {
        this.table = tableName(gameKey, environmentKey);
        synchronized (LOCK) {
            if (helper == null) {
                Context app = context.getApplicationContext();
                helper = new SQLiteOpenHelper(app != null ? app : context, DATABASE_NAME, null, 1) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                };
            }
            database().execSQL("CREATE TABLE IF NOT EXISTS " + table
                    + " (k TEXT PRIMARY KEY NOT NULL, v TEXT)");
        }
    }

    /** @return the value stored under the key, or null if there is none. */
    public String getForNonEncryptedKey(String key) {
        synchronized (LOCK) {
            Cursor cursor = database().rawQuery("SELECT v FROM " + table + " WHERE k = ?", new String[]{key});
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        }
    }

    public void putForNonEncryptedKey(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("k", key);
        values.put("v", value);
        synchronized (LOCK) {
            database().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    public void removeForNonEncryptedKey(String key) {
        synchronized (LOCK) {
            database().delete(table, "k = ?", new String[]{key});
        }
    }

    /** @return the number of keys that start with the given prefix. */
    public int countForNonEncryptedQuery(String prefix) {
        synchronized (LOCK) {
            Cursor cursor = database().rawQuery("SELECT COUNT(*) FROM " + table + PREFIX_CLAUSE,
                    new String[]{prefix, prefix});
            try {
                return cursor.moveToFirst() ? cursor.getInt(0) : 0;
            } finally {
                cursor.close();
            }
        }
    }

    /** @return key to value for every key that starts with the given prefix. */
    public HashMap<String, String> getForNonEncryptedQuery(String prefix) {
        return query(prefix, -1);
    }

    /** @return key to value for at most {@code limit} keys that start with the given prefix. */
    public HashMap<String, String> getForNonEncryptedQuery(String prefix, int limit) {
        return query(prefix, limit);
    }

    private static final String PREFIX_CLAUSE = " WHERE substr(k, 1, length(?)) = ?";

    private HashMap<String, String> query(String prefix, int limit) {
        HashMap<String, String> result = new HashMap<>();
        String sql = "SELECT k, v FROM " + table + PREFIX_CLAUSE + " ORDER BY k";
        String[] args;
        if (limit >= 0) {
            sql += " LIMIT ?";
            args = new String[]{prefix, prefix, Integer.toString(limit)};
        } else {
            args = new String[]{prefix, prefix};
        }
        synchronized (LOCK) {
            Cursor cursor = database().rawQuery(sql, args);
            try {
                while (cursor.moveToNext()) {
                    result.put(cursor.getString(0), cursor.getString(1));
                }
            } finally {
                cursor.close();
            }
        }
        if (KeevaConfig.logDebug) {
            Log.d("Keeva", table + ": " + result.size() + " rows");
        }
        return result;
    }

    private static SQLiteDatabase database() {
        return helper.getWritableDatabase();
    }

    // The table name is the hex form of the two keys, so any key gives a valid SQL name.
    private static String tableName(String gameKey, String environmentKey) {
        byte[] bytes = (gameKey + "\u0000" + environmentKey).getBytes(StandardCharsets.UTF_8);
        StringBuilder name = new StringBuilder("store_");
        for (byte b : bytes) {
            name.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return name.toString();
    }
}
