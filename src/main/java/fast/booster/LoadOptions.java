package fast.booster;

/**
 * Base of every data request. Its status is 0 when the request succeeded; getStatus, getType and
 * getResultCode all read it.
 */
public class LoadOptions {
    private int status;
    private int mode;

    public int getStatus() {
        return status;
    }

    /**
     * Reads the same field as getStatus, so getStatus, getType and getResultCode never differ.
     */
    public int getType() {
        return status;
    }

    public int getResultCode() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The work of the request, run by its sender; nothing by default.
     */
    public void execute() {
    }
}
