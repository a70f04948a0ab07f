package fast.booster;

/**
 * Hands out the services an HTTP service reads from.
 */
public class ServiceProvider {
    /**
     * One RefreshService for the life of the provider; every call returns the same one.
     */
    private final RefreshService refreshService = new RefreshService();

    public RefreshService refreshService() {
        return refreshService;
    }
}
