/*
 * On construction, fetches the preference store from the application singleton and opens a
 * writable database through DatabaseHelper, keeping both in fields.
 */
package fast.booster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LocalDatabase {
    public static final String TAG = "CQq";
    private  SQLiteDatabase database;
    private final Context context;
    private PreferenceStore settings;

    private  DatabaseHelper helper;
    public LocalDatabase(Context context) {
        this.context = context;
        settings = BaseBoostApplication.getInstance().getPreferenceStore();
        helper = new DatabaseHelper(this.context);
        database = helper.getWritableDatabase();
    }

}
