package fast.booster;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;

import com.LauncherModel;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * An app of the swipe panel: a launcher activity, or a favourite row (item_type 1).
 */
public class HomeApp extends ListItem {
    public Intent intent;
    public ComponentName componentName;
    public Bitmap icon;
    public Bitmap iconBitmap;
    public boolean hasIconBitmap;
    public boolean usesDefaultIcon;
    public int type;
    public int id = -1;

    public HomeApp() {
        // Item type 1 marks app rows, the same value the delete and insert queries below use.
        itemType = 1;
    }

    public HomeApp(PackageManager pm, ResolveInfo info, IconCache iconCache,
            HashMap<Object, CharSequence> labelCache) {
        this();
        componentName = LauncherModel.toComponentName(info);
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(componentName);
        // NEW_TASK allows a start from a non-Activity context; RESET_TASK_IF_NEEDED brings the app
        // up as a launcher would.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        iconCache.fillItem(this, info, labelCache);
        // icon takes whatever iconBitmap holds after fillItem.
        icon = iconBitmap;
    }

    public int getItemId() {
        return id;
    }

    /**
     * Deletes this app's favourite rows and returns the number deleted.
     */
    public int removeFrom(Context ctx) {
        // Without an intent there is no row to match, so nothing is deleted.
        if (intent == null) {
            return 0;
        }
        // Rows match on the exact intent URI string produced by toUri(0).
        return ctx.getContentResolver().delete(ItemsContract.Items.getContentUri(ctx),
                "item_type=? AND item_intent=?", new String[]{"1", intent.toUri(0)});
    }

    @Override
    public ContentValues toContentValues(Context ctx, int index) {
        ContentValues values = new ContentValues();
        // A null title is stored as an empty string.
        values.put("item_title", title == null ? "" : title.toString());
        values.put("item_index", index);
        values.put("item_type", 1);
        // Requires intent to be set.
        values.put("item_intent", intent.toUri(0));
        // iconBitmap wins over icon; with neither, the icon_bitmap column is left out.
        Bitmap bitmap = iconBitmap != null ? iconBitmap : icon;
        values.put("icon_type", 1);
        if (bitmap != null) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            values.put("icon_bitmap", out.toByteArray());
        }
        return values;
    }

    @Override
    public void insertAll(Context ctx, ContentValues[] values) {
        ctx.getContentResolver().bulkInsert(ItemsContract.Items.getContentUri(ctx), values);
    }

    @Override
    public int deleteAllOfType(Context ctx) {
        // Deletes every app row, not only this app's.
        return ctx.getContentResolver().delete(ItemsContract.Items.getContentUri(ctx), "item_type=?",
                new String[]{String.valueOf(1)});
    }
}
