package fast.booster;

import java.util.List;

/**
 * The user-data calls: export of the user's score and the task records.
 */
public interface UserDataSource {
    /**
     * Every call may throw; the caller handles the failure.
     */
    UserScore exportData() throws Exception;

    List<TaskInfo> getRecords(String tag) throws Exception;

    void saveRecord(String id, String tag) throws Exception;

    TaskInfo getLatestRecord() throws Exception;
}
