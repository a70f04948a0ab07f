package fast.booster;

import java.util.List;

/**
 * Sends the given log lines (each one a JSON object) to the server.
 */
public interface LogSubmitter {
    /**
     * A failed send is reported by throwing ServiceException.
     */
    void submitLogs(List<String> logs) throws ServiceException;
}
