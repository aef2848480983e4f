package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database; table saved holds one row per record image saved by LandActivity.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "land_records.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table saved (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, district TEXT,"
                + " tahsil TEXT, village TEXT, kind TEXT, created INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Adds a row for the image saved as name; kind is the record kind it was fetched with.
     */
    public void insertSaved(String name, String district, String tahsil, String village, String kind) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("insert into saved (name, district, tahsil, village, kind, created) values (?, ?, ?, ?, ?, ?)",
                new Object[]{name, district, tahsil, village, kind, System.currentTimeMillis()});
        db.close();
    }
}
