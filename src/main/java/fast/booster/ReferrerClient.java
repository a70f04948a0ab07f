package fast.booster;

public class ReferrerClient extends HttpDataSource {

    private ReferrerRequestBuilder builder;

    public ReferrerClient(BaseBoostApplication application, ReferrerRequestBuilder builder) {
        super(application, builder);
        this.builder = builder;
    }


    @Override
    protected String getEncodingKey() {
        return null;
    }

    public int fetchReferrerResult(String referrer, long timestamp) throws ServiceException {
        referrer = StringCipher.encrypt(referrer, SignatureHelper.getSha1(context));
        HttpRequest request = builder.buildRequest(referrer, timestamp);
        byte[] bytes = fetch(request);
        ResultResponse response = new ResultResponse();
        response.parse(bytes);
        return response.getResult();
    }


}
