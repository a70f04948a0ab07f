package fast.booster;

import java.util.List;

/**
 * Keeps task records by id and tag.
 */
public interface RecordService {
    /**
     * Every method declares Exception, so callers must catch it even for reads.
     */
    List<TaskInfo> getRecords(String tag) throws Exception;

    void saveRecord(String id, String tag) throws Exception;

    TaskInfo getLatestRecord() throws Exception;
}
