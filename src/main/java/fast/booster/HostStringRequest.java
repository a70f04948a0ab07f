package fast.booster;

/**
 * Passes the outcome of a config value lookup to the host as it is.
 */
public class HostStringRequest extends BaseFetcher {
    public HostStringRequest(BaseBoostApplication application, BoostHost host) {
        super(application, host);
    }

    /**
     * The response needs no work in this class.
     */
    @Override
    public void onResponse(ServiceResponse response) {
    }
}
