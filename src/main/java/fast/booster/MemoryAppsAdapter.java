/*
 * Renders the scanned processes as one selectable list. Tapping an item or the header changes the
 * selected flags, and each notifyDataChanged rebinds the header. The header recounts the selected
 * apps and their memory, then posts the total in MB to the activity under R.id.hu. Click handlers
 * report the selection state to the activity under R.id.ht.
 */
package fast.booster;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.women.fast.booster.R;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;

/**
 * A single group (groupCount) lists the running processes, with a select-all header and a footer.
 * Selection is stored on each AppProcessInfo, and selectedPackages is filled only by
 * toggleSelectAll.
 */
public class MemoryAppsAdapter extends GroupedRecyclerViewAdapter {
    private BaseActivity activity;
    private HashSet<String> selectedPackages;
    private List<AppProcessInfo> apps;
    /**
     * Flipped only by toggleSelectAll; per-item toggles leave it unchanged.
     */
    private boolean allSelected;
    private final int groupCount = 1;

    public MemoryAppsAdapter(final BaseActivity activity, List<AppProcessInfo> apps) {
        super(activity);
        this.activity = activity;
        this.apps = apps;
        this.selectedPackages = new HashSet<>();
    }

    /**
     * Does nothing unless ScanResultDispatcher.isNotEmpty(apps) holds; otherwise it flips all
     * selections and reports the new allSelected value.
     */
    private void onHeaderClick(final View view) {
        if (ScanResultDispatcher.isNotEmpty(apps)) {
            toggleSelectAll();
            ScanResultDispatcher.sendStateMessage(activity, R.id.ht, allSelected);
        }
    }

    /**
     * Sends selectedPackages together with the full list, so the receiver can also read the
     * per-app flags.
     */
    private void onItemClick(final AppProcessInfo app, final View view) {
        toggleApp(app);
        ScanResultDispatcher.sendSelectionMessage(activity, R.id.ht, selectedPackages, apps);
    }

    /**
     * The set is cleared first, so selecting all leaves it with every process name and deselecting
     * all leaves it empty; duplicate process names collapse into one entry.
     */
    public void toggleSelectAll() {
        selectedPackages.clear();
        allSelected = !allSelected;
        if (allSelected) {
            for (int i = 0; i < apps.size(); i++) {
                apps.get(i).setSelected(true);
                selectedPackages.add(apps.get(i).getProcessName());
            }
        } else {
            for (int i = 0; i < apps.size(); i++) {
                apps.get(i).setSelected(false);
            }
        }
        notifyDataChanged();
    }

    public void toggleApp(final AppProcessInfo app) {
        app.setSelected(!app.isSelected());
        notifyDataChanged();
    }

    /**
     * Returns the adapter's own set, so later toggles change what the caller holds.
     */
    public HashSet<String> getSelectedPackages() {
        return selectedPackages;
    }

    @Override
    public int getChildLayout(final int viewType) {
        return R.layout.bt;
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        return apps.size();
    }

    @Override
    public int getFooterLayout(final int viewType) {
        return R.layout.bg;
    }

    @Override
    public int getGroupCount() {
        return this.groupCount;
    }

    @Override
    public int getHeaderLayout(final int viewType) {
        return R.layout.bs;
    }

    @Override
    public boolean hasFooter(final int groupPosition) {
        return true;
    }

    @Override
    public boolean hasHeader(final int groupPosition) {
        return true;
    }

    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int position) {
        AppProcessInfo appInfo = apps.get(position);
        // Converts bytes to MB, rounded half up to two places. For example, 1234567 bytes
        // gives 1.18MB. A double drops trailing zeros, so the text reads 1.5MB rather than 1.50MB.
        double data = Double.valueOf((double) appInfo.getMemory() / 1024 / 1024);
        BigDecimal bd = new BigDecimal(data);
        data = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        holder.get(R.id.f3).setSelected(appInfo.isSelected());
        holder.setText(R.id.ou, data + "MB");
        holder.setText(R.id.oq, appInfo.getAppName());
        holder.setText(R.id.ot, appInfo.getProcessName());
        holder.setImageDrawable(R.id.f2, appInfo.getIcon());
        // Each row's listener captures its own AppProcessInfo, so a tap toggles that app even
        // after the list is rebound.
        holder.get(R.id.l1).setOnClickListener(v -> onItemClick(appInfo, v));
    }

    @Override
    public void onBindFooterViewHolder(final BaseViewHolder holder, final int groupPosition) {
    }

    @Override
    public void onBindHeaderViewHolder(final BaseViewHolder holder, final int groupPosition) {
        // Totals are recomputed from the per-app flags on every header bind instead of being
        // stored.
        long selectedSize = 0;
        int selectedCount = 0;
        for (int i = 0; i < apps.size(); ++i) {
            if (apps.get(i).isSelected()) {
                selectedSize += apps.get(i).getMemory();
                selectedCount += 1;
            }
        }
        ImageView selectAllView = holder.get(R.id.eo);
        // All selected shows checked and disabled, some selected shows unchecked and enabled, and
        // none selected, including an empty list, shows unchecked and disabled.
        if (apps.size() == selectedCount && selectedCount != 0) {
            selectAllView.setSelected(true);
            selectAllView.setEnabled(false);
        } else if (selectedCount != apps.size() && selectedCount != 0) {
            selectAllView.setSelected(false);
            selectAllView.setEnabled(true);
        } else {
            selectAllView.setSelected(false);
            selectAllView.setEnabled(false);
        }
        // Two selected apps of 1048576 and 524288 bytes give 1.5.
        double data = Double.valueOf((double) selectedSize / 1024 / 1024);
        BigDecimal bd = new BigDecimal(data);
        data = bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // A new message is posted on every header bind, so the activity receives a fresh total
        // after each change.
        Message message = Message.obtain();
        message.what = R.id.hu;
        message.obj = new DoubleValue(data);
        activity.sendHandlerMessage(message);

        holder.setText(R.id.ov, StringUtils.getString(mContext, R.string.fc));
        // The count is shown as plain text, for example "3".
        holder.setText(R.id.ou, "" + selectedCount);
        holder.get(R.id.fd).setOnClickListener(v -> {
            onHeaderClick(v);
        });
    }

}
