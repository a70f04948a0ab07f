package fast.booster;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the ad config, a JSON object: "primary" and "secondary" hold plain values, "placements"
 * one entry per placement id with its caps and weighted lists of ad sources, e.g.
 * {"id":1,"name":"splash","max_shows":5,"groups":[{"weight":100,"ads":[{"type":"am_new_interstitial","unit":"..."}]}]}.
 * The last decoded config's sections are kept for parsePrimary, parseSecondary and parse.
 */
public class JsonConfigDecoder implements ConfigDecoder {
    /**
     * Empty until a decode succeeds; a failed decode keeps the previous config.
     */
    private JSONObject config = new JSONObject();

    @Override
    public List<AdConfig> decode(byte[] data) throws ServiceException {
        try {
            JSONObject root = new JSONObject(new String(data, "utf-8"));
            JSONArray placements = root.getJSONArray("placements");
            List<AdConfig> items = new ArrayList<>();
            for (int i = 0; i < placements.length(); i++) {
                items.add(readGroup(placements.getJSONObject(i)));
            }
            // Stored only after every placement has been read, so a bad config never replaces a
            // good one.
            config = root;
            return items;
        } catch (ServiceException e) {
            throw e;
        } catch (Exception e) {
            throw new ServiceException(-1, "bad ad config: " + e.getMessage());
        }
    }

    private WeightedAdGroup readGroup(JSONObject entry) throws Exception {
        // An absent expire gives 0, and so do absent refresh_hours, max_shows and interval.
        long expire = entry.optLong("expire", 0L);
        // id is required; a missing id fails the whole decode. name defaults to an empty string.
        WeightedAdGroup group = new WeightedAdGroup(entry.getInt("id"), entry.optString("name"), expire);
        group.setDisabled(entry.optBoolean("disabled", false));
        group.setRefreshHours(entry.optInt("refresh_hours", 0));
        group.setMaxShows(entry.optInt("max_shows", 0));
        group.setInterval(entry.optLong("interval", 0L));
        JSONArray lists = entry.optJSONArray("groups");
        // A placement with no groups gives a group with no lists.
        for (int i = 0; lists != null && i < lists.length(); i++) {
            JSONObject list = lists.getJSONObject(i);
            List<AdObject> ads = new ArrayList<>();
            // Every list needs "ads"; a missing array fails the whole decode.
            JSONArray sources = list.getJSONArray("ads");
            for (int j = 0; j < sources.length(); j++) {
                AdObject ad = createAd(sources.getJSONObject(j));
                // Sources of unknown type are skipped, so a list can end up empty.
                if (ad != null) {
                    ads.add(ad);
                }
            }
            // Weight defaults to 1 when absent.
            group.addList(list.optInt("weight", 1), ads);
        }
        return group;
    }

    /**
     * The wrapper for one source by its type; null for an unknown type.
     */
    protected AdObject createAd(JSONObject source) throws ServiceException {
        // unit is an empty string when absent, and the source is still built.
        String unit = source.optString("unit");
        switch (source.optString("type")) {
            case "am_banner":
                // Banner size defaults to "BANNER".
                return new AmAd(unit, source.optString("size", "BANNER"));
            case "am_new_banner":
                return new AdMobBanner(unit, source.optString("size", "BANNER"));
            case "am_interstitial":
                return new InterstitialAdWrapper(unit);
            case "am_new_interstitial":
                return new AmNewInterstitialAd(unit);
            case "am_native":
                return new AdmobNativeAd(unit);
            case "am_new_native":
                return new AmNewNativeAd(unit);
            case "am_reward":
                return new AmRewardAd(unit);
            case "am_new_reward":
                return new RewardedVideoAd(unit);
            case "fb_native":
                return new FbNativeAd(unit);
            case "mp_interstitial":
                return new MoPubInterstitialAdapter(unit);
            case "ft_reward":
                // Fluct sources also take the "group" value, ahead of the unit.
                return new FluctRewardAdapter(source.optString("group"), unit);
            case "ft_interstitial":
                return new FluctInterstitialAdapter(source.optString("group"), unit);
            case "mp_native":
                return new MpNativeAd(unit);
            case "mp_banner":
                return new MpBannerAd(unit);
            case "da":
                // Direct and web sources take a "url" instead of a unit.
                return new DirectInterstitialAd(source.optString("url"));
            case "web":
                return new WebInterstitialAd(source.optString("url"));
            default:
                return null;
        }
    }

    @Override
    public ConfigValue parsePrimary() throws ServiceException {
        return new ConfigValue(config.optJSONObject("primary"));
    }

    @Override
    public ConfigValue parseSecondary() throws ServiceException {
        return new ConfigValue(config.optJSONObject("secondary"));
    }

    /**
     * The primary section's value for the key, or null.
     */
    @Override
    public String parse(String key) throws ServiceException {
        // Reads the primary section of the last successful decode.
        return parsePrimary().getString(key);
    }
}
