package fast.booster;

/**
 * Returns the resource unchanged.
 */
public class IdentityTransformation<Z> implements ResourceTransformation<Z, Z> {
    private static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

    @SuppressWarnings("unchecked")
    public static <Z> ResourceTransformation<Z, Z> get() {
        // One shared instance serves every Z. The unchecked cast holds because transform does
        // nothing type-specific.
        return (ResourceTransformation<Z, Z>) IDENTITY;
    }

    @Override
    public Resource<Z> transform(Resource<Z> resource) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
