package fast.booster;

/**
 * How the main screen's exit goes, from the ad config: directExit leaves without the exit dialog.
 */
public class ExitConfig {
    /**
     * Fixed at construction; there is no setter, so changing it takes a new ExitConfig.
     */
    private final boolean directExit;

    public ExitConfig(boolean directExit) {
        this.directExit = directExit;
    }

    public boolean isDirectExit() {
        return directExit;
    }
}
