/*
 * Implements UserDataSource by delegating to parts obtained from storage. Each override carries a
 * MethodIdentifier id, from -907307338 to -907307341. exportData evaluates a UserScore, turns it
 * into JSON with the same evaluator, saves the JSON text to storage's cache and returns the score.
 * The three record methods pass straight through to storage's RecordService.
 */
package fast.booster;

import java.util.List;

import org.json.JSONObject;

public class RemoteDataSource extends BaseConfigLoader implements UserDataSource {

    private LoaderContext context;
    protected ComponentModule storage;

    public RemoteDataSource(LoaderContext context, BaseBoostApplication application, ComponentModule storage) {
        super(context, application);
        this.context = context;
        this.storage = storage;
    }

    @Override
    @MethodIdentifier(id = -907307338L)
    public UserScore exportData() throws Exception {
        UserTrustEvaluator evaluator = storage.getEvaluator();
        // The score is evaluated first and saved before it is returned. If toJson or save throws,
        // the caller gets the exception and no score.
        UserScore result = evaluator.evaluate();
        JSONObject jsonObject = evaluator.toJson(result);
        storage.getCache().save(jsonObject.toString());
        return result;
    }

    @Override
    @MethodIdentifier(id = -907307340L)
    public List<TaskInfo> getRecords(String tag) throws Exception {
        RecordService records = storage.getRecordService();
        return records.getRecords(tag);
    }

    @Override
    @MethodIdentifier(id = -907307341L)
    public void saveRecord(String id, String tag) throws Exception {
        RecordService records = storage.getRecordService();
        records.saveRecord(id, tag);
    }

    @Override
    @MethodIdentifier(id = -907307339L)
    public TaskInfo getLatestRecord() throws Exception {
        RecordService records = storage.getRecordService();
        return records.getLatestRecord();
    }
}
