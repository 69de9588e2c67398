// Stand-in for the device's media store under Robolectric (the host's part, not the app's): a
// provider for the "media" authority keeping each table Uri's rows in an in-memory SQLite table
// with the media columns the app names (a row brings any others). A query answers the columns of
// its projection in that order (all when null), only the rows its selection names, in its sort
// order; a Uri ending in an id names that row. An inserted row with a display name and no _data
// gets the file <external storage>/<relative_path>/<display name>, which openFile opens. Runs
// register it with Robolectric.setupContentProvider.
package devicemedia;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashSet;
import java.util.Set;

public class DeviceMediaProvider extends ContentProvider {
    private static final String COLUMNS = "_id INTEGER PRIMARY KEY, _data, _display_name, title, title_key, artist,"
            + " album, album_id, year, duration, size, mime_type, date_added, date_modified, datetaken, relative_path, is_pending";
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        return true;
    }

    private static boolean isRow(Uri uri) {
        return uri.getLastPathSegment().matches("\\d+");
    }

    /** The table of the Uri (of its parent for a row Uri), made on first use, with the columns of values added. */
    private String table(Uri uri, ContentValues values) {
        String path = uri.getPath();
        String table = "\"" + (isRow(uri) ? path.substring(0, path.lastIndexOf('/')) : path) + "\"";
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table + " (" + COLUMNS + ")");
        if (values != null) {
            Set<String> columns = new HashSet<>();
            try (Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null)) {
                while (c.moveToNext()) {
                    columns.add(c.getString(1));
                }
            }
            for (String column : values.keySet()) {
                if (columns.add(column)) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN \"" + column + "\"");
                }
            }
            if (values.containsKey("title")) {
                values.put("title_key", values.getAsString("title"));
            }
        }
        return table;
    }

    private static String where(Uri uri, String selection) {
        return isRow(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return isRow(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri, null), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("_data") && row.containsKey("_display_name")) {
            File dir = new File(Environment.getExternalStorageDirectory(), row.containsKey("relative_path") ? row.getAsString("relative_path") : "");
            row.put("_data", new File(dir, row.getAsString("_display_name")).getPath());
        }
        return ContentUris.withAppendedId(uri, db.insert(table(uri, row), null, row));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = new ContentValues(values);
        return db.update(table(uri, row), row, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri, null), where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst() || c.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            File file = new File(c.getString(0));
            if (mode.contains("w")) {
                file.getParentFile().mkdirs();
            }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
