/*
 * Sends a batch of log lines to a server. Each line is parsed as a JSON object and collected into
 * one array. The array text is encrypted with StringCipher, turned into UTF-8 bytes, and wrapped
 * in a request labelled by the logger module's label holder. The request is fetched and its
 * response passed to a ResponseHandler. Any exception along this path becomes ServiceException(10,
 * ...).
 */
package fast.booster;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUploader extends HttpDataSource implements LogSubmitter {

    private LoggerModule loggerModule;
    private RequestFactory requestFactory;
    private final ServiceProvider serviceProvider = new ServiceProvider();

    public LogUploader(BaseBoostApplication context, LoggerModule loggerModule, RequestFactory requestFactory) {
        super(context, requestFactory);
        this.requestFactory = requestFactory;
        this.loggerModule = loggerModule;
    }

    @Override
    public void submitLogs(List<String> logs) throws ServiceException {
        JSONArray array = new JSONArray();
        try {
            // A single line that is not a valid JSON object fails the whole batch, and nothing is
            // sent. An empty list still sends the encrypted text "[]".
            for (String log: logs) {
                array.put(new JSONObject(log));
            }
            // The latest refresh timestamp is the key passed to StringCipher.encrypt.
            final String key = serviceProvider.refreshService().getLastTimestamp();
            final byte[] dataBytes = StringCipher.encrypt(array.toString(), key).getBytes("UTF-8");
            final LogLabel logLabel = loggerModule.getLabelHolder();
            HttpRequest request = requestFactory.create(dataBytes, logLabel.getLabel());
            request.setShouldCache(true);
            byte[] responseBytes = fetch(request);
            ResponseHandler responseHandler = new ResponseHandler();
            responseHandler.handle(responseBytes);
        }  catch (Exception e) {
            e.printStackTrace();
            // The caller receives only code 10 and this fixed message; the cause is visible only
            // in the printed stack trace.
            throw new ServiceException(10, "http service submitLogger failed");
        }
    }

    @Override
    protected String getEncodingKey() { return null; }
}
