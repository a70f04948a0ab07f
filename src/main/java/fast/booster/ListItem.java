package fast.booster;

import android.content.ContentValues;
import android.content.Context;

/**
 * A row of the swipe items table: type 1 favourites (HomeApp), type 2 tools (SwipeItem).
 */
public abstract class ListItem {
    public int itemType;
    public CharSequence title;

    public abstract ContentValues toContentValues(Context ctx, int index);

    /**
     * values holds rows from toContentValues, each carrying its position as index.
     */
    public abstract void insertAll(Context ctx, ContentValues[] values);

    /**
     * Removes every stored row of this item's type.
     */
    public abstract int deleteAllOfType(Context ctx);
}
