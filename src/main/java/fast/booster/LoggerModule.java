package fast.booster;

/**
 * Settings of the log writing and upload: the log file's info and the label the logs are sent
 * under.
 */
public class LoggerModule {
    /**
     * Both holders are made once; each getter always returns the same object.
     */
    private final LogInfo logInfo = new LogInfo();
    private final LogLabel labelHolder = new LogLabel();

    public LogInfo getLogInfo() {
        return logInfo;
    }

    public LogLabel getLabelHolder() {
        return labelHolder;
    }
}
