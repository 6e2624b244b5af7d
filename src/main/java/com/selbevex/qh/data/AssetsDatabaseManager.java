package com.selbevex.qh.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens databases shipped in assets. On first use an asset is copied to the app's database
 * folder, and an existing copy is kept as it is.
 */
public class AssetsDatabaseManager {
    private static AssetsDatabaseManager mInstance = null;

    private final Context mContext;
    private final Map<String, SQLiteDatabase> mDatabases = new HashMap<>();

    private AssetsDatabaseManager(Context context) {
        mContext = context;
    }

    /**
     * Only the first call creates the manager; later calls are ignored.
     */
    public static void initManager(Context context) {
        synchronized (AssetsDatabaseManager.class) {
            if (mInstance == null) {
                mInstance = new AssetsDatabaseManager(context.getApplicationContext());
            }
        }
    }

    /**
     * Null until initManager has been called.
     */
    public static AssetsDatabaseManager getManager() {
        return mInstance;
    }

    /**
     * @return The opened database, or null if the asset could not be copied or opened.
     */
    public synchronized SQLiteDatabase getDatabase(String name) {
        SQLiteDatabase db = mDatabases.get(name);
        if (db != null && db.isOpen()) {
            return db;
        }
        File dbFile = mContext.getDatabasePath(name);
        if (!dbFile.exists() && !copyAsset(name, dbFile)) {
            return null;
        }
        try {
            db = SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        } catch (Exception e) {
            Log.d("east", "AssetsDatabaseManager getDatabase: " + e.getMessage());
            return null;
        }
        mDatabases.put(name, db);
        return db;
    }

    private boolean copyAsset(String name, File dest) {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (InputStream in = mContext.getAssets().open(name);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            Log.d("east", "AssetsDatabaseManager copyAsset: " + e.getMessage());
            return false;
        }
        return true;
    }
}
