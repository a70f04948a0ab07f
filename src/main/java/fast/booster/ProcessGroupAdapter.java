/*
 * Grouped list adapter for the scanned processes: one group with a header, a row per item and a
 * footer. Rows show each item's selection flag, name and icon. A row tap flips that item's flag.
 * The header's select-all control flips every item and rebuilds selectedKeys. Each change sends an
 * R.id.hh message through ScanResultDispatcher so the host can react, and getSelectedKeys gives
 * the chosen process names to the scan view.
 */
package fast.booster;

import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.women.fast.booster.R;

import java.util.HashSet;
import java.util.List;

public class ProcessGroupAdapter extends GroupedRecyclerViewAdapter {
    /**
     * There is only one group, so groupPosition is always 0 in the overrides below.
     */
    private final int groupCount = 1;
    private BaseActivity activity;
    private String title;
    private List<AppProcessInfo> items;
    private HashSet<String> selectedKeys;
    /**
     * Starts false, so the first toggleSelectAll selects everything.
     */
    private boolean allSelected;

    public ProcessGroupAdapter(BaseActivity activity, List<AppProcessInfo> items, String title) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.items = items;
        this.selectedKeys = new HashSet<>();
    }

    @Override
    public int getGroupCount() {
        return groupCount;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.bm;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        return R.layout.bg;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.bn;
    }

    /**
     * Does nothing on an empty list. Otherwise it toggles and sends the new allSelected value as
     * the state.
     */
    private void onSelectAllClick(View view) {
        if (ScanResultDispatcher.isNotEmpty(items)) {
            toggleSelectAll();
            ScanResultDispatcher.sendStateMessage(activity, R.id.hh, allSelected);
        }
    }

    private void onItemClick(AppProcessInfo processInfo, View view) {
        toggleItem(processInfo);
        ScanResultDispatcher.sendSelectionMessage(activity, R.id.hh, selectedKeys, items);
        // Recomputed after the message is sent, by comparing the size of selectedKeys with the
        // item count.
        allSelected = selectedKeys.size() == items.size();
    }

    public void toggleSelectAll() {
        selectedKeys.clear();
        // Clears the keys and then flips the flag. When the flag is now true, every item is marked
        // and its process name is added; when false, every item is unmarked and the keys stay
        // empty. Duplicate process names count once, so the set can hold fewer entries than there
        // are items.
        allSelected = !allSelected;
        if (allSelected) {
            for (int index = 0; index < items.size(); index++) {
                AppProcessInfo processInfo = items.get(index);
                processInfo.setSelected(true);
                selectedKeys.add(items.get(index).getProcessName());
            }
        } else {
            for (int index = 0; index < items.size(); index++) {
                AppProcessInfo processInfo = items.get(index);
                processInfo.setSelected(false);
            }
        }
        notifyDataChanged();
    }

    public void toggleItem(AppProcessInfo processInfo) {
        // Changes only this item's own flag, then refreshes the list.
        processInfo.setSelected(!processInfo.isSelected());
        notifyDataChanged();
    }

    public HashSet<String> getSelectedKeys() {
        // Returns the adapter's own set, so later toggles change what the caller holds.
        return selectedKeys;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        int selected = 0;
        for (int index = 0; index < items.size(); index++) {
            AppProcessInfo processInfo = items.get(index);
            if (processInfo.isSelected()) {
                selected++;
            }
        }
        ImageView imageSelect = holder.get(R.id.eo);
        // Counts the selected items to set the header icon. With 3 items: 3 selected gives a
        // checked, disabled icon; 0 selected gives an unchecked, disabled icon; 1 or 2 selected
        // give an unchecked, enabled icon. An empty list falls into the second branch.
        if (items.size() == selected && selected != 0) {
            imageSelect.setSelected(true);
            imageSelect.setEnabled(false);
        } else if (selected == items.size() || selected == 0) {
            imageSelect.setSelected(false);
            imageSelect.setEnabled(false);
        } else {
            imageSelect.setSelected(false);
            imageSelect.setEnabled(true);
        }
        holder.setText(R.id.oj, title);
        holder.setText(R.id.om, String.valueOf(items.size()));
        // The listener is set again on each bind, replacing any listener the recycled holder had
        // before.
        holder.get(R.id.fd).setOnClickListener(this::onSelectAllClick);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AppProcessInfo processInfo = items.get(childPosition);
        holder.get(R.id.f3).setSelected(processInfo.isSelected());
        holder.setText(R.id.oq, processInfo.getAppName());
        holder.setImageDrawable(R.id.et, processInfo.getIcon());
        holder.get(R.id.kx).setOnClickListener(view -> onItemClick(processInfo, view));
    }
}
