package fast.booster;

/**
 * Hands the outcome of a ServiceCall to its host: on success onResponse runs first (status 0),
 * on failure the request gets status -1; then the host's onDataLoaded.
 */
public abstract class BaseFetcher implements ServiceCallback {
    protected BaseBoostApplication application;
    protected BoostHost host;

    public BaseFetcher(BaseBoostApplication application, BoostHost host) {
        this.application = application;
        this.host = host;
    }

    void setHost(BoostHost host) {
        this.host = host;
    }

    @Override
    public void onResult(LoadOptions key, Object value, ServiceException error) {
        // onResponse runs only on success and before the host hears; a failure only sets status
        // -1.
        if (error == null) {
            key.setStatus(0);
            onResponse(new ServiceResponse(key, value));
        } else {
            key.setStatus(-1);
        }
        // With no host, the status change and onResponse are all that happen.
        if (host != null) {
            host.onDataLoaded(key, error, value);
        }
    }

    public abstract void onResponse(ServiceResponse response);
}
