package com;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.UriMatcher;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import fast.booster.HomeApp;
import fast.booster.IconCache;
import fast.booster.IconUtils;
import fast.booster.ItemsContract;
import fast.booster.SwipeItem;
import fast.booster.SwipeManager;
import fast.booster.SwipeTools;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;

/**
 * Swipe items store: table "items" (item_type 1 favourites, 2 tools) and table "whitelist" (apps
 * where the panel stays shut). The default workspace is seeded once, by loadWorkspace.
 */
public class SFProvider extends ContentProvider {
    /**
     * Match codes of the two tables; table() maps each back to its name and rejects any other uri.
     */
    private static final int ITEMS = 1;
    private static final int WHITELIST = 2;
    private UriMatcher matcher;
    private DatabaseHelper helper;

    /**
     * Registers this provider with SwipeManager so that loadWorkspace can be reached there;
     * SQLiteOpenHelper opens the database only on the first read or write.
     */
    @Override
    public boolean onCreate() {
        Context context = getContext();
        String authority = ItemsContract.Items.getAuthority(context);
        matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI(authority, ItemsContract.Items.TABLE, ITEMS);
        matcher.addURI(authority, ItemsContract.Items.WHITELIST_TABLE, WHITELIST);
        helper = new DatabaseHelper(context);
        SwipeManager.getInstance().setProvider(this);
        return true;
    }

    /**
     * Every public operation goes through here, so an unknown uri throws IllegalArgumentException
     * before the database is touched.
     */
    private String table(Uri uri) {
        switch (matcher.match(uri)) {
            case ITEMS:
                return ItemsContract.Items.TABLE;
            case WHITELIST:
                return ItemsContract.Items.WHITELIST_TABLE;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        String order = sortOrder;
        // Items default to their stored order by item_index; whitelist rows come back in SQLite's
        // unspecified order unless the caller sorts.
        if (order == null && matcher.match(uri) == ITEMS) {
            order = "item_index ASC";
        }
        Cursor c = helper.getReadableDatabase().query(table(uri), projection, selection,
                selectionArgs, null, null, order);
        // Lets the cursor reload when insert, update or delete notify the same uri.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/" + table(uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // SQLiteDatabase.insert returns -1 on failure; nothing is notified then and null is
        // returned.
        long id = helper.getWritableDatabase().insert(table(uri), null, values);
        if (id < 0) {
            return null;
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return Uri.withAppendedPath(uri, String.valueOf(id));
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        String table = table(uri);
        int count = 0;
        // One transaction for the whole batch: a row that fails to insert is skipped and not
        // counted, and the rest still commit. Observers are notified once, even when the count is
        // 0.
        db.beginTransaction();
        try {
            for (ContentValues v : values) {
                if (db.insert(table, null, v) >= 0) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Observers are notified even when no row matched.
        int count = helper.getWritableDatabase().delete(table(uri), selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // As with delete, observers are notified even when no row changed.
        int count = helper.getWritableDatabase().update(table(uri), values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    /**
     * Seeds the items table from an xml of &lt;favorite package class&gt; and &lt;tool action&gt;
     * entries, once: later calls return at once. Favourites whose app is not installed are
     * skipped; tool titles come from swipe_tools_title_array by the action's position.
     */
    public synchronized void loadWorkspace(int xmlRes) {
        Context context = getContext();
        SharedPreferences prefs = context.getSharedPreferences("com.swipe.sdk.provider",
                Context.MODE_PRIVATE);
        // The flag is set only after the rows are committed, so a failed parse leaves it unset and
        // a later call tries again; synchronized keeps two calls from seeding twice.
        if (prefs.getBoolean("workspace_loaded", false)) {
            return;
        }
        PackageManager pm = context.getPackageManager();
        IconCache iconCache = new IconCache(context);
        SwipeTools tools = new SwipeTools(context);
        ArrayList<ContentValues> rows = new ArrayList<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(xmlRes);
            int event;
            while ((event = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                if ("favorite".equals(parser.getName())) {
                    String pkg = parser.getAttributeValue(null, "package");
                    String cls = parser.getAttributeValue(null, "class");
                    // A missing package or class attribute throws here, and the outer catch then
                    // aborts the whole load. An activity that is not installed throws
                    // NameNotFoundException, which drops only this entry.
                    ComponentName cn = new ComponentName(pkg, cls);
                    try {
                        ActivityInfo info = pm.getActivityInfo(cn, 0);
                        HomeApp app = new HomeApp();
                        app.title = info.loadLabel(pm);
                        app.intent = new Intent(Intent.ACTION_MAIN)
                                .addCategory(Intent.CATEGORY_LAUNCHER)
                                .setComponent(cn)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Drawable icon = iconCache.getActivityIcon(info);
                        app.iconBitmap = IconUtils.drawableToIconBitmap(icon, context);
                        // rows.size() becomes the row's item_index, so rows are numbered 0, 1, 2
                        // in xml order and skipped favourites take no number. Example: two
                        // favourites and then a tool get 0, 1 and 2.
                        rows.add(app.toContentValues(context, rows.size()));
                    } catch (PackageManager.NameNotFoundException e) {
                        // not installed: no favourite
                    }
                } else if ("tool".equals(parser.getName())) {
                    String action = parser.getAttributeValue(null, "action");
                    // Every known tool with this action is added; an action that matches none adds
                    // nothing.
                    for (SwipeItem tool : tools.items) {
                        if (tool.action.equals(action)) {
                            rows.add(tool.toContentValues(context, rows.size()));
                        }
                    }
                }
            }
            parser.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        // All seeded rows go in one transaction; an insert that fails is skipped and the others
        // still commit.
        db.beginTransaction();
        try {
            for (ContentValues v : rows) {
                db.insert(ItemsContract.Items.TABLE, null, v);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        // apply() writes to disk asynchronously, but the in-memory value is set at once.
        prefs.edit().putBoolean("workspace_loaded", true).apply();
        context.getContentResolver().notifyChange(ItemsContract.Items.getContentUri(context), null);
    }

    /**
     * Schema version 1. onUpgrade does nothing, so raising the version would keep the old tables
     * unchanged.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "swipe.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // item_type is 1 for favourites and 2 for tools; item_index gives the default query
            // order.
            db.execSQL("CREATE TABLE items (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_type INTEGER,"
                    + " item_title TEXT, item_intent TEXT, item_index INTEGER, item_action TEXT,"
                    + " icon_type INTEGER, icon_package TEXT, icon_resource TEXT, icon_bitmap BLOB)");
            db.execSQL("CREATE TABLE whitelist (_id INTEGER PRIMARY KEY AUTOINCREMENT, item_intent TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
