package fast.booster;

public class ReferrerProxy extends BaseConfigLoader implements ReferrerApi {

    private ReferrerClient client;

    public ReferrerProxy(BaseClient client, BaseBoostApplication application) {
        super(client, application);
        this.client = (ReferrerClient) client;
    }

    @Override
    @MethodId(1511860031L)
    public int fetchReferrer(String referrer, long timestamp) throws EventSource {
        return client.fetchReferrerResult(referrer, timestamp);
    }

}
