/*
 * Builds one SwipeItem per tool action, paired with the title at the same index in the title
 * array.
 */
package fast.booster;

import android.content.Context;

import java.util.ArrayList;

public class SwipeTools {

    public String actions[];
    public String titles[];



    public ArrayList<SwipeItem> items = new ArrayList<>();

    public SwipeTools(Context ctx) {
        actions = ctx.getResources().getStringArray(SwipeResourceIds.array.swipe_tools_action_array);
        titles = ctx.getResources().getStringArray(SwipeResourceIds.array.swipe_tools_title_array);


        // The title array must be at least as long as the action array, or indexing it throws.
        for (int i = 0; i < actions.length; i++) {
            SwipeItem item = new SwipeItem();
            item.title = titles[i];
            item.action = actions[i];
            items.add(item);
        }
    }
}
