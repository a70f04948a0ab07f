package fast.booster;

public class ToggleHandler extends BaseFetcher {

    public ToggleHandler(BaseBoostApplication application, BoostHost boostHost) {
        super(application, boostHost);
    }

    @Override
    public void onResponse(ServiceResponse response) {
        int reportResult = (Integer) response.getValue();
        LoadOptions key = response.getKey();
        int flag = reportResult == 1 ? 0 : 2;
        key.setStatus(flag);
    }
}
