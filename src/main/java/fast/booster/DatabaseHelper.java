package fast.booster;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's local database file. It defines no tables yet.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "local.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files; onUpgrade does nothing
     * yet.
     */
    private static final int VERSION = 1;

    public DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
