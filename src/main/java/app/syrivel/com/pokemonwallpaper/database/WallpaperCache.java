/*
 * Keeps wallpapers in one SQLite table keyed by a unique text id, with an autoincrement _id that
 * records insertion order. Rows go in through insertWallpaper, whose result tells the caller
 * whether the id was new. Favourite flags change only through updateFavorite, matched by id. Both
 * list methods share one private query that sorts by _id descending and turns the 0/1 column back
 * into a boolean.
 */
package app.syrivel.com.pokemonwallpaper.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.syrivel.com.pokemonwallpaper.Model.WallpaperObject;

import java.util.ArrayList;

/**
 * SQLite store of every wallpaper seen, with its favourite flag. Lists come back latest inserted
 * first.
 */
public class WallpaperCache extends SQLiteOpenHelper {
    private static final String TABLE = "wallpapers";

    public WallpaperCache(Context context) {
        super(context, "wallpapers.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The UNIQUE constraint on id makes a second insert of the same id fail instead of adding
        // a duplicate row, which is what lets insertWallpaper report an id as already known.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " id TEXT UNIQUE NOT NULL, image TEXT, thumb TEXT, favorite INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void clearAll() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    public ArrayList<String> getWallpaperIds() {
        ArrayList<String> ids = new ArrayList<String>();
        // There is no ORDER BY here, so unlike the two list methods the ids come back in whatever
        // order SQLite returns them.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id"}, null, null, null, null, null);
        while (cursor.moveToNext()) {
            ids.add(cursor.getString(0));
        }
        cursor.close();
        return ids;
    }

    /**
     * @return false when the row could not be inserted, e.g. an id already stored
     */
    public boolean insertWallpaper(WallpaperObject wallpaper) {
        ContentValues values = new ContentValues();
        values.put("id", wallpaper.getId());
        values.put("image", wallpaper.getImage());
        values.put("thumb", wallpaper.getThumb());
        values.put("favorite", wallpaper.isFavorite() ? 1 : 0);
        return getWritableDatabase().insert(TABLE, null, values) != -1;
    }

    public ArrayList<WallpaperObject> getWallpapers() {
        return query(null, null);
    }

    /**
     * @return the favourites
     */
    public ArrayList<WallpaperObject> getFavoriteWallpapers() {
        return query("favorite = ?", new String[]{"1"});
    }

    public void updateFavorite(WallpaperObject wallpaper) {
        ContentValues values = new ContentValues();
        values.put("favorite", wallpaper.isFavorite() ? 1 : 0);
        // An id with no row updates nothing and raises no error.
        getWritableDatabase().update(TABLE, values, "id = ?", new String[]{wallpaper.getId()});
    }

    private ArrayList<WallpaperObject> query(String selection, String[] args) {
        ArrayList<WallpaperObject> result = new ArrayList<WallpaperObject>();
        // Sorting on _id DESC puts the last inserted row first: ids inserted as f1 then f2 come
        // back as f2, f1.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"id", "image", "thumb", "favorite"},
                selection, args, null, null, "_id DESC");
        while (cursor.moveToNext()) {
            // Only a stored 1 reads as favourite; insertWallpaper and updateFavorite write just 0
            // or 1.
            result.add(new WallpaperObject(cursor.getString(0), cursor.getString(1),
                    cursor.getString(2), cursor.getInt(3) == 1));
        }
        cursor.close();
        return result;
    }
}
