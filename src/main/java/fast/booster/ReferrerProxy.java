package fast.booster;

public class ReferrerProxy extends BaseConfigLoader implements ReferrerApi {

    private ReferrerClient client;

    public ReferrerProxy(HttpDataSource client, BaseBoostApplication application) {
        super(client, application);
        this.client = (ReferrerClient) client;
    }

    @Override
    @MethodIdentifier(id = 1511860031L)
    public int fetchReferrer(String referrer, long timestamp) throws ServiceException {
        return client.fetchReferrerResult(referrer, timestamp);
    }

}
