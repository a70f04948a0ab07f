package fast.booster;

/**
 * The app's own exception: an error code and a message.
 */
public class ServiceException extends Exception {
    private final int code;

    /**
     * The code is kept apart from the message, so getCode returns it exactly as given.
     */
    public ServiceException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
