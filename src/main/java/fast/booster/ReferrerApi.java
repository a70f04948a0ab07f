package fast.booster;

public interface ReferrerApi extends RequestOptions {

    int fetchReferrer(String referrer, long timestamp) throws ServiceException;

}
