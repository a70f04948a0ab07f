/*
 * Supplies the ad configuration list. It reads a cached payload from the store's preferences, or
 * else a bundled file chosen by environment name, then decrypts and decodes it. Decryption keyed
 * on the app signature's SHA-1 is tried first; if it fails, the payload is used as it is. If
 * decoding still fails, the bundled configuration is decoded instead. getConfig catches every
 * exception and returns null, while single values and the primary and secondary values come
 * straight from the decoder.
 */
package fast.booster;

import android.text.TextUtils;

import java.util.List;

public class RemoteConfigLoader extends BaseConfigLoader implements ConfigSource {
    private ConfigDecoder parser;
    protected ConfigStore store;

    public RemoteConfigLoader(ConfigDecoder configDecoder, BaseBoostApplication context, ConfigStore adsConfigStore) {
        super(configDecoder, context);
        this.parser = configDecoder;
        this.store = adsConfigStore;
    }

    /**
     * Any exception while decoding the decrypted payload, such as from a malformed cached string,
     * falls back to the bundled config. If no bundled config exists, an empty byte array is
     * decoded.
     */
    private List<AdConfig> parseConfig(String payload) throws Exception {
        try {
            return this.parser.decode(ChannelUtils.decodePayload(decrypt(payload)));
        } catch (Exception e) {
            String config = readConfig();
            return this.parser.decode(config != null ? config.getBytes("utf-8") : new byte[0]);
        }
    }

    private String decrypt(String payload) {
        try {
            return StringCipher.decrypt(payload, SignatureHelper.getSha1(this.context));
        } catch (Exception e) {
            return payload;
        }
    }

    /**
     * Prefers config/<environment name>, then config/default. A payload that is found is saved to
     * preferences, so the next getConfig reads it from the cache; null means neither file has
     * content.
     */
    private String readConfig() {
        BaseBoostApplication application = BaseBoostApplication.getInstance();
        ConfigPreferences preferences = this.store.getPreferences();
        String configEnv = this.context.getEnvironment().getName();
        String cachePayload = ConfigReader.read(application, "config/" + configEnv);
        if (TextUtils.isEmpty(cachePayload)) {
            cachePayload = ConfigReader.read(application, "config/default");
        }
        if (!StringUtils.isEmpty(cachePayload)) {
            preferences.save(cachePayload);
            return cachePayload;
        }
        return null;
    }

    @Override // fast.booster.ConfigSource
    @MethodIdentifier(id = -907307337L)
    public String parseValue(String key) throws Exception {
        return this.parser.parse(key);
    }

    @Override // fast.booster.ConfigSource
    @MethodIdentifier(id = 1108091340L)
    public List<AdConfig> getConfig() throws ServiceException {
        String config;
        try {
            String payload = this.store.getPreferences().load();
            if (StringUtils.isEmpty(payload)) {
                config = readConfig();
                if (StringUtils.isEmpty(config)) {
                    return null;
                }
            } else {
                config = payload;
            }
            return parseConfig(config);
        } catch (Exception e) {
            return null;
        }
    }

    @Override // fast.booster.ConfigSource
    @MethodIdentifier(id = 9009L)
    public ConfigValue getPrimary() throws ServiceException {
        return this.parser.parsePrimary();
    }

    @Override // fast.booster.ConfigSource
    @MethodIdentifier(id = 9010L)
    public ConfigValue getSecondary() throws ServiceException {
        return this.parser.parseSecondary();
    }
}
