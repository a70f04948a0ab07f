package fast.booster;

public class ReferrerTask extends AdRequestBase {

    public ReferrerTask(BaseBoostApplication application, RequestOptions target) {
        super(application, target);
    }

    public ServiceCall executeReport(BoostHost host, ComponentState state, String referrer, long timestamp) {

        ServiceCall serviceCall = null;
        try {
            if (ServiceCall.isRegistered(state)) {
                serviceCall = getRegisteredCall(host, state);
            } else {
                serviceCall = createCall(new ToggleHandler(context, host), state, 1511860031L, null);
                serviceCall.invoke(target, referrer, Long.valueOf(timestamp));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return serviceCall;

    }
}
