package fast.booster;

/**
 * Passes a ServiceCall's outcome to the host as it is.
 */
public class HostRequest extends BaseFetcher {

    public HostRequest(BaseBoostApplication application, BoostHost host) {
        super(application, host);
    }

    /**
     * The response needs no work in this class.
     */
    @Override
    public void onResponse(ServiceResponse response) {
    }
}
