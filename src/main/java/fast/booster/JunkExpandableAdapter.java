/*
 * Backs an expandable list of junk categories: each group is a JunkType cast from the shared
 * Selectable list, and each child is one of its CacheItem entries wrapping a CacheGroup. The
 * presenter feeds scan data in through updateData, setGroupSize and hideProgress, and each of them
 * changes the groups and then calls notifyDataSetChanged. Checking a child or a whole group flips
 * CacheItem flags. updateTotalSize then sums the checked sizes and posts the formatted total to
 * the activity handler as a NamedTimestamp under R.id.hm. The constructor keeps the groups list it
 * is given, and getGroups returns that same list, so callers see and change what the adapter
 * draws.
 */
package fast.booster;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.women.fast.booster.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every element of groups must be a JunkType, because each access below casts it without a check.
 */
public class JunkExpandableAdapter extends BaseExpandableListAdapter {

    BaseActivity activity;
    private PackageManager packageManager;
    /**
     * Scan total copied from the last JunkResult in updateData; updateTotalSize never touches it,
     * since that method only reports the sum of checked items.
     */
    private long totalSize;
    List<Selectable> groups;

    public JunkExpandableAdapter(BaseActivity activity, List<Selectable> groups) {
        this.activity = activity;
        this.groups = groups;
        packageManager = this.activity.getPackageManager();
    }

    /**
     * Recomputes the checked total from scratch on each call instead of keeping a running sum, so
     * toggles made from any row stay consistent. Items with a null CacheGroup add nothing. For
     * example, checked items of 300 and 200 bytes plus an unchecked 1,000-byte item post 500. The
     * result is delivered as a handler message, not returned.
     */
    final void updateTotalSize() {
        long size = 0;
        for (int i = 0; i < groups.size(); i++) {
            JunkType junkType = (JunkType) groups.get(i);
            if (junkType.getItems() != null) {
                for (CacheItem cacheItem : junkType.getItems()) {
                    if (cacheItem.isChecked() && cacheItem.getItem() != null) {
                        size += cacheItem.getItem().getSize();
                    }
                }
            }
        }
        // The handler receives both the display text and the raw byte count, so the receiver does
        // not need to parse the text back.
        Message msg = Message.obtain();
        msg.what = R.id.hm;
        msg.obj = new NamedTimestamp(FileSizeFormatter.format(size).toString(), size);
        activity.sendHandlerMessage(msg);
    }

    /**
     * While a group's progress flag is on, getGroupView shows the spinner and hides that group's
     * checkbox.
     */
    public void showAllProgress() {
        for (int i = 0; i < groups.size(); i++) {
            JunkType junkType = (JunkType) groups.get(i);
            junkType.setProgressVisible(true);
        }
        notifyDataSetChanged();
    }

    /**
     * index is a position in groups; only that group's spinner is turned off, and the checkbox
     * then reappears in its place.
     */
    public void hideProgress(int index) {
        JunkType junkType = (JunkType) groups.get(index);
        junkType.setProgressVisible(false);
        notifyDataSetChanged();
    }

