package fast.booster;

import java.util.List;

public interface ConfigDecoder extends RequestOptions {

    ConfigValue parsePrimary() throws EventContext;

    String parse(String s) throws EventContext;

    /**
     * decode turns raw bytes into a list of ad configs.
     */
    List<AdConfig> decode(byte[] data) throws EventContext;


    ConfigValue parseSecondary() throws EventContext;

}
