/*
 * Builds or reuses a ServiceCall for an ad load, keyed by LoadOptions. When ServiceCall reports
 * the key as registered, the existing call is fetched for the host. Otherwise a new call wraps a
 * host request and is invoked on target straight away.
 */
package fast.booster;

public class AdRequestHandler extends AdRequestBase {
    private ConfigStore adConfig;

    public AdRequestHandler(BaseBoostApplication context, RequestOptions requestOptions, ConfigStore adConfig) {
        super(context, requestOptions);
        this.adConfig = adConfig;
    }

    public ServiceCall loadAd(final BoostHost callback, final LoadOptions cacheKey) {
        ServiceCall c = null;
        try {
            // Exceptions are printed, not thrown. The caller gets null if the lookup or createCall
            // failed, and gets the created call if only invoke failed.
            if (ServiceCall.isRegistered(cacheKey)) {
                c = this.getRegisteredCall(callback, cacheKey);
            } else {
                c = this.createCall(new HostRequest(this.context, callback), cacheKey, 1108091340L, null);
                c.invoke(this.target, new Object[0]);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return c;
        }
        return c;
    }

    /**
     * Works like the two-argument form, but wraps a HostStringRequest, uses a different numeric
     * id, and passes mutex as the invoke argument.
     */
    public ServiceCall loadAd(BoostHost callback, LoadOptions cacheKey, String mutex) {
        ServiceCall c = null;
        try {
            if (ServiceCall.isRegistered(cacheKey)) {
                c  =getRegisteredCall(callback, cacheKey);
            } else {
                c =  this.createCall(new HostStringRequest(this.context, callback), cacheKey, -907307337L , null);
                c.invoke(this.target, mutex);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return c;
        }

        return c;
    }
}
