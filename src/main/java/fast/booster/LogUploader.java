package fast.booster;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader extends HttpDataSource implements LogSubmitter {

    private LoggerModule loggerModule;
    private RequestFactory requestBuilder;
    private final ServiceProvider serviceProvider = new ServiceProvider();

    public LogUploader(BaseBoostApplication context, LoggerModule controller, RequestFactory config) {
        super(context, config);
        this.requestBuilder = config;
        loggerModule = controller;
    }

    @Override
    public void submitLogs(List<String> logs) throws EventContext {
        JSONArray array = new JSONArray();
        try {
            for (String log: logs) {
                array.put(new JSONObject(log));
            }
            // The latest refresh timestamp is the key passed to StringCipher.encrypt.
            final String key = serviceProvider.refreshService().getLastTimestamp();
            final byte[] dataBytes = StringCipher.encrypt(array.toString(), key).getBytes("UTF-8");
            final LogLabel config = loggerModule.getLabelHolder();
            HttpRequest request = requestBuilder.create(dataBytes, config.getLabel());
            request.setShouldCache(true);
            byte[] responseBytes = fetch(request);
            ResponseHandler responseProcessor = new ResponseHandler();
            responseProcessor.handle(responseBytes);
        }  catch (Exception e) {
            e.printStackTrace();
            throw new EventContext(10, "http service submitLogger failed");
        }
    }

    @Override
    protected String getEncodingKey() { return null; }
}
