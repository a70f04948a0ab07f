package fast.booster;

import java.util.List;

public interface Fetcher extends RequestOptions {

    ConfigValue getValue() throws EventContext;

    String getString(String s) throws EventContext;

    /**
     * parse turns raw bytes into a list of ad configs.
     */
    List<AdConfig> parse(byte[] data) throws EventContext;


    ConfigValue getDefault() throws EventContext;

}
