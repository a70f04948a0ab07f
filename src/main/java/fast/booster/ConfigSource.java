package fast.booster;

import java.util.List;

/**
 * The ad config as the config request reads it, each method run by its MethodIdentifier id.
 */
public interface ConfigSource extends RequestOptions {
    /**
     * Unlike the other methods, this may throw any Exception, not only ServiceException.
     */
    String parseValue(String key) throws Exception;

    List<AdConfig> getConfig() throws ServiceException;

    ConfigValue getPrimary() throws ServiceException;

    ConfigValue getSecondary() throws ServiceException;
}
