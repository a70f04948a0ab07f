/*
 * List entry for a swipe tool, persisted as type 2 rows in the items content provider, each
 * holding title, position and the action string that identifies it.
 */
package fast.booster;

import android.content.ContentValues;
import android.content.Context;

public class SwipeItem extends ListItem {

    public String action;
    public boolean selected;


    public SwipeItem() {
        itemType = 2;
    }

    public int deleteByAction(Context ctx)
    {
        // Deletes every row whose item_action equals this action, whatever its type, and returns
        // the count removed.
        return ctx.getContentResolver().delete(ItemsContract.Items.getContentUri(ctx), "item_action=?",  new String[]{action});
    }

    @Override
    public ContentValues toContentValues(Context ctx, int index) {
        ContentValues values = new ContentValues();
        values.put("item_title", title.toString());
        values.put("item_index", index);
        values.put("item_type", 2);
        values.put("item_action", action);
        return values;
    }

    @Override
    public void insertAll(Context ctx, ContentValues[] values) {
        ctx.getContentResolver().bulkInsert(ItemsContract.Items.getContentUri(ctx), values);
    }



    @Override
    public int deleteAllOfType(Context ctx) {
        // Type 2 matches the itemType set in the constructor and the item_type written by
        // toContentValues.
        return ctx.getContentResolver().delete(ItemsContract.Items.getContentUri(ctx), "item_type=?",  new String[]{String.valueOf(2)});
    }
}
