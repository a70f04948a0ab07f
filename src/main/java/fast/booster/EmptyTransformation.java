package fast.booster;

public class EmptyTransformation<T> implements ResourceTransformation<T> {
    private static final ResourceTransformation<?> INSTANCE = new EmptyTransformation<>();

    /**
     * One shared instance serves every T; the unchecked cast holds because transform never touches
     * T.
     */
    public static <T> EmptyTransformation<T> getInstance() {
        return (EmptyTransformation) INSTANCE;
    }

    @Override
    public Resource<T> transform(Resource<T> resource, int i, int i2) {
        return resource;
    }

    @Override
    public String getId() {
        return "";
    }
}