    /**
     * size is already formatted text; getGroupView compares it with "0B" to decide whether the
     * group checkbox may show as checked.
     */
    public void setGroupSize(int index, String size) {
        JunkType junkType = (JunkType) getGroupItem(index);
        junkType.setTotalSize(size);
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: the items of result.getList(i) are added to group i, so
     * passing the same result twice duplicates children. Lists are matched to groups by index
     * alone, and a null list leaves its group as it was.
     */
    public void updateData(JunkResult result) {
        this.totalSize = result.getTotalSize();
        for (int i = 0; i < groups.size(); i++) {
            JunkType junkType = (JunkType) groups.get(i);
            ArrayList<CacheItem> list = result.getList(i);
            if (list != null) {
                for (int j = 0; j < list.size(); j++) {
                    junkType.add(list.get(j));
                }
            }
            groups.set(i, junkType);
        }
        notifyDataSetChanged();
    }

    public JunkType getGroupItem(int groupPosition) {
        return (JunkType) groups.get(groupPosition);
    }

    public List<Selectable> getGroups() {
        return groups;
    }

    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Assumes the group's item list is non-null; getChildrenCount reports zero children for a null
     * list, so the list view asks for none.
     */
    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return ((JunkType) groups.get(groupPosition)).getItems().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so the layout is inflated once and
        // its views are cached in a ChildHolder on the tag; later calls only rebind.
        ChildHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bo, parent, false);
            holder = new ChildHolder();
            holder.rootView = (LinearLayout) convertView.findViewById(R.id.fv);
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.kz);
            holder.checkLayout = (RelativeLayout) convertView.findViewById(R.id.l3);
            holder.checkBox = (ImageView) convertView.findViewById(R.id.f3);
            holder.iconView = (ImageView) convertView.findViewById(R.id.f2);
            holder.titleView = (TextView) convertView.findViewById(R.id.oq);
            holder.sizeView = (TextView) convertView.findViewById(R.id.ou);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // When the item has no CacheGroup, the row is cleared so a recycled one keeps nothing of
        // the item it showed before.
        final CacheItem cacheItem = ((JunkType) groups.get(groupPosition)).getItem(childPosition);
        CacheGroup cacheGroup = cacheItem.getItem();
        if (cacheGroup != null) {
            holder.sizeView.setText(FileSizeFormatter.format(cacheGroup.getSize()).toString());
            holder.checkBox.setSelected(cacheItem.isChecked());
            // Types 1 and 2 treat the CacheGroup label as a file path and load a thumbnail from
            // it. Type 0 treats getPath as a package name and asks the PackageManager for its icon
            // and label. Any other type gets a generic icon.
            if (cacheItem.getType() == 1 || cacheItem.getType() == 2) {
                ThumbnailLoader.display(new File(cacheGroup.getLabel()), holder.iconView);
                holder.titleView.setText(cacheGroup.getName());
            } else if (cacheItem.getType() == 0) {
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(cacheGroup.getPath(), 0);
                    Drawable d = applicationInfo.loadIcon(packageManager);
                    CharSequence name = applicationInfo.loadLabel(packageManager);
                    holder.iconView.setImageDrawable(d);
                    holder.titleView.setText(name.toString());
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    holder.titleView.setText(cacheGroup.getName());
                    holder.iconView.setImageResource(R.mipmap.b);
                }
            } else {
                holder.titleView.setText(cacheGroup.getName());
                holder.iconView.setImageResource(R.drawable.h1);
            }
            // The anonymous listener needs a final reference to the holder of this bind.
            final ChildHolder finalHolder = holder;
            // The listener is replaced on every bind, so a recycled row never toggles the item it
            // showed before. A toggle flips only this CacheItem and leaves the group's own check
            // flag alone.
            holder.checkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cacheItem.setChecked(!cacheItem.isChecked());
                    finalHolder.checkBox.setSelected(cacheItem.isChecked());
                    updateTotalSize();
                }
            });
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        } else {
            holder.titleView.setText(null);
            holder.sizeView.setText(null);
            holder.iconView.setImageDrawable(null);
            holder.checkBox.setSelected(cacheItem.isChecked());
            holder.checkLayout.setOnClickListener(null);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose item list is still null, for example before updateData has filled it, has
        // zero children.
        if (((JunkType) groups.get(groupPosition)).getItems() == null) {
            return 0;
        }
        return ((JunkType) groups.get(groupPosition)).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // A null groups list reports no groups instead of throwing.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        GroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.bp, parent, false);
            holder = new GroupHolder();
            // The progress view is built in code and added to the container R.id.l2, 15 dp square
            // and vertically centred. This happens only on inflation, so each row holds exactly
            // one.
            holder.loadingView = new ScanProgressView(activity);
            int size = DensityUtil.dp2px(15.0F);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
            lp.addRule(RelativeLayout.CENTER_VERTICAL);
            ((ViewGroup) convertView.findViewById(R.id.l2)).addView(holder.loadingView, lp);
            holder.groupRoot = (RelativeLayout) convertView.findViewById(R.id.l0);
            holder.groupClickArea = (RelativeLayout) convertView.findViewById(R.id.l4);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.er);
            holder.groupCheckBox = (ImageView) convertView.findViewById(R.id.eo);
            holder.titleView = (TextView) convertView.findViewById(R.id.p_);
            holder.iconView = (ImageView) convertView.findViewById(R.id.et);
            holder.sizeView = (TextView) convertView.findViewById(R.id.or);
            holder.toggleContainer = (LinearLayout) convertView.findViewById(R.id.g1);
            convertView.setTag(holder);
        } else {
            holder = (GroupHolder) convertView.getTag();
        }
        // The arrow is optional in the layout, so its absence is tolerated.
        if (holder.arrowView != null) {
            if (isExpanded) {
                holder.arrowView.setImageDrawable(activity.getResources().getDrawable(R.drawable.g_));
            } else {
                holder.arrowView.setImageDrawable(activity.getResources().getDrawable(R.drawable.gd));
            }
        }

        final JunkType junkType = (JunkType) groups.get(groupPosition);
        holder.titleView.setText(junkType.getTitle());
        holder.iconView.setImageResource(junkType.getIcon());
        holder.sizeView.setText(junkType.getTotalSize());
        // The checkbox and the spinner are mutually exclusive: while progress is visible the
        // checkbox is GONE and the spinner VISIBLE, and the reverse once hideProgress runs.
        holder.groupCheckBox.setVisibility(junkType.isProgressVisible() ? View.GONE : View.VISIBLE);
        // A group whose size text is exactly "0B" always shows as unchecked, whatever its isCheck
        // flag; the flag itself is not changed. getTotalSize must not be null here.
        if (junkType.getTotalSize().equals("0B")) {
            holder.groupCheckBox.setSelected(false);
        } else {
            holder.groupCheckBox.setSelected(junkType.isCheck());
        }
        holder.loadingView.setVisibility(junkType.isProgressVisible() ? View.VISIBLE : View.GONE);
        // Expansion is not done in the adapter. The click posts the current expanded state and the
        // group position under R.id.hn, and the presenter passes them to view.toggleGroup.
        holder.toggleContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = R.id.hn;
                msg.obj = new FlagCounter(isExpanded, groupPosition);
                activity.sendHandlerMessage(msg);
            }
        });
        // Flips the group flag and forces every child to the new value. For example, a checked
        // group holding two checked items and one unchecked item becomes unchecked with all three
        // unchecked. The total is then reposted and the list redrawn.
        holder.groupClickArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junkType.setCheck(!junkType.isCheck());
                if (junkType.getItems() != null) {
                    if (junkType.isCheck()) {
                        for (int i = 0; i < junkType.getItems().size(); i++) {
                            junkType.getItem(i).setChecked(true);
                        }
                    } else {
                        for (int i = 0; i < junkType.getItems().size(); i++) {
                            junkType.getItem(i).setChecked(false);
                        }
                    }
                }
                groups.set(groupPosition, junkType);
                updateTotalSize();
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches a group row's views on its tag so rebinding needs no findViewById calls.
     */
    static class GroupHolder {
        ImageView arrowView;
        ImageView iconView;
        TextView titleView;
        TextView sizeView;
        ImageView groupCheckBox;
        RelativeLayout groupRoot;
        RelativeLayout groupClickArea;
        ScanProgressView loadingView;
        LinearLayout toggleContainer;
    }

    /**
     * Caches a child row's views on its tag for the same reuse.
     */
    static class ChildHolder {
        LinearLayout rootView;
        RelativeLayout contentLayout;
        RelativeLayout checkLayout;
        ImageView checkBox;
        ImageView iconView;
        TextView titleView;
        TextView sizeView;
    }
}
