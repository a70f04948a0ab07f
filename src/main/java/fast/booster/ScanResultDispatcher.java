/*
 * Rebuilds the set of selected entry keys from a mixed list. It then tells the activity, through
 * its handler, whether all, some or none of the entries are selected. Entries of type NamedEntry,
 * MusicInfo and AppProcessInfo are keyed by name, URL and process name; other types are skipped.
 * sendStateMessage sends the same message shape when the state is already known.
 */
package fast.booster;

import android.os.Message;

import java.util.HashSet;
import java.util.List;

/**
 * 根据条目的选中情况向界面发送状态消息
 */
public class ScanResultDispatcher {
    public static void sendSelectionMessage(BaseActivity context, int messageId, HashSet<String> itemCheckedStatus, List allItemList) {
        // Null inputs send nothing and leave the set untouched.
        if (itemCheckedStatus == null || allItemList == null) {
            return;
        }

        itemCheckedStatus.clear();//先清除集合中保存的上一次结果，再把最新的结果装填到集合中

        for (int i = 0; i < allItemList.size(); i++) {
            Object entry = allItemList.get(i);

            String entryName = null;
            // Each type has its own selection check and key; an unselected entry adds nothing.
            if (entry instanceof NamedEntry) {
                NamedEntry namedEntry = (NamedEntry) entry;
                if (!namedEntry.isChecked()) {
                    continue;
                }
                entryName = namedEntry.getName();
            } else if (entry instanceof MusicInfo) {
                MusicInfo musicInfo = (MusicInfo) entry;
                if (!musicInfo.isChecked()) {
                    continue;
                }
                entryName = musicInfo.getUrl();
            } else if (entry instanceof AppProcessInfo) {
                AppProcessInfo processInfo = (AppProcessInfo) entry;
                if (!processInfo.isSelected()) {
                    continue;
                }
                entryName = processInfo.getProcessName();
            } else {
                continue;
            }

            // The set drops duplicate keys, so two selected entries with the same name count once.
            itemCheckedStatus.add(entryName);
        }

        Message sm = Message.obtain();
        sm.what = messageId;
        StateFlag sf = null;
        // 1：全部选中，2：部分选中，3：都未选中
        if (itemCheckedStatus.size() == allItemList.size()) {
            sf = new StateFlag(1);
        } else if (itemCheckedStatus.size() < allItemList.size() && itemCheckedStatus.size() > 0) {
            sf = new StateFlag(2);
        } else if (itemCheckedStatus.size() == 0) {
            sf = new StateFlag(3);
        } else {
            return;
        }
        sm.obj = sf;

        context.sendHandlerMessage(sm);
    }

    public static void sendStateMessage(BaseActivity context, int messageId, boolean isAllSelected) {
        Message sm = Message.obtain();
        sm.what = messageId;
        // Maps true to 1 and false to 3; the partial state 2 is never sent from here.
        sm.obj = isAllSelected ? new StateFlag(1) : new StateFlag(3);
        context.sendHandlerMessage(sm);
    }

    public static boolean isNotEmpty(List entryList) {
        // False for null as well as for an empty list.
        return entryList != null && entryList.size() > 0;
    }
}
