package fast.booster;

import java.lang.reflect.Method;

/**
 * Creates the ServiceCalls that run the target's methods, each looked up by its
 * MethodIdentifier id.
 */
public class AdRequestBase {
    protected BaseBoostApplication context;
    protected RequestOptions target;

    public AdRequestBase(BaseBoostApplication context, RequestOptions target) {
        this.context = context;
        this.target = target;
    }

    protected ServiceCall createCall(BaseFetcher fetcher, LoadOptions key, long id, Object extra) throws ServiceException {
        // Scans public methods, inherited ones too, for a matching MethodIdentifier id. getMethods
        // has no fixed order, so ids must be unique for the match to be stable.
        for (Method method : target.getClass().getMethods()) {
            MethodIdentifier identifier = method.getAnnotation(MethodIdentifier.class);
            if (identifier != null && identifier.id() == id) {
                ServiceCall call = new ServiceCall(key, method);
                call.setCallback(fetcher);
                call.setExtra(extra);
                return call;
            }
        }
        // When no method carries the id, a ServiceException with code -1 is thrown.
        throw new ServiceException(-1, "no method " + id);
    }

    /**
     * The running call for the key, whose answer now goes to the given host.
     */
    protected ServiceCall getRegisteredCall(BoostHost host, LoadOptions key) {
        // Null when no call runs for the key; the answer is redirected only when the callback is a
        // BaseFetcher.
        ServiceCall call = ServiceCall.getInstance(key);
        if (call != null && call.getCallback() instanceof BaseFetcher) {
            ((BaseFetcher) call.getCallback()).setHost(host);
        }
        return call;
    }
}
