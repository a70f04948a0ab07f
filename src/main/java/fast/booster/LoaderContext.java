package fast.booster;

/**
 * The source a RemoteDataSource is loaded from.
 */
public class LoaderContext {
}
