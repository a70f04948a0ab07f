package fast.booster;

/**
 * A part created by ServiceFactory for the application; it holds nothing else.
 */
public class UserStore extends ModelBase {
    private FastApplication application;

    /**
     * Keeps the application; this class sets nothing else.
     */
    public UserStore(FastApplication application) {
        this.application = application;
    }
}
