package fast.booster;

import android.content.ContentValues;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Edit dialog of the favourites or the tools page: every item on offer, the stored ones selected.
 * OK stores the selection in the provider (replacing the page's rows) and reports onConfirm.
 */
public class ItemEditLayout extends SwipeEditLayout {
    private AngleEditView editView;
    private ArrayList<? extends ListItem> offered = new ArrayList<>();
    /**
     * True only after OK with a changed selection; cancel resets it.
     */
    private boolean changed;

    public ItemEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public View createContent() {
        editView = new AngleEditView(getContext());
        return editView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerTitle.setText(headerTitleText);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
                if (dialogListener != null) {
                    dialogListener.onConfirm(ItemEditLayout.this);
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel writes nothing; it only clears the changed flag.
                changed = false;
                if (dialogListener != null) {
                    dialogListener.onCancel(ItemEditLayout.this);
                }
            }
        });
    }

    /** Shows the offered items (all of them), with the stored ones selected. */
    public void show(Context context, ArrayList<? extends ListItem> stored, ArrayList<? extends ListItem> all) {
        // Kept so save can reach the provider through an item of this page.
        offered = all;
        changed = false;
        editView.setItems(all, stored);
        setVisibility(View.VISIBLE);
    }

    public boolean isChanged() {
        return changed;
    }

    public AngleEditView getEditView() {
        return editView;
    }

    private void save() {
        ArrayList<ListItem> selected = editView.getSelectedItems();
        changed = editView.isSelectionChanged();
        // Nothing is written when the selection is unchanged or nothing was offered, since
        // offered.get(0) is the only handle to the provider.
        if (!changed || offered.isEmpty()) {
            return;
        }
        ListItem any = offered.get(0);
        ContentValues[] values = new ContentValues[selected.size()];
        for (int i = 0; i < values.length; i++) {
            // The position in the selection becomes the stored index.
            values[i] = selected.get(i).toContentValues(getContext(), i);
        }
        // Every row of this page's type goes before the new rows are inserted, so an empty
        // selection leaves the page empty.
        any.deleteAllOfType(getContext());
        any.insertAll(getContext(), values);
    }
}
