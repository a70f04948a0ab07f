package fast.booster;

/**
 * A place found by the geoposition search: its location key and name.
 */
public class LocationInfo extends BaseEntity {
    /**
     * The keys follow the geoposition search reply: Key and LocalizedName.
     */
    @JsonKey(name = "Key")
    private String key;
    @JsonKey(name = "LocalizedName")
    private String name;

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
