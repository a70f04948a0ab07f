package fast.booster;

import java.util.List;

public interface ConfigDecoder extends RequestOptions {

    ConfigValue parsePrimary() throws ServiceException;

    String parse(String key) throws ServiceException;

    /**
     * decode turns raw bytes into a list of ad configs.
     */
    List<AdConfig> decode(byte[] data) throws ServiceException;


    /**
     * Like parsePrimary, failures come as ServiceException for the caller to handle.
     */
    ConfigValue parseSecondary() throws ServiceException;

}
