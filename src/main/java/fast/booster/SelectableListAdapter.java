/*
 * Lists app processes in a single group with a header and an empty footer. Selection lives in each
 * AppProcessInfo's selected flag, and selectedKeys holds the process names filled by the
 * select-all toggle. Header and row clicks toggle the selection and rebind through
 * notifyDataChanged. They also report the new state to the activity under R.id.hk through
 * ScanResultDispatcher, the id CpuScannedController turns into update 5. The header checkbox state
 * is worked out from the items on every bind.
 */
package fast.booster;

import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.women.fast.booster.R;

import java.util.HashSet;
import java.util.List;

public class SelectableListAdapter extends GroupedRecyclerViewAdapter {
    private final int viewType = 1;
    private String title;
    private List<AppProcessInfo> items;
    private HashSet<String> selectedKeys;
    private boolean allSelected;
    private BaseActivity activity;

    public SelectableListAdapter(BaseActivity activity, List<AppProcessInfo> data, String title) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.items = data;
        this.selectedKeys = new HashSet<>();
    }

    /**
     * The set is cleared before the flag flips, so it ends up holding every process name or
     * nothing. With 4 items, a call from false selects all 4 and adds 4 names, and the next call
     * clears every flag.
     */
    public void toggleAllSelection() {
        selectedKeys.clear();
        allSelected = !allSelected;
        if (allSelected) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(true);
                selectedKeys.add(items.get(i).getProcessName());
            }
        } else {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelected(false);
            }
        }
        notifyDataChanged();
    }

    public void toggleItemSelection(AppProcessInfo appInfo) {
        appInfo.setSelected(!appInfo.isSelected());
        notifyDataChanged();
    }

    @Override
    public int getGroupCount() {
        return 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return items.size();
    }

    @Override
    public boolean hasHeader(int groupIndex) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupIndex) {
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.bm;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.bg;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.bn;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        int selectedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected()) {
                selectedCount++;
            }
        }
        ImageView selectAllCb = holder.get(R.id.eo);
        // With 3 items, 3 selected shows checked and disabled, 0 selected (or an empty list) shows
        // unchecked and disabled, and 1 or 2 selected shows unchecked and enabled.
        if (items.size() == selectedCount && selectedCount != 0) {
            selectAllCb.setSelected(true);
            selectAllCb.setEnabled(false);
        } else if (selectedCount == items.size() || selectedCount == 0) {
            selectAllCb.setSelected(false);
            selectAllCb.setEnabled(false);
        } else {
            selectAllCb.setSelected(false);
            selectAllCb.setEnabled(true);
        }
        holder.setText(R.id.oj, title);
        holder.setText(R.id.om, String.valueOf(items.size()));
        // The listener is set again on each bind, so it always acts on this adapter's current
        // items.
        holder.get(R.id.fd).setOnClickListener(v -> onSelectAllClicked(v));
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        AppProcessInfo appInfo = items.get(childPosition);
        View checkBox = holder.get(R.id.f3);
        checkBox.setSelected(appInfo.isSelected());
        holder.setText(R.id.oq, appInfo.getAppName());
        holder.setImageDrawable(R.id.et, appInfo.getIcon());
        // Each bind captures the item at that position, so a recycled row calls back with its new
        // item.
        holder.get(R.id.kx).setOnClickListener(v -> onItemClicked(appInfo, v));
    }

    private void onSelectAllClicked(View v) {
        // An empty list neither toggles nor sends a message; otherwise the message carries the new
        // allSelected value.
        if (ScanResultDispatcher.isNotEmpty(items)) {
            toggleAllSelection();
            ScanResultDispatcher.sendStateMessage(activity, R.id.hk, allSelected);
        }
    }

    private void onItemClicked(AppProcessInfo appInfo, View v) {
        toggleItemSelection(appInfo);
        ScanResultDispatcher.sendSelectionMessage(activity, R.id.hk, selectedKeys, items);
        allSelected = selectedKeys.size() == items.size();
    }

    /**
     * Returns the field itself, not a copy, so later toggles show up in the caller's set.
     */
    public HashSet<String> getSelectedKeys() {
        return selectedKeys;
    }

}
