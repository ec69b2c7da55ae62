package com.melvoto.diary.Model.LocalDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvoto.diary.Application;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * SQLite queue of the images attached to Realtime Database entries that still wait for upload:
 * one row per (entry key, local image path), oldest first.
 */
public class LocalImageDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "local_images.db";
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE = "images";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_IMAGE = "image";

    public LocalImageDatabase() {
        this(Application.getContext());
    }

    public LocalImageDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (" + COLUMN_ID + " TEXT NOT NULL, " + COLUMN_IMAGE + " TEXT NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /** Queues one image of the entry with the given key. */
    public void saveImages(String key, String image) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, key);
        values.put(COLUMN_IMAGE, image);
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** The oldest queued image, or null when nothing waits. */
    public ImageRecord getImages() {
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_ID, COLUMN_IMAGE},
                null, null, null, null, "rowid ASC", "1")) {
            if (cursor.moveToFirst()) {
                return new ImageRecord(cursor.getString(0), cursor.getString(1));
            }
            return null;
        }
    }

    /** The queued images of one entry. */
    public ArrayList<ImageRecord> getImageForKey(String key) {
        ArrayList<ImageRecord> records = new ArrayList<>();
        for (String image : getImageForKeyString(key)) {
            records.add(new ImageRecord(key, image));
        }
        return records;
    }

    /** The queued image paths of one entry, oldest first. */
    public ArrayList<String> getImageForKeyString(String key) {
        ArrayList<String> images = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_IMAGE},
                COLUMN_ID + " = ?", new String[]{key}, null, null, "rowid ASC")) {
            while (cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        }
        return images;
    }

    /** Every queued image path, grouped by entry key. */
    public HashMap<String, ArrayList<String>> getAllImages() {
        HashMap<String, ArrayList<String>> all = new HashMap<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{COLUMN_ID, COLUMN_IMAGE},
                null, null, null, null, "rowid ASC")) {
            while (cursor.moveToNext()) {
                String key = cursor.getString(0);
                ArrayList<String> images = all.get(key);
                if (images == null) {
                    images = new ArrayList<>();
                    all.put(key, images);
                }
                images.add(cursor.getString(1));
            }
        }
        return all;
    }

    /** Drops one queued image of the entry with the given key. */
    public void remoevImage(String key, String image) {
        getWritableDatabase().delete(TABLE, COLUMN_ID + " = ? AND " + COLUMN_IMAGE + " = ?", new String[]{key, image});
    }

    /**
     * Drops several queued images of one entry. images is the list the callers build: each path in
     * single quotes, separated by commas ('a','b').
     */
    public void removeMulitpleImages(String key, String images) {
        for (String image : images.split("','")) {
            String path = image;
            if (path.startsWith("'")) path = path.substring(1);
            if (path.endsWith("'")) path = path.substring(0, path.length() - 1);
            remoevImage(key, path);
        }
    }

    /** Drops every queued image (sign-out / local data reset). */
    public void resetDatabase() {
        getWritableDatabase().delete(TABLE, null, null);
    }
}
