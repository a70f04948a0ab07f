package fast.booster;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * Body of an edit dialog: the offered items in rows of four; a tap selects or unselects an item
 * (selected items are shown at full size, the others smaller and faded).
 */
public class AngleEditView extends ScrollView {
    private static final int COLUMNS = 4;
    private final LinearLayout rows;
    private final ArrayList<ItemView> views = new ArrayList<>();
    private final ArrayList<ListItem> items = new ArrayList<>();
    /**
     * views, items, selected and initial are parallel lists; ItemView.getIndex is the shared
     * index.
     */
    private final ArrayList<Boolean> selected = new ArrayList<>();
    private final ArrayList<Boolean> initial = new ArrayList<>();

    public AngleEditView(Context context) {
        super(context);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Lists every offered item; those matching a stored one start selected. */
    public void setItems(ArrayList<? extends ListItem> offered, ArrayList<? extends ListItem> stored) {
        rows.removeAllViews();
        views.clear();
        items.clear();
        selected.clear();
        initial.clear();
        LinearLayout row = null;
        for (ListItem item : offered) {
            // A new row every four items, so the last row may be shorter; with nothing offered no
            // row is added.
            if (views.size() % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                rows.addView(row);
            }
            ItemView view = (ItemView) LayoutInflater.from(getContext())
                    .inflate(SwipeResourceIds.LayoutIds.swipe_item, row, false);
            view.setTitle(String.valueOf(item.title));
            if (item instanceof HomeApp) {
                view.setItemIcon(((HomeApp) item).icon);
            } else if (item instanceof SwipeItem) {
                // Tools are drawn by ActionBinder, as on the fan's tools page.
                ActionBinder.getInstance().bind(getContext(), view, (SwipeItem) item);
            }
            // The index counts across all rows; toggleSelection uses it to find the item's flag.
            view.setIndex(views.size());
            view.setOnClickListener(new SwipeEditClickListener(this));
            row.addView(view);
            // Matches by action for SwipeItems and by component for HomeApps; items of different
            // types never match.
            boolean isStored = contains(stored, item);
            views.add(view);
            items.add(item);
            selected.add(isStored);
            initial.add(isStored);
            showSelection(view, isStored, false);
        }
    }

    private static boolean contains(ArrayList<? extends ListItem> list, ListItem item) {
        for (ListItem other : list) {
            if (item instanceof SwipeItem && other instanceof SwipeItem
                    && String.valueOf(((SwipeItem) item).action).equals(((SwipeItem) other).action)) {
                return true;
            }
            // Apps with no intent or no component never match, so they always start unselected.
            if (item instanceof HomeApp && other instanceof HomeApp && ((HomeApp) item).intent != null
                    && ((HomeApp) other).intent != null
                    && ((HomeApp) item).intent.getComponent() != null
                    && ((HomeApp) item).intent.getComponent().equals(((HomeApp) other).intent.getComponent())) {
                return true;
            }
        }
        return false;
    }

    private void showSelection(View view, boolean isSelected, boolean animate) {
        // Unselected items are shown at 80% size and half opacity.
        float to = isSelected ? 1.0f : 0.8f;
        view.setAlpha(isSelected ? 1.0f : 0.5f);
        if (animate) {
            // Animates from the current scale, so a quick second tap turns back from wherever the
            // first stopped.
            ValueAnimator anim = ValueAnimator.ofFloat(view.getScaleX(), to);
            anim.setDuration(150L);
            anim.addUpdateListener(new ScaleOnlyUpdateListener(this, view));
            anim.start();
        } else {
            view.setScaleX(to);
            view.setScaleY(to);
        }
    }

    /** A tap on an item flips its selection (reached through SwipeEditClickListener). */
    static void toggleSelection(AngleEditView editView, View view) {
        int index = ((ItemView) view).getIndex();
        boolean now = !editView.selected.get(index);
        editView.selected.set(index, now);
        editView.showSelection(view, now, true);
    }

    public ArrayList<ItemView> getItemViews() {
        return views;
    }

    public ArrayList<ListItem> getSelectedItems() {
        ArrayList<ListItem> result = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // The result keeps the offered order, not the order of taps.
            if (selected.get(i)) {
                result.add(items.get(i));
            }
        }
        return result;
    }

    public boolean isSelectionChanged() {
        // Compared flag by flag with the start, so selecting an item and then unselecting it
        // counts as no change.
        return !selected.equals(initial);
    }
}
